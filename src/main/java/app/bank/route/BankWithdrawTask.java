/*
 * Withdraws the whole stack of the first configured item id found in the open bank. Returns false
 * when none of the ids is present, so the caller sees that the step could not act.
 */
package app.bank.route;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;

public class BankWithdrawTask extends BaseTask
{
    private final int[] items;

    public BankWithdrawTask(String name, int... items)
    {
        super(name);
        this.items = items;
    }

    @Override
    public boolean execute(BlastFurnaceController controller)
    {
        // Only the first match found is withdrawn per call, even when several of the ids are in
        // the bank.
        Item item = Bank.getFirst(items);
        if (item == null)
        {
            return false;
        }
        
        Bank.withdrawAll(item.getId(), Bank.WithdrawMode.DEFAULT);
        return true;
    }

    public int[] getItems()
    {
        return items;
    }
}
