// Stand-in for the automation API's widgets: the stand-in client's widgets.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.client.Static;

public class Widgets
{
    public static Widget get(WidgetInfo info)
    {
        return Static.getClient().getWidget(info);
    }
}
