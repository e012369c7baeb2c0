/*
 * Handles full-screen ad events for a MortgageModule5 screen: it clears the screen's interstitial
 * reference once the ad shows, and it logs each event.
 */
package app.loancalculator.ui;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.alrovio.loancalculator.mortgage.MortgageModule5;

import com.google.android.gms.ads.AdError;

public class Module5AdCallback extends FullScreenContentCallback {
    public final MortgageModule5 module;

    /**
     * Clearing the reference as soon as the ad appears leaves the module holding no ad that has
     * already been shown.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        this.module.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    public Module5AdCallback(MortgageModule5 mod5) {
        this.module = mod5;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d("TAG", "The ad was dismissed.");
    }

    /**
     * The error is not inspected, and interstitialAd stays set.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.d("TAG", "The ad failed to show.");
    }

}
