package callbacks;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.alrovio.loancalculator.payment.MortgagePaymentModule3;

import com.google.android.gms.ads.AdError;

/**
 * Logs interstitial lifecycle events for the mortgage payment schedule screen.
 */
public class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * The schedule screen whose interstitialAd field is cleared once the ad has shown.
     */
    public final MortgagePaymentModule3 module;

    public FullScreenAdCallback(MortgagePaymentModule3 module) {
        this.module = module;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        this.module.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d("TAG", "The ad was dismissed.");
    }

    /**
     * Neither dismissal nor failure touches module.interstitialAd. Only a shown ad clears it.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.d("TAG", "The ad failed to show.");
    }
}
