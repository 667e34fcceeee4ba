/*
 * Draws an orange box around each bank slot whose item id is listed in the current bank-withdraw
 * task, and centres the task's name above it. RuneLite calls renderItemOverlay once for every
 * visible bank item, and each call reads the manager's last state again, so the highlight follows
 * the task with no state kept here. Nothing is drawn when there is no last state or when it is not
 * a BankWithdrawTask.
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
import java.util.Arrays;

import net.runelite.api.Client;
import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class BankHighlightOverlay extends WidgetItemOverlay {
    /**
     * Only index 0 is read. Its value 2 is the divisor that halves widths and heights when the
     * label is centred.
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

    /**
     * Limits this overlay to items shown in the bank, so renderItemOverlay is never called for
     * inventory slots.
     */
    BankHighlightOverlay() {
        showOnBank();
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

    @Override
    public void renderItemOverlay(Graphics2D graphics, int itemId, WidgetItem widgetItem) {
        BaseTask lastState = targetProvider.getLastState();
        if (!isNull(lastState)) {
            if (!isZero(lastState instanceof BankWithdrawTask ? 1 : 0)) {
                // noneMatch is true when no listed id equals this slot's id, which becomes 1 and
                // skips the slot. An empty item list therefore highlights nothing, and an id
                // listed twice is still drawn once.
                if (!isNonZero(Arrays.stream(((BankWithdrawTask) lastState).getItems()).noneMatch(id -> intsEqual(id, itemId)) ? 1 : 0)) {
                    Color color = ColorScheme.BRAND_ORANGE;
                    Rectangle bounds = widgetItem.getCanvasBounds();
                    graphics.setColor(color);
                    graphics.draw(bounds);

                    TextComponent textComponent = new TextComponent();
                    textComponent.setColor(color);
                    textComponent.setText(lastState.getName());
                    FontMetrics fontMetrics = graphics.getFontMetrics();
                    int stringWidth = fontMetrics.stringWidth(lastState.getName());
                    int height = fontMetrics.getHeight();
                    // Integer division truncates. For example, bounds x 100 and width 36 with a
                    // label 40 wide and a font 16 high give x = 100 + 18 - 20 = 98 and y =
                    // bounds.y - 8, so the label sits centred over the slot's top edge.
                    textComponent.setPosition(new Point(bounds.x + bounds.width / constants[0] - stringWidth / constants[0], bounds.y - (height / constants[0])));

                    textComponent.render(graphics);
                }
            }
        }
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
