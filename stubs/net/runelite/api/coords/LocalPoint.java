// Stand-in for the game client's scene coordinates: 128 units a tile in the 104-tile scene around the player.
package net.runelite.api.coords;

import net.runelite.api.Client;

public class LocalPoint
{
    private static final int SCENE_TILES = 104;

    private final int x;
    private final int y;

    public LocalPoint(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public static LocalPoint fromWorld(Client client, WorldPoint world)
    {
        WorldPoint player = client.getLocalPlayer().getWorldLocation();
        // The scene is centred on the player here; RuneLite counts from the client's scene base.
        int tileX = world.getX() - player.getX() + SCENE_TILES / 2;
        int tileY = world.getY() - player.getY() + SCENE_TILES / 2;
        if (world.getPlane() != player.getPlane() || tileX < 0 || tileY < 0 || tileX >= SCENE_TILES || tileY >= SCENE_TILES)
        {
            return null;
        }
        return new LocalPoint(tileX * 128 + 64, tileY * 128 + 64);
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }
}
