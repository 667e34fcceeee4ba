package app.bank.route;

public class RouteResolver extends BankWidgetsBase{
private static int[] constants;

    static {
        RouteResolver.initConstants();
    }

    @Override
    public BaseTask findWidget(BlastFurnaceController controller) {
        BaseTask target = this.pickTarget(controller);
        if (RouteResolver.isNotNull(target)) {
            return target;
        }
        if (RouteResolver.toBool(controller.getInventoryCounter().hasItems(new int[]{constants[10]}) ? 1 : 0)) {
            if (RouteResolver.isZero(controller.getEquipmentChecker().hasSecondaryItems() ? 1 : 0)) {
                return this.equipWidgetR;
            }
            return this.depositWidgetZ;
        }
        if (RouteResolver.toBool(controller.getBlastFurnaceTask().isAtFurnace() ? 1 : 0)) {
            return this.fuelButtonAc;
        }
        if (RouteResolver.toBool(controller.getBarVarbitCounter().contains(new int[]{constants[11]}) ? 1 : 0)) {
            if (RouteResolver.isZero(controller.getEquipmentChecker().hasPrimaryItems() ? 1 : 0)) {
                return this.gloveWidgetP;
            }
            return this.collectWidgetAb;
        }
        if (RouteResolver.toBool(controller.getBankHelper().isBankReadyForUse() ? 1 : 0)) {
            if (RouteResolver.toBool(controller.getInventoryCounter().hasItems(new int[]{constants[11]}) ? 1 : 0)) {
                return this.inventoryWidget;
            }
            if (RouteResolver.isZero(controller.getEquipmentChecker().hasSecondaryItems() ? 1 : 0)) {
                return this.equipWidgetR;
            }
            if (RouteResolver.isZero(controller.getInventoryCounter().hasItems(new int[]{constants[10]}) ? 1 : 0)) {
                return this.withdrawWidgetJ;
            }
        }
        return this.actionWidgetAa;
    }

    @Override
    public String getTaskName() {
        return StringDecryptor.decodedString27;
    }

    private BaseTask pickTarget(BlastFurnaceController controller) {
        if (RouteResolver.isZero(controller.getInventoryCounter().hasItems(new int[]{constants[2], constants[4]}) ? 1 : 0) && RouteResolver.isZero(controller.getEquipmentChecker().hasPrimaryItems() ? 1 : 0)) {
            return RouteResolver.toBool(controller.getBankHelper().isBankReadyForUse() ? 1 : 0) ? this.barWidgetO : this.actionWidgetAa;
        } else if (RouteResolver.toBool(controller.getBankHelper().hasAnyItem(new int[]{constants[5]}) ? 1 : 0) && RouteResolver.isZero(controller.getInventoryCounter().hasItems(new int[]{constants[5]}) ? 1 : 0) && RouteResolver.isZero(controller.getEquipmentChecker().hasEquipped(new int[]{constants[5]}) ? 1 : 0)) {
            return RouteResolver.toBool(controller.getBankHelper().isBankReadyForUse() ? 1 : 0) ? this.bankButtonT : this.actionWidgetAa;
        } else if (RouteResolver.toBool(controller.getInventoryCounter().hasItems(new int[]{constants[5]}) ? 1 : 0) && RouteResolver.isZero(controller.getEquipmentChecker().hasEquipped(new int[]{constants[5]}) ? 1 : 0)) {
            return this.coalWidgetV;
        } else if (RouteResolver.toBool(controller.getBankHelper().hasAnyItem(new int[]{constants[6], constants[7]}) ? 1 : 0) && RouteResolver.isZero(controller.getInventoryCounter().hasItems(new int[]{constants[6], constants[7]}) ? 1 : 0) && RouteResolver.isZero(controller.getEquipmentChecker().hasEquipped(new int[]{constants[6], constants[7], constants[5]}) ? 1 : 0)) {
            return RouteResolver.toBool(controller.getBankHelper().isBankReadyForUse() ? 1 : 0) ? this.coalWidgetS : this.actionWidgetAa;
        } else if (RouteResolver.toBool(controller.getInventoryCounter().hasItems(new int[]{constants[6], constants[7]}) ? 1 : 0) && RouteResolver.isZero(controller.getEquipmentChecker().hasEquipped(new int[]{constants[6], constants[7], constants[5]}) ? 1 : 0)) {
            return this.coalWidgetU;
        } else {
            return RouteResolver.isZero(controller.getInventoryCounter().hasItems(new int[]{constants[9]}) ? 1 : 0) && RouteResolver.isZero(controller.getEquipmentChecker().hasSecondaryItems() ? 1 : 0) ? (RouteResolver.toBool(controller.getBankHelper().isBankReadyForUse() ? 1 : 0) ? this.oreWidgetQ : this.actionWidgetAa) : null;
        }
    }

    // Item ids and array sizes used by the checks above
    private static void initConstants()
   {
      RouteResolver.constants = new int[12];
      RouteResolver.constants[0] = 2;
      RouteResolver.constants[1] = 0;
      RouteResolver.constants[2] = 1580;
      RouteResolver.constants[3] = 1;
      RouteResolver.constants[4] = 27031;
      RouteResolver.constants[5] = 13280;
      RouteResolver.constants[6] = 9795;
      RouteResolver.constants[7] = 9796;
      RouteResolver.constants[8] = 3;
      RouteResolver.constants[9] = 776;
      RouteResolver.constants[10] = 444;
      RouteResolver.constants[11] = 2357;
   }



    private static boolean toBool(int value) {
        return value != 0;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }
}
