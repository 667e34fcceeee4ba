/*
 * Formats an item amount into one of three text patterns chosen by size, scaling it down for the
 * two larger ranges. The static initializer decrypts the patterns once. It must fill the integer
 * table first, because the pattern array size, its slot indices and the DES key length all come
 * from that table. A decryption failure prints the stack trace and leaves that pattern slot null.
 */
package app.bank.route;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class NumberFormatter
{
    private static String[] formatStrings;
    private static int[] constants;

    /**
     * Amounts below 100000 use pattern 0 unscaled. Amounts below 10000000 use pattern 1 divided by
     * 1000, with integer division, so 250999 gives 250. The rest use pattern 2 divided by 1000000,
     * so 12345678 gives 12. Negative amounts fall in the first range.
     */
    public static String formatAmount(int amount)
    {
        if (isLessThan(amount, constants[0]))
        {
            return String.format(formatStrings[constants[1]], amount);
        }
        else if (isLessThan(amount, constants[3]))
        {
            return String.format(formatStrings[constants[2]], amount / constants[4]);
        }

        return String.format(formatStrings[constants[5]], amount / constants[6]);
    }

    public static String formatAmount(double amount)
    {
        // The cast truncates toward zero, so 1999.9 becomes 1999. Values outside int range clamp
        // to Integer.MAX_VALUE or MIN_VALUE, and NaN becomes 0.
        return formatAmount((int) amount);
    }

    private static void initIntConstants()
    {
        constants = new int[9];
        constants[0] = 100000;
        // Evaluates to 0, the slot of the first pattern.
        constants[1] = 0 & ~(0 ^ 0 ^ 1) ^ (0 & (0 ^ 0) ^ 0);
        constants[2] = 1;
        constants[3] = 10000000;
        constants[4] = 1000;
        constants[5] = 2;
        constants[6] = 1000000;
        constants[7] = 3;
        // Key length in bytes that decryptDes cuts the 16-byte MD5 digest down to.
        constants[8] = 8;
    }

    // Decodes the three format patterns once at class load
    private static void initFormatStrings()
    {
        formatStrings = new String[constants[7]];
        formatStrings[constants[1]] = NumberFormatter.decryptBlowfish("1EGQJlD8K2U=", "AswcS");
        formatStrings[constants[2]] = NumberFormatter.decryptDes("rUouhVnBS6w=", "azpeY");
        formatStrings[constants[5]] = NumberFormatter.decryptDes("lwE7hWwCayE=", "hCFmr");
    }

    /**
     * The order matters: initFormatStrings and decryptDes index into constants, which is still
     * null until initIntConstants runs.
     */
    static
    {
        NumberFormatter.initIntConstants();
        NumberFormatter.initFormatStrings();
    }

    private static boolean isLessThan(int firstNumber, int secondNumber)
    {
        return firstNumber < secondNumber;
    }

    private static String decryptDes(String encoded, String password)
    {
        try
        {
            // The key is the MD5 digest of the password cut to its first 8 bytes, the size of a
            // DES key.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
                .digest(password.getBytes(StandardCharsets.UTF_8)), NumberFormatter.constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // The input is Base64 text, and the decrypted bytes are read as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            // Any failure, such as a bad key or padding, is reported here, and the method falls
            // through to return null.
            e.printStackTrace();
        }

        return null;
    }

    private static String decryptBlowfish(String encoded, String password)
    {
        try
        {
            // Blowfish takes the full 16-byte MD5 digest as its key, unlike decryptDes.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
                .digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");

            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }
}
