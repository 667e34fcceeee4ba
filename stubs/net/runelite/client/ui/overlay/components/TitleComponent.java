// Stand-in for the client's panel title: its text centred in the panel's line (null text draws as empty).
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import net.runelite.client.ui.overlay.RenderableEntity;

public class TitleComponent implements RenderableEntity
{
    private final String text;
    private final Color color;

    private TitleComponent(String text, Color color)
    {
        this.text = text == null ? "" : text;
        this.color = color;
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
        graphics.setColor(color);
        // No shadow is drawn here, while RuneLite's title gets one from its text component.
        graphics.drawString(text, (width - metrics.stringWidth(text)) / 2, metrics.getAscent());
        return new Dimension(width, metrics.getHeight());
    }

    public static class Builder
    {
        private String text;
        private Color color = Color.WHITE;

        public Builder text(String text)
        {
            this.text = text;
            return this;
        }

        public Builder color(Color color)
        {
            this.color = color;
            return this;
        }

        public TitleComponent build()
        {
            return new TitleComponent(text, color);
        }
    }
}
