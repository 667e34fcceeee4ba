/*
 * Base for scene tests: @BeforeEach gives each test a fresh SceneLauncher, so client state,
 * recorded interactions and injected instances never carry over from one test to the next. Tests
 * feed scene lines through play, or through step, which also runs one tick and returns only what
 * was recorded after the lines were played. The draw, pixels and blank helpers let a test paint an
 * overlay on an empty canvas and check whether anything was drawn.
 */
package app.bank.route;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.runelite.client.SceneLauncher;
import net.runelite.client.ui.overlay.Overlay;

import org.junit.jupiter.api.BeforeEach;

abstract class SceneTest
{
    static final String[] FURNACE = {
            "spawn 26707 1948 4959 0",
            "spawn 9100 1942 4968 0",
            "spawn 9092 1940 4963 0",
            "player 1948 4959 0",
            "widget BANK_DEPOSIT_INVENTORY 440 300 36 32"
    };
    /**
     * Expected records follow TileObject.interact's format: the id, then WorldPoint's x,y,plane,
     * then the action. These match the objects that FURNACE spawns.
     */
    static final String BANK_CHEST = "object 26707 at 1948,4959,0 action 0";
    static final String BELT = "object 9100 at 1942,4968,0 action 0";
    static final String DISPENSER = "object 9092 at 1940,4963,0 action 0";
    static final String DEPOSIT = "widget BANK_DEPOSIT_INVENTORY action 0";
    static final String WALK = "walk to 1940,4962,0";

    SceneLauncher launcher;

    @BeforeEach
    void boot()
    {
        launcher = new SceneLauncher();
    }

    void play(String... lines)
    {
        for (String line : lines)
        {
            launcher.run(line);
        }
    }

    List<String> step(String... lines)
    {
        play(lines);
        List<String> interactions = launcher.getClient().getInteractions();
        // Counting after play leaves out anything the setup lines recorded. The copy is needed
        // because subList is a live view of a list that keeps growing.
        int before = interactions.size();
        launcher.tick(1);
        return new ArrayList<>(interactions.subList(before, interactions.size()));
    }

    <T> T get(Class<T> type)
    {
        return launcher.getInjector().getInstance(type);
    }

    BlastFurnaceManager manager()
    {
        return get(BlastFurnaceManager.class);
    }

    ProfitTracker stats()
    {
        return get(ProfitTracker.class);
    }

    BlastFurnaceController controller()
    {
        return get(BlastFurnaceController.class);
    }

    <T extends Overlay> T overlay(Class<T> type)
    {
        return launcher.getOverlayManager().getOverlays().stream()
                .filter(type::isInstance)
                .map(type::cast)
                .findFirst()
                .orElseThrow();
    }

    static BufferedImage draw(Consumer<Graphics2D> painter)
    {
        // The canvas is the same size as SceneLauncher's. TYPE_INT_RGB starts all black and
        // nothing here fills it, so blank sees 0xFF000000 wherever the painter drew nothing.
        BufferedImage image = new BufferedImage(765, 503, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        painter.accept(graphics);
        graphics.dispose();
        return image;
    }

    static int[] pixels(BufferedImage image)
    {
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    static boolean blank(BufferedImage image)
    {
        return Arrays.stream(pixels(image)).allMatch(pixel -> pixel == 0xFF000000);
    }
}
