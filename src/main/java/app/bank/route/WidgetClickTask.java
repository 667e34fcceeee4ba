/*
 * Looks up a widget by its WidgetInfo and clicks its first action. When the widget is not
 * currently available it returns false, so the caller sees that the step could not act.
 */
package app.bank.route;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.widgets.Widgets;

public class WidgetClickTask extends BaseTask
{
    private final WidgetInfo widgetInfo;

    public WidgetClickTask(String name, WidgetInfo widgetInfo)
    {
        super(name);
        this.widgetInfo = widgetInfo;
    }

    @Override
    public boolean execute(BlastFurnaceController controller)
    {
        Widget widget = Widgets.get(widgetInfo);
        if (widget == null)
        {
            return false;
        }

        // Index 0 is the widget's first action.
        widget.interact(0);
        return true;
        
    }

    public WidgetInfo getWidgetInfo()
    {
        return widgetInfo;
    }
}
