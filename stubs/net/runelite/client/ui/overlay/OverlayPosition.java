// Stand-in for the client's overlay positions: panels stack at the top left, dynamic overlays draw in canvas coordinates.
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
    TOP_LEFT,
    DYNAMIC
}
