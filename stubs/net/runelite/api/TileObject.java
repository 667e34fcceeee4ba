// Stand-in for the game client's scene object, with the automation API's interaction: an interaction is only recorded.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileObject
{
    private final int id;
    private final WorldPoint worldLocation;

    public TileObject(int id, WorldPoint worldLocation)
    {
        this.id = id;
        this.worldLocation = worldLocation;
    }

    public int getId()
    {
        return id;
    }

    public WorldPoint getWorldLocation()
    {
        return worldLocation;
    }

    public void interact(int action)
    {
        Static.getClient().record("object " + id + " at " + worldLocation + " action " + action);
    }
}
