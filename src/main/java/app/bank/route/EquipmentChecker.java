/*
 * Asks the Equipment API how many of each given item id are worn and reports whether any is. The
 * two named checks are fixed id lists passed to hasEquipped.
 */
package app.bank.route;

import net.unethicalite.api.items.Equipment;

public class EquipmentChecker
{
    public boolean hasGlovesEquipped()
    {
        // item ids looked up in the equipment
        return hasEquipped(1580, 27031);
    }

    public boolean hasGauntletsOrCapeEquipped()
    {
        // item ids looked up in the equipment
        return hasEquipped(776, 9795, 9796, 13280);
    }

    public boolean hasEquipped(int... ids)
    {
        // Counts add up across all ids, so one match among several is enough; an empty id list
        // gives 0 and so false.
        int total = constants[0];
        for (int id : ids)
        {
            total += Equipment.getCount(id);
        }

        return total > 0;
    }

    private static int[] constants;

    private static void initConstants() {
        constants = new int[11];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 4;
        constants[3] = 776;
        constants[4] = 9795;
        constants[5] = 2;
        constants[6] = 9796;
        constants[7] = 3;
        constants[8] = 13280;
        constants[9] = 1580;
        constants[10] = 27031;
    }

    static {
        initConstants();
    }
}
