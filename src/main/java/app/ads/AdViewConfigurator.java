package app.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class AdViewConfigurator {

    /** Puts the banner into its container and returns the builder of its request. */
    public static AdRequest.Builder attach(FrameLayout container, AdView adView) {
        // The banner is added to its container here. The caller still sets its size, builds the
        // request and loads it.
        container.addView(adView);
        return new AdRequest.Builder();
    }
}
