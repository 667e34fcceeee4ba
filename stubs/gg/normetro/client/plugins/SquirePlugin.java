// Stand-in for the plug-in framework's base plug-in, which can't be had here: creates the plug-in's tasks through
// the injector on start and runs them on every game tick.
package gg.normetro.client.plugins;

import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;

import java.time.Instant;

import javax.inject.Inject;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin
{
    private final TaskManager manager = new TaskManager();

    @Inject
    private Injector injector;
    private Instant started;
    private boolean paintDisabled;

    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    @Override
    public void startUp()
    {
        started = Instant.now();
        for (Class<?> type : tasks())
        {
            manager.add((Task) injector.getInstance(type));
        }
        onStart();
    }

    @Override
    public void shutDown()
    {
        manager.clear();
        onStop();
    }

    @Subscribe
    public void onFrameworkTick(GameTick event)
    {
        manager.run();
    }

    public TaskManager getManager()
    {
        return manager;
    }

    public Instant getStarted()
    {
        return started;
    }

    public boolean isPaintDisabled()
    {
        return paintDisabled;
    }

    public void setPaintDisabled(boolean paintDisabled)
    {
        this.paintDisabled = paintDisabled;
    }
}
