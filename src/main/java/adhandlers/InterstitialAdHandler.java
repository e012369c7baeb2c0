/*
 * Full-screen ad callback for a PersonalModule3 screen, receiving show, show-failure and dismissal
 * events from the Mobile Ads SDK; it writes to the screen only when the ad appears.
 */
package adhandlers;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;
import com.alrovio.loancalculator.personal.PersonalModule3;

/**
 * Bound to one PersonalModule3. onAdShowedFullScreenContent() clears its interstitialAd field; the other two only log.
 */
public class InterstitialAdHandler extends FullScreenContentCallback {
    public final PersonalModule3 module;

    public InterstitialAdHandler(PersonalModule3 module) {
        super();
        this.module = module;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // A shown interstitial cannot be shown again, so the module's reference is dropped right
        // away.
        module.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show leaves the module's interstitialAd field as it was.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
    }
}
