/*
 * Estimates a rounded per-trip cost from the player's carried weight, the Agility level, worn
 * outfit pieces and a timed boost read from a varbit. getEnergyCost is the entry point: it derives
 * a fixed weight and two projected loaded weights, counts steps with getBarCount and the outfit
 * modifier, then refreshes fillRate via updateBoostTimer before getScaledRate reads it. The static
 * block fills the ints table first, because the strings table and every method index into it.
 * fillRate and boostEnd are instance state carried between calls.
 */
package app.bank.route;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.util.RSTimeUnit;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmithingProfitCalculator {
    /**
     * Lookup table filled once by initStringConstants; slots are addressed through ints values,
     * not literal indices.
     */
    private static String[] strings;
    /**
     * Constant table used for array sizes, indices, item ids and thresholds; ints[0] is 0 and
     * ints[1] is 1.
     */
    private static int[] ints;
    @Inject
    private Client client;
    /**
     * Multiplier last written by updateBoostTimer; getScaledRate applies it, so it is stale until
     * getEnergyCost refreshes it.
     */
    private double fillRate;
    @Inject
    private ConfigManager configManager;
    private static final Logger log;
    @Inject
    private BlastFurnaceController context;
    /**
     * Wall-clock end of the current boost; kept across calls so the final stretch of the boost can
     * be interpolated.
     */
    private Instant boostEnd;
    @Inject
    private BlastFurnaceManager activityProvider;

    static {
        // Must run before initStringConstants, which sizes and indexes its array from ints.
        SmithingProfitCalculator.initConstants();
        SmithingProfitCalculator.initStringConstants();
        log = LoggerFactory.getLogger(SmithingProfitCalculator.class);
    }

    /**
     * The input is Base64-decoded first, then each character is XORed with the key character at
     * the same position modulo the key length, so the key repeats; with a 3-character key the
     * fourth character uses key[0] again.
     */
    private static String decryptXor(String string_encrypted, String string_key) {
        string_encrypted = new String(Base64.getDecoder().decode(string_encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder_decrypted = new StringBuilder();
        int int_interator = ints[0];
        char[] keyChars = string_key.toCharArray();
        char[] encryptedChars = string_encrypted.toCharArray();
        int length = encryptedChars.length;
        int index = ints[0];
        while (SmithingProfitCalculator.isLessThan(index, length)) {
            char char_character = encryptedChars[index];
            builder_decrypted.append((char) (char_character ^ keyChars[int_interator % keyChars.length]));
            ++int_interator;
            ++index;
        }

        String string_decrypted = String.valueOf(builder_decrypted);
        return string_decrypted;
    }

    private static boolean isLessThan(int value, int i) {
        return value < i;
    }

    private static String decryptAes(String string_encrypted, String string_key) {
        try {
            // The key is the digest of the UTF-8 key text; mode ints[8] is 2, which is
            // Cipher.DECRYPT_MODE. Any failure prints the stack trace and yields null.
            MessageDigest messagedigest_key = MessageDigest.getInstance("");
            byte[] key = messagedigest_key.digest(string_key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretkeyspec_key = new SecretKeySpec(key, "");
            Cipher cipher_aes = Cipher.getInstance("");
            cipher_aes.init(ints[8], secretkeyspec_key);
            byte[] byte_decrypted = cipher_aes.doFinal(Base64.getDecoder().decode(string_encrypted.getBytes(StandardCharsets.UTF_8)));
            String string_decrypted = new String(byte_decrypted, StandardCharsets.UTF_8);
            return string_decrypted;
        } catch (Exception exception_crypt) {
            exception_crypt.printStackTrace();
            return null;
        }
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static int compareLongs(long l, long l1) {
        // Same -1/0/1 contract as Long.compare, fed to the sign predicates below.
        return l < l1 ? -1 : (l == l1 ? 0 : 1);
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static void initStringConstants() {
        // Only the listed slots are assigned; every other slot up to ints[37] stays null.
        strings = new String[ints[37]];
        strings[ints[0]] = decryptXor("", "");
        strings[ints[1]] = decryptAes("", "");
        strings[ints[8]] = decryptXor("", "");
        strings[ints[9]] = decryptXor("", "");
        strings[ints[6]] = decryptXor("", "");
        strings[ints[10]] = decryptDes("", "");
        strings[ints[11]] = decryptDes("", "");
        strings[ints[12]] = decryptAes("", "");
        strings[ints[13]] = decryptAes("", "");
        strings[ints[14]] = decryptAes("", "");
        strings[ints[15]] = decryptDes("", "");
        strings[ints[16]] = decryptXor("", "");
        strings[ints[17]] = decryptDes("", "");
        strings[ints[33]] = decryptDes("", "");
        strings[ints[34]] = decryptXor("", "");
    }

    private static void initConstants() {
        ints = new int[38];
        ints[0] = (0x1A ^ 0x34) & ~(0x21 ^ 0xF);
        ints[1] = " ".length();
        ints[2] = 0xC2 ^ 0x82;
        ints[3] = 0x58 ^ 0x1B;
        ints[4] = 0x5E ^ 0x6E;
        ints[5] = 0x4F ^ 0x5B;
        ints[6] = 0x93 ^ 0x97;
        ints[7] = 24 + 52 - 25 + 86 ^ 70 + 6 - -6 + 64;
        ints[8] = "  ".length();
        ints[9] = "   ".length();
        ints[10] = 7 ^ 2;
        ints[11] = 0x28 ^ 0x2E;
        ints[12] = 0x86 ^ 0x81;
        ints[13] = 0x59 ^ 0x51;
        ints[14] = 0x42 ^ 0x4B;
        ints[15] = 0xB7 ^ 0xBD;
        ints[16] = 73 + 101 - 152 + 107 ^ 122 + 40 - 138 + 114;
        ints[17] = 0x56 ^ 0x4E ^ (0x64 ^ 0x70);
        ints[18] = ~0x3042 & 0x31FE;
        ints[19] = -(~0x14E & 0x137F) & (~0x6808 & 0x7BFD);
        ints[20] = -(~0x546 & 0x75D7) & (~0x440 & 0x7DFF);
        ints[21] = -(~0x6660 & 0x76EF) & (~0x640 & 0x1FFF);
        ints[22] = ~0x5680 & 0x5FBB;
        ints[23] = ~0x682 & 0xFB7;
        ints[24] = -(~0x61F0 & 0x77F7) & (~0x4041 & 0x57FF);
        ints[25] = ~0x261C & 0x27DF;
        ints[26] = -(~0x8D0 & 0x5CD5) & (~0x2240 & 0x7F7D);
        ints[27] = ~0x440C & 0x45CD;
        ints[28] = ~0x54C0 & 0x5DF7;
        ints[29] = ~0x3A00 & 0x3BBF;
        ints[30] = 0x1B ^ 3;
        ints[31] = -(0xBB ^ 0xAB) & (~0x1040 & 0x3A7F);
        ints[32] = ~0x5D21 & 0x5F79;
        ints[33] = 0xCA ^ 0xA9 ^ (0xC8 ^ 0xA6);
        ints[34] = 0xA5 ^ 0xAB;
        ints[35] = -(~0x3031 & 0x763D) & (~0x2800 & 0x6FFF);
        ints[36] = -(~0x6604 & 0x7F4F) & (~0x10 & 0x79FA);
        ints[37] = 0xCD ^ 0xC2;
    }

    private boolean isWearingGauntlets() {
        // Reads an Integer from the RS-profile configuration; a missing entry gives null and the
        // method falls through to false.
        Integer prop = this.configManager.getRSProfileConfiguration(strings[ints[33]], strings[ints[34]], Integer.class);
        if (SmithingProfitCalculator.isNotNull(prop) && SmithingProfitCalculator.isAtLeast(prop, ints[35])) {
            int[] ids = new int[ints[1]];
            ids[ints[0]] = ints[36];
            if (SmithingProfitCalculator.isNonZero(Equipment.contains(ids) ? 1 : 0)) {
                // ints[1] & 1 is 1, so this returns true; the final return uses ints[0] and gives
                // false.
                return (ints[1] & 1) != 0;
            }
        }
        return (ints[0] & 1) != 0;
    }

    private int getBarCount(boolean hasGauntlets, String task) {
        // Starts at ints[6] and adds steps. Example: a task other than strings[0], a deposit
        // amount above ints[7], a false first argument and no strings[1] in the name gives ints[6]
        // + 2 + 2 + 1.
        int barCount = ints[6];
        int isAdamantite = task.equals(strings[ints[0]]) ? 1 : 0;
        if (SmithingProfitCalculator.isZero(isAdamantite)) {
            barCount += 2;
        }
        // The second bonus needs both the non-matching task and a DepositTracker amount strictly
        // above ints[7].
        if (SmithingProfitCalculator.isZero(isAdamantite) && SmithingProfitCalculator.isGreaterThan(this.context.getDepositTracker().getAmount(), ints[7])) {
            barCount += 2;
        }
        // The first argument is the bar-varbit flag passed by getEnergyCost; it is named
        // hasGauntlets here.
        if (!hasGauntlets || SmithingProfitCalculator.isNonZero(task.contains(strings[ints[1]]) ? 1 : 0)) {
            ++barCount;
        }
        return barCount;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private void updateBoostTimer(int barCount) {
        // The varbit value is in tens of game ticks, so a value of 3 is 30 ticks, which is the
        // 18000 ms threshold used below.
        Duration time_boost_remaining = Duration.of(10L * (long) this.client.getVarbitValue(ints[30]), RSTimeUnit.GAME_TICKS);
        double d_boost_autograb = this.isWearingGauntlets() ? 0.85 : 1.0;
        // With no boost running the rate is 1.0, or 0.85 when isWearingGauntlets holds; during a
        // boost it is 0.3.
        double d_rate_autograb_boost = SmithingProfitCalculator.isNonZero(time_boost_remaining.isZero() ? 1 : 0) ? d_boost_autograb : 0.3;
        this.fillRate = d_rate_autograb_boost;
        int time_boost_per_bar = ints[31] + barCount * ints[32];
        // boostEnd is captured only once, when no end is stored and the remaining time is above
        // zero but at most 18000 ms. A zero or longer remaining time clears it, so a fresh boost
        // is captured again later.
        if (SmithingProfitCalculator.isNull(this.boostEnd) && SmithingProfitCalculator.isZero(time_boost_remaining.isZero() ? 1 : 0) && SmithingProfitCalculator.isNotPositive(SmithingProfitCalculator.compareLongs(time_boost_remaining.toMillis(), 18000L))) {
            this.boostEnd = Instant.now().plus(time_boost_remaining);
        } else if (!SmithingProfitCalculator.isZero(time_boost_remaining.isZero() ? 1 : 0) || SmithingProfitCalculator.isPositive(SmithingProfitCalculator.compareLongs(time_boost_remaining.toMillis(), 18000L))) {
            this.boostEnd = null;
        }
        long time_total_boost_remaining = SmithingProfitCalculator.isNotNull(this.boostEnd) ? Duration.between(Instant.now(), this.boostEnd).toMillis() : 0L;
        // Within the last cycle of the boost the rate is interpolated towards the boosted value
        if (SmithingProfitCalculator.isNotNull(this.boostEnd) && SmithingProfitCalculator.isNotNegative(SmithingProfitCalculator.compareLongs(time_total_boost_remaining, 0L)) && SmithingProfitCalculator.isNotPositive(SmithingProfitCalculator.compareLongs(time_total_boost_remaining, time_boost_per_bar))) {
            // Linear blend from 0.3 at time_boost_per_bar ms left up to the unboosted rate at 0
            // ms. Example: rate 1.0 and half the window left gives 1.0 - 0.7 * 0.5 = 0.65.
            this.fillRate = d_boost_autograb - (d_boost_autograb - 0.3) * (double) time_total_boost_remaining / (double) time_boost_per_bar;
        }
    }

    private static boolean isNotNegative(int value) {
        return value >= 0;
    }

    private static boolean isEqual(int value, int i) {
        return value == i;
    }

    /**
     * Sums count times unit weight over the listed item groups and rounds to whole units;
     * getEnergyCost subtracts this from the client weight to isolate everything else carried.
     */
    private int getOreAndBarWeight() {
        double total = 0.0;
        int[] goldIds = new int[ints[6]];
        goldIds[ints[0]] = ints[20];
        goldIds[ints[1]] = ints[21];
        goldIds[ints[8]] = ints[22];
        goldIds[ints[9]] = ints[23];
        total += this.context.getInventoryCounter().countItems(goldIds) * ItemIds.GOLD_BAR.getWeight();
        int[] coalIds = new int[ints[6]];
        coalIds[ints[0]] = ints[24];
        coalIds[ints[1]] = ints[19];
        coalIds[ints[8]] = ints[25];
        coalIds[ints[9]] = ints[18];
        total += this.context.getInventoryCounter().countItems(coalIds) * ItemIds.COAL.getWeight();
        int[] adamantiteBarIds = new int[ints[1]];
        adamantiteBarIds[ints[0]] = ints[26];
        total += this.context.getInventoryCounter().countItems(adamantiteBarIds) * ItemIds.ADAMANTITE_BAR.getWeight();
        int[] adamantiteOreIds = new int[ints[1]];
        adamantiteOreIds[ints[0]] = ints[27];
        total += this.context.getInventoryCounter().countItems(adamantiteOreIds) * ItemIds.ADAMANTITE_ORE.getWeight();
        int[] mithrilBarIds = new int[ints[1]];
        mithrilBarIds[ints[0]] = ints[28];
        total += this.context.getInventoryCounter().countItems(mithrilBarIds) * ItemIds.MITHRIL_BAR.getWeight();
        int[] mithrilOreIds = new int[ints[1]];
        mithrilOreIds[ints[0]] = ints[29];
        total += this.context.getInventoryCounter().countItems(mithrilOreIds) * ItemIds.MITHRIL_ORE.getWeight();
        return (int) Math.round(total);
    }

    private double getOutfitModifier(int barCount) {
        // Agility contribution: (ints[4] + boosted Agility) / 360.
        double d = ((double) ints[4] + (double) this.client.getBoostedSkillLevel(Skill.AGILITY)) / 360.0;
        int agilityBonus = ints[0];
        OutfitBonus[] bonuses = OutfitBonus.values();
        int count = bonuses.length;
        int index = ints[0];
        while (SmithingProfitCalculator.isLessThan(index, count)) {
            OutfitBonus bonus = bonuses[index];
            // Every OutfitBonus whose items are all worn adds its boost percentage; pieces are not
            // deduplicated across entries.
            if (SmithingProfitCalculator.isNonZero(Equipment.contains(bonus.items) ? 1 : 0)) {
                agilityBonus += bonus.boost;
            }
            ++index;
        }
        // An exact total of ints[5] earns 10 more percent; any other total gets nothing extra.
        if (SmithingProfitCalculator.isEqual(agilityBonus, ints[5])) {
            agilityBonus += 10;
        }
        // Scales linearly with barCount, so more steps per trip raise the amount subtracted in
        // getEnergyCost.
        return d * (1.0 + (double) agilityBonus / 100.0) * 0.6 * (double) barCount;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private double getBarWeight(boolean isAutograb, int ore) {
        BankWidgetsBase strategy = this.activityProvider.getStrategy();
        // The upper-cased task name is rewritten by successive replacements; string_task must end
        // up matching an ItemIds constant name for the valueOf calls below.
        String string_task = strategy.getTaskName().toUpperCase();
        string_task = string_task.replace(strings[ints[8]], strings[ints[9]]);
        string_task = string_task.replace(strings[ints[6]], strings[ints[10]]);
        string_task = string_task.replace(strings[ints[11]], strings[ints[12]]);
        String string_task_gauntlets = string_task.replace(strings[ints[13]], strings[ints[14]]);
        string_task_gauntlets = string_task_gauntlets.replace(strings[ints[15]], strings[ints[16]]);
        double d_weight_bar;
        // This per-unit weight is used only in the bar-varbit branch; the other branch weighs by
        // item name instead.
        if (SmithingProfitCalculator.isNonZero(isAutograb ? 1 : 0)) {
            d_weight_bar = ItemIds.GOLD_BAR.getWeight();
        } else {
            d_weight_bar = ItemIds.COAL.getWeight();
        }
        int int_bars_from_bank = this.context.getInventoryCounter().countUnlisted();
        // When the bar varbit tracks the ore, the projected load is the unit weight times the
        // smaller of the inventory space count and the bank stock of the chosen item.
        if (SmithingProfitCalculator.isNonZero(this.context.getBarVarbitCounter().contains(ore) ? 1 : 0)) {
            int[] n3 = new int[ints[1]];
            n3[ints[0]] = strategy.getTaskName().contains(strings[ints[17]]) ? ints[18] : ints[19];
            Integer from_bank = Bank.getCount(n3);
            double d = d_weight_bar * Math.min(int_bars_from_bank, from_bank.intValue());
            return d;
        }
        int[] n4 = new int[ints[1]];
        n4[ints[0]] = ItemIds.valueOf(string_task).getItemId();
        // Capped by both available inventory space and bank stock, so an empty bank gives zero
        // added weight.
        int int_ores_from_bank = Math.min(int_bars_from_bank, Bank.getCount(n4));
        String string_task_actual = SmithingProfitCalculator.isNonZero(isAutograb ? 1 : 0) ? string_task_gauntlets : string_task;
        double d = ItemIds.valueOf(string_task_actual).getWeight() * int_ores_from_bank;
        return d;
    }

    private static boolean isGreaterThan(int value, int i) {
        return value > i;
    }

    public double getEnergyCost() {
        BankWidgetsBase strategy = this.activityProvider.getStrategy();
        int int_primary_metal_id = ItemTaskBase.getMetalId(strategy.getTaskName());
        int int_grabs_bars = this.context.getBarVarbitCounter().contains(int_primary_metal_id) ? 1 : 0;
        // Weight of everything except tracked ores and bars; it can be negative if the item
        // weights exceed the client's reported weight.
        int int_fixed_weight = this.client.getWeight() - this.getOreAndBarWeight();
        // ints[0] != 0 is false and ints[1] != 0 is true, giving the two projected loads, one per
        // branch of getBarWeight.
        int weight_from_bar_ores = (int) Math.round(this.getBarWeight(ints[0] != 0, int_primary_metal_id));
        weight_from_bar_ores += int_fixed_weight;
        int weight_from_bar_gold = (int) Math.round(this.getBarWeight(ints[1] != 0, int_primary_metal_id));
        weight_from_bar_gold += int_fixed_weight;
        int tasks_per_bar = this.getBarCount(int_grabs_bars != 0, strategy.getTaskName());
        double d_outfit_modifier = this.getOutfitModifier(tasks_per_bar);
        // Must run before the getScaledRate calls below so they use the current fillRate.
        this.updateBoostTimer(tasks_per_bar);
        if (SmithingProfitCalculator.isNonZero(int_grabs_bars)) {
            // Tracked-bar trips weigh 9 steps at the fixed weight and 9 at the ore-loaded weight;
            // otherwise 9 ore-loaded, 5 fixed and 4 at the second load. The outfit modifier is
            // subtracted before Math.round.
            return Math.round(this.getScaledRate(int_fixed_weight) * 9.0 + this.getScaledRate(weight_from_bar_ores) * 9.0 - d_outfit_modifier);
        }
        return Math.round(this.getScaledRate(weight_from_bar_ores) * 9.0 + this.getScaledRate(int_fixed_weight) * 5.0 + this.getScaledRate(weight_from_bar_gold) * 4.0 - d_outfit_modifier);
    }

    private static boolean isAtLeast(int value, int i) {
        return value >= i;
    }

    // Clamps the value to 0..64 and scales the current rate by it
    private double getScaledRate(int base_weight) {
        // Lower bound ints[0] and upper bound ints[2] give 67 at weight 0; with fillRate 1.0 the
        // result is 0.67, and weights above the cap add nothing more.
        double d_scaled_weight = Math.min(Math.max(base_weight, ints[0]), ints[2]) * ints[3] / 64.0 + 67.0;
        double d_scaled_rate = d_scaled_weight / 100.0 * this.fillRate;
        return d_scaled_rate;
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    private static String decryptDes(String string_encrypted, String string_key) {
        try {
            MessageDigest messagedigest_key = MessageDigest.getInstance("");
            byte[] key = messagedigest_key.digest(string_key.getBytes(StandardCharsets.UTF_8));
            // The digest is cut to its first ints[13] bytes for the DES key; decryption uses mode
            // ints[8] and returns null after printing the stack trace on any failure.
            key = Arrays.copyOf(key, ints[13]);
            SecretKeySpec secretkeyspec_key = new SecretKeySpec(key, "DES");
            Cipher cipher_des = Cipher.getInstance("DES");
            cipher_des.init(ints[8], secretkeyspec_key);
            byte[] byte_decrypted = cipher_des.doFinal(Base64.getDecoder().decode(string_encrypted.getBytes(StandardCharsets.UTF_8)));
            String string_decrypted = new String(byte_decrypted, StandardCharsets.UTF_8);
            return string_decrypted;
        } catch (Exception exception_crypt) {
            exception_crypt.printStackTrace();
            return null;
        }
    }
}
