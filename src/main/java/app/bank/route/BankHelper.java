/*
 * Thin wrapper over the client Bank API: readiness only means the bank is open, and item lookup
 * delegates to Bank.contains.
 */
package app.bank.route;

import net.unethicalite.api.items.Bank;

public class BankHelper
{
    public boolean isBankReadyForUse()
    {
        return Bank.isOpen();
    }

    public boolean hasAnyItem(int... ids)
    {
        return Bank.contains(ids);
    }
}
