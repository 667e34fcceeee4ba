// Stand-in for the game client's world tile.
package net.runelite.api.coords;

public class WorldPoint
{
    private final int x;
    private final int y;
    private final int plane;

    public WorldPoint(int x, int y, int plane)
    {
        this.x = x;
        this.y = y;
        this.plane = plane;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public int getPlane()
    {
        return plane;
    }

    public int distanceTo(WorldPoint other)
    {
        if (other.plane != plane)
        {
            return Integer.MAX_VALUE;
        }
        return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
    }

    /**
     * Gives x,y,plane for interaction records, unlike RuneLite's WorldPoint(x=…, y=…, plane=…)
     * form.
     */
    @Override
    public String toString()
    {
        return x + "," + y + "," + plane;
    }
}
