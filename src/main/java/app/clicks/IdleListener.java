package app.clicks;

import com.alrovio.loancalculator.MainActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * A shared single instance that can receive the Mobile Ads initialization callback; the callback
 * reads a constant and leaves the status unused.
 */
public final class IdleListener implements OnInitializationCompleteListener {
    public static final IdleListener INSTANCE = new IdleListener();

    @Override
    public final void onInitializationComplete(InitializationStatus callback) {
        int requestCode = MainActivity.REQUEST_NONE;
    }
}
