/*
 * Base route that withdraws adamantite ore (449) as its ore, labelled by decodedString28 and
 * decodedString19.
 */
package app.bank.route;

public class AdamantiteBarTask extends ItemTaskBase
{
    public AdamantiteBarTask()
    {
        super(StringDecryptor.decodedString28, StringDecryptor.decodedString19, ItemIds.ADAMANTITE_ORE.getItemId());
    }
}
