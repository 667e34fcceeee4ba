/*
 * Base route on runite ore, picked when the config chooses runite without hybrid.
 */
package app.bank.route;

public class IronOreTask extends ItemTaskBase
{
    public IronOreTask()
    {
        super(StringDecryptor.decodedString29, StringDecryptor.decodedString20, ItemIds.RUNITE_ORE.getItemId());
    }
}
