package app.bank.route;

public class ItemTaskPlanner extends ItemTaskBase
{
    public ItemTaskPlanner(String taskName, String withdrawOreName, int oreId)
    {
        super(taskName, withdrawOreName, oreId);
    }

    @Override
    public BaseTask findWidget(BlastFurnaceController controller)
    {
        if (controller.getFurnaceStepper().hasItems(ItemIds.GOLD_ORE.getItemId()))
        {
            return controller.getStateMachine().hasSecondaryItems() ? depositWidgetZ : equipWidgetR;
        }

        BaseTask step = super.findWidget(controller);
        return step == withdrawCoal ? withdrawWidgetJ : step;
    }
}
