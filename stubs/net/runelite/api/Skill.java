// Stand-in for the game client's API, which can't be had here: the skill the plug-in reads.
package net.runelite.api;

public enum Skill
{
    AGILITY
}
