// Stand-in for the automation API's equipment: answers from the stand-in client's equipment container.
package net.unethicalite.api.items;

import net.runelite.api.InventoryID;
import net.unethicalite.client.Static;

public class Equipment
{
    public static int getCount(int id)
    {
        return Static.getClient().getItemContainer(InventoryID.EQUIPMENT).count(id);
    }

    public static boolean contains(int... ids)
    {
        return Static.getClient().getItemContainer(InventoryID.EQUIPMENT).count(ids) > 0;
    }
}
