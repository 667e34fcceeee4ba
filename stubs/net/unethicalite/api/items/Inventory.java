// Stand-in for the automation API's inventory: answers from the stand-in client's inventory container.
package net.unethicalite.api.items;

import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.unethicalite.client.Static;

public class Inventory
{
    private static final int SLOTS = 28;

    public static boolean contains(int... ids)
    {
        return getCount(ids) > 0;
    }

    public static int getCount(int... ids)
    {
        return container().count(ids);
    }

    public static Item getFirst(int... ids)
    {
        return container().first(ids);
    }

    public static int getFreeSlots()
    {
        int free = SLOTS;
        for (Item item : container().getItems())
        {
            if (item.getQuantity() > 0)
            {
                free--;
            }
        }
        return free;
    }

    public static boolean isFull()
    {
        return getFreeSlots() == 0;
    }

    private static ItemContainer container()
    {
        return Static.getClient().getItemContainer(InventoryID.INVENTORY);
    }
}
