// Stand-in for the automation API's production menu: open while the stand-in client shows it; a choice is only recorded.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.client.Static;

public class Production
{
    public static boolean isOpen()
    {
        return Static.getClient().getWidget(WidgetInfo.MULTI_SKILL_MENU) != null;
    }

    public static void choosePreviousOption()
    {
        Static.getClient().record("production previous option");
    }
}
