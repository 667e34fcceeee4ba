// Stand-in for the game client's item container: the slots a scene sets.
package net.runelite.api;

import java.util.Arrays;

/**
 * Unlike RuneLite, where ItemContainer is an interface the client implements, this stub is a class
 * over a fixed array it is given.
 */
public class ItemContainer
{
    private final Item[] items;

    public ItemContainer(Item[] items)
    {
        this.items = items;
    }

    public Item[] getItems()
    {
        return items;
    }

    public int count(int... ids)
    {
        int total = 0;
        for (Item item : items)
        {
            if (Arrays.stream(ids).anyMatch(id -> id == item.getId()))
            {
                total += item.getQuantity();
            }
        }
        return total;
    }

    public Item first(int... ids)
    {
        for (Item item : items)
        {
            if (item.getQuantity() > 0 && Arrays.stream(ids).anyMatch(id -> id == item.getId()))
            {
                return item;
            }
        }
        return null;
    }
}
