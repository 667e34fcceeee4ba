/*
 * Accumulates bars produced per item id from the controller's bar counter, keeps a glove counter,
 * and derives XP and bar totals plus per-hour rates from them. The expected-XP and bar-count
 * figures read the bank instead. They choose which item ids to count from the manager's current
 * strategy type, and fall back to the last bank seen when the client has none. Both rate updates
 * share one start instant, set on the first total query after construction or reset(), so the
 * rates are averages since then. The static table of ids and small integers loads before any
 * method runs.
 */
package app.bank.route;

import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.ItemContainer;
import net.unethicalite.api.items.Equipment;

@Singleton
public class ProfitTracker
{
    private static int[] numbers;

    /**
     * Running totals keyed by item id; only ids from trackItems() become keys, and getTotalXp()
     * resolves each through BarType.
     */
    private final Map<Integer, Integer> itemCounts = new HashMap<>();
    private int gloveCount = 0;
    @Inject
    private BlastFurnaceController context;
    private int barsPerHour = 0;
    private int xpPerHour = 0;
    @Inject
    private Client client;
    @Inject
    private BlastFurnaceManager blastFurnaceManager;
    /**
     * Start of the rate window: set once on first use, cleared only by reset(), never advanced.
     */
    private Instant lastUpdate;
    /**
     * Last non-null bank container seen, reused while the client reports none.
     */
    private ItemContainer bankContainer;

    public int getXpPerHour()
    {
        return this.xpPerHour;
    }

    public int getBarsPerHour()
    {
        return this.barsPerHour;
    }

    public int getGloveCount()
    {
        return this.gloveCount;
    }

    public void trackItems()
    {
        final int[] relevantItems = new int[]{
            numbers[7], numbers[8], numbers[9], numbers[11], numbers[13]
        };

        for (int itemId : relevantItems)
        {
            // Counts are added, not assigned, so each call adds whatever the counter reports at
            // that moment; zero and negative counts are skipped.
            final int count = this.context.getBarVarbitCounter().getCount(itemId);

            if (isPositive(count))
            {
                this.itemCounts.put(itemId, this.itemCounts.getOrDefault(itemId, numbers[0]) + count);
            }
        }
    }

    public void countEquippedGloves()
    {
        // Adds 2 when item numbers[2] is equipped and 1 otherwise.
        if (isNonZero(Equipment.contains(numbers[2]) ? numbers[1] : numbers[0]))
        {
            this.gloveCount += numbers[3];
        }
        else
        {
            this.gloveCount += numbers[1];
        }
    }

    public void reset()
    {
        this.itemCounts.clear();
        // The per-hour rates are not cleared and keep their last values until a later total query
        // sees at least one whole second elapsed.
        this.gloveCount = numbers[0];
        this.lastUpdate = null;
    }

    public double getExpectedXp()
    {
        final BankWidgetsBase strategy = this.blastFurnaceManager.getStrategy();

        // Strategy types are tested in this order and the first match wins; a null strategy
        // matches none and yields 0.0.
        if (isNonZero(strategy instanceof ItemTaskPlanner ? numbers[1] : numbers[0]))
        {
            // For a planner, sums the bank-limited XP of item numbers[5] and of the planner's base
            // item.
            return this.getXpOf(numbers[5]) + this.getXpOf(((ItemTaskPlanner) strategy)
                .getBaseItemId());
        }
        else if (isNonZero(strategy instanceof ItemTaskBase ? numbers[1] : numbers[0]))
        {
            return this.getXpOf(((ItemTaskBase) strategy).getBaseItemId());
        }
        else if (isNonZero(strategy instanceof RouteResolver ? numbers[1] : numbers[0]))
        {
            return this.getXpOf(numbers[5]);
        }

        return 0.0;
    }

    public double getTotalXp()
    {
        double totalXp = 0.0;

        for (final int itemId : this.itemCounts.keySet())
        {
            final int count = this.itemCounts.getOrDefault(itemId, numbers[0]);

            totalXp += BarType
                    .findByOreId(itemId)
                    .getExperience() *
                count;
        }

        // Side effect: recomputes xpPerHour from this total.
        this.updateXpRate(totalXp);

        return totalXp;
    }

    public int getTotalItemCount()
    {
        int totalCount = numbers[0];

        for (final int itemId : this.itemCounts.keySet())
        {
            totalCount += this.itemCounts.getOrDefault(itemId, numbers[0]);
        }

        // Side effect: recomputes barsPerHour from this total.
        this.updateBarRate(totalCount);

        return totalCount;
    }

    public int getBarCount()
    {
        final BankWidgetsBase strategy = this.blastFurnaceManager.getStrategy();

        // Same type order as getExpectedXp(), but counting makeable items instead of XP.
        if (isNonZero(strategy instanceof ItemTaskPlanner ? numbers[1] : numbers[0]))
        {
            return this.countInBank(numbers[5]) + this.countInBank(((ItemTaskPlanner) strategy)
                .getBaseItemId());
        }
        else if (isNonZero(strategy instanceof ItemTaskBase ? numbers[1] : numbers[0]))
        {
            return this.countInBank(((ItemTaskBase) strategy).getBaseItemId());
        }
        else if (isNonZero(strategy instanceof RouteResolver ? numbers[1] : numbers[0]))
        {
            return this.countInBank(numbers[5]);
        }

        return numbers[0];
    }

