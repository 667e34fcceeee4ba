// Stand-in for the automation API's bank: answers from the stand-in client's bank container; a withdrawal is only recorded.
package net.unethicalite.api.items;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.unethicalite.client.Static;

public class Bank
{
    public enum WithdrawMode
    {
        DEFAULT
    }

    public static boolean isOpen()
    {
        return Static.getClient().isBankOpen();
    }

    public static boolean contains(int... ids)
    {
        return getCount(ids) > 0;
    }

    public static int getCount(int... ids)
    {
        ItemContainer bank = Static.getClient().getItemContainer(InventoryID.BANK);
        return bank == null ? 0 : bank.count(ids);
    }

    public static Item getFirst(int... ids)
    {
        Client client = Static.getClient();
        ItemContainer bank = client.getItemContainer(InventoryID.BANK);
        return !client.isBankOpen() || bank == null ? null : bank.first(ids);
    }

    public static void withdrawAll(int id, WithdrawMode mode)
    {
        Static.getClient().record("bank withdraw-all " + id + " " + mode);
    }

    public static class Inventory
    {
        public static Item getFirst(int... ids)
        {
            return isOpen() ? net.unethicalite.api.items.Inventory.getFirst(ids) : null;
        }
    }
}
