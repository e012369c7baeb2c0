package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.alrovio.loancalculator.auto.AutoModule3;

import com.google.android.gms.ads.AdError;

/**
 * Ad lifecycle callbacks for the auto screen; only the shown event changes state.
 */
public class AutoAdCallback extends FullScreenContentCallback {

    public final AutoModule3 autoModule;

    public AutoAdCallback(AutoModule3 autoModule3) {
        this.autoModule = autoModule3;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clear the reference once the ad has been shown.
        autoModule.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
