/*
 * Item constants, each with its item id, a varbit id and a weight value. The routes read item ids
 * from here. The tests set the varbit ids (949 for coal, 947 for gold bars, 944 for mithril bars,
 * 943 for steel bars) to drive the furnace counts.
 */
package app.bank.route;

public enum ItemIds
{
    COAL(453, 949, 2.267),
    GOLD_ORE(444, 955, 2.267),
    IRON_ORE(440, 951, 2.267),
    MITHRIL_ORE(447, 952, 1.814),
    ADAMANTITE_ORE(449, 953, 2.267),
    RUNITE_ORE(451, 954, 2.267),
    GOLD_BAR(2357, 947, 1.814),
    STEEL_BAR(2353, 943, 1.814),
    MITHRIL_BAR(2359, 944, 1.587),
    ADAMANTITE_BAR(2361, 945, 2.041),
    RUNITE_BAR(2363, 946, 1.36);

    private final int itemId;
    private final int varbitId;
    private final double weight;

    ItemIds(int itemId, int varbitId, double weight)
    {
        this.itemId = itemId;
        this.varbitId = varbitId;
        this.weight = weight;
    }

    public int getItemId()
    {
        return itemId;
    }

    public int getVarbitId()
    {
        return varbitId;
    }

    public double getWeight()
    {
        return weight;
    }
}
