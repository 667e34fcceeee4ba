/*
 * Clicks the first matching item, using the bank's inventory view when the bank is open, and picks
 * the click option from the first word of the task's name. Some words also refill or drain the
 * controller's deposit tracker, always after the interaction is sent. All action words and option
 * texts are static constants filled once in a static initializer through two decoding helpers, so
 * every lookup depends on that initializer.
 */
package app.bank.route;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class InventoryInteractTask extends BaseTask
{
    private final int[] items;

    public InventoryInteractTask(String name, int... items)
    {
        super(name);
        this.items = items;
    }
    
    @Override
    public boolean execute(BlastFurnaceController controller)
    {
        Item item = Bank.isOpen() ? Bank.Inventory.getFirst(items) : Inventory.getFirst(items);
        if (item == null)
        {
            return false;
        }

        // The name is split on SEPARATOR and only the first part is kept; a name without the
        // separator yields the whole name as the action.
        String action = name.split(SEPARATOR)[0];
        // Stays -1 when no known word matches, which sends the raw action word as the option.
        int mode = -1;
        // Map the first word of the task name to an interaction mode
        switch (action.hashCode()) {
        case -1850958250: if (action.equals(FIRST_SWAP_ACTION)) {
            mode = 1;
        }
                break;
        case 2189731: if (action.equals(SECOND_SWAP_ACTION)) {
            mode = 2;
        }
                break;
        case 67081517: if (action.equals(TRACKED_ACTION)) {
            mode = 3;
        }
                break;
        case 67205136: if (action.equals(MULTI_OPTION_ACTION)) {
            mode = 0;
        }
                break;
        default:
                break;
    }
    
        switch (mode)
        {
            case 0:
                // Mode 0 passes three option texts to one interact call.
                item.interact(FIRST_OPTION, SECOND_OPTION, THIRD_OPTION);
                break;
            case 1:
            case 2:
                item.interact(SWAP_OPTION);
                // Both swap words share one option and refill the tracker; the tracked word drains
                // it instead.
                controller.getDepositTracker().refill();
                break;
            case 3:
                item.interact(action);
                controller.getDepositTracker().drain();
                break;
            default:
                item.interact(action);
        }
        return true;
    }

    public int[] getItems()
    {
        return items;
    }
    /**
     * Hashes the key bytes and uses the digest as the secret key, then Base64-decodes the data,
     * decrypts it and reads the result as UTF-8. Any failure prints the stack trace and returns
     * null.
     */
    private static String decrypt(String data, String key) {
    try {
   final MessageDigest sha = MessageDigest.getInstance("");
   final SecretKeySpec secretKey = new SecretKeySpec(sha.digest(key.getBytes(StandardCharsets.UTF_8)), "");
   final Cipher cipher = Cipher.getInstance("");
   cipher.init(Cipher.DECRYPT_MODE, secretKey);
   return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
        e.printStackTrace();
    }
    return null;
}

/**
 * Base64-decodes the data to text, then XORs each character with the key character at its index
 * modulo the key length, so a 3-character key cycles 0,1,2,0,1,2 over the data.
 */
private static String decodeXor(String data, String key) {
  data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
  StringBuilder result = new StringBuilder();
  char[] keyChars = key.toCharArray();
  int keyIndex = 0;
  char[] dataChars = data.toCharArray();
  int length = dataChars.length;
  for (int index = 0; index < length; index++) {
    char current = dataChars[index];
    result.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
    keyIndex++;
  }
  return String.valueOf(result);
}
static{
    SEPARATOR = decodeXor("", "");
    MULTI_OPTION_ACTION = decodeXor("", "");
    FIRST_SWAP_ACTION = decodeXor("", "");
    SECOND_SWAP_ACTION = decodeXor("", "");
    TRACKED_ACTION = decodeXor("", "");
    FIRST_OPTION = decrypt("", "");
    SECOND_OPTION = decrypt("", "");
    THIRD_OPTION = decodeXor("", "");
    SWAP_OPTION = decrypt("", "");
}

private static final String SEPARATOR;

private static final String MULTI_OPTION_ACTION;

private static final String FIRST_SWAP_ACTION;

private static final String SECOND_SWAP_ACTION;

private static final String TRACKED_ACTION;

private static final String FIRST_OPTION;

private static final String SECOND_OPTION;

private static final String THIRD_OPTION;

private static final String SWAP_OPTION;
}
