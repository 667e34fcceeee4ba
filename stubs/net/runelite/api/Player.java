// Stand-in for the game client's player: only its tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player
{
    private final WorldPoint worldLocation;

    public Player(WorldPoint worldLocation)
    {
        this.worldLocation = worldLocation;
    }

    public WorldPoint getWorldLocation()
    {
        return worldLocation;
    }
}
