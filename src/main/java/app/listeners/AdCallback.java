/*
 * Logs the three full-screen ad events reported through the Google Mobile Ads callback. Once the
 * ad has been shown, it drops the AutoModule5 activity's interstitialAd reference so the activity
 * no longer holds an ad it has already displayed.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;

import com.alrovio.loancalculator.auto.AutoModule5;

public class AdCallback extends FullScreenContentCallback {
    /**
     * Activity whose interstitialAd field is set to null when the ad shows.
     */
    public final AutoModule5 module;

    public AdCallback(AutoModule5 module) {
        super();
        this.module = module;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * Called when the ad is shown; clears the module's reference to it.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        module.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
