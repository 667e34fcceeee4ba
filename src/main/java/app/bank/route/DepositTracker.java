package app.bank.route;

import javax.inject.Inject;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class DepositTracker
{
    @Inject
    private InventoryCounter inventoryCounter;

    private int capacity = 27;
    private int amount;
    private int depositCount = 0;
    private int stage = 0;

    private static final int minimum;


    /**
     * Clamps to [0, capacity]: with capacity 27, a value of 30 stores 27 and -4 stores 0.
     */
    public void setAmount(final int value)
    {
        // Clamp amount between 0 and capacity
        amount = Math.min(Math.max(value, constants[1]), capacity);
    }

    public boolean isEmpty()
    {
        return isZero(amount);
    }

    public void refill()
    {
        // When the bank is open, the amount is set to the full capacity.
        if (isNonZero(Bank.isOpen() ? 1 : 0))
        {
            setAmount(capacity);
            return;
        }

        // When the bank is closed, the deposit count is reset and the amount grows by the
        // count of coal in the inventory.
        depositCount = minimum;
        // Clamped like any set, so 20 held plus 10 counted stores 27, not 30.
        setAmount(amount + Inventory.getCount(ItemIds.COAL.getItemId()));
    }

    public boolean isFull()
    {
        return isEqual(amount, capacity);
    }

    public void drain()
    {
        // When the bank is open, the amount is set to zero.
        if (isNonZero(Bank.isOpen() ? 1 : 0))
        {
            setAmount(minimum);
            return;
        }

        // When the bank is closed, the amount shrinks by the number of free inventory slots.
        setAmount(amount - Inventory.getFreeSlots());
    }

    public int getAmount()
    {
        return amount;
    }

    public int getCapacity()
    {
        return capacity;
    }

    /**
     * The current amount is not re-clamped here; it only fits the new capacity after the next
     * setAmount.
     */
    public void setCapacity(int capacity)
    {
        this.capacity = capacity;
    }

    public DepositTracker()
    {
        depositCount = minimum;
    }

    public int getDepositCount()
    {
        return depositCount;
    }

    /**
     * With ids given, the first id's value becomes the count; with none, the count goes up by one.
     */
    public void recordDeposit(int... ids)
    {
        if (isPositive(ids.length))
        {
            this.depositCount = ids[minimum];
        } else {
            this.depositCount += 1;
        }
    }

    public void recordWithdrawal()
    {
        stage += 1;
    }

    public int getStage()
    {
        return stage;
    }

    public void setStage(int stage)
    {
        this.stage = stage;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static int[] constants;

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 27;
        constants[1] = 0;
        constants[2] = 1;
        constants[3] = 453;
    }

    static {
        // Must run before minimum is read, since minimum comes from constants.
        initConstants();
        minimum = constants[1];
    }
}
