/*
 * When an animation it listens to ends, this asks the delegate to refresh its icon through the
 * host and then starts the delegate's arrowAnimator.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RestartingAnimatorListener extends AnimatorListenerAdapter {
    public final DropdownEndIconDelegate delegate;

    @Override
    public void onAnimationEnd(Animator animator) {
        this.delegate.updateIconState();
        this.delegate.arrowAnimator.start();
    }

    public RestartingAnimatorListener(DropdownEndIconDelegate delegate) {
        super();
        this.delegate = delegate;
    }
}
