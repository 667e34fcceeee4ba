// Stand-in for the game client's start-up, which can't be had here: builds the injector with the stand-ins, installs
// and starts the plug-in as the client would, then plays a scene file (README.md gives its lines), prints every
// interaction the plug-in makes and writes the registered overlays, drawn on a plain canvas, to a PNG.
package net.runelite.client;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.util.Modules;

import gg.normetro.minigames.SquireBlastFurnace;
import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.GameState;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.runelite.api.Perspective;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.ItemContainerChanged;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.api.events.VarbitChanged;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.OverlayMenuClicked;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.unethicalite.client.Static;

public class SceneLauncher
{
    private final Client client = new Client();
    private final EventBus eventBus = new EventBus();
    private final ConfigManager configManager = new ConfigManager(eventBus);
    private final OverlayManager overlayManager = new OverlayManager();
    private final SquireBlastFurnace plugin = new SquireBlastFurnace();
    private final Injector injector;
    private int tick;
    private int printed;

    public SceneLauncher(Module... overrides)
    {
        Static.setClient(client);
        Module clientModule = binder ->
        {
            binder.bind(Client.class).toInstance(client);
            binder.bind(ConfigManager.class).toInstance(configManager);
            binder.bind(OverlayManager.class).toInstance(overlayManager);
            binder.bind(SquireBlastFurnace.class).toInstance(plugin);
            binder.install(plugin);
        };
        injector = Guice.createInjector(Modules.override(clientModule).with(overrides));
        eventBus.register(plugin);
        plugin.startUp();
    }

    public static void main(String[] args) throws IOException
    {
        SceneLauncher launcher = new SceneLauncher();
        for (String line : Files.readAllLines(Path.of(args[0])))
        {
            launcher.run(line);
            launcher.printInteractions();
        }
    }

    public Client getClient()
    {
        return client;
    }

    public Injector getInjector()
    {
        return injector;
    }

    public SquireBlastFurnace getPlugin()
    {
        return plugin;
    }

    public OverlayManager getOverlayManager()
    {
        return overlayManager;
    }

    public void post(Object event)
    {
        eventBus.post(event);
    }

