/*
 * Runnable that detaches one LifecycleCheckCallbacks instance from its Application when run.
 * StartupTask posts it to the main handler after an activity recreate attempt, on both the success
 * path and the failure path.
 */
package app.startup;

import android.app.Application;

/**
 * Unregisters the activity lifecycle callbacks from the application.
 */
public class CallbackUnregister implements Runnable  {
    public final Application mApplication;
    public final ActivityRecreator.LifecycleCheckCallbacks mCallbacks;

    public CallbackUnregister(Application application, ActivityRecreator.LifecycleCheckCallbacks callbacks) {
        mApplication = application;
        mCallbacks = callbacks;
    }

    @Override
    public void run() {
        mApplication.unregisterActivityLifecycleCallbacks(mCallbacks);
    }
}
