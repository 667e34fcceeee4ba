/*
 * Hybrid route: with gold ore in inventory it puts on gauntlets unless gauntlets or a cape are
 * worn, then uses the belt. Otherwise it takes the base step and swaps the shared withdrawCoal
 * instance for withdrawGoldOre.
 */
package app.bank.route;

public class ItemTaskPlanner extends ItemTaskBase
{
    public ItemTaskPlanner(String taskName, String withdrawOreName, int oreId)
    {
        super(taskName, withdrawOreName, oreId);
    }

    @Override
    public BaseTask findStep(BlastFurnaceController controller)
    {
        if (controller.getInventoryCounter().hasItems(ItemIds.GOLD_ORE.getItemId()))
        {
            return controller.getEquipmentChecker().hasGauntletsOrCapeEquipped() ? useConveyorBelt : wearGauntlets;
        }

        BaseTask step = super.findStep(controller);
        return step == withdrawCoal ? withdrawGoldOre : step;
    }
}
