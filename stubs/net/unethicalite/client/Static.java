// Stand-in for the automation API's access to the running client: the launcher sets it.
package net.unethicalite.client;

import net.runelite.api.Client;

public class Static
{
    private static Client client;

    public static Client getClient()
    {
        return client;
    }

    public static void setClient(Client client)
    {
        Static.client = client;
    }
}
