// Stand-in for the client's panel overlay: renders its panel component, then clears the panel's children.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel extends Overlay
{
    protected final PanelComponent panelComponent = new PanelComponent();

    protected OverlayPanel(Plugin plugin)
    {
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        Dimension dimension = panelComponent.render(graphics);
        panelComponent.getChildren().clear();
        return dimension;
    }
}
