// Stand-in for the client's colour scheme: the colours the overlays use.
package net.runelite.client.ui;

import java.awt.Color;

public class ColorScheme
{
    public static final Color BRAND_ORANGE = new Color(220, 138, 0);
    public static final Color BRAND_BLUE = new Color(30, 140, 230);
    public static final Color PROGRESS_COMPLETE_COLOR = new Color(40, 200, 60);
}
