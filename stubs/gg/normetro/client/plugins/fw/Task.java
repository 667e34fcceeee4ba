// Stand-in for the plug-in framework's task, which can't be had here.
package gg.normetro.client.plugins.fw;

public interface Task
{
    boolean validate();

    void execute();
}
