/*
 * Plugin settings under the decodedString47 group: the main bar, whether to run a hybrid route and
 * with which second bar, a stamina toggle and a threshold of 20. The defaults give gold without
 * hybrid.
 */
package gg.normetro.minigames;

import app.bank.route.BarChoice;
import app.bank.route.StringDecryptor;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;

@ConfigGroup(StringDecryptor.decodedString47)
public interface SquireBlastFurnaceConfig extends Config
{
    default BarChoice barChoice()
    {
        return BarChoice.GOLD;
    }

    default boolean hybrid()
    {
        return false;
    }

    default BarChoice hybridChoice()
    {
        return BarChoice.MITHRIL;
    }

    default boolean useStams()
    {
        return false;
    }

    default int requireStaminaThreshold()
    {
        return 20;
    }
}
