package app.listeners;

import android.util.Log;

import androidx.fragment.app.v_2;

import app.loancalculator.ads.AdError;

import com.alrovio.loancalculator.auto.AutoModule5;

public class AdCallback extends v_2 {
    public final AutoModule5 module;

    public AdCallback(AutoModule5 module) {
        super();
        this.module = module;
    }

    @Override
    public void h() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void j(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * Called when the ad is shown; clears the module's reference to it.
     */
    @Override
    public void n() {
        // Clearing the reference once shown prevents the same interstitial from being shown again
        // from the module.
        module.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
