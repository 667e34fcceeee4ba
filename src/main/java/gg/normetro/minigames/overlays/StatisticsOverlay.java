/*
 * Draws a statistics panel for the blast furnace plugin. Each render adds a title row and five
 * label/value rows: time elapsed since the plugin's start instant, total item count, bars per
 * hour, total XP and XP per hour. It then hands them to the OverlayPanel base class to draw. Every
 * label, the title text and each size and index come from two static tables built once at class
 * load. initInts fills the integer table first, and initStrings then uses it to fill the string
 * table through three decoding helpers.
 */
package gg.normetro.minigames.overlays;

import app.bank.route.NumberFormatter;
import app.bank.route.ProfitTracker;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigames.SquireBlastFurnace;
import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

@Singleton
public class StatisticsOverlay extends OverlayPanel {
    @Inject
    private SquireBlastFurnaceConfig config;

    @Inject
    private ProfitTracker stats;

    /**
     * Assigned once, in the second static block, from the string table. It therefore reads
     * whatever initStrings stored at that index, which is null if that decode failed.
     */
    public static final String title;

    private final SquireBlastFurnace blastFurnace;
    private final TaskManager manager;
    /**
     * Holds the sizes and indices used by both render and the string helpers, so it must be filled
     * before anything else in the class runs.
     */
    private static int[] lookupInts;

    static {
        // This block comes before the string block in the source, so the integer table exists when
        // initStrings and the title assignment index into it.
        initInts();
    }

    private static String[] lookupStrings;

    static {
        initStrings();
        // Must follow initStrings, otherwise the table would still be null and this line would
        // throw a NullPointerException during class initialisation.
        title = lookupStrings[lookupInts[9]];
    }

    @Inject
    StatisticsOverlay(SquireBlastFurnace blastFurnace) {
        // Passes the plugin instance up to OverlayPanel.
        super(blastFurnace);
        this.blastFurnace = blastFurnace;
        manager = blastFurnace.getManager();
    }


    @Override
    public Dimension render(Graphics2D graphics) {
        // Returning null while painting is disabled skips adding rows and skips the base render.
        if (isTrue(blastFurnace.isPaintDisabled()? 1 : 0)) {
            return null;
        }

        // The preferred width is the sum of two table entries. Height and width both come only
        // from the integer table.
        panelComponent.setPreferredSize(new Dimension(lookupInts[0] + lookupInts[1], lookupInts[2]));
        // One table entry supplies the same inset on all four sides.
        panelComponent.setBorder(new Rectangle(lookupInts[3], lookupInts[3], lookupInts[3], lookupInts[3]));
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(lookupStrings[lookupInts[2]])
                .build());
        // Duration.between throws if the start instant is null, so the plugin must have recorded a
        // start before painting is enabled.
        Duration duration = Duration.between(blastFurnace.getStarted(), Instant.now());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(lookupStrings[lookupInts[4]])
                .right(Time.format(duration))
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(lookupStrings[lookupInts[5]])
                .right(NumberFormatter.formatAmount(stats.getTotalItemCount()))
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(lookupStrings[lookupInts[6]])
                .right(NumberFormatter.formatAmount(stats.getBarsPerHour()))
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(lookupStrings[lookupInts[7]])
                .right(NumberFormatter.formatAmount(stats.getTotalXp()))
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(lookupStrings[lookupInts[8]])
                .right(NumberFormatter.formatAmount(stats.getXpPerHour()))
                .build());
        return super.render(graphics);
    }


    // Base64-decodes the data and XORs it with the repeating key.
    private static String xorDecode(String data, String key) {
        // The data is Base64-decoded as UTF-8 first, so the XOR works on characters rather than
        // raw bytes.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] charArray = key.toCharArray();
        // i and i2 start at the same entry and are incremented together. The key index therefore
        // repeats every key-length characters: with a two-character key, successive data
        // characters alternate between the key's two characters.
        int i = lookupInts[2];
        char[] charArray2 = data.toCharArray();
        int length = charArray2.length;
        int i2 = lookupInts[2];
        while (isLess(i2, length)) {
            char c = charArray2[i2];
            stringBuilder.append((char) (c ^ charArray[i % charArray.length]));
            ++i;
            ++i2;
        }
        return stringBuilder.toString();
    }

    private static void initStrings() {
        // The array length comes from the table. Every index written below must be smaller than
        // it, and any slot not written stays null.
        lookupStrings = new String[lookupInts[10]];
        lookupStrings[lookupInts[2]] = xorDecode("", "");
        lookupStrings[lookupInts[4]] = desDecrypt("", "");
        lookupStrings[lookupInts[5]] = desDecrypt("", "");
        lookupStrings[lookupInts[6]] = desDecrypt("", "");
        lookupStrings[lookupInts[7]] = desDecrypt("", "");
        lookupStrings[lookupInts[8]] = cipherDecrypt("", "");
        lookupStrings[lookupInts[9]] = desDecrypt("", "");
    }

    /**
     * Hashes the password and passes the digest through Arrays.copyOf, which truncates it, or pads
     * it with zero bytes, to the table length. That result becomes the DES key, and the cipher
     * then decodes the Base64 input using a mode taken from the table.
     */
    private static String desDecrypt(String data, String password) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), lookupInts[11]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(lookupInts[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and turned into null, so a failing entry leaves a null string
            // in the table instead of stopping class loading.
            e.printStackTrace();
            return null;
        }
    }

    // Fills the constant table used for sizes and lookup indices.
    private static void initInts() {
        lookupInts = new int[12];
        lookupInts[0] = (0x6C ^ 0x3F) + (0xD7 ^ 0xA2) - (0x51 ^ 0xD) + (0x46 ^ 0x68);
        lookupInts[1] = 0xA8 ^ 0xBC;
        lookupInts[2] = (0x45 ^ 0x49 ^ (0x7D ^ 0x23)) & (130 + 100 - 126 + 113 ^ 98 + 71 - 116 + 86 ^ -" ".length());
        lookupInts[3] = 0xDA ^ 0xC1 ^ (0x9D ^ 0x8C);
        // Entries four to six are string lengths, so they hold one, two and three. They serve as
        // indices into the string table.
        lookupInts[4] = " ".length();
        lookupInts[5] = "  ".length();
        lookupInts[6] = "   ".length();
        lookupInts[7] = 87 + 112 - 167 + 109 ^ 1 + 74 - 40 + 102;
        lookupInts[8] = 68 + 113 - 148 + 106 ^ 26 + 136 - 51 + 31;
        lookupInts[9] = 0x42 ^ 0x44;
        lookupInts[10] = 0x41 ^ 0x46;
        lookupInts[11] = 0x66 ^ 0x6E ^ (0x42 ^ 0x7F) & ~(0x59 ^ 0x64);
    }

    private static String cipherDecrypt(String data, String password) {
        try {
            // Unlike desDecrypt, this uses the whole digest as the key bytes without truncating
            // it.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(new String()).digest(password.getBytes(StandardCharsets.UTF_8)), new String());
            Cipher cipher = Cipher.getInstance(new String());
            cipher.init(lookupInts[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Converts the zero-or-one flag built in render back into a boolean; any nonzero value counts
     * as true.
     */
    private static boolean isTrue(int n) {
        return n != 0;
    }

    /**
     * Loop bound test for xorDecode: a strict comparison, so the index never reaches the data
     * length.
     */
    private static boolean isLess(int n, int n2) {
        return n < n2;
    }
}
