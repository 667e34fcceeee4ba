/*
 * Picks the active step-finding strategy from the configured bar choices and hands out the next
 * task on request. refresh() builds a candidate strategy and swaps it in only when its type
 * differs from the current one. update() asks a fixed fallback resolver first and uses the
 * strategy's step only when the fallback has none, recording that step as the last state. reset()
 * clears both, so update() returns null until the next successful refresh(). A set of name
 * predicates is kept alongside for callers that test tasks by name.
 */
package app.bank.route;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

@Singleton
public class BlastFurnaceManager
{
    /**
     * Live set returned by getFilters(), so callers add or remove predicates directly;
     * passesFilters() reads it.
     */
    private final Set<Predicate<String>> filters = new HashSet<>();
    private BankWidgetsBase strategy;
    /**
     * Created once and consulted before the strategy on every update(); a step from it takes
     * priority and is never stored in lastState.
     */
    private final BankRouteResolver fallback = new BankRouteResolver();
    /**
     * Set only when the strategy, not the fallback, supplies the step; cleared by reset().
     */
    private BaseTask lastState;
    @Inject
    private BlastFurnaceController context;
    @Inject
    private SquireBlastFurnaceConfig config;

    public void refresh()
    {
        final BankWidgetsBase newStrategy = createStrategy();

        // Keeps the current strategy when no candidate was built, or when the candidate is an
        // instance of the current strategy's class, so a config change that maps to the same class
        // keeps the existing object. A null candidate leaves the old strategy in place rather than
        // clearing it.
        if ((null == newStrategy) || ((null != this.strategy)
            && this.strategy.getClass().isInstance(newStrategy)))
        {
            return;
        }

        // Also clears lastState, so the previous strategy's step is not reported for the new one.
        this.reset();

        this.strategy = newStrategy;
    }

    public BaseTask update()
    {
        // Before refresh() or after reset() there is nothing to run, and the fallback is not
        // consulted either.
        if (null == this.strategy)
        {
            return null;
        }

        // The shared highlight is cleared before a step is chosen on each call.
        InventoryHighlightOverlay.lastHighlighted = null;

        // The fallback's findStep is called twice, once to test and once to return, so the
        // returned step comes from the second call.
        if (null != this.fallback.findStep(this.context))
        {
            return this.fallback.findStep(this.context);
        }

        // The assignment inside the return records the strategy's step, which may be null, as
        // lastState.
        return (this.lastState = this.strategy.findStep(this.context));
    }

    public BaseTask getLastState()
    {
        return this.lastState;
    }

    public BankWidgetsBase getStrategy()
    {
        return this.strategy;
    }

    public Set<Predicate<String>> getFilters()
    {
        return this.filters;
    }

    /**
     * True when at least one predicate accepts the task's name; with an empty filter set it is
     * always false.
     */
    public boolean passesFilters(final BaseTask task)
    {
        return this.filters
            .stream()
            .anyMatch(filter -> filter.test(task.getName()));
    }

    private BankWidgetsBase createStrategy()
    {
        // Non-GOLD choices map STEEL to IronBarTask, MITHRIL to MithrilBarTask, ADAMANTITE to
        // AdamantiteBarTask and RUNITE to IronOreTask.
        if (!this.config
                .barChoice()
                .equals(BarChoice.GOLD))
        {
            if (this.config
                .barChoice()
                .equals(BarChoice.STEEL))
            {
                return new IronBarTask();
            }
            else if (this.config
                .barChoice()
                .equals(BarChoice.MITHRIL))
            {
                return new MithrilBarTask();
            }
            else if (this.config
                .barChoice()
                .equals(BarChoice.ADAMANTITE))
            {
                return new AdamantiteBarTask();
            }
            else if (this.config
                .barChoice()
                .equals(BarChoice.RUNITE))
            {
                return new IronOreTask();
            }
            else
            {
                // Any other non-GOLD choice yields null, which makes refresh() keep the previous
                // strategy.
                return null;
            }
        }
        else if (this.config
            .hybrid())
        {
            if (!this.config
                .hybridChoice()
                .equals(BarChoice.MITHRIL))
            {
                if (!this.config
                    .hybridChoice()
                    .equals(BarChoice.ADAMANTITE))
                {
                    if (!this.config
                        .hybridChoice()
                        .equals(BarChoice.RUNITE))
                    {
                        return new RouteResolver();
                    }
                    else
                    {
                        return new RuneOreTask();
                    }
                }
                else
                {
                    return new HybridBarTask();
                }
            }
            else
            {
                return new RuneBarTask();
            }
        }
        else
        {
            // GOLD without hybrid.
            return new RouteResolver();
        }
    }

    public void reset()
    {
        this.strategy = null;
        this.lastState = null;
    }
}
