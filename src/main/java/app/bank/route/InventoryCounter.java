/*
 * Reads the inventory container from the client and counts items, free slots and slots outside a
 * fixed list. Every counting method first calls refreshContainer, which keeps the last container
 * seen when the client returns null. snapshot copies the items into a cache so getDelta and
 * hasDelta can report how a count has changed since then; reset drops both the container and the
 * cache.
 */
package app.bank.route;

import java.util.Arrays;
import java.util.stream.IntStream;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;

public class InventoryCounter
{
    @Inject
    private Client client;
    private ItemContainer container;

    /**
     * Empty until snapshot runs, so getDelta before then equals the plain current count.
     */
    private Item[] cachedItems = new Item[0];

    public void snapshot()
    {
        refreshContainer();
        if (isNotNull(container))
        {
            // A cloned array, so the snapshot keeps the items of that moment.
            this.cachedItems = container.getItems().clone();
        }
    }

    public void reset()
    {
        container = null;
        cachedItems = new Item[0];
    }

    /**
     * Current count minus the snapshot count: 5 in the snapshot and 8 now gives 3, while 8 then 5
     * gives -3.
     */
    public int getDelta(int id) {
        return countItems(id) - getCachedQuantity(id);
    }

    public boolean hasDelta(int item)
    {
        return isNonZero(getDelta(item));
    }

    public int countFreeSlots()
    {
        refreshContainer();
        // Starts from 28 and subtracts one for each slot with positive quantity, so 5 filled slots
        // leave 23.
        int count = constants[2];
        for (Item item : container.getItems())
        {
            if (isPositive(item.getQuantity()))
            {
                count--;
            }
        }

        return count;
    }

    public int countUnlisted()
    {
        refreshContainer();
        int count = constants[2];
        // item ids that are not counted against the free slots
        int[] listedItems = new int[]{
                2351,
                ItemIds.MITHRIL_BAR.getItemId(),
                ItemIds.ADAMANTITE_BAR.getItemId(),
                ItemIds.RUNITE_BAR.getItemId(),
                ItemIds.GOLD_BAR.getItemId(),
                ItemIds.STEEL_BAR.getItemId(),
                ItemIds.IRON_ORE.getItemId(),
                ItemIds.MITHRIL_ORE.getItemId(),
                ItemIds.ADAMANTITE_ORE.getItemId(),
                ItemIds.RUNITE_ORE.getItemId(),
                ItemIds.GOLD_ORE.getItemId(),
                ItemIds.COAL.getItemId()
        };
        for (Item item : container.getItems())
        {
            // A slot counts against the result only when its id is absent from listedItems and its
            // quantity is positive, so 3 unlisted filled slots leave 25.
            if (isNonZero(IntStream.of(listedItems).noneMatch(it -> isEqual(it, item.getId())) ? 1 : 0) && isPositive(item.getQuantity()))
            {
                count--;
            }
        }

        return count;
    }

    public boolean hasItems(int... ids)
    {
        return isPositive(countItems(ids));
    }

    public boolean hasFreeSlots()
    {
        return isPositive(countFreeSlots());
    }

    public int countItems(int... ids)
    {
        refreshContainer();
        int total = constants[0];
        for (int id : ids)
        {
            // Sums the container's count for each id, so repeating an id counts it twice.
            total += container.count(id);
        }

        return total;
    }

    /**
     * Adds up every slot of the snapshot holding the id, as countItems does for the current
     * inventory, and 0 if none does.
     */
    private int getCachedQuantity(int id)
    {
        return Arrays.stream(cachedItems)
                .filter(item -> isEqual(item.getId(), id))
                .mapToInt(Item::getQuantity)
                .sum();
    }

    private void refreshContainer()
    {
        ItemContainer itemContainer = client.getItemContainer(InventoryID.INVENTORY);
        // On a null result the previous container stays in use, so counts may come from an earlier
        // read rather than fail.
        if (isNotNull(itemContainer))
        {
            this.container = itemContainer;
        }
    }

    private static boolean isEqual(int a, int b) { return a == b; }

    private static boolean isNotNull(Object o) { return o != null; }

    private static boolean isPositive(int n) { return n > 0; }

    private static boolean isNonZero(int a) { return a != 0; }

    private static int[] constants;

    private static void initConstants() {
        constants = new int[26];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 28;
        constants[3] = 12;
        constants[4] = 2351;
        constants[5] = 2359;
        constants[6] = 2;
        constants[7] = 2361;
        constants[8] = 3;
        constants[9] = 2363;
        constants[10] = 4;
        constants[11] = 2357;
        constants[12] = 5;
        constants[13] = 2353;
        constants[14] = 6;
        constants[15] = 440;
        constants[16] = 7;
        constants[17] = 447;
        constants[18] = 8;
        constants[19] = 449;
        constants[20] = 9;
        constants[21] = 451;
        constants[22] = 10;
        constants[23] = 444;
        constants[24] = 11;
        constants[25] = 453;
    }

    static {
        initConstants();
    }
}
