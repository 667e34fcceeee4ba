/*
 * Abstract step in a route. Each subclass performs one game action in execute and returns whether
 * it could act. The name is stored once and is readable by subclasses, which may parse it.
 */
package app.bank.route;

public abstract class BaseTask
{
    protected final String name;
    
    public abstract boolean execute(BlastFurnaceController controller);
    
    public String getName()
    {
        return this.name;
    }

    public BaseTask(String name)
    {
        this.name = name;
    }
}
