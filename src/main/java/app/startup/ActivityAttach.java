package app.startup;

/**
 * Hands the activity token to the lifecycle callbacks on the main thread.
 */
public class ActivityAttach implements Runnable {
    public final ActivityRecreator.LifecycleCheckCallbacks mCallback;
    public final Object mActivity;

    public ActivityAttach(ActivityRecreator.LifecycleCheckCallbacks callback, Object activity) {
        mCallback = callback;
        mActivity = activity;
    }

    @Override
    public void run() {
        // Stores whatever object was passed in. StartupTask passes the activity token here.
        mCallback.currentlyRecreatingActivity = mActivity;
    }
}
