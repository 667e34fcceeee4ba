/*
 * Holds the steps every furnace route shares. The constructor builds one BaseTask per action: bank
 * withdrawals, wearing items, clicking the conveyor belt, dispenser and bank chest, walking to the
 * furnace, and filling and emptying the coal bag. Subclasses choose among these fixed instances in
 * findStep. Each step is a field built once per strategy, so a subclass can test a chosen step by
 * identity, as ItemTaskPlanner does with withdrawCoal. The furnace tasks dispatch on the step's
 * class, so each step's type decides which task runs it.
 */
package app.bank.route;

import gg.normetro.minigames.SquireBlastFurnace;

import net.runelite.api.widgets.WidgetInfo;

public abstract class BankWidgetsBase
{
    protected final BaseTask depositInventory;
    protected final BaseTask withdrawGoldOre;
    protected final BaseTask withdrawGloves;
    protected final BaseTask withdrawGauntlets;
    protected final BaseTask withdrawSmithingCape;
    protected final BaseTask withdrawMaxCape;
    protected final BaseTask wearGloves;
    protected final BaseTask wearGauntlets;
    protected final BaseTask wearSmithingCape;
    protected final BaseTask wearMaxCape;
    protected final BaseTask useConveyorBelt;
    protected final BaseTask collectBars;
    protected final BaseTask useBankChest;
    protected final BaseTask walkToDispenser;
    protected final BaseTask fillCoalBag;
    protected final BaseTask emptyCoalBag;
    protected final BaseTask withdrawCoal;

    public BankWidgetsBase()
    {
        this.depositInventory = new WidgetClickTask(StringDecryptor.decodedString0, WidgetInfo.BANK_DEPOSIT_INVENTORY);
        this.withdrawGoldOre = new BankWithdrawTask(StringDecryptor.decodedString1, ItemIds.GOLD_ORE.getItemId());
        // withdrawGloves and wearGloves take the same two ids, and findStep counts either id
        // carried as having gloves.
        this.withdrawGloves = new BankWithdrawTask(StringDecryptor.decodedString2, 1580, 27031);
        this.withdrawGauntlets = new BankWithdrawTask(StringDecryptor.decodedString3, 776);
        // These cape ids, together with 13280 below, are the ones BlastFurnaceController.update
        // looks for when raising coal bag capacity from 27 to 36.
        this.withdrawSmithingCape = new BankWithdrawTask(StringDecryptor.decodedString4, 9795, 9796);
        this.withdrawMaxCape = new BankWithdrawTask(StringDecryptor.decodedString5, 13280);
        this.wearGloves = new InventoryInteractTask(StringDecryptor.decodedString6, 1580, 27031);
        this.wearGauntlets = new InventoryInteractTask(StringDecryptor.decodedString7, 776);
        this.wearSmithingCape = new InventoryInteractTask(StringDecryptor.decodedString8, 9795, 9796);
        this.wearMaxCape = new InventoryInteractTask(StringDecryptor.decodedString9, 13280);
        this.useConveyorBelt = new ObjectInteractTask(StringDecryptor.decodedString10, SquireBlastFurnace.conveyorBeltId);
        this.collectBars = new ObjectInteractTask(StringDecryptor.decodedString11, SquireBlastFurnace.barDispenserId);
        this.useBankChest = new ObjectInteractTask(StringDecryptor.decodedString12, SquireBlastFurnace.bankChestId);
        this.walkToDispenser = new WalkToTask(StringDecryptor.decodedString13, SquireBlastFurnace.furnaceLocation);
        // Filling and emptying act on the same four ids and differ only in label; findStep chooses
        // between them from the coal bag's tracked amount and the player's position.
        this.fillCoalBag = new InventoryInteractTask(StringDecryptor.decodedString14, 764, 12019, 25627, 24480);
        this.emptyCoalBag = new InventoryInteractTask(StringDecryptor.decodedString15, 764, 12019, 25627, 24480);
        this.withdrawCoal = new BankWithdrawTask(StringDecryptor.decodedString16, ItemIds.COAL.getItemId());
    }

    /**
     * The implementations shown keep no state between calls and recompute the step from the
     * controller's trackers each time.
     */
    public abstract BaseTask findStep(BlastFurnaceController controller);

    public abstract String getTaskName();
}
