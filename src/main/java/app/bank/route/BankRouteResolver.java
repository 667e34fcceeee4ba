/*
 * Picks the next bank-side step for a run that uses staminas. With enough run energy it deposits
 * the inventory whenever a dose or the constants[8] item is carried. With too little energy and
 * the bank open, it drinks a carried dose, else withdraws a banked one, else uses the coal bag.
 * Every task object is built once in the constructor and reused by findStep, which returns null
 * when neither branch applies.
 */
package app.bank.route;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class BankRouteResolver extends BankWidgetsBase{
    private final BaseTask withdrawStamina4;
    private final BaseTask drinkStamina4;
    private final BaseTask withdrawStamina3;
    private final BaseTask withdrawStamina1;
    private final BaseTask drinkStamina3;
    private final BaseTask drinkStamina2;
    private final BaseTask useCoalBag;
    private final BaseTask drinkStamina1;
/**
 * Filled by the static initializer before any constructor runs, since the constructor indexes it.
 * Indexes 2 to 5 hold the dose ids shared by the matching withdraw and drink tasks, 6 feeds the
 * coal bag task, and 8 is read only on the deposit check.
 */
private static int[] constants;
    private final BaseTask withdrawStamina2;

    static {
        BankRouteResolver.initConstants();
    }

    public BankRouteResolver() {
        // Each withdraw task and the drink task with the same suffix receive the same id, so a
        // dose withdrawn by one is the dose the other later drinks.
        this.withdrawStamina1 = new BankWithdrawTask(StringDecryptor.decodedString38, new int[]{constants[2]});
        this.withdrawStamina2 = new BankWithdrawTask(StringDecryptor.decodedString39, new int[]{constants[3]});
        this.withdrawStamina3 = new BankWithdrawTask(StringDecryptor.decodedString40, new int[]{constants[4]});
        this.withdrawStamina4 = new BankWithdrawTask(StringDecryptor.decodedString41, new int[]{constants[5]});
        this.drinkStamina1 = new InventoryInteractTask(StringDecryptor.decodedString42, new int[]{constants[2]});
        this.drinkStamina2 = new InventoryInteractTask(StringDecryptor.decodedString43, new int[]{constants[3]});
        this.drinkStamina3 = new InventoryInteractTask(StringDecryptor.decodedString44, new int[]{constants[4]});
        this.drinkStamina4 = new InventoryInteractTask(StringDecryptor.decodedString45, new int[]{constants[5]});
        this.useCoalBag = new InventoryInteractTask(StringDecryptor.decodedString46, new int[]{constants[6]});
    }

    @Override
    public BaseTask findStep(BlastFurnaceController controller) {
        // Both conditions must hold: run energy is already sufficient and at least one listed id
        // is in the inventory, so the inventory is deposited before anything else.
        if (BankRouteResolver.toBool(controller.getBlastFurnaceTask().hasEnoughRunEnergy() ? 1 : 0) && BankRouteResolver.toBool(Inventory.contains(new int[]{constants[8], constants[2], constants[3], constants[4], constants[5]}) ? 1 : 0)) {
            return this.depositInventory;
        }
        // Only decides while the bank is open and staminas are on with too little run energy for a trip
        if (BankRouteResolver.toBool(Bank.isOpen() ? 1 : 0) && !BankRouteResolver.toBool(controller.getBlastFurnaceTask().hasEnoughRunEnergy() ? 1 : 0)) {
            // A full inventory holding no dose leaves no free slot for a withdrawal, so it is
            // deposited first rather than trying the bank.
            if (BankRouteResolver.isZero(Inventory.contains(new int[]{constants[2], constants[3], constants[4], constants[5]}) ? 1 : 0) && BankRouteResolver.toBool(Inventory.isFull() ? 1 : 0)) {
                return this.depositInventory;
            }
            // Carried doses are tried before banked ones, from index 2 to 5. For example, an
            // inventory holding only the constants[4] id yields drinkStamina3 even if the bank
            // holds the constants[2] id.
            if (BankRouteResolver.toBool(Inventory.contains(new int[]{constants[2]}) ? 1 : 0)) {
                return this.drinkStamina1;
            }
            if (BankRouteResolver.toBool(Inventory.contains(new int[]{constants[3]}) ? 1 : 0)) {
                return this.drinkStamina2;
            }
            if (BankRouteResolver.toBool(Inventory.contains(new int[]{constants[4]}) ? 1 : 0)) {
                return this.drinkStamina3;
            }
            if (BankRouteResolver.toBool(Inventory.contains(new int[]{constants[5]}) ? 1 : 0)) {
                return this.drinkStamina4;
            }
            // Reached only when no dose is carried, so one is withdrawn using the same index order
            // as the drink checks.
            if (BankRouteResolver.toBool(Bank.contains(new int[]{constants[2]}) ? 1 : 0)) {
                return this.withdrawStamina1;
            }
            if (BankRouteResolver.toBool(Bank.contains(new int[]{constants[3]}) ? 1 : 0)) {
                return this.withdrawStamina2;
            }
            if (BankRouteResolver.toBool(Bank.contains(new int[]{constants[4]}) ? 1 : 0)) {
                return this.withdrawStamina3;
            }
            if (BankRouteResolver.toBool(Bank.contains(new int[]{constants[5]}) ? 1 : 0)) {
                return this.withdrawStamina4;
            }
            // No dose exists in the inventory or the bank, so the coal bag task is the fallback.
            return this.useCoalBag;
        }
        // Reached when the bank is closed, or when run energy is sufficient and none of the
        // checked ids are carried.
        return null;
    }

    @Override
    public String getTaskName() {
        return StringDecryptor.decodedString24;
    }

    // Item ids and array sizes used by the checks above
    private static void initConstants()
   {
      BankRouteResolver.constants = new int[12];
      BankRouteResolver.constants[0] = 1;
      BankRouteResolver.constants[1] = 0;
      BankRouteResolver.constants[2] = 12631;
      BankRouteResolver.constants[3] = 12629;
      BankRouteResolver.constants[4] = 12627;
      BankRouteResolver.constants[5] = 12625;
      BankRouteResolver.constants[6] = 12019;
      BankRouteResolver.constants[7] = 5;
      BankRouteResolver.constants[8] = 229;
      BankRouteResolver.constants[9] = 2;
      BankRouteResolver.constants[10] = 3;
      BankRouteResolver.constants[11] = 4;
   }



    /**
     * findStep turns each boolean into 1 or 0 and back through these helpers, so toBool(x ? 1 : 0)
     * equals x and isZero(x ? 1 : 0) equals !x.
     */
    private static boolean toBool(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }
}
