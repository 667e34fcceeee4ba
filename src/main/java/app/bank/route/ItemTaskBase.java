/*
 * Default route chooser: findStep walks a fixed priority list over the controller's trackers and
 * returns one of the prebuilt steps or this route's own ore withdrawal. Nothing is remembered
 * between calls, so the route moves on only as inventory, equipment, position, bank and furnace
 * counts change.
 */
package app.bank.route;

public class ItemTaskBase extends BankWidgetsBase
{
    private static final int[] BAR_IDS = new int[]{
            ItemIds.GOLD_BAR.getItemId(),
            ItemIds.STEEL_BAR.getItemId(),
            ItemIds.MITHRIL_BAR.getItemId(),
            ItemIds.ADAMANTITE_BAR.getItemId(),
            ItemIds.RUNITE_BAR.getItemId()
    };

    private final String taskName;
    private final int oreId;
    private final BaseTask withdrawOre;

    public ItemTaskBase(String taskName, String withdrawOreName, int oreId)
    {
        this.taskName = taskName;
        this.oreId = oreId;
        this.withdrawOre = new BankWithdrawTask(withdrawOreName, oreId);
    }

    /**
     * Accepts only ItemIds constants whose own id equals their BarType's bar id and whose name
     * prefix appears in the upper-cased task name, returning that id, or -1 when none match; coal
     * has no BarType and is skipped.
     */
    public static int getMetalId(String taskName)
    {
        for (ItemIds item : ItemIds.values())
        {
            BarType barType = BarType.findByOreId(item.getItemId());
            if (barType != null && barType.getBarId() == item.getItemId()
                    && taskName.toUpperCase().contains(item.name().split("_")[0]))
            {
                return item.getItemId();
            }
        }

        return -1;
    }

    public int getBaseItemId()
    {
        return oreId;
    }

    @Override
    public String getTaskName()
    {
        return taskName;
    }

    @Override
    public BaseTask findStep(BlastFurnaceController controller)
    {
        InventoryCounter inventory = controller.getInventoryCounter();
        EquipmentChecker equipment = controller.getEquipmentChecker();
        BarVarbitCounter furnace = controller.getBarVarbitCounter();
        DepositTracker coalBag = controller.getDepositTracker();
        boolean bankOpen = controller.getBankHelper().isBankReadyForUse();

        // Gloves gate everything: if they are neither carried nor worn, they are withdrawn, with
        // the bank chest opened first when needed.
        if (!inventory.hasItems(1580, 27031) && !equipment.hasGlovesEquipped())
        {
            return bankOpen ? withdrawGloves : useBankChest;
        }
        if (inventory.hasItems(oreId, ItemIds.COAL.getItemId()))
        {
            return useConveyorBelt;
        }
        // This comes before the bar check, so coal held in the bag is emptied at the furnace
        // before the walk to the dispenser.
        if (controller.getBlastFurnaceTask().isAtFurnace())
        {
            return coalBag.isEmpty() ? walkToDispenser : emptyCoalBag;
        }
        if (furnace.contains(BAR_IDS))
        {
            return equipment.hasGlovesEquipped() ? collectBars : wearGloves;
        }
        if (!bankOpen)
        {
            return useBankChest;
        }
        if (inventory.hasItems(BAR_IDS))
        {
            return depositInventory;
        }
        if (!coalBag.isFull())
        {
            return fillCoalBag;
        }
        // With the bag full, coal is withdrawn until the furnace reaches the ore's coal target;
        // the tests put that switch at 54 coal for cost 2 and 81 for cost 3.
        return furnace.isBelowTarget(BarType.findByOreId(oreId).getCoalCost()) ? withdrawCoal : withdrawOre;
    }
}
