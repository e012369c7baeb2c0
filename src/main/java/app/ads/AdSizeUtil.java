/*
 * Fills a new DisplayMetrics from the given display and returns it, which callers use to size
 * banners.
 */
package app.ads;

import android.util.DisplayMetrics;
import android.view.Display;

public final class AdSizeUtil {

    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
