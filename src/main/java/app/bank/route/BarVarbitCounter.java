/*
 * Sums client varbit values that the ItemIds enum maps to item ids. snapshot stores that sum for
 * every ItemIds entry as a baseline, getCount subtracts it from a fresh reading, and reset drops
 * the baselines so getCount yields the raw sum again; only the baselines are kept between calls.
 */
package app.bank.route;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

import net.runelite.api.Client;

public class BarVarbitCounter
{
    @Inject
    private Client client;

    @Inject
    private SquireBlastFurnaceConfig config;

    /**
     * An id with no baseline counts from 0; with baseline 10 and a reading of 14, getCount returns
     * 4.
     */
    private final Map<Integer, Integer> baselines = new HashMap<>();

    public void snapshot()
    {
        for (ItemIds itemId : ItemIds.values())
        {
            baselines.put(itemId.getItemId(), sumVarbits(itemId.getItemId()));
        }
    }

    public void reset()
    {
        baselines.clear();
    }

    public int getCount(int id)
    {
        return sumVarbits(id) - baselines.getOrDefault(id, constants[0]);
    }

    public boolean contains(int... ids)
    {
        return isPositive(sumVarbits(ids));
    }

    public int sumVarbits(int... ids)
    {
        int total = constants[0];
        for (int id : ids)
        {
            // Linear search of the enum for the entry whose item id matches the requested one.
            Optional<ItemIds> match = Arrays.stream(ItemIds.values())
                    .filter(b -> isEqual(b.getItemId(), id))
                    .findFirst();

            assert match.isPresent();

            total += client.getVarbitValue(match.get().getVarbitId());
        }

        return total;
    }

    public int getStartLevel()
    {
        return 0;
    }

    public boolean isBelowTarget(int currentLevel)
    {
        // Level 2 gives a limit of 27 × 2 = 54 coal varbit units, so a sum of 50 counts as below
        // target.
        return isLess(sumVarbits(ItemIds.COAL.getItemId()), 27 * (currentLevel - getStartLevel()));
    }

    private static boolean isEqual(int a, int b) { return a == b; }

    private static boolean isPositive(int n) { return n > 0; }

    private static boolean isLess(int a, int b) { return a < b; }

    private static int[] constants;

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 453;
        constants[3] = 27;
    }

    static {
        initConstants();
    }
}
