package gg.normetro.minigames;

import com.google.inject.Provides;

import app.bank.route.BankHighlightOverlay;
import app.bank.route.BlastFurnaceController;
import app.bank.route.BlastFurnaceManager;
import app.bank.route.FurnaceDepositTask;
import app.bank.route.FurnaceCollectTask;
import app.bank.route.FurnaceSetupTask;
import app.bank.route.FurnaceWithdrawTask;
import app.bank.route.GameObjectCache;
import app.bank.route.InventoryCountOverlay;
import app.bank.route.InventoryHighlightOverlay;
import app.bank.route.ObjectHighlightOverlay;
import app.bank.route.ProfitTracker;
import app.bank.route.StringDecryptor;
import app.bank.route.TileHighlightOverlay;
import app.bank.route.WidgetHighlightOverlay;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.minigames.overlays.InstructionOverlay;
import gg.normetro.minigames.overlays.StatisticsOverlay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.GameState;
import net.runelite.api.InventoryID;
import net.runelite.api.MenuAction;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.ItemContainerChanged;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.events.OverlayMenuClicked;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayMenuEntry;
import net.unethicalite.api.items.Inventory;

@PluginDescriptor(
        name = "Squire Blast Furnace",
        description = "Automatically does blast furnace",
        enabledByDefault = false)
public class SquireBlastFurnace extends SquirePlugin {

    private static int[] constants;

    private static String[] strings;

    // Must run before the static fields below read the tables
    static {
        initConstants();
        initStrings();
    }

    @Inject
    private ObjectHighlightOverlay objectHighlightOverlay;

    @Inject
    private WidgetHighlightOverlay widgetHighlightOverlay;

    @Inject
    private InstructionOverlay instructionOverlay;

    @Inject
    private InventoryHighlightOverlay inventoryHighlightOverlay;

    @Inject
    private BankHighlightOverlay bankHighlightOverlay;

    @Inject
    private ProfitTracker profitTracker;

    @Inject
    private Client client;

    @Inject
    private OverlayManager overlayManager;

    @Inject
    private BlastFurnaceManager furnaceState;

    @Inject
    private InventoryCountOverlay inventoryCountOverlay;

    @Inject
    private TileHighlightOverlay tileHighlightOverlay;

    @Inject
    private GameObjectCache furnaceObjectHandler;

    @Inject
    private BlastFurnaceController furnaceHelper;

    @Inject
    private StatisticsOverlay statisticsOverlay;

    @Inject
    private SquireBlastFurnaceConfig config;

    public static final int bankChestId = constants[7];

    public static final int barDispenserId = constants[8];

    public static final int conveyorBeltId = constants[9];

    public static final WorldPoint furnaceLocation = new WorldPoint(constants[10], constants[11], constants[0]);

    private static final Pattern withdrawPattern = Pattern.compile(StringDecryptor.decodedString33);

    private static final Pattern depositPattern = Pattern.compile(StringDecryptor.decodedString34);

