/*
 * Writes the deposit tracker's current amount as orange text at the top-left corner of a few
 * inventory items. RuneLite calls renderItemOverlay once for each inventory item, and the amount
 * is read from the controller on every call, so the number changes as soon as the tracker changes.
 * Items outside the id set return before anything is created.
 */
package app.bank.route;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnace;
import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.TextComponent;

/**
 * Draws the deposit tracker's coal count on the four item ids held in constants[0..3]. Every other
 * inventory item is skipped.
 */
@Singleton
public class InventoryCountOverlay extends WidgetItemOverlay {

    @Inject
    private SquireBlastFurnaceConfig config;

    @Inject
    private BlastFurnaceController controller;

    @Inject
    private SquireBlastFurnace blastFurnace;

    private static int[] constants;

    static {
        initConstants();
    }

    // [0..3]: item ids that get the count drawn on them, [4..5]: text offset
    private static void initConstants() {
        constants = new int[6];
        constants[0] = 764;
        constants[1] = 12019;
        constants[2] = 25627;
        constants[3] = 24480;
        constants[4] = 1;
        constants[5] = 8;
    }
    private static boolean intsDiffer(int a, int b) {
        return a != b;
    }

    @Override
    public void renderItemOverlay(Graphics2D graphics2D, int itemId, WidgetItem widgetItem) {
        // The early return needs all four comparisons to be true, so one equal id is enough to
        // draw. Any id outside the four leaves the slot untouched.
        if(intsDiffer(itemId, constants[0])
                && intsDiffer(itemId, constants[1])
                && intsDiffer(itemId, constants[2])
                && intsDiffer(itemId, constants[3])) {
            return;
        }
        Color brandOrange = ColorScheme.BRAND_ORANGE;
        Rectangle canvasBounds = widgetItem.getCanvasBounds();
        TextComponent textComponent = new TextComponent();

        // Worked example: a slot at (200, 300) places the text at (199, 308), one pixel left of
        // the slot and eight pixels down.
        textComponent.setPosition(new Point(canvasBounds.x - constants[4], canvasBounds.y + constants[5]));
        textComponent.setColor(brandOrange);
        // The controller's deposit tracker is read without a null check, so it must exist whenever
        // an inventory item is rendered.
        textComponent.setText(Integer.toString(controller.getDepositTracker().getAmount()));

        textComponent.render(graphics2D);
    }

    /**
     * Limits this overlay to inventory items, so bank slots never get the count.
     */
    InventoryCountOverlay() {
        showOnInventory();
    }
}
