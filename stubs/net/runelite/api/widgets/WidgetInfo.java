// Stand-in for the game client's widget names: the ones the plug-in and the automation API stand-in look up.
package net.runelite.api.widgets;

public enum WidgetInfo
{
    BANK_DEPOSIT_INVENTORY,
    MULTI_SKILL_MENU
}
