/*
 * Base route on iron ore, which the manager picks when the config chooses steel.
 */
package app.bank.route;

public class IronBarTask extends ItemTaskBase
{
    public IronBarTask()
    {
        super(StringDecryptor.decodedString25, StringDecryptor.decodedString17, ItemIds.IRON_ORE.getItemId());
    }
}
