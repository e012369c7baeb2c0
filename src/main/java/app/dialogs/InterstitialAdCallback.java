package app.dialogs;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.alrovio.loancalculator.tracker.LoanTrackerModule3;

import com.google.android.gms.ads.AdError;

/**
 * To receive events about displaying the ad at runtime.
 */
public class InterstitialAdCallback extends FullScreenContentCallback
{
    public final LoanTrackerModule3 l3;

    public InterstitialAdCallback(LoanTrackerModule3 activity) {
        super();
        this.l3 = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * Only a shown ad clears the reference; dismissal and failure to show leave interstitialAd
     * set.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Clear the interstitialAd reference once the ad has been shown.
        l3.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
