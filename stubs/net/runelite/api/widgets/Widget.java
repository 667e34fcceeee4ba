// Stand-in for the game client's widget, with the automation API's interaction: an interaction is only recorded.
package net.runelite.api.widgets;

import java.awt.Rectangle;

import net.unethicalite.client.Static;

public class Widget
{
    private final String name;
    private final int itemId;
    private final Rectangle bounds;

    public Widget(String name, int itemId, Rectangle bounds)
    {
        this.name = name;
        this.itemId = itemId;
        this.bounds = bounds;
    }

    public int getItemId()
    {
        return itemId;
    }

    public Rectangle getBounds()
    {
        return bounds;
    }

    public void interact(int action)
    {
        Static.getClient().record("widget " + name + " action " + action);
    }
}
