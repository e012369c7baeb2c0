/*
 * Shows tap-target prompts and reports completion through a SequenceCompleteListener. When a
 * prompt's state changes, the new state is looked up in pendingIds and the callback fires on a
 * match; notifyCallback fires it directly. Both paths do nothing while callback is null.
 */
package app.scheduling;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;

import java.util.ArrayList;
import java.util.List;

import uk.co.samuelwall.materialtaptargetprompt.extras.sequence.SequenceState;

public class BaseScheduler implements MaterialTapTargetPrompt.PromptStateChangeListener
{
    public final SequenceState scheduler;
    // Results that trigger the callback
    public final List<Integer> pendingIds = new ArrayList<>();
    /**
     * Notified when the prompt is done.
     */
    public MaterialTapTargetSequence.SequenceCompleteListener callback;

    public BaseScheduler(SequenceState scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Shows the prompt at once with no timeout; subclasses may override this.
     */
    public void schedule(MaterialTapTargetPrompt target) {
        target.show();
    }

    @Override
    public void onPromptStateChanged(MaterialTapTargetPrompt target, int n) {
        // The int state is boxed and matched by equals, so an empty list never triggers the
        // callback.
        if (pendingIds.contains(n)) {
            if (callback != null) {
                callback.onSequenceComplete();
            }
        }
    }

    /**
     * Notifies the callback, if one is set.
     */
    public void notifyCallback() {
        if (callback != null) {
            callback.onSequenceComplete();
        }
    }
}
