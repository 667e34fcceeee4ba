// Stand-in for the game client: holds the state a scene sets and records the interactions nothing carries out here.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public class Client
{
    private final Map<InventoryID, ItemContainer> containers = new EnumMap<>(InventoryID.class);
    private final Map<Integer, Integer> varbits = new HashMap<>();
    private final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
    private final Map<WidgetInfo, Widget> widgets = new EnumMap<>(WidgetInfo.class);
    private final List<TileObject> objects = new ArrayList<>();
    private final List<String> interactions = new ArrayList<>();
    private GameState gameState = GameState.LOGGED_IN;
    /**
     * The player starts at tile 0,0,0 and is never null unless a scene sets it so, while
     * RuneLite's client returns null when no player is loaded.
     */
    private Player localPlayer = new Player(new WorldPoint(0, 0, 0));
    private boolean bankOpen;
    private int energy = 100;
    private int weight;

    public Client()
    {
        // Inventory and equipment start empty rather than absent, whereas RuneLite's client gives
        // null for a container it has not received.
        containers.put(InventoryID.INVENTORY, new ItemContainer(new Item[0]));
        containers.put(InventoryID.EQUIPMENT, new ItemContainer(new Item[0]));
    }

    public GameState getGameState()
    {
        return gameState;
    }

    public void setGameState(GameState gameState)
    {
        this.gameState = gameState;
    }

    public ItemContainer getItemContainer(InventoryID id)
    {
        return containers.get(id);
    }

    public void setItemContainer(InventoryID id, ItemContainer container)
    {
        containers.put(id, container);
    }

    public int getVarbitValue(int varbit)
    {
        return varbits.getOrDefault(varbit, 0);
    }

    public void setVarbitValue(int varbit, int value)
    {
        varbits.put(varbit, value);
    }

    public int getBoostedSkillLevel(Skill skill)
    {
        return boostedLevels.getOrDefault(skill, 1);
    }

    public void setBoostedSkillLevel(Skill skill, int level)
    {
        boostedLevels.put(skill, level);
    }

    public int getWeight()
    {
        return weight;
    }

    public void setWeight(int weight)
    {
        this.weight = weight;
    }

    public Widget getWidget(WidgetInfo info)
    {
        return widgets.get(info);
    }

    public void setWidget(WidgetInfo info, Widget widget)
    {
        widgets.put(info, widget);
    }

    public Player getLocalPlayer()
    {
        return localPlayer;
    }

    public void setLocalPlayer(Player localPlayer)
    {
        this.localPlayer = localPlayer;
    }

    public boolean isBankOpen()
    {
        return bankOpen;
    }

    public void setBankOpen(boolean bankOpen)
    {
        this.bankOpen = bankOpen;
    }

    public int getEnergy()
    {
        return energy;
    }

    public void setEnergy(int energy)
    {
        this.energy = energy;
    }

    public List<TileObject> getObjects()
    {
        return objects;
    }

    public List<String> getInteractions()
    {
        return interactions;
    }

    public void record(String interaction)
    {
        interactions.add(interaction);
    }
}
