/*
 * Hybrid route pairing gold ore with runite ore, picked for gold with runite as the hybrid choice.
 */
package app.bank.route;

public class RuneOreTask extends ItemTaskPlanner
{
    public RuneOreTask()
    {
        super(StringDecryptor.decodedString32, StringDecryptor.decodedString20, ItemIds.RUNITE_ORE.getItemId());
    }
}
