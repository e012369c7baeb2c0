/*
 * Receives the full-screen ad lifecycle events for one card screen's interstitial. Showing the ad
 * is the only event that changes that screen's state. Failure and dismissal only log, so they
 * leave the interstitialAd reference as it was.
 */
package app.dialog;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;
import com.alrovio.loancalculator.card.CardModule3;

/**
 * Bound to one CardModule3. onAdShowedFullScreenContent() clears its interstitialAd field; the other two only log.
 */
public class CardAdCallback extends FullScreenContentCallback {
    /**
     * The screen whose interstitialAd field is cleared on show. It is fixed at construction.
     */
    public final CardModule3 module;

    public CardAdCallback(CardModule3 module) {
        super();
        this.module = module;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        module.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");

    }
}
