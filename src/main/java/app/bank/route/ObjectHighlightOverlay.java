/*
 * Paints the clickbox of the game object named by the current object-interact task in blue, with a
 * faint fill and the task's name below it. Each frame, the object is fetched from GameObjectCache
 * by the task's object id. The overlay is positioned as DYNAMIC, so it draws straight in canvas
 * coordinates. It returns without drawing when there is no last state, the state is not an
 * ObjectInteractTask, or the clickbox is null.
 */
package app.bank.route;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;

import net.runelite.api.GameObject;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class ObjectHighlightOverlay extends Overlay {
    /**
     * Index 0 (20) is the fill's alpha out of 255. Index 1 (2) is the divisor used to centre the
     * label.
     */
    private static int[] constants;

    @Inject
    private BlastFurnaceManager targetProvider;

    @Inject
    private SquireBlastFurnaceConfig config;

    @Inject
    private GameObjectCache objectLocator;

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

    ObjectHighlightOverlay() {
        setPosition(OverlayPosition.DYNAMIC);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        BaseTask lastState = targetProvider.getLastState();

        if(isNull(lastState)) {
            return null;
        }

        if(isZero(lastState instanceof ObjectInteractTask ? 1 : 0)) {
            return null;
        }

        Color color = Color.BLUE;
        // The cache result is used without a null check, so the cache must hold an object for this
        // id whenever the task is active.
        GameObject object = objectLocator.getObject(((ObjectInteractTask) lastState).getObjectId());
        Shape shape = object.getClickbox();
        if(isNull(shape)) {
            return null;
        }

        graphics.setColor(color);
        graphics.draw(shape);

        // An alpha of 20 out of 255 is about 8% opacity, so the object stays visible through the
        // tint. The outline drawn just before it is fully opaque.
        graphics.setColor (new Color(color.getRed(), color.getGreen(), color.getBlue(), constants[0]));
        graphics.fill(shape);

        TextComponent textComponent = new TextComponent();
        // Asks for the clickbox again instead of reusing shape. The null check above covered only
        // the first call.
        Rectangle bounds = object.getClickbox().getBounds();
        FontMetrics fontMetrics = graphics.getFontMetrics();
        int stringWidth = fontMetrics.stringWidth(lastState.getName());
        // Worked example: bounds x 300 and width 60 with a label 50 wide give x = 300 + 30 - 25 =
        // 305. y is the clickbox's bottom edge, so the label sits under the object.
        textComponent.setPosition(new Point(bounds.x + bounds.width / constants[1] - stringWidth / constants[1], bounds.y + bounds.height));
        textComponent.setColor(color);
        textComponent.setText(lastState.getName());
        textComponent.render(graphics);
        // Returns null because this overlay claims no layout size. It only paints at canvas
        // positions.
        return null;
    }
}
