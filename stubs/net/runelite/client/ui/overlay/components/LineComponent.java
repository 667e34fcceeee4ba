// Stand-in for the client's panel line: left text and right-aligned text (null text draws as empty).
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import net.runelite.client.ui.overlay.RenderableEntity;

public class LineComponent implements RenderableEntity
{
    private final String left;
    private final String right;

    private LineComponent(String left, String right)
    {
        this.left = left == null ? "" : left;
        this.right = right == null ? "" : right;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        FontMetrics metrics = graphics.getFontMetrics();
        int width = graphics.getClipBounds().width;
        // Always white and never wrapped, while RuneLite's line also takes left and right colours
        // and wraps long text.
        graphics.setColor(Color.WHITE);
        graphics.drawString(left, 0, metrics.getAscent());
        graphics.drawString(right, width - metrics.stringWidth(right), metrics.getAscent());
        return new Dimension(width, metrics.getHeight());
    }

    public static class Builder
    {
        private String left;
        private String right;

        public Builder left(String left)
        {
            this.left = left;
            return this;
        }

        public Builder right(String right)
        {
            this.right = right;
            return this;
        }

        public LineComponent build()
        {
            return new LineComponent(left, right);
        }
    }
}
