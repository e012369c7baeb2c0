/*
 * Hosts one ad view as its first child: measurement uses that child when present and not GONE,
 * otherwise the ad size converted to pixels, and layout centers the same child inside the
 * container.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public final class AdContainer extends ViewGroup {

    public String getAdUnitId() {
        throw null;
    }

    public void setAdUnitId(String adUnitId) {
        throw null;
    }

    public AdSize getAdSize() {
        throw null;
    }

    public void setAdSize(AdSize size) {
        throw null;
    }

    public AdListener getAdListener() {
        throw null;
    }

    public void setAdListener(AdListener listener) {
        throw null;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = getChildAt(0);
        if (child != null && child.getVisibility() != GONE) {
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // Center the child inside this container.
            int childLeft = (right - left - width) / 2;
            // Offsets are relative to this view and integer division rounds toward zero: 301 wide
            // with a 300 wide child gives left 0, and a child wider than the container gets a
            // negative offset and overhangs both sides.
            int childTop = (bottom - top - height) / 2;
            child.layout(childLeft, childTop, width + childLeft, height + childTop);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        int width;
        int height;
        if (child != null && child.getVisibility() != GONE) {

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else {
            // If getAdSize throws a NullPointerException it is logged and the size falls back to 0
            // by 0, which the minimums below can still raise.
            AdSize size = null;
            try {
                size = getAdSize();
            } catch (NullPointerException e) {
                Log.e("Ads", "Unable to retrieve ad size.", e);
            }
            if (size != null) {
                Context context = getContext();
                width = size.getWidthInPixels(context);
                height = size.getHeightInPixels(context);
            } else {
                width = 0;
                height = 0;
            }
        }
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());

        // EXACTLY returns the spec size, AT_MOST caps the desired size, e.g. 320 under AT_MOST 300
        // gives 300, and UNSPECIFIED keeps it.
        int widthSize = resolveSize(width, widthMeasureSpec);
        int heightSize = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    protected AdContainer(Context context) {
        super(context);
    }
}
