/*
 * Hybrid route pairing gold ore with mithril ore, picked for gold with mithril as the hybrid
 * choice.
 */
package app.bank.route;

public class RuneBarTask extends ItemTaskPlanner
{
    public RuneBarTask()
    {
        super(StringDecryptor.decodedString30, StringDecryptor.decodedString18, ItemIds.MITHRIL_ORE.getItemId());
    }
}
