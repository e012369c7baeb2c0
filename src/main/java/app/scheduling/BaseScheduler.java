package app.scheduling;

import taptarget.TapTarget;
import taptarget.TapTargetSequence;

import java.util.ArrayList;
import java.util.List;

import core.Scheduler;

public class BaseScheduler implements TapTarget.TutorialSequenceListener
{
    public final Scheduler scheduler;
    // Results that trigger the callback
    public final List<Integer> pendingIds = new ArrayList<>();
    /**
     * Must hold a TapTargetSequence.DefaultListener when non-null, because both callers cast it.
     */
    public TapTargetSequence.Listener callback;

    public BaseScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void schedule(TapTarget target) {
        target.show();
    }

    @Override
    public void onResult(TapTarget target, int n) {
        // The callback fires only for results listed in pendingIds.
        if (pendingIds.contains(n)) {
            if (callback != null) {
                ((TapTargetSequence.DefaultListener) callback).onComplete();
            }
        }
    }

    /**
     * Notifies the callback, if one is set.
     */
    public void notifyCallback() {
        // Unlike onResult, this fires whatever pendingIds holds.
        if (callback != null) {
            ((TapTargetSequence.DefaultListener) callback).onComplete();
        }
    }
}
