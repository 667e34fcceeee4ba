/*
 * Marks the destination tile of the current walk task with a green outline, a faint fill and the
 * task's name underneath. The destination world point is converted to a scene-local point, and
 * then to the tile's polygon on the canvas. Drawing stops when either conversion yields null.
 * Every frame repeats the whole lookup, so the mark follows camera movement.
 */
package app.bank.route;

import com.google.inject.Inject;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

public class TileHighlightOverlay extends Overlay {
    /**
     * Index 0 (20) is the fill's alpha out of 255. Index 1 (2) halves widths to centre the label.
     */
    private static int[] constants;

    @Inject
    private Client client;
    @Inject
    private BlastFurnaceManager targetProvider;

    @Inject
    private SquireBlastFurnaceConfig config;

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

        if (isNull(lastState)) {
            return null;
        }

        if (isZero(lastState instanceof WalkToTask ? 1 : 0)) {
            return null;
        }

        Color color = ColorScheme.PROGRESS_COMPLETE_COLOR;

        // LocalPoint.fromWorld returns null when the destination lies outside the currently loaded
        // scene, for example when it is far away.
        LocalPoint localPoint = LocalPoint.fromWorld(client, ((WalkToTask) lastState).getDestination());
        if (isNull(localPoint)) {
            return null;
        }

        // The polygon is null when the tile cannot be projected onto the canvas, and then nothing
        // is drawn for this frame.
        Polygon polygon = Perspective.getCanvasTilePoly(client, localPoint);
        if (isNull(polygon)) {
            return null;
        }

        graphics.setColor(color);
        graphics.draw(polygon);

        // A fill alpha of 20 out of 255 lets the ground show through, and the opaque outline drawn
        // first still marks the edges.
        graphics.setColor (new Color(color.getRed(), color.getGreen(), color.getBlue(), constants[0]));
        graphics.fill(polygon);

        TextComponent textComponent = new TextComponent();
        Rectangle bounds = polygon.getBounds();
        FontMetrics fontMetrics = graphics.getFontMetrics();
        int stringWidth = fontMetrics.stringWidth(lastState.getName());
        // Worked example: a tile spanning x 400 to 464 with a label 40 wide gives x = 400 + 32 -
        // 20 = 412. y is the tile's lowest canvas point.
        textComponent.setPosition(new Point(bounds.x + bounds.width / constants[1] - stringWidth / constants[1], bounds.y + bounds.height));
        textComponent.setColor(color);
        textComponent.setText(lastState.getName());
        textComponent.render(graphics);
        return null;

    }

    /**
     * DYNAMIC positioning lets render draw directly at canvas coordinates instead of in an overlay
     * box.
     */
    TileHighlightOverlay() {
        setPosition(OverlayPosition.DYNAMIC);
    }
}
