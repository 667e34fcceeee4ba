/*
 * Unit-level checks of the trackers and lookups the routes rely on: coal bag amounts, bar and coal
 * varbit counts, inventory slot counts, BarType lookups, strategy choice per config, number
 * formatting, the profit estimate and equipment checks. Most run against SceneTest's scene, so the
 * trackers read game state set by play.
 */
package app.bank.route;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RulesTest extends SceneTest
{
    @Test
    void depositTrackerClampsRefillsAndDrains()
    {
        DepositTracker tracker = new DepositTracker();
        // Amounts clamp to the range 0 to the default capacity of 27.
        tracker.setAmount(30);
        assertEquals(27, tracker.getAmount());
        tracker.setAmount(-4);
        assertEquals(0, tracker.getAmount());

        play("inventory 453*10");
        tracker.setAmount(20);
        tracker.recordDeposit();
        tracker.refill();
        assertEquals(27, tracker.getAmount());
        assertEquals(0, tracker.getDepositCount());
        // Drain leaves 9, matching one coal per free slot: 10 coal leave 18 of 28 slots free, and
        // 27 − 18 = 9.
        tracker.drain();
        assertEquals(9, tracker.getAmount());

        play("bank-open true");
        // With the bank open, drain empties the bag fully.
        tracker.drain();
        assertTrue(tracker.isEmpty());
        tracker.setCapacity(36);
        tracker.refill();
        assertTrue(tracker.isFull());
        tracker.recordDeposit(5);
        assertEquals(5, tracker.getDepositCount());
        tracker.recordWithdrawal();
        tracker.recordWithdrawal();
        assertEquals(2, tracker.getStage());
    }

    @Test
    void barVarbitCounterCountsGainsFromItsBaselineAndCoalAgainstTheTarget()
    {
        BarVarbitCounter counter = get(BarVarbitCounter.class);
        play("varbit 947 10");
        assertEquals(10, counter.getCount(2357));
        counter.snapshot();
        play("varbit 947 25");
        // Counts are gains over the last snapshot: 25 − 10 = 15.
        assertEquals(15, counter.getCount(2357));
        // contains is true when any listed bar has a count, so adding steel, which has zero, keeps
        // it true.
        assertTrue(counter.contains(2353, 2357));
        assertFalse(counter.contains(2353));

        play("varbit 949 80");
        // The coal target scales with coal cost: at cost 3, 80 is below it and 81 is not.
        assertTrue(counter.isBelowTarget(3));
        play("varbit 949 81");
        assertFalse(counter.isBelowTarget(3));
    }

    @Test
    void inventoryCounterCountsFreeAndUnlistedSlotsAndDeltasOverSeveralSlots()
    {
        InventoryCounter counter = get(InventoryCounter.class);
        play("inventory 440*20 12019 229 1580");
        // 28 slots minus 23 items leaves 5 free; the 25 unlisted slots are those not holding the
        // bag, 229 or 1580.
        assertEquals(5, counter.countFreeSlots());
        assertEquals(25, counter.countUnlisted());

        counter.snapshot();
        assertEquals(0, counter.getDelta(440));
        assertFalse(counter.hasDelta(440));
        play("inventory 440*5");
        // Delta is current minus snapshot: 5 − 20 = −15.
        assertEquals(-15, counter.getDelta(440));
    }

    @Test
    void barTypeIsFoundByOreOrBar()
    {
        // Lookup accepts either an ore or a bar id; mithril needs 2 coal, gold needs none, and
        // coal matches no bar.
        assertSame(BarType.findByOreId(447), BarType.findByOreId(2359));
        assertEquals(2, BarType.findByOreId(447).getCoalCost());
        assertEquals(0, BarType.findByOreId(2357).getCoalCost());
        assertNull(BarType.findByOreId(453));
    }

    @Test
    void managerPicksTheStrategyForEachConfigAndSwitchesFromTheRunningOne()
    {
        // Each row gives barChoice, hybrid, hybridChoice and the expected strategy. Hybrid changes
        // the pick only for gold, and gold with steel as the hybrid choice falls back to
        // RouteResolver.
        Object[][] cases = {
                {"GOLD", "false", "MITHRIL", RouteResolver.class},
                {"STEEL", "false", "MITHRIL", IronBarTask.class},
                {"MITHRIL", "true", "RUNITE", MithrilBarTask.class},
                {"GOLD", "true", "ADAMANTITE", HybridBarTask.class},
                {"ADAMANTITE", "false", "MITHRIL", AdamantiteBarTask.class},
                {"GOLD", "true", "RUNITE", RuneOreTask.class},
                {"RUNITE", "false", "MITHRIL", IronOreTask.class},
                {"GOLD", "true", "STEEL", RouteResolver.class},
                {"GOLD", "true", "MITHRIL", RuneBarTask.class}
        };
        BlastFurnaceManager manager = manager();
        for (Object[] config : cases)
        {
            play("config barChoice " + config[0], "config hybrid " + config[1], "config hybridChoice " + config[2], "inventory 12019");
            assertEquals(config[3], manager.getStrategy().getClass());
            // After reset, refresh rebuilds the same strategy class, and a second refresh keeps
            // the same instance.
            manager.reset();
            manager.refresh();
            BankWidgetsBase strategy = manager.getStrategy();
            assertEquals(config[3], strategy.getClass());
            manager.refresh();
            assertSame(strategy, manager.getStrategy());
        }
    }

    @Test
    void numberFormatterScalesEachRange()
    {
        assertTrue(NumberFormatter.formatAmount(512).contains("512"));
        String thousands = NumberFormatter.formatAmount(150_000);
        // Larger amounts are scaled to a short unit form instead of printed with their trailing
        // zeros.
        assertTrue(thousands.contains("150") && !thousands.contains("000"));
        String millions = NumberFormatter.formatAmount(25_000_000.0);
        assertTrue(millions.contains("25") && !millions.contains("000"));
    }

    @Test
    void profitTrackerValuesWhatTheBankCanStillMake()
    {
        play("bank 444:10 447:100 453:50", "config barChoice MITHRIL", "inventory 12019");
        // Mithril is limited by coal: 50 coal at 2 per bar makes 25 bars, worth 30 XP each.
        assertEquals(25, stats().getBarCount());
        assertEquals(25 * 30.0, stats().getExpectedXp(), 1e-9);

        manager().reset();
        play("config barChoice GOLD", "config hybrid true", "inventory 12019");
        // Gold hybrid with the default mithril choice adds the 10 gold bars to the 25 mithril
        // ones.
        assertEquals(35, stats().getBarCount());
        assertEquals(10 * 56.2 + 25 * 30.0, stats().getExpectedXp(), 1e-9);

        manager().reset();
        play("config hybrid false", "inventory 12019");
        assertEquals(10, stats().getBarCount());
        assertEquals(10 * 56.2, stats().getExpectedXp(), 1e-9);
    }

    @Test
    void equipmentCheckerFindsAnyWornId()
    {
        EquipmentChecker checker = new EquipmentChecker();
        play("equipment 27031 13280");
        // 27031 counts as gloves and 13280 as gauntlets-or-cape, and hasEquipped with no ids is
        // false.
        assertTrue(checker.hasGlovesEquipped());
        assertTrue(checker.hasGauntletsOrCapeEquipped());
        assertFalse(checker.hasEquipped());
        play("equipment 776");
        assertFalse(checker.hasGlovesEquipped());
        assertTrue(checker.hasGauntletsOrCapeEquipped());
    }
}
