// Stand-in for the game client's item in an inventory or bank slot.
package net.runelite.api.widgets;

import java.awt.Rectangle;

/**
 * Has no item id of its own, unlike RuneLite's.
 */
public class WidgetItem
{
    private final int quantity;
    private final Rectangle canvasBounds;
    private final Widget widget;

    public WidgetItem(int quantity, Rectangle canvasBounds, Widget widget)
    {
        this.quantity = quantity;
        this.canvasBounds = canvasBounds;
        this.widget = widget;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public Rectangle getCanvasBounds()
    {
        return canvasBounds;
    }

    public Widget getWidget()
    {
        return widget;
    }
}
