package app.scheduling;

import taptarget.TapTarget;

import core.Scheduler;

/** Scheduler that posts the target's runnable after a set delay and shows the target right away */
public class DelayedScheduler extends BaseScheduler
{
    public final long delayMillis;

    public DelayedScheduler(Scheduler scheduler, long delayMillis) {
        super(scheduler);
        this.delayMillis = delayMillis;
    }

    @Override
    public void schedule(TapTarget target) {
        // The runnable goes to the target's view, so show() below runs at once and does not wait
        // for the delay.
        target.view.postDelayed(target.runnable, delayMillis);

        target.show();
    }
}
