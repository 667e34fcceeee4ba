// Stand-in for the game client's projection: a top-down view of 16-pixel tiles centred on the player.
package net.runelite.api;

import java.awt.Polygon;
import java.awt.Rectangle;

import net.runelite.api.coords.LocalPoint;

public class Perspective
{
    public static final Rectangle VIEWPORT = new Rectangle(4, 4, 512, 334);
    public static final int TILE_PIXELS = 16;

    /**
     * Unlike RuneLite, this ignores camera angle, zoom and tile height, and gives null unless the
     * whole tile lies inside the viewport.
     */
    public static Polygon getCanvasTilePoly(Client client, LocalPoint localPoint)
    {
        LocalPoint player = LocalPoint.fromWorld(client, client.getLocalPlayer().getWorldLocation());
        int centreX = VIEWPORT.x + VIEWPORT.width / 2 + (localPoint.getX() - player.getX()) * TILE_PIXELS / 128;
        int centreY = VIEWPORT.y + VIEWPORT.height / 2 - (localPoint.getY() - player.getY()) * TILE_PIXELS / 128;
        Rectangle tile = new Rectangle(centreX - TILE_PIXELS / 2, centreY - TILE_PIXELS / 2, TILE_PIXELS, TILE_PIXELS);
        if (!VIEWPORT.contains(tile))
        {
            return null;
        }
        return new Polygon(
                new int[]{tile.x, tile.x + tile.width, tile.x + tile.width, tile.x},
                new int[]{tile.y, tile.y, tile.y + tile.height, tile.y + tile.height},
                4);
    }
}
