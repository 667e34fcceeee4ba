/*
 * Framework task that claims the object-click and walking steps. validate asks the manager for the
 * current step and keeps it, so execute must follow a validate on the same instance.
 */
package app.bank.route;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;

public class FurnaceCollectTask implements Task
{
    @Inject
    private BlastFurnaceManager manager;

    @Inject
    private BlastFurnaceController controller;

    private BaseTask step;

    @Override
    public boolean validate()
    {
        step = manager.update();
        return step instanceof ObjectInteractTask || step instanceof WalkToTask;
    }

    @Override
    public void execute()
    {
        step.execute(controller);
    }
}
