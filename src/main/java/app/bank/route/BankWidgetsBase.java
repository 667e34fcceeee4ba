package app.bank.route;

import gg.normetro.minigames.SquireBlastFurnace;

import net.runelite.api.widgets.WidgetInfo;

public abstract class BankWidgetsBase
{
    protected final BaseTask inventoryWidget;
    protected final BaseTask withdrawWidgetJ;
    protected final BaseTask barWidgetO;
    protected final BaseTask oreWidgetQ;
    protected final BaseTask coalWidgetS;
    protected final BaseTask bankButtonT;
    protected final BaseTask gloveWidgetP;
    protected final BaseTask equipWidgetR;
    protected final BaseTask coalWidgetU;
    protected final BaseTask coalWidgetV;
    protected final BaseTask depositWidgetZ;
    protected final BaseTask collectWidgetAb;
    protected final BaseTask actionWidgetAa;
    protected final BaseTask fuelButtonAc;
    protected final BaseTask fillCoalBag;
    protected final BaseTask emptyCoalBag;
    protected final BaseTask withdrawCoal;

    public BankWidgetsBase()
    {
        this.inventoryWidget = new WidgetClickTask(StringDecryptor.decodedString0, WidgetInfo.BANK_DEPOSIT_INVENTORY);
        this.withdrawWidgetJ = new BankWithdrawTask(StringDecryptor.decodedString1, ItemIds.GOLD_ORE.getItemId());
        this.barWidgetO = new BankWithdrawTask(StringDecryptor.decodedString2, 1580, 27031);
        this.oreWidgetQ = new BankWithdrawTask(StringDecryptor.decodedString3, 776);
        this.coalWidgetS = new BankWithdrawTask(StringDecryptor.decodedString4, 9795, 9796);
        this.bankButtonT = new BankWithdrawTask(StringDecryptor.decodedString5, 13280);
        this.gloveWidgetP = new InventoryInteractTask(StringDecryptor.decodedString6, 1580, 27031);
        this.equipWidgetR = new InventoryInteractTask(StringDecryptor.decodedString7, 776);
        this.coalWidgetU = new InventoryInteractTask(StringDecryptor.decodedString8, 9795, 9796);
        this.coalWidgetV = new InventoryInteractTask(StringDecryptor.decodedString9, 13280);
        this.depositWidgetZ = new ObjectInteractTask(StringDecryptor.decodedString10, SquireBlastFurnace.conveyorBeltId);
        this.collectWidgetAb = new ObjectInteractTask(StringDecryptor.decodedString11, SquireBlastFurnace.barDispenserId);
        this.actionWidgetAa = new ObjectInteractTask(StringDecryptor.decodedString12, SquireBlastFurnace.bankChestId);
        this.fuelButtonAc = new WalkToTask(StringDecryptor.decodedString13, SquireBlastFurnace.furnaceLocation);
        this.fillCoalBag = new InventoryInteractTask(StringDecryptor.decodedString14, 764, 12019, 25627, 24480);
        this.emptyCoalBag = new InventoryInteractTask(StringDecryptor.decodedString15, 764, 12019, 25627, 24480);
        this.withdrawCoal = new BankWithdrawTask(StringDecryptor.decodedString16, ItemIds.COAL.getItemId());
    }

    public abstract BaseTask findWidget(BlastFurnaceController controller);

    public abstract String getTaskName();
}
