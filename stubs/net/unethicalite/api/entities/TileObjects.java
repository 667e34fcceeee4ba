// Stand-in for the automation API's scene objects: the nearest of the stand-in client's objects.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects
{
    public static TileObject getNearest(int... ids)
    {
        Client client = Static.getClient();
        return client.getObjects().stream()
                .filter(object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()))
                .min(Comparator.comparingInt(object -> object.getWorldLocation().distanceTo(client.getLocalPlayer().getWorldLocation())))
                .orElse(null);
    }
}
