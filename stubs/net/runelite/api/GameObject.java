// Stand-in for the game client's game object: its clickbox is its tile, projected as Perspective does.
package net.runelite.api;

import java.awt.Shape;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class GameObject extends TileObject
{
    public GameObject(int id, WorldPoint worldLocation)
    {
        super(id, worldLocation);
    }

    public Shape getClickbox()
    {
        Client client = Static.getClient();
        LocalPoint localPoint = LocalPoint.fromWorld(client, getWorldLocation());
        return localPoint == null ? null : Perspective.getCanvasTilePoly(client, localPoint);
    }
}
