package app.dialogs;

import android.util.Log;

import androidx.fragment.app.v_2;

import com.alrovio.loancalculator.tracker.LoanTrackerModule3;

import ads.AdFailure;

/**
 * To receive events about displaying the ad at runtime.
 */
public class InterstitialAdCallback extends v_2
{
    public final LoanTrackerModule3 l3;

    public InterstitialAdCallback(LoanTrackerModule3 activity) {
        super();
        this.l3 = activity;
    }

    @Override
    public void h() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void j(AdFailure error) {
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * Only a shown ad clears the reference; dismissal and failure to show leave interstitialAd
     * set.
     */
    @Override
    public void n() {
        // Clear the interstitialAd reference once the ad has been shown.
        l3.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
