// Stand-in for the game client's item, with the automation API's interaction: an interaction is only recorded.
package net.runelite.api;

import net.unethicalite.client.Static;

public class Item
{
    private final int id;
    private final int quantity;

    public Item(int id, int quantity)
    {
        this.id = id;
        this.quantity = quantity;
    }

    public int getId()
    {
        return id;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public void interact(String... actions)
    {
        Static.getClient().record("item " + id + " interact");
    }
}
