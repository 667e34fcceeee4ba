/*
 * Holds checks for a furnace run: whether the local player stands next to a fixed furnace tile,
 * and whether run energy stays above a configured threshold after a trip's cost. It also carries a
 * done flag that callers can set fluently. Config and the profit calculator are injected, so
 * hasEnoughRunEnergy depends on injection having happened first.
 */
package app.bank.route;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import javax.inject.Inject;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

public class BlastFurnaceTask
{
    private static final WorldPoint furnaceLocation = new WorldPoint(1942, 4967, 0);
    private boolean done = false;

    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    private SmithingProfitCalculator profitCalculator;

    public boolean isDone()
    {
        return done;
    }

    /**
     * Returns this so the flag change can be chained with other calls.
     */
    public BlastFurnaceTask setDone(boolean done)
    {
        this.done = done;
        return this;
    }
    
    public boolean isAtFurnace()
    {
        Player player = Players.getLocal();
        if (player == null) {
            return false;
        }
        
        WorldPoint currentLocation = player.getWorldLocation();
        // A distance under 2 accepts the furnace tile itself and the tiles one step away.
        return currentLocation.distanceTo(furnaceLocation) < 2;
    }
    public boolean hasEnoughRunEnergy()
    {
    // With stamina use disabled this always reports true
    if (!this.config.useStams()) {
        return true;
    }
    
    int currentEnergy = Movement.getRunEnergy();
    
    // The trip's energy cost is subtracted before comparing: with 50 energy, cost 10 and threshold
    // 30 the check is 40 > 30, true, while 40 energy gives 30 > 30, false.
    return currentEnergy - profitCalculator.getEnergyCost() > config.requireStaminaThreshold();
    }
}
