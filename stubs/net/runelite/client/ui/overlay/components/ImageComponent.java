// Stand-in for the client's image component: draws the image at its preferred location.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import net.runelite.client.ui.overlay.RenderableEntity;

public class ImageComponent implements RenderableEntity
{
    private final BufferedImage image;
    private Point preferredLocation = new Point();

    public ImageComponent(BufferedImage image)
    {
        this.image = image;
    }

    public void setPreferredLocation(Point preferredLocation)
    {
        this.preferredLocation = preferredLocation;
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        // A null image throws here, where RuneLite's component returns null without drawing.
        graphics.drawImage(image, preferredLocation.x, preferredLocation.y, null);
        return new Dimension(image.getWidth(), image.getHeight());
    }
}
