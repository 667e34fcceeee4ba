// Stand-in for the client's overlay menu entry.
package net.runelite.client.ui.overlay;

import net.runelite.api.MenuAction;

/**
 * Unlike RuneLite's value class, this stub has no equals, so two entries compare by identity.
 */
public class OverlayMenuEntry
{
    private final MenuAction menuAction;
    private final String option;
    private final String target;

    public OverlayMenuEntry(MenuAction menuAction, String option, String target)
    {
        this.menuAction = menuAction;
        this.option = option;
        this.target = target;
    }

    public MenuAction getMenuAction()
    {
        return menuAction;
    }

    public String getOption()
    {
        return option;
    }

    public String getTarget()
    {
        return target;
    }
}
