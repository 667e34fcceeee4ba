/*
 * Highlights the interface widget named by the current widget-click task with a blue outline, a
 * faint blue fill and a white label above it. Each frame, the widget is looked up from the client
 * using the task's widget info, and drawing stops when it is not present. The overlay sits on the
 * always-on-top layer so that the highlight is not covered by the interface it marks.
 */
package app.bank.route;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class WidgetHighlightOverlay extends Overlay {

    /**
     * Index 0 (20) is the fill's alpha out of 255. Index 1 (2) halves widths and heights for
     * centring.
     */
    private static int[] constants;

    @Inject
    private Client client;

    @Inject
    private SquireBlastFurnaceConfig config;

    @Inject
    private BlastFurnaceManager targetProvider;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 20;
        constants[1] = 2;
    }

    private static boolean isNull(Object arg) {
        return arg == null;
    }

    private static boolean isZero(int arg) {
        return arg == 0;
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        BaseTask lastState = targetProvider.getLastState();

        if(isNull(lastState)) {
            return null;
        }

        if(isZero(lastState instanceof WidgetClickTask ? 1 : 0)) {
            return null;
        }

        // getWidget returns null when that interface is not currently loaded, for example when the
        // window it belongs to is closed.
        Widget widget = client.getWidget(((WidgetClickTask) lastState).getWidgetInfo());
        if(isNull(widget)) {
            return null;
        }

        Color color = ColorScheme.BRAND_BLUE;
        Rectangle bounds = widget.getBounds();
        graphics.setColor(color);
        graphics.draw(bounds);

        // The fill reuses the outline's colour at alpha 20, so the widget's contents stay readable
        // under the tint.
        graphics.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), constants[0]));
        graphics.fill(bounds);

        TextComponent textComponent = new TextComponent();
        // The label is white rather than blue so that it stays readable against the blue tint
        // around it.
        textComponent.setColor(Color.WHITE);
        textComponent.setText(lastState.getName());
        FontMetrics fontMetrics = graphics.getFontMetrics();
        int stringWidth = fontMetrics.stringWidth(lastState.getName());
        int height = fontMetrics.getHeight();
        // Worked example: bounds x 10 and width 100 with a label 60 wide and a font 14 high give x
        // = 10 + 50 - 30 = 30 and y = bounds.y - 7.
        textComponent.setPosition(new Point(bounds.x + bounds.width / constants[1] - stringWidth / constants[1], bounds.y - (height / constants[1])));
        textComponent.render(graphics);

        return null;
    }


    WidgetHighlightOverlay() {
        setPosition(OverlayPosition.DYNAMIC);
        // Without the always-on-top layer, other interface drawing could cover the highlight.
        setLayer(OverlayLayer.ALWAYS_ON_TOP);
    }
}
