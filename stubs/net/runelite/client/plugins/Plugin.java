// Stand-in for the client's plug-in base: a Guice module whose @Provides methods the client installs.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module
{
    @Override
    public void configure(Binder binder)
    {
    }

    public void startUp() throws Exception
    {
    }

    public void shutDown() throws Exception
    {
    }
}
