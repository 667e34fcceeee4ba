// Stand-in for the client's overlay layers, drawn in this order.
package net.runelite.client.ui.overlay;

public enum OverlayLayer
{
    ABOVE_SCENE,
    ALWAYS_ON_TOP
}
