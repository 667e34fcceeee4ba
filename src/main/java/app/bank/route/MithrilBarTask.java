/*
 * Base route on mithril ore, picked for mithril whether or not hybrid is set.
 */
package app.bank.route;

public class MithrilBarTask extends ItemTaskBase
{
    public MithrilBarTask()
    {
        super(StringDecryptor.decodedString26, StringDecryptor.decodedString18, ItemIds.MITHRIL_ORE.getItemId());
    }
}
