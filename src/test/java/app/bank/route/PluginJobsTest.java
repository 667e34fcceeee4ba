/*
 * Scene-driven checks of the running plugin, built on SceneTest's play, step, tick and draw
 * helpers. The tests cover how overlays and tasks start and stop, the step sequences of the gold,
 * coal-bag and hybrid routes, stamina handling, and coal bag capacity with its count overlay. They
 * also check which highlight each step lights, the statistics, the instruction panel, and resets
 * on despawn and logout. Each step assertion lists the actions one cycle issued after the given
 * scene lines, so it pins both the chosen step and that only one task ran it.
 */
package app.bank.route;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.minigames.overlays.InstructionOverlay;
import gg.normetro.minigames.overlays.StatisticsOverlay;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.InventoryID;
import net.runelite.api.MenuAction;
import net.runelite.client.SceneLauncher;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.PanelComponent;
import net.runelite.client.ui.overlay.components.TextComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

import org.junit.jupiter.api.Test;

class PluginJobsTest extends SceneTest
{
    @Test
    void startRegistersOverlaysEntriesAndTasksStopRemovesThemAndResetsTrackersAndARestartGoesOn()
    {
        // This is the overlay manager's live list, so the later isEmpty check sees the removals
        // made by stop.
        List<Overlay> overlays = launcher.getOverlayManager().getOverlays();
        assertEquals(8, overlays.stream().map(Object::getClass).distinct().count());
        assertEquals(MenuAction.RUNELITE_OVERLAY, overlay(InstructionOverlay.class).getMenuEntries().get(0).getMenuAction());
        assertEquals(1, overlay(StatisticsOverlay.class).getMenuEntries().size());
        // Each task claims a different step class, so at most one of them matches any given step,
        // whatever the order.
        assertEquals(List.of(FurnaceSetupTask.class, FurnaceWithdrawTask.class, FurnaceDepositTask.class, FurnaceCollectTask.class),
                launcher.getPlugin().getManager().getTasks().stream().map(Object::getClass).collect(Collectors.toList()));

        play("inventory 12019", "varbit 947 5");
        // The running plugin's update takes a new bar baseline each cycle, so the 5 already counts
        // as seen and reads 0.
        assertEquals(0, controller().getBarVarbitCounter().getCount(2357));
        play("stop");
        assertTrue(overlays.isEmpty());
        assertTrue(launcher.getPlugin().getManager().getTasks().isEmpty());
        assertNull(manager().getStrategy());
        assertEquals(0, stats().getTotalItemCount());
        // After stop, the counter's reset baseline no longer hides the raw varbit, so the same 5
        // shows, while the stats are already cleared.
        assertEquals(5, controller().getBarVarbitCounter().getCount(2357));
        // A stopped plugin issues nothing and picks no strategy, even with an open bank that holds
        // ore and gloves.
        assertEquals(List.of(), step("bank 444:500 1580", "bank-open true", "inventory 12019"));
        assertNull(manager().getStrategy());

        play("start");
        assertEquals(1, overlay(InstructionOverlay.class).getMenuEntries().size());
        assertEquals(1, overlay(StatisticsOverlay.class).getMenuEntries().size());
        assertEquals(List.of("bank withdraw-all 1580 DEFAULT"), step("inventory 12019"));
    }

    @Test
    void goldRouteSetsUpThenRunsATrip()
    {
        play(FURNACE);
        play("bank 444:500 1580 776 453:1000", "bank-open true");
        assertEquals(List.of("bank withdraw-all 1580 DEFAULT"), step("inventory 12019"));
        assertEquals(List.of("bank withdraw-all 776 DEFAULT"), step("inventory 12019 1580"));
        assertEquals(List.of("item 776 interact"), step("inventory 12019 1580 776"));
        assertEquals(List.of("bank withdraw-all 9795 DEFAULT"), step("equipment 776", "bank 444:500 9795", "inventory 12019 1580"));
        assertEquals(List.of("item 9795 interact"), step("inventory 12019 1580 9795"));
        assertEquals(List.of("bank withdraw-all 444 DEFAULT"), step("equipment 776 9795", "bank 444:500", "inventory 12019 1580"));
        assertEquals(List.of(BELT), step("inventory 12019 1580 444*26"));
        // Closing the bank and standing at 1942 4967 with the ore gone gives the walk step, so the
        // route treats this tile as at the furnace.
        assertEquals(List.of(WALK), step("bank-open false", "player 1942 4967 0", "inventory 12019 1580"));
        // At 1940 4962, with 26 in the gold bar varbit and gloves only carried, the gloves are
        // worn before collecting.
        assertEquals(List.of("item 1580 interact"), step("player 1940 4962 0", "varbit 947 26"));
        assertEquals(List.of(DISPENSER), step("equipment 1580 9795", "inventory 12019 776"));
        // Once the varbit reads 0 and bars are carried, the closed bank gives the chest click, and
        // opening it gives the deposit.
        assertEquals(List.of(BANK_CHEST), step("varbit 947 0", "inventory 12019 776 2357*26"));
        assertEquals(List.of(DEPOSIT), step("bank-open true"));
    }

