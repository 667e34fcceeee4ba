/*
 * Keeps one game object per object id, so a later add() with the same id replaces the earlier one,
 * and getObject() returns null for an id never added.
 */
package app.bank.route;

import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

import net.runelite.api.GameObject;

@Singleton
public class GameObjectCache
{
    private final Map<Integer, GameObject> objects;

    public GameObjectCache()
    {
        this.objects = new HashMap<>();
    }

    public void add(GameObject gameObject)
    {
        this.objects.put(gameObject.getId(), gameObject);
    }

    public GameObject getObject(int id)
    {
        return this.objects.get(id);
    }
}
