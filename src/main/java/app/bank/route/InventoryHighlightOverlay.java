/*
 * Outlines an inventory item named by the current inventory-interact task, using the item's own
 * sprite outline, and centres the task's name above it. After a slot has been drawn once, it is
 * kept in the public static lastHighlighted. Every later call then draws that slot instead of the
 * one RuneLite passes in, and nothing in this class resets it. The state is static, so it is
 * shared by every instance and visible across the package. Nothing is drawn unless the last state
 * is an InventoryInteractTask.
 */
package app.bank.route;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import net.runelite.api.Client;
import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.ImageComponent;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class InventoryHighlightOverlay extends WidgetItemOverlay {
    /**
     * Index 0 (2) halves widths and heights for centring. Index 1 (1) sets the starting value of
     * highlightEnabled.
     */
    private static int[] constants;

    @Inject
    Client client;


    @Inject
    private BlastFurnaceManager targetProvider;

    @Inject
    private ItemManager itemManager;

    @Inject
    private SquireBlastFurnaceConfig config;

    static {
        initConstants();
    }

    InventoryHighlightOverlay() {
        showOnInventory();
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = 2;
        constants[1] = 1;
        constants[2] = 0;
    }

    private static boolean intsEqual(int a, int b) {
        return a == b;
    }

    /**
     * Static initialisers run in source order, so the block above has already filled constants,
     * and constants[1] = 1 makes the flag start true. Moving that block below this line would make
     * constants null here and fail class initialisation.
     */
    public static boolean highlightEnabled = constants[1] != 0;
    public static WidgetItem lastHighlighted;

    @Override
    public void renderItemOverlay(Graphics2D graphics, int itemId, WidgetItem widgetItem) {
        // itemId may be reassigned below, and the lambda needs an effectively final copy of the id
        // RuneLite passed.
        final int originalItemId = itemId;
        BaseTask lastState = targetProvider.getLastState();
        if (isNull(lastState)) {
            return;
        }

        if (isZero(lastState instanceof InventoryInteractTask ? 1 : 0)) {
            return;
        }

        // once an item has been highlighted, keep drawing that one
        if (isNotNull(lastHighlighted)) {
            // This branch skips the task's item-list check, so the stored slot keeps being drawn
            // even if its item is no longer listed.
            widgetItem = lastHighlighted;
            // Takes the id from the stored slot's widget, because the itemId argument belongs to
            // whatever slot is being rendered now.
            itemId = widgetItem.getWidget().getItemId();
        } else if (isNonZero(Arrays.stream(((InventoryInteractTask) lastState).getItems()).noneMatch(id -> intsEqual(id, originalItemId)) ? 1 : 0)) {
            return;
        }
        // On the first match, this stores the first listed slot that RuneLite renders, and that
        // slot then sticks.
        lastHighlighted = widgetItem;

        Color color = ColorScheme.BRAND_ORANGE;

        Rectangle bounds = widgetItem.getCanvasBounds();

        // The outline is built from the item's sprite at this quantity, so it follows the item's
        // shape rather than the slot's rectangle.
        BufferedImage itemOutline = itemManager.getItemOutline(itemId, widgetItem.getQuantity(), color);
        ImageComponent imageComponent = new ImageComponent(itemOutline);
        imageComponent.setPreferredLocation(new Point(bounds.x, bounds.y));
        imageComponent.render(graphics);

        TextComponent textComponent = new TextComponent();
        textComponent.setColor(color);
        textComponent.setText(lastState.getName());
        FontMetrics fontMetrics = graphics.getFontMetrics();
        int stringWidth = fontMetrics.stringWidth(lastState.getName());
        int height = fontMetrics.getHeight();
        // Uses the same centring as the bank overlay. A slot at x 50 and width 36 with a label 30
        // wide gives x = 50 + 18 - 15 = 53, and y is half a font height above the slot.
        textComponent.setPosition(new Point(bounds.x + bounds.width / constants[0] - stringWidth / constants[0], bounds.y - (height / constants[0])));

        textComponent.render(graphics);
    }

    private static boolean isNotNull(Object arg) {
        return arg != null;
    }

    private static boolean isNull(Object arg) {
        return arg == null;
    }

    private static boolean isZero(int arg) {
        return arg == 0;
    }

    private static boolean isNonZero(int arg) {
        return arg != 0;
    }
}
