/*
 * Full-screen ad callback for a PersonalModule5 screen; the Mobile Ads SDK invokes it as the
 * interstitial is shown, fails to show or is dismissed, and only the show event changes the
 * screen.
 */
package adcallbacks;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;
import com.alrovio.loancalculator.personal.PersonalModule5;

/**
 * Bound to one PersonalModule5. onAdShowedFullScreenContent() clears its interstitialAd field; the other two only log.
 */
public class AdContentCallback extends FullScreenContentCallback {
    public final PersonalModule5 module;

    public AdContentCallback(PersonalModule5 module) {
        super();
        this.module = module;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // An interstitial object can be shown only once, so the spent ad is released as soon as it
        // appears.
        module.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // On failure the module keeps its interstitialAd reference, since only the show event
        // clears it.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
    }
}
