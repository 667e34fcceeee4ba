/*
 * Chooses the next step of a smelting loop between bank chest, conveyor belt, furnace and
 * dispenser. Gear is settled first: pickTarget withdraws or wears gloves, capes and gauntlets, and
 * returns null once the gear is in place. After that, findStep routes by location and inventory
 * state: put carried ore on the belt, walk from the furnace, collect bars when the counter shows
 * them, or bank bars and withdraw more ore. Every withdrawal requires isBankReadyForUse; when it
 * is false the bank chest step is returned instead, so the chest gets used before retrying.
 */
package app.bank.route;

public class RouteResolver extends BankWidgetsBase{
/**
 * Filled once by the static initializer. findStep and pickTarget read indexes 2, 4, 5, 6, 7, 9, 10
 * and 11.
 */
private static int[] constants;

    static {
        RouteResolver.initConstants();
    }

    @Override
    public BaseTask findStep(BlastFurnaceController controller) {
        // Gear steps override everything else; only a null result lets the trip logic below run.
        BaseTask target = this.pickTarget(controller);
        if (RouteResolver.isNotNull(target)) {
            return target;
        }
        // Carried constants[10] items go onto the belt, but the wearGauntlets step comes first
        // when neither gauntlets nor a cape are worn.
        if (RouteResolver.toBool(controller.getInventoryCounter().hasItems(new int[]{constants[10]}) ? 1 : 0)) {
            if (RouteResolver.isZero(controller.getEquipmentChecker().hasGauntletsOrCapeEquipped() ? 1 : 0)) {
                return this.wearGauntlets;
            }
            return this.useConveyorBelt;
        }
        // Checked only after the ore check fails, so standing at the furnace with no constants[10]
        // items sends the player to the dispenser.
        if (RouteResolver.toBool(controller.getBlastFurnaceTask().isAtFurnace() ? 1 : 0)) {
            return this.walkToDispenser;
        }
        // The bar counter reporting constants[11] means bars are waiting. The wearGloves step
        // comes before collection whenever gloves are off.
        if (RouteResolver.toBool(controller.getBarVarbitCounter().contains(new int[]{constants[11]}) ? 1 : 0)) {
            if (RouteResolver.isZero(controller.getEquipmentChecker().hasGlovesEquipped() ? 1 : 0)) {
                return this.wearGloves;
            }
            return this.collectBars;
        }
        // With the bank ready, carried constants[11] items are banked, gauntlets or a cape are put
        // on, and then ore is withdrawn. Any carried constants[10] item already returned above, so
        // this block never sees one.
        if (RouteResolver.toBool(controller.getBankHelper().isBankReadyForUse() ? 1 : 0)) {
            if (RouteResolver.toBool(controller.getInventoryCounter().hasItems(new int[]{constants[11]}) ? 1 : 0)) {
                return this.depositInventory;
            }
            if (RouteResolver.isZero(controller.getEquipmentChecker().hasGauntletsOrCapeEquipped() ? 1 : 0)) {
                return this.wearGauntlets;
            }
            if (RouteResolver.isZero(controller.getInventoryCounter().hasItems(new int[]{constants[10]}) ? 1 : 0)) {
                return this.withdrawGoldOre;
            }
        }
        // Fallback when the bank is not ready, or when the bank-ready block above returned
        // nothing.
        return this.useBankChest;
    }

    @Override
    public String getTaskName() {
        return StringDecryptor.decodedString27;
    }

    /**
     * Each branch pairs a withdraw step with useBankChest, chosen by isBankReadyForUse. The
     * constants[5] cape is checked before the constants[6]/constants[7] capes, and the later
     * checks also count it as worn, so wearing it skips both of those capes.
     */
    private BaseTask pickTarget(BlastFurnaceController controller) {
        // Gloves come first: when neither glove id is carried and none are equipped, they are
        // fetched before any cape.
        if (RouteResolver.isZero(controller.getInventoryCounter().hasItems(new int[]{constants[2], constants[4]}) ? 1 : 0) && RouteResolver.isZero(controller.getEquipmentChecker().hasGlovesEquipped() ? 1 : 0)) {
            return RouteResolver.toBool(controller.getBankHelper().isBankReadyForUse() ? 1 : 0) ? this.withdrawGloves : this.useBankChest;
        } else if (RouteResolver.toBool(controller.getBankHelper().hasAnyItem(new int[]{constants[5]}) ? 1 : 0) && RouteResolver.isZero(controller.getInventoryCounter().hasItems(new int[]{constants[5]}) ? 1 : 0) && RouteResolver.isZero(controller.getEquipmentChecker().hasEquipped(new int[]{constants[5]}) ? 1 : 0)) {
            return RouteResolver.toBool(controller.getBankHelper().isBankReadyForUse() ? 1 : 0) ? this.withdrawMaxCape : this.useBankChest;
        } else if (RouteResolver.toBool(controller.getInventoryCounter().hasItems(new int[]{constants[5]}) ? 1 : 0) && RouteResolver.isZero(controller.getEquipmentChecker().hasEquipped(new int[]{constants[5]}) ? 1 : 0)) {
            return this.wearMaxCape;
        } else if (RouteResolver.toBool(controller.getBankHelper().hasAnyItem(new int[]{constants[6], constants[7]}) ? 1 : 0) && RouteResolver.isZero(controller.getInventoryCounter().hasItems(new int[]{constants[6], constants[7]}) ? 1 : 0) && RouteResolver.isZero(controller.getEquipmentChecker().hasEquipped(new int[]{constants[6], constants[7], constants[5]}) ? 1 : 0)) {
            return RouteResolver.toBool(controller.getBankHelper().isBankReadyForUse() ? 1 : 0) ? this.withdrawSmithingCape : this.useBankChest;
        } else if (RouteResolver.toBool(controller.getInventoryCounter().hasItems(new int[]{constants[6], constants[7]}) ? 1 : 0) && RouteResolver.isZero(controller.getEquipmentChecker().hasEquipped(new int[]{constants[6], constants[7], constants[5]}) ? 1 : 0)) {
            return this.wearSmithingCape;
        } else {
            // Gauntlets are fetched last, and only while neither they nor a cape are on. Otherwise
            // null is returned, meaning the gear is complete.
            return RouteResolver.isZero(controller.getInventoryCounter().hasItems(new int[]{constants[9]}) ? 1 : 0) && RouteResolver.isZero(controller.getEquipmentChecker().hasGauntletsOrCapeEquipped() ? 1 : 0) ? (RouteResolver.toBool(controller.getBankHelper().isBankReadyForUse() ? 1 : 0) ? this.withdrawGauntlets : this.useBankChest) : null;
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



    /**
     * Each boolean is turned into 1 or 0 and back through these helpers, so toBool and isZero act
     * as the value and its negation, and isNotNull gates the pickTarget result.
     */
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
