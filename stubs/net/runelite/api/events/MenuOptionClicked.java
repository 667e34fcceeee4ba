// Stand-in for the game client's menu click event.
package net.runelite.api.events;

public class MenuOptionClicked
{
    private final String menuOption;

    public MenuOptionClicked(String menuOption)
    {
        this.menuOption = menuOption;
    }

    public String getMenuOption()
    {
        return menuOption;
    }
}
