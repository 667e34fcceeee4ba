// Plain stand-in for the client's item sprite renderer: an item's outline is a slot-sized frame in the colour.
package net.runelite.client.game;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class ItemManager
{
    public BufferedImage getItemOutline(int itemId, int quantity, Color color)
    {
        BufferedImage image = new BufferedImage(36, 32, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.drawRect(1, 1, 33, 29);
        graphics.dispose();
        return image;
    }
}
