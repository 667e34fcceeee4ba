// Stand-in for the client's text component: shadowed text at a baseline position (null text draws as empty).
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;

import net.runelite.client.ui.overlay.RenderableEntity;

public class TextComponent implements RenderableEntity
{
    private String text;
    private Point position = new Point();
    private Color color = Color.WHITE;

    public void setText(String text)
    {
        this.text = text;
    }

    public void setPosition(Point position)
    {
        this.position = position;
    }

    public void setColor(Color color)
    {
        this.color = color;
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        String shown = text == null ? "" : text;
        graphics.setColor(Color.BLACK);
        graphics.drawString(shown, position.x + 1, position.y + 1);
        graphics.setColor(color);
        // The text is drawn as one string, while RuneLite's component also splits out colour tags.
        graphics.drawString(shown, position.x, position.y);
        FontMetrics metrics = graphics.getFontMetrics();
        return new Dimension(metrics.stringWidth(shown), metrics.getHeight());
    }
}
