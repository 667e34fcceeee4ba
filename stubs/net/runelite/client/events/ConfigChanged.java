// Stand-in for the client's config change event.
package net.runelite.client.events;

public class ConfigChanged
{
    private final String group;

    public ConfigChanged(String group)
    {
        this.group = group;
    }

    public String getGroup()
    {
        return group;
    }
}
