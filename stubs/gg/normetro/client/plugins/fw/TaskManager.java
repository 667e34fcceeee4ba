// Stand-in for the plug-in framework's task manager: runs the first task whose validate() is true.
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.List;

public class TaskManager
{
    private final List<Task> tasks = new ArrayList<>();

    public void add(Task task)
    {
        tasks.add(task);
    }

    public void clear()
    {
        tasks.clear();
    }

    public List<Task> getTasks()
    {
        return tasks;
    }

    public void run()
    {
        for (Task task : tasks)
        {
            if (task.validate())
            {
                task.execute();
                return;
            }
        }
    }
}
