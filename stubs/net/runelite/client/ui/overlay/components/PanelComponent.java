// Stand-in for the client's panel: a translucent box with its children one line each, inside its border.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import net.runelite.client.ui.overlay.RenderableEntity;

public class PanelComponent implements RenderableEntity
{
    private final List<RenderableEntity> children = new ArrayList<>();
    private Dimension preferredSize = new Dimension(129, 0);
    private Rectangle border = new Rectangle(4, 4, 4, 4);

    public List<RenderableEntity> getChildren()
    {
        return children;
    }

    public void setPreferredSize(Dimension preferredSize)
    {
        this.preferredSize = preferredSize;
    }

    public void setBorder(Rectangle border)
    {
        this.border = border;
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        int lineHeight = graphics.getFontMetrics().getHeight();
        int width = preferredSize.width;
        int height = Math.max(preferredSize.height, border.y + border.height + children.size() * lineHeight);
        graphics.setColor(new Color(20, 20, 20, 190));
        graphics.fillRect(0, 0, width, height);
        int y = border.y;
        for (RenderableEntity child : children)
        {
            // Each child gets exactly one font line of height, whatever size it returns, while
            // RuneLite's panel stacks children by their rendered sizes with a gap.
            Graphics2D line = (Graphics2D) graphics.create(border.x, y, width - border.x - border.width, lineHeight);
            child.render(line);
            line.dispose();
            y += lineHeight;
        }
        return new Dimension(width, height);
    }
}
