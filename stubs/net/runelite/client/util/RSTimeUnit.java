// Stand-in for the client's game time unit: a game tick is 600 milliseconds.
package net.runelite.client.util;

import java.time.Duration;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalUnit;

public enum RSTimeUnit implements TemporalUnit
{
    /**
     * The only unit is the game tick, while RuneLite's enum also has a client tick.
     */
    GAME_TICKS(Duration.ofMillis(600));

    private final Duration duration;

    RSTimeUnit(Duration duration)
    {
        this.duration = duration;
    }

    @Override
    public Duration getDuration()
    {
        return duration;
    }

    @Override
    public boolean isDurationEstimated()
    {
        return false;
    }

    @Override
    public boolean isDateBased()
    {
        return false;
    }

    @Override
    public boolean isTimeBased()
    {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R extends Temporal> R addTo(R temporal, long amount)
    {
        return (R) temporal.plus(amount, this);
    }

    @Override
    public long between(Temporal start, Temporal end)
    {
        return start.until(end, this);
    }
}
