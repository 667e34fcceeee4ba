package app.bank.route;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class BankRouteResolver extends BankWidgetsBase{
    private final BaseTask bankSecond;
    private final BaseTask invFourth;
    private final BaseTask bankThird;
    private final BaseTask bankFirst;
    private final BaseTask invThird;
    private final BaseTask invSecond;
    private final BaseTask bankDefault;
    private final BaseTask invFirst;
private static int[] constants;
    private final BaseTask bankFourth;

    static {
        BankRouteResolver.initConstants();
    }

    public BankRouteResolver() {
        this.bankFirst = new BankWithdrawTask(StringDecryptor.decodedString38, new int[]{constants[2]});
        this.bankFourth = new BankWithdrawTask(StringDecryptor.decodedString39, new int[]{constants[3]});
        this.bankThird = new BankWithdrawTask(StringDecryptor.decodedString40, new int[]{constants[4]});
        this.bankSecond = new BankWithdrawTask(StringDecryptor.decodedString41, new int[]{constants[5]});
        this.invFirst = new InventoryInteractTask(StringDecryptor.decodedString42, new int[]{constants[2]});
        this.invSecond = new InventoryInteractTask(StringDecryptor.decodedString43, new int[]{constants[3]});
        this.invThird = new InventoryInteractTask(StringDecryptor.decodedString44, new int[]{constants[4]});
        this.invFourth = new InventoryInteractTask(StringDecryptor.decodedString45, new int[]{constants[5]});
        this.bankDefault = new InventoryInteractTask(StringDecryptor.decodedString46, new int[]{constants[6]});
    }

    @Override
    public BaseTask findWidget(BlastFurnaceController controller) {
        if (BankRouteResolver.toBool(controller.getBlastFurnaceTask().isNearFurnace() ? 1 : 0) && BankRouteResolver.toBool(Inventory.contains(new int[]{constants[8], constants[2], constants[3], constants[4], constants[5]}) ? 1 : 0)) {
            return this.inventoryWidget;
        }
        // Only decides while the bank is open and staminas are on with too little run energy for a trip
        if (BankRouteResolver.toBool(Bank.isOpen() ? 1 : 0) && !BankRouteResolver.toBool(controller.getBlastFurnaceTask().isNearFurnace() ? 1 : 0)) {
            if (BankRouteResolver.isZero(Inventory.contains(new int[]{constants[2], constants[3], constants[4], constants[5]}) ? 1 : 0) && BankRouteResolver.toBool(Inventory.isFull() ? 1 : 0)) {
                return this.inventoryWidget;
            }
            if (BankRouteResolver.toBool(Inventory.contains(new int[]{constants[2]}) ? 1 : 0)) {
                return this.invFirst;
            }
            if (BankRouteResolver.toBool(Inventory.contains(new int[]{constants[3]}) ? 1 : 0)) {
                return this.invSecond;
            }
            if (BankRouteResolver.toBool(Inventory.contains(new int[]{constants[4]}) ? 1 : 0)) {
                return this.invThird;
            }
            if (BankRouteResolver.toBool(Inventory.contains(new int[]{constants[5]}) ? 1 : 0)) {
                return this.invFourth;
            }
            if (BankRouteResolver.toBool(Bank.contains(new int[]{constants[2]}) ? 1 : 0)) {
                return this.bankFirst;
            }
            if (BankRouteResolver.toBool(Bank.contains(new int[]{constants[3]}) ? 1 : 0)) {
                return this.bankFourth;
            }
            if (BankRouteResolver.toBool(Bank.contains(new int[]{constants[4]}) ? 1 : 0)) {
                return this.bankThird;
            }
            if (BankRouteResolver.toBool(Bank.contains(new int[]{constants[5]}) ? 1 : 0)) {
                return this.bankSecond;
            }
            return this.bankDefault;
        }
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



    private static boolean toBool(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }
}