    @Test
    void coalRouteRunsATripWithTheCoalBagAndTakesCoalOrOreByTheFurnaceCoal()
    {
        play(FURNACE);
        // Mithril runs the base ItemTaskBase route with a coal bag; the bank starts closed, so the
        // glove check yields the chest click.
        play("config barChoice MITHRIL", "bank 447:500 453:1000 1580");
        assertEquals(List.of(BANK_CHEST), step("inventory 12019"));
        assertEquals(List.of("bank withdraw-all 1580 DEFAULT"), step("bank-open true"));
        assertEquals(List.of("item 12019 interact"), step("inventory 12019 1580"));
        // With gloves carried and the bag below capacity 27, the route fills the bag; an amount of
        // 10 is still below, so filling repeats.
        controller().getDepositTracker().setAmount(10);
        assertEquals(List.of("item 12019 interact"), step());
        controller().getDepositTracker().setAmount(27);
        // With the bag full, mithril's coal cost of 2 puts the switch at 54: 53 coal gives a coal
        // withdrawal and 54 an ore withdrawal.
        assertEquals(List.of("bank withdraw-all 453 DEFAULT"), step("varbit 949 53"));
        assertEquals(List.of("bank withdraw-all 447 DEFAULT"), step("varbit 949 54"));
        // Ore alone in inventory, with no coal, is enough for the belt step.
        assertEquals(List.of(BELT), step("inventory 12019 1580 447*25"));
        // At the furnace the bag is emptied while it holds coal; the route walks on only once its
        // amount is 0.
        assertEquals(List.of("item 12019 interact"), step("bank-open false", "player 1942 4967 0", "inventory 12019 1580"));
        controller().getDepositTracker().setAmount(0);
        assertEquals(List.of(WALK), step());
        assertEquals(List.of("item 1580 interact"), step("player 1940 4962 0", "varbit 944 26"));
        assertEquals(List.of(DISPENSER), step("equipment 1580", "inventory 12019"));
        assertEquals(List.of(BANK_CHEST), step("varbit 944 0", "inventory 12019 2359*26"));
        assertEquals(List.of(DEPOSIT), step("bank-open true"));
    }

    @Test
    void hybridRouteTakesGoldOreWhereTheBaseTakesCoalAndWearsGauntletsForIt()
    {
        play(FURNACE);
        play("config hybrid true", "config hybridChoice ADAMANTITE", "equipment 1580", "bank 444:500 449:500 453:1000",
                "bank-open true", "inventory 12019 776");
        controller().getDepositTracker().setAmount(27);
        // Adamantite's cost of 3 puts the target at 81, so at 80 the base step is a coal
        // withdrawal, which the hybrid planner replaces with gold ore.
        assertEquals(List.of("bank withdraw-all 444 DEFAULT"), step("varbit 949 80"));
        // Gold ore in inventory is handled before the base chain: gauntlets are worn first, and
        // the belt is used once they are on.
        assertEquals(List.of("item 776 interact"), step("inventory 12019 776 444*25"));
        assertEquals(List.of(BELT), step("equipment 1580 776"));
        assertEquals(List.of("bank withdraw-all 449 DEFAULT"), step("varbit 949 81", "inventory 12019"));
    }

    @Test
    void staminasAreDepositedWhenOffAndDrunkWithdrawnOrMadeRoomForWhenEnergyIsShort()
    {
        play(FURNACE);
        play("equipment 1580", "bank 444:500 12627", "bank-open true");
        assertEquals(List.of(DEPOSIT), step("inventory 12019 229"));

        // A fresh launcher binds a BlastFurnaceTask whose hasEnoughRunEnergy always returns false,
        // so the route acts as if energy is short.
        launcher = new SceneLauncher(binder -> binder.bind(BlastFurnaceTask.class).toInstance(new BlastFurnaceTask()
        {
            @Override
            public boolean hasEnoughRunEnergy()
            {
                return false;
            }
        }));
        play(FURNACE);
        play("equipment 1580", "bank 444:500 12627", "bank-open true");
        // With energy short, 12625 in inventory is interacted with, 12627 is withdrawn when
        // absent, and a full inventory of 28 ore is deposited.
        assertEquals(List.of("item 12625 interact"), step("inventory 12019 12625"));
        assertEquals(List.of("bank withdraw-all 12627 DEFAULT"), step("inventory 12019"));
        assertEquals(List.of(DEPOSIT), step("inventory 444*28"));
    }

