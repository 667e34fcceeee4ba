/*
 * Hybrid route on adamantite ore, taking gold ore wherever the base route would take coal.
 */
package app.bank.route;

public class HybridBarTask extends ItemTaskPlanner
{
    public HybridBarTask()
    {
        super(StringDecryptor.decodedString31, StringDecryptor.decodedString19, ItemIds.ADAMANTITE_ORE.getItemId());
    }
}
