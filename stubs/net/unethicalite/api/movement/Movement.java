// Stand-in for the automation API's movement: a walk is only recorded; run energy is the stand-in client's.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Movement
{
    public static void setDestination(WorldPoint destination)
    {
        Static.getClient().record("walk to " + destination);
    }

    public static int getRunEnergy()
    {
        return Static.getClient().getEnergy();
    }
}
