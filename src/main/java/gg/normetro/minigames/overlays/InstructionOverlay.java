/*
 * On-screen panel for the running route. The title is the strategy's task name, followed by rows
 * for the last chosen step, the bars the bank can still make, and the XP they are worth as
 * estimated by ProfitTracker. It draws nothing when paint is disabled or no strategy is set, which
 * is how a manager reset blanks it.
 */
package gg.normetro.minigames.overlays;

import app.bank.route.BankWidgetsBase;
import app.bank.route.BaseTask;
import app.bank.route.BlastFurnaceManager;
import app.bank.route.NumberFormatter;
import app.bank.route.ProfitTracker;
import app.bank.route.StringDecryptor;

import gg.normetro.minigames.SquireBlastFurnace;

import java.awt.Dimension;
import java.awt.Graphics2D;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

@Singleton
public class InstructionOverlay extends OverlayPanel
{
    @Inject
    private BlastFurnaceManager manager;

    @Inject
    private ProfitTracker stats;

    private final SquireBlastFurnace blastFurnace;

    @Inject
    InstructionOverlay(SquireBlastFurnace blastFurnace)
    {
        // Passing the plugin to OverlayPanel ties the overlay to it; the plugin is also kept to
        // read its paint-disabled flag each frame.
        super(blastFurnace);
        this.blastFurnace = blastFurnace;
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        BankWidgetsBase strategy = manager.getStrategy();
        if (blastFurnace.isPaintDisabled() || strategy == null)
        {
            return null;
        }

        // The last state is null before any step has been chosen, and the step row then has no
        // right-hand text.
        BaseTask step = manager.getLastState();
        // Rows are added anew each frame because OverlayPanel.render clears the panel's children
        // after drawing them.
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(strategy.getTaskName())
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(StringDecryptor.decodedString49)
                .right(step == null ? null : step.getName())
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(StringDecryptor.decodedString50)
                .right(NumberFormatter.formatAmount(stats.getBarCount()))
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(StringDecryptor.decodedString51)
                .right(NumberFormatter.formatAmount(stats.getExpectedXp()))
                .build());
        return super.render(graphics);
    }
}