    @Test
    void coalBagCapacityFollowsTheCapeAndItsCountIsDrawnOnCoalBagsOnly()
    {
        play("inventory 12019 453", "equipment 9795");
        // The tick lets the controller update read the worn cape and set capacity.
        launcher.tick(1);
        assertEquals(36, controller().getDepositTracker().getCapacity());
        play("equipment");
        launcher.tick(1);
        assertEquals(27, controller().getDepositTracker().getCapacity());

        controller().getDepositTracker().setAmount(20);
        Rectangle slot = WidgetItemOverlay.slotBounds(InventoryID.INVENTORY, 0);
        TextComponent count = new TextComponent();
        // The expected count sits one pixel left of inventory slot 0, where the bag is, and eight
        // pixels down, in brand orange.
        count.setPosition(new Point(slot.x - 1, slot.y + 8));
        count.setColor(ColorScheme.BRAND_ORANGE);
        count.setText("20");
        // Pixel equality means the overlay draws only this text on the bag's slot and nothing on
        // the coal in slot 1.
        assertArrayEquals(pixels(draw(count::render)), pixels(draw(overlay(InventoryCountOverlay.class)::render)));
    }

    @Test
    void eachStepHighlightDrawsForItsStepAndNoOther()
    {
        // Each call leaves exactly one highlight drawing: bank for a withdrawal, object for the
        // bank chest, tile for the walk, inventory for wearing gloves and widget for the deposit.
        play(FURNACE);
        play("bank 444:500 1580", "bank-open true");
        assertEquals(List.of(BankHighlightOverlay.class), highlighting("inventory 12019"));
        assertEquals(List.of(ObjectHighlightOverlay.class), highlighting("bank-open false", "inventory 12019 1580"));
        assertEquals(List.of(TileHighlightOverlay.class), highlighting("equipment 776", "player 1942 4967 0"));
        assertEquals(List.of(InventoryHighlightOverlay.class), highlighting("player 1940 4962 0", "varbit 947 5"));
        assertEquals(List.of(WidgetHighlightOverlay.class), highlighting("bank-open true", "varbit 947 0", "inventory 12019 1580 2357"));
    }

    @Test
    void statisticsCountBarsAndXpFromDispenserGainsAndItsMenuEntryClearsThem()
    {
        // Only rises count: 0 to 26 adds 26, the drop to 0 adds nothing, 0 to 10 adds 10, and
        // steel's 4 brings the total to 40 bars.
        play("varbit 947 26", "varbit 947 0", "varbit 947 10", "varbit 943 4");
        assertEquals(40, stats().getTotalItemCount());
        // XP is 56.2 per gold bar and 17.5 per steel bar: 36 × 56.2 + 4 × 17.5.
        assertEquals(36 * 56.2 + 4 * 17.5, stats().getTotalXp(), 1e-9);
        play("overlay-menu StatisticsOverlay");
        assertEquals(0, stats().getTotalItemCount());
        assertEquals(0.0, stats().getTotalXp());
    }

    @Test
    void instructionPanelShowsWhatTheBankCanMakeAndItsMenuEntryResetsTheRoute()
    {
        InstructionOverlay overlay = overlay(InstructionOverlay.class);
        play(FURNACE);
        // With 500 gold ore in the bank and no coal needed, the panel shows 500 bars and 500 ×
        // 56.2 XP.
        play("bank 444:500", "inventory 12019 1580");
        PanelComponent expected = new PanelComponent();
        expected.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(manager().getStrategy().getTaskName()).build());
        expected.getChildren().add(LineComponent.builder().left(StringDecryptor.decodedString49).right(manager().getLastState().getName()).build());
        expected.getChildren().add(LineComponent.builder().left(StringDecryptor.decodedString50).right(NumberFormatter.formatAmount(500)).build());
        expected.getChildren().add(LineComponent.builder().left(StringDecryptor.decodedString51).right(NumberFormatter.formatAmount(500 * 56.2)).build());
        assertArrayEquals(pixels(draw(expected::render)), pixels(draw(overlay::render)));

        // The instruction overlay's menu entry resets the manager, after which render draws
        // nothing.
        play("overlay-menu InstructionOverlay");
        assertNull(manager().getStrategy());
        assertTrue(blank(draw(overlay::render)));
    }

    @Test
    void objectDespawnLogoutAndSpawnResetOrFillWhatThePluginSays()
    {
        play("spawn 9100 1942 4968 0");
        assertNotNull(get(GameObjectCache.class).getObject(9100));

        // A despawn of the cached object clears both the strategy and the stats, and so does
        // reaching the login screen.
        play("inventory 12019", "varbit 947 3", "despawn 9100");
        assertNull(manager().getStrategy());
        assertEquals(0, stats().getTotalItemCount());

        play("inventory 12019", "varbit 947 6", "gamestate LOGIN_SCREEN");
        assertNull(manager().getStrategy());
        assertEquals(0, stats().getTotalItemCount());
    }

    /**
     * Applies the lines and ticks once so the overlays see the new step. It returns the overlays
     * that drew anything, leaving out the count overlay and the two panel overlays, which are the
     * ones with menu entries.
     */
    private List<Class<?>> highlighting(String... lines)
    {
        play(lines);
        launcher.tick(1);
        return launcher.getOverlayManager().getOverlays().stream()
                .filter(overlay -> !(overlay instanceof InventoryCountOverlay) && overlay.getMenuEntries().isEmpty())
                .filter(overlay -> !blank(draw(overlay::render)))
                .map(Object::getClass)
                .collect(Collectors.toList());
    }
}