    private double getXpOf(int oreId)
    {
        return this.getAffordableXp(BarType.findByOreId(oreId));
    }

    private int countInBank(final int oreId)
    {
        return this.countAffordable(BarType.findByOreId(oreId));
    }

    private double getAffordableXp(final BarType barType)
    {
        return this.countAffordable(barType) * barType.getExperience();
    }

    private int countAffordable(final BarType barType)
    {
        final ItemContainer bank = this.getBankContainer();

        // No bank has been seen yet, so nothing can be counted.
        if (null == bank)
        {
            return numbers[0];
        }

        final int oreCount = bank.count(barType.getOreId());

        // Items with no coal cost are limited by ore alone.
        if (isZero(barType.getCoalCost()))
        {
            return oreCount;
        }

        // Item numbers[4] is the one counted as coal here.
        final int coalCount = bank.count(numbers[4]);

        // Output is limited by both ore and coal: 100 ore and 150 coal at a cost of 2 gives
        // min(100, 75) = 75.
        return Math.min(oreCount, coalCount / barType.getCoalCost());
    }

    private ItemContainer getBankContainer()
    {
        final ItemContainer bank = this.client.getItemContainer(InventoryID.BANK);

        if (isNotNull(bank))
        {
            this.bankContainer = bank;
        }

        return this.bankContainer;
    }

    private void updateXpRate(final double totalXp)
    {
        final Instant now = Instant.now();

        // The first call starts the window, so its duration is zero and no rate is set.
        if (isNull(this.lastUpdate))
        {
            this.lastUpdate = now;
        }

        final Duration duration = Duration.between(this.lastUpdate, now);
        // whole elapsed seconds converted to hours
        final double hours = duration.toMillis() / 1000L / 3600.0;

        // Updates only for a non-negative duration of at least one whole second, which also avoids
        // dividing by zero. For example, 1800 s gives 0.5 h, so 1200 XP becomes 2400 per hour.
        if (isZero(duration.isNegative() ? numbers[1] : numbers[0])
            && isNonZero(compareValues(hours, 0.0)))
        {
            this.xpPerHour = (int) Math.floor(totalXp / hours);
        }
    }

    private void updateBarRate(final int totalCount)
    {
        final Instant now = Instant.now();

        // Shares lastUpdate with updateXpRate, so whichever total is queried first starts the
        // window for both.
        if (isNull(this.lastUpdate))
        {
            this.lastUpdate = now;
        }

        final Duration duration = Duration.between(this.lastUpdate, now);
        // Integer division drops partial seconds: 1999 ms counts as 1 s, which is 1/3600 h.
        final double hours = duration.toMillis() / 1000L / 3600.0;

        if (isZero(duration.isNegative() ? numbers[1] : numbers[0])
            && isNonZero(compareDoubles(hours, 0.0)))
        {
            // The int is divided as a double and floored: 90 bars over 0.25 h gives 360.
            this.barsPerHour = (int) Math.floor(totalCount / hours);
        }
    }

    /**
     * Returns 1, 0 or -1; a NaN operand gives -1.
     */
    private static int compareDoubles(double firstNumber, double secondNumber)
    {
        return (firstNumber > secondNumber)
            ? numbers[1]
            : ((firstNumber == secondNumber) ? numbers[0] : -numbers[1]);
    }

    // Item ids, counts and array positions used by the tracker
    private static void initConstants()
    {
        // Slots 0 and 1 serve as 0/false and 1/true, slot 3 is the larger glove increment, and
        // slots 2, 4, 5, 7, 8, 9, 11 and 13 are item ids.
        ProfitTracker.numbers = new int[14];
        ProfitTracker.numbers[0] = 0;
        ProfitTracker.numbers[1] = 1;
        ProfitTracker.numbers[2] = 24736;
        ProfitTracker.numbers[3] = 2;
        ProfitTracker.numbers[4] = 453;
        ProfitTracker.numbers[5] = 444;
        ProfitTracker.numbers[6] = 5;
        ProfitTracker.numbers[7] = 2357;
        ProfitTracker.numbers[8] = 2353;
        ProfitTracker.numbers[9] = 2359;
        ProfitTracker.numbers[10] = 3;
        ProfitTracker.numbers[11] = 2361;
        ProfitTracker.numbers[12] = 4;
        ProfitTracker.numbers[13] = 2363;
    }

    private static int compareValues(double firstNumber, double secondNumber)
    {
        return (firstNumber > secondNumber)
            ? numbers[1]
            : ((firstNumber == secondNumber) ? numbers[0] : -numbers[1]);
    }

    private static boolean isPositive(int number)
    {
        return number > numbers[0];
    }

    private static boolean isNonZero(int number)
    {
        return number != numbers[0];
    }

    private static boolean isZero(int number)
    {
        return number == numbers[0];
    }

    private static boolean isNotNull(Object object)
    {
        return null != object;
    }

    private static boolean isNull(Object object)
    {
        return null == object;
    }

    /**
     * Runs at class load, before any method that reads numbers.
     */
    static
    {
        ProfitTracker.initConstants();
    }
}