    @Provides
    SquireBlastFurnaceConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireBlastFurnaceConfig.class);
    }

    @Override
    protected Class<?>[] tasks() {
        return new Class[]{FurnaceSetupTask.class, FurnaceWithdrawTask.class, FurnaceDepositTask.class, FurnaceCollectTask.class};
    }

    @Override
    protected void onStart() {
        overlayManager.add(statisticsOverlay);
        overlayManager.add(instructionOverlay);
        overlayManager.add(objectHighlightOverlay);
        overlayManager.add(widgetHighlightOverlay);
        overlayManager.add(inventoryHighlightOverlay);
        overlayManager.add(bankHighlightOverlay);
        overlayManager.add(inventoryCountOverlay);
        overlayManager.add(tileHighlightOverlay);
        instructionOverlay.getMenuEntries().add(new OverlayMenuEntry(MenuAction.RUNELITE_OVERLAY, strings[constants[3]], StringDecryptor.decodedString48));
        statisticsOverlay.getMenuEntries().add(new OverlayMenuEntry(MenuAction.RUNELITE_OVERLAY, strings[constants[4]], StatisticsOverlay.title));
    }

    @Override
    protected void onStop() {
        profitTracker.reset();
        furnaceState.reset();
        getFurnaceHelper().reset();
        overlayManager.remove(statisticsOverlay);
        overlayManager.remove(instructionOverlay);
        overlayManager.remove(objectHighlightOverlay);
        overlayManager.remove(widgetHighlightOverlay);
        overlayManager.remove(inventoryHighlightOverlay);
        overlayManager.remove(bankHighlightOverlay);
        overlayManager.remove(inventoryCountOverlay);
        overlayManager.remove(tileHighlightOverlay);
        instructionOverlay.getMenuEntries().removeIf(entry -> entry.getOption().equals(strings[constants[3]]));
        statisticsOverlay.getMenuEntries().removeIf(entry -> entry.getOption().equals(strings[constants[4]]));
    }

    @Subscribe
    public void onGameStateChanged(GameStateChanged event) {
        if (event.getGameState() != GameState.LOGGED_IN) {
            furnaceState.reset();
            profitTracker.reset();
        }
    }

    @Subscribe
    public void onGameObjectSpawned(GameObjectSpawned event) {
        GameObject gameObject = event.getGameObject();
        switch (gameObject.getId()) {
            case 9100:
            case 9092:
                furnaceObjectHandler.add(gameObject);
                break;
            case 26707:
                furnaceObjectHandler.add(gameObject);
                break;
        }
    }

    @Subscribe
    public void onGameObjectDespawned(GameObjectDespawned event) {
        switch (event.getGameObject().getId()) {
            case 9092:
            case 9100:
                furnaceState.reset();
                profitTracker.reset();
                break;
        }
    }

    @Subscribe
    public void onItemContainerChanged(ItemContainerChanged event) {
        if (event.getContainerId() == InventoryID.INVENTORY.getId()) {
            furnaceState.refresh();
            furnaceHelper.update();
        }

        furnaceState.update();
    }

    @Subscribe
    public void onVarbitChanged(VarbitChanged event) {
        profitTracker.trackItems();
        furnaceHelper.update();
        furnaceState.update();
    }

    public BlastFurnaceController getFurnaceHelper() {
        return furnaceHelper;
    }

    public BlastFurnaceManager getFurnaceState() {
        return furnaceState;
    }

    @Subscribe
    public void onConfigChanged(ConfigChanged event) {
        if (!event.getGroup().equals(strings[constants[0]])) {
            return;
        }
        furnaceState.reset();
        getFurnaceHelper().reset();
        furnaceState.refresh();
    }

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        if (event.getType() != ChatMessageType.GAMEMESSAGE && event.getType() != ChatMessageType.SPAM) {
            return;
        }

        String input = event.getMessage();
        int initCount;
        if (furnaceHelper.getDepositTracker().getCapacity() == constants[5]) {
            initCount = constants[3];
        } else {
            initCount = constants[4];
        }

        Matcher depositMatcher = depositPattern.matcher(input);
        Matcher withdrawalMatcher = withdrawPattern.matcher(input);

        if (depositMatcher.matches()) {
            furnaceHelper.getDepositTracker().recordDeposit();
        } else if (withdrawalMatcher.matches()) {
            furnaceHelper.getDepositTracker().recordWithdrawal();
        }

        if (input.equals(strings[constants[2]])) {
            int[] ids = new int[constants[2]];
            ids[constants[0]] = constants[6];
            if (Inventory.contains(ids)) {
                furnaceHelper.getDepositTracker().recordDeposit(new int[constants[0]]);
            } else {
                furnaceHelper.getDepositTracker().recordDeposit(new int[]{constants[2]});
            }
        }

        if (initCount == furnaceHelper.getDepositTracker().getDepositCount()) {
            furnaceHelper.getDepositTracker().recordDeposit(new int[]{constants[0]});
            if (furnaceHelper.getDepositTracker().getStage() > constants[2]) {
                furnaceHelper.getDepositTracker().setStage(constants[0]);
            }
        }

        furnaceState.update();
    }

    @Subscribe
    public void onMenuOptionClicked(MenuOptionClicked event) {
        if (event.getMenuOption().equals(StringDecryptor.decodedString35)) {
            furnaceHelper.getDepositTracker().recordWithdrawal();
        }
        if (event.getMenuOption().equals(StringDecryptor.decodedString36)) {
            furnaceHelper.getDepositTracker().recordDeposit();
        }
        if (event.getMenuOption().equals(StringDecryptor.decodedString37)) {
            profitTracker.countEquippedGloves();
        }

        furnaceState.update();
    }

    @Subscribe
    public void onOverlayMenuClicked(OverlayMenuClicked overlayMenuClicked) {
        if (overlayMenuClicked.getOverlay() == instructionOverlay) {
            if (overlayMenuClicked.getEntry().getOption().equals(strings[constants[3]])) {
                furnaceState.reset();
            }
        }
        if (overlayMenuClicked.getOverlay() == statisticsOverlay) {
            if (overlayMenuClicked.getEntry().getOption().equals(strings[constants[4]])) {
                profitTracker.reset();
            }
        }
    }

    @Subscribe
    public void onGameTick(GameTick e) {
        if (client.getGameState() != GameState.LOGGED_IN) {
            return;
        }

        getFurnaceHelper().update();
    }

    private static void initStrings() {
        strings = new String[constants[1]];
        strings[constants[0]] = decryptDes("Sd6oYpkssEzQ9kNfycKdrQ==", "NTszL");
        strings[constants[2]] = decryptDes("2YPMaDOqTLOueUmEXHp3rHAUP/skJKLPNU+MaVViKFCXAGWgdIUHO8Og0tnxhzFB", "nqsAF");
        strings[constants[3]] = decryptBlowfish("P6u7ACtEAGo=", "buHzx");
        strings[constants[4]] = decryptBlowfish("bCzp30hX5E0=", "tEmAn");
    }

    private static String decryptDes(String str, String str2) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str2.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(digest, constants[12]), "DES");
            Cipher instance = Cipher.getInstance("DES");
            instance.init(constants[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptBlowfish(String str, String str2) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str2.getBytes(StandardCharsets.UTF_8));
            Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(constants[3], new SecretKeySpec(digest, "Blowfish"));
            return new String(instance.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initConstants() {
        constants = new int[13];
        constants[0] = 0;
        constants[1] = 4;
        constants[2] = 1;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 27;
        constants[6] = 453;
        constants[7] = 26707;
        constants[8] = 9092;
        constants[9] = 9100;
        constants[10] = 1940;
        constants[11] = 4962;
        constants[12] = 8;
    }
}
