// Stand-in for the game client's event of that name; the plug-in reads nothing of it.
package net.runelite.api.events;

public class VarbitChanged
{
}
