// Stand-in for the client's item overlay: calls renderItemOverlay for each inventory item and, while the bank is
// open, each bank item, at fixed slot rectangles.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetItem;

public abstract class WidgetItemOverlay extends Overlay
{
    @Inject
    private Client client;
    private boolean inventory;
    private boolean bank;

    protected WidgetItemOverlay()
    {
        setPosition(OverlayPosition.DYNAMIC);
    }

    public static Rectangle slotBounds(InventoryID container, int slot)
    {
        if (container == InventoryID.BANK)
        {
            // Fixed slot grids take the place of RuneLite's real item widget bounds: the bank has
            // 8 columns 38 pixels apart and the inventory 4 columns 42 apart, both with rows 36
            // apart, so inventory slot 5 lands at (605, 249).
            return new Rectangle(200 + slot % 8 * 38, 60 + slot / 8 * 36, 36, 32);
        }
        return new Rectangle(563 + slot % 4 * 42, 213 + slot / 4 * 36, 36, 32);
    }

    protected void showOnInventory()
    {
        inventory = true;
    }

    protected void showOnBank()
    {
        bank = true;
    }

    public abstract void renderItemOverlay(Graphics2D graphics, int itemId, WidgetItem widgetItem);

    @Override
    public Dimension render(Graphics2D graphics)
    {
        if (inventory)
        {
            renderItems(graphics, InventoryID.INVENTORY);
        }
        if (bank && client.isBankOpen())
        {
            renderItems(graphics, InventoryID.BANK);
        }
        return null;
    }

    private void renderItems(Graphics2D graphics, InventoryID id)
    {
        ItemContainer container = client.getItemContainer(id);
        if (container == null)
        {
            return;
        }
        Item[] items = container.getItems();
        for (int slot = 0; slot < items.length; slot++)
        {
            if (items[slot].getQuantity() > 0)
            {
                Rectangle bounds = slotBounds(id, slot);
                Widget widget = new Widget(id + " slot " + slot, items[slot].getId(), bounds);
                renderItemOverlay(graphics, items[slot].getId(), new WidgetItem(items[slot].getQuantity(), bounds, widget));
            }
        }
    }
}
