/* Stand-in for Google Mobile Ads (not served by any registry here): shows no ads, loads nothing. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
