/* Stand-in for Google Mobile Ads (not served by any registry here): shows no ads, loads nothing. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus status);
}
