// Stand-in for the game client's API, which can't be had here: the item containers the plug-in reads.
package net.runelite.api;

public enum InventoryID
{
    INVENTORY(93),
    EQUIPMENT(94),
    BANK(95);

    private final int id;

    InventoryID(int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return id;
    }
}
