// Stand-in for the client's overlay base: position, layer and menu entries.
package net.runelite.client.ui.overlay;

import java.util.ArrayList;
import java.util.List;

public abstract class Overlay implements RenderableEntity
{
    private final List<OverlayMenuEntry> menuEntries = new ArrayList<>();
    private OverlayPosition position = OverlayPosition.TOP_LEFT;
    /**
     * Defaults to ABOVE_SCENE, where RuneLite's overlays default to UNDER_WIDGETS.
     */
    private OverlayLayer layer = OverlayLayer.ABOVE_SCENE;

    public List<OverlayMenuEntry> getMenuEntries()
    {
        return menuEntries;
    }

    public OverlayPosition getPosition()
    {
        return position;
    }

    public void setPosition(OverlayPosition position)
    {
        this.position = position;
    }

    public OverlayLayer getLayer()
    {
        return layer;
    }

    public void setLayer(OverlayLayer layer)
    {
        this.layer = layer;
    }
}
