/*
 * Clicks the nearest game object with the stored id. When the production dialog is already open,
 * it chooses the previous option there instead of clicking the object again.
 */
package app.bank.route;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Production;

public class ObjectInteractTask extends BaseTask
{
    private final int objectId;

    public ObjectInteractTask(String name, int objectId)
    {
        super(name);
        this.objectId = objectId;
    }

    @Override
    public boolean execute(BlastFurnaceController controller)
    {
        TileObject obj = TileObjects.getNearest(objectId);
        // This check runs before the dialog check, so a missing object fails the step even while
        // the dialog is open.
        if (obj == null)
        {
            return false;
        }

        if (Production.isOpen())
        {
            Production.choosePreviousOption();
            return true;
        }
        
        // Index 0 selects the object's first action.
        obj.interact(0);
        return true;
    }

    public int getObjectId()
    {
        return objectId;
    }
}
