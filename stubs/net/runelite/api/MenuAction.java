// Stand-in for the game client's API, which can't be had here: the menu action of an overlay's menu entry.
package net.runelite.api;

public enum MenuAction
{
    RUNELITE_OVERLAY
}
