/*
 * Sets a movement destination and reports success at once. execute does not wait for arrival, so
 * callers must check the position themselves before moving on.
 */
package app.bank.route;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.Movement;

public class WalkToTask extends BaseTask
{
    private final WorldPoint destination;

    public WalkToTask(String name, WorldPoint destination)
    {
        super(name);
        this.destination = destination;
    }

    @Override
    public boolean execute(BlastFurnaceController controller)
    {
        Movement.setDestination(destination);
        return true;
    }
    
    public WorldPoint getDestination()
    {
        return destination;
    }
}
