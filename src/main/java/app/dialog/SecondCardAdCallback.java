package app.dialog;

import android.util.Log;

import androidx.fragment.app.v_2;

import com.google.android.gms.ads.AdError;
import com.alrovio.loancalculator.card.CardModule5;

/**
 * Bound to one CardModule5. n() clears its interstitialAd field; j and h only log.
 */
public class SecondCardAdCallback extends v_2 {
    public final CardModule5 module;

    public SecondCardAdCallback(CardModule5 module) {
        super();
        this.module = module;
    }

    @Override
    public void n() {
        // After this the module holds no interstitial ad reference.
        module.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void j(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }


    @Override
    public void h() {
        Log.d("TAG", "The ad was dismissed.");

    }
}
