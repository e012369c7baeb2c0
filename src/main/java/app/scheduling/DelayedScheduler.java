package app.scheduling;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import uk.co.samuelwall.materialtaptargetprompt.extras.sequence.SequenceState;

/** Scheduler that posts the target's runnable after a set delay and shows the target right away */
public class DelayedScheduler extends BaseScheduler
{
    public final long delayMillis;

    public DelayedScheduler(SequenceState scheduler, long delayMillis) {
        super(scheduler);
        this.delayMillis = delayMillis;
    }

    @Override
    public void schedule(MaterialTapTargetPrompt target) {
        // The timeout is posted to the target's view and the prompt shows at once.
        target.showFor(delayMillis);
    }
}
