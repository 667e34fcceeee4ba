// Stand-in for the game client's item container event.
package net.runelite.api.events;

public class ItemContainerChanged
{
    private final int containerId;

    public ItemContainerChanged(int containerId)
    {
        this.containerId = containerId;
    }

    public int getContainerId()
    {
        return containerId;
    }
}