    public void run(String line)
    {
        String[] words = line.trim().split("\\s+");
        if (line.isBlank() || words[0].startsWith("#"))
        {
            return;
        }

        String rest = line.trim().substring(words[0].length()).trim();
        switch (words[0])
        {
            case "inventory":
                setContainer(InventoryID.INVENTORY, words);
                break;
            case "bank":
                setContainer(InventoryID.BANK, words);
                break;
            case "equipment":
                setContainer(InventoryID.EQUIPMENT, words);
                break;
            case "bank-open":
                client.setBankOpen(Boolean.parseBoolean(words[1]));
                break;
            case "varbit":
                client.setVarbitValue(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                post(new VarbitChanged());
                break;
            case "player":
                client.setLocalPlayer(new Player(point(words, 1)));
                break;
            case "energy":
                client.setEnergy(Integer.parseInt(words[1]));
                break;
            case "weight":
                client.setWeight(Integer.parseInt(words[1]));
                break;
            case "agility":
                client.setBoostedSkillLevel(Skill.AGILITY, Integer.parseInt(words[1]));
                break;
            case "widget":
                client.setWidget(WidgetInfo.valueOf(words[1]), words[2].equals("none") ? null : new Widget(words[1], -1,
                        new Rectangle(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5]))));
                break;
            case "spawn":
                GameObject object = new GameObject(Integer.parseInt(words[1]), point(words, 2));
                client.getObjects().add(object);
                post(new GameObjectSpawned(object));
                break;
            case "despawn":
                for (TileObject gone : new ArrayList<>(client.getObjects()))
                {
                    if (gone.getId() == Integer.parseInt(words[1]))
                    {
                        client.getObjects().remove(gone);
                        post(new GameObjectDespawned((GameObject) gone));
                    }
                }
                break;
            case "config":
                configManager.setConfiguration(SquireBlastFurnaceConfig.class.getAnnotation(ConfigGroup.class).value(), words[1], words[2]);
                break;
            case "gamestate":
                client.setGameState(GameState.valueOf(words[1]));
                post(new GameStateChanged(client.getGameState()));
                break;
            case "chat":
                post(new ChatMessage(ChatMessageType.valueOf(words[1]), rest.substring(words[1].length()).trim()));
                break;
            case "menu":
                post(new MenuOptionClicked(rest));
                break;
            case "overlay-menu":
                Overlay overlay = overlayManager.getOverlays().stream()
                        .filter(added -> added.getClass().getSimpleName().equals(words[1]))
                        .findFirst()
                        .orElseThrow();
                post(new OverlayMenuClicked(overlay.getMenuEntries().get(0), overlay));
                break;
            case "paint":
                plugin.setPaintDisabled(words[1].equals("off"));
                break;
            case "stop":
                eventBus.unregister(plugin);
                plugin.shutDown();
                break;
            case "start":
                eventBus.register(plugin);
                plugin.startUp();
                break;
            case "tick":
                tick(Integer.parseInt(words[1]));
                break;
            case "png":
                writePng(words[1]);
                break;
            default:
                throw new IllegalArgumentException("unknown scene line: " + line);
        }
    }

    /**
     * Each tick only posts GameTick; client state changes only through scene lines, unlike
     * RuneLite, where the server updates it every tick.
     */
    public void tick(int count)
    {
        for (int i = 0; i < count; i++)
        {
            tick++;
            post(new GameTick());
        }
    }

    public BufferedImage render()
    {
        BufferedImage image = new BufferedImage(765, 503, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.setColor(new Color(62, 53, 41));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setColor(new Color(34, 44, 34));
        graphics.fill(Perspective.VIEWPORT);
        for (TileObject object : client.getObjects())
        {
            drawTile(graphics, object.getWorldLocation(), Color.GRAY, String.valueOf(object.getId()));
        }
        drawTile(graphics, client.getLocalPlayer().getWorldLocation(), Color.WHITE, "you");
        drawItems(graphics, InventoryID.INVENTORY);
        if (client.isBankOpen() && client.getItemContainer(InventoryID.BANK) != null)
        {
            drawItems(graphics, InventoryID.BANK);
        }
        for (WidgetInfo info : WidgetInfo.values())
        {
            Widget widget = client.getWidget(info);
            if (widget != null)
            {
                graphics.setColor(Color.LIGHT_GRAY);
                graphics.draw(widget.getBounds());
            }
        }

        List<Overlay> overlays = new ArrayList<>(overlayManager.getOverlays());
        overlays.sort(Comparator.comparing(Overlay::getLayer));
        int panelY = 8;
        for (Overlay overlay : overlays)
        {
            Graphics2D overlayGraphics = (Graphics2D) graphics.create();
            try
            {
                if (overlay.getPosition() == OverlayPosition.DYNAMIC)
                {
                    overlay.render(overlayGraphics);
                }
                else
                {
                    // Every non-dynamic overlay is stacked down the left edge, 4 pixels apart,
                    // whatever its position, whereas RuneLite places each at its OverlayPosition
                    // anchor.
                    overlayGraphics.translate(8, panelY);
                    Dimension size = overlay.render(overlayGraphics);
                    panelY += size == null ? 0 : size.height + 4;
                }
            }
            catch (RuntimeException e)
            {
                System.err.println("overlay " + overlay.getClass().getSimpleName() + " threw " + e.getClass().getName());
            }
            overlayGraphics.dispose();
        }
        graphics.dispose();
        return image;
    }

    private void writePng(String path)
    {
        try
        {
            ImageIO.write(render(), "png", new File(path));
            System.out.println("wrote " + path);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    private void printInteractions()
    {
        List<String> interactions = client.getInteractions();
        for (; printed < interactions.size(); printed++)
        {
            System.out.println("tick " + tick + ": " + interactions.get(printed));
        }
    }

    private void setContainer(InventoryID id, String[] words)
    {
        List<Item> items = new ArrayList<>();
        for (int i = 1; i < words.length; i++)
        {
            String[] slots = words[i].split("\\*");
            String[] item = slots[0].split(":");
            int quantity = item.length > 1 ? Integer.parseInt(item[1]) : 1;
            for (int n = slots.length > 1 ? Integer.parseInt(slots[1]) : 1; n > 0; n--)
            {
                items.add(new Item(Integer.parseInt(item[0]), quantity));
            }
        }
        while (id == InventoryID.INVENTORY && items.size() < 28)
        {
            items.add(new Item(-1, 0));
        }
        client.setItemContainer(id, new ItemContainer(items.toArray(new Item[0])));
        post(new ItemContainerChanged(id.getId()));
    }

    private static WorldPoint point(String[] words, int from)
    {
        return new WorldPoint(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private void drawTile(Graphics2D graphics, WorldPoint point, Color color, String label)
    {
        LocalPoint localPoint = LocalPoint.fromWorld(client, point);
        Polygon tile = localPoint == null ? null : Perspective.getCanvasTilePoly(client, localPoint);
        if (tile != null)
        {
            graphics.setColor(color);
            graphics.draw(tile);
            graphics.drawString(label, tile.xpoints[0] + 2, tile.ypoints[0] + 12);
        }
    }

    private void drawItems(Graphics2D graphics, InventoryID id)
    {
        Item[] items = client.getItemContainer(id).getItems();
        for (int slot = 0; slot < items.length; slot++)
        {
            Rectangle bounds = WidgetItemOverlay.slotBounds(id, slot);
            graphics.setColor(new Color(45, 40, 32));
            graphics.fill(bounds);
            if (items[slot].getQuantity() > 0)
            {
                graphics.setColor(Color.YELLOW);
                graphics.drawString(String.valueOf(items[slot].getId()), bounds.x + 2, bounds.y + 28);
                graphics.drawString(items[slot].getQuantity() > 1 ? String.valueOf(items[slot].getQuantity()) : "", bounds.x + 2, bounds.y + 12);
            }
        }
    }
}
