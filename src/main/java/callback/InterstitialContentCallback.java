package callback;

import android.util.Log;

import com.alrovio.loancalculator.rent.RentVersusBuyModule3;
import com.alrovio.loancalculator.rental.RentalModule3;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Logs interstitial lifecycle events for the rental and rent-versus-buy table screens.
 */
public class InterstitialContentCallback extends FullScreenContentCallback {
    /**
     * Each constructor fills one of these two fields and sets the other to null.
     */
    public final RentalModule3 rentalModule;
    public final RentVersusBuyModule3 rentModule;

    public InterstitialContentCallback(RentalModule3 module) {
        this.rentalModule = module;
        this.rentModule = null;
    }

    public InterstitialContentCallback(RentVersusBuyModule3 module) {
        this.rentalModule = null;
        this.rentModule = module;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        if (rentalModule != null) {
            // rentModule is used whenever rentalModule is null. The callback must therefore be
            // built with a non-null module.
            rentalModule.interstitialAd = null;
        } else {
            rentModule.interstitialAd = null;
        }
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d("TAG", "The ad was dismissed.");
    }

    /**
     * Neither dismissal nor failure touches either module's interstitialAd.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.d("TAG", "The ad failed to show.");
    }
}
