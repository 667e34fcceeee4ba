// Stand-in for the client's overlay manager: keeps the added overlays for the launcher to draw.
package net.runelite.client.ui.overlay;

import java.util.ArrayList;
import java.util.List;

public class OverlayManager
{
    private final List<Overlay> overlays = new ArrayList<>();

    public boolean add(Overlay overlay)
    {
        return overlays.add(overlay);
    }

    public boolean remove(Overlay overlay)
    {
        return overlays.remove(overlay);
    }

    public List<Overlay> getOverlays()
    {
        return overlays;
    }
}
