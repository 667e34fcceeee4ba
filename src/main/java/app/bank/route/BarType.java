/*
 * Keeps a fixed table of bar kinds, each pairing an ore item id, a bar item id, a coal cost and an
 * experience value. The table is built once in the static initialiser and never changes.
 * findByOreId searches it in insertion order.
 */
package app.bank.route;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

@Getter
class BarType {
    /**
     * Insertion order is search order, so if two entries shared an id the earlier one would be
     * returned.
     */
    private static final List<BarType> BARS = new ArrayList<>();
    private static int[] constants;
    static {
        // Must run before the adds below, which index into constants. The fourth argument of each
        // entry is its experience per bar.
        initConstants();
        BARS.add(new BarType(constants[0], constants[1], constants[2], 56.2));
        BARS.add(new BarType(constants[3], constants[4], constants[5], 17.5));
        BARS.add(new BarType(constants[6], constants[7], constants[8], 30.0));
        BARS.add(new BarType(constants[9], constants[10], constants[11], 37.5));
        BARS.add(new BarType(constants[12], constants[13], constants[14], 50));

    }

    private int oreId;
    private int barId;
    private int coalCost;
    private double experience;

    public BarType(int oreId, int barId, int coalCost, double experience) {
        this.oreId = oreId;
        this.barId = barId;
        this.coalCost = coalCost;
        this.experience = experience;
    }

    /**
     * Matches on either the ore id or the bar id, so a bar id also works. For example, 2353
     * matches the second entry (ore 440, coal cost 1, 17.5 experience). It returns null when
     * nothing matches, so callers must check for null.
     */
    static public BarType findByOreId(int id) {
        for(BarType type : BARS) {
            if(intsEqual(type.getOreId(), id) || intsEqual(type.getBarId(), id)) {
                return type;
            }
        }
        return null;
    }

    // groups of three: ore item id, bar item id, coal cost
    private static void initConstants() {
        constants = new int[15];
        constants[0] = 444;
        constants[1] = 2357;
        constants[2] = 0;
        constants[3] = 440;
        constants[4] = 2353;
        constants[5] = 1;
        constants[6] = 447;
        constants[7] = 2359;
        constants[8] = 2;
        constants[9] = 449;
        constants[10] = 2361;
        constants[11] = 3;
        constants[12] = 451;
        constants[13] = 2363;
        constants[14] = 4;
    };

    private static boolean intsEqual(int a, int b) {
        return a == b;
    }
}
