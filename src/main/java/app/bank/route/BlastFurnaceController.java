/*
 * Guice singleton that bundles the trackers a route reads when it chooses its next step; it is
 * passed both to findStep and to each step's execute. update refreshes per-cycle state: first coal
 * bag capacity from worn capes, then a new bar-count baseline. reset clears the inventory and bar
 * counters but leaves the coal bag amount alone.
 */
package app.bank.route;

import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class BlastFurnaceController
{
    @Inject
    private DepositTracker depositTracker;

    @Inject
    private InventoryCounter inventoryCounter;

    @Inject
    private BarVarbitCounter barVarbitCounter;

    @Inject
    private EquipmentChecker equipmentChecker;

    @Inject
    private BlastFurnaceTask blastFurnaceTask;

    @Inject
    private BankHelper bankHelper;

    public void update()
    {
        // Wearing any one of these ids gives capacity 36, otherwise 27, as the capacity test
        // checks after each tick.
        if (equipmentChecker.hasEquipped(9795, 9796, 13280))
        {
            depositTracker.setCapacity(36);
        }
        else
        {
            depositTracker.setCapacity(27);
        }

        barVarbitCounter.snapshot();
    }

    public void reset()
    {
        inventoryCounter.reset();
        barVarbitCounter.reset();
    }

    public DepositTracker getDepositTracker()
    {
        return depositTracker;
    }

    public InventoryCounter getInventoryCounter()
    {
        return inventoryCounter;
    }

    public BarVarbitCounter getBarVarbitCounter()
    {
        return barVarbitCounter;
    }

    public EquipmentChecker getEquipmentChecker()
    {
        return equipmentChecker;
    }

    public BlastFurnaceTask getBlastFurnaceTask()
    {
        return blastFurnaceTask;
    }

    public BankHelper getBankHelper()
    {
        return bankHelper;
    }
}
