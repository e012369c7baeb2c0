package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.WeakHashMap;

import m0.d0_2;

public class EndIconUtils {
    /**
     * The drawable is wrapped and mutated so the tint does not reach other users of the same
     * drawable. A stateful list is reduced to the one color for the merged layout and button
     * states. A null mode keeps the current mode.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            drawable = f0.a_2.h(drawable).mutate();
            if (colorStateList != null && colorStateList.isStateful()) {
                int[] mergeDrawableStates = mergeDrawableStates(textInputLayout, checkableImageButton);
                f0.a_2.b_2.h(drawable, ColorStateList.valueOf(colorStateList.getColorForState(mergeDrawableStates, colorStateList.getDefaultColor())));
            } else {
                f0.a_2.b_2.h(drawable, colorStateList);
            }
            if (mode != null) {
                f0.a_2.b_2.i(drawable, mode);
            }
        }
        // The image is set only when wrapping produced a new drawable. With no drawable, both
        // sides are null and nothing is set.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    public static void applyPreLollipopBackground(CheckableImageButton checkableImageButton) {
        // Applies only on API 22 and below. Newer versions keep their existing background.
        if (Build.VERSION.SDK_INT <= 22) {
            Context context = checkableImageButton.getContext();
            int sizePx = (int) o4.w_2.a(checkableImageButton.getContext(), 4);
            int[] states = t4.b_2.a;
            checkableImageButton.setBackground(t4.b_2.a_2.a(context, sizePx));
        }
    }

    public static void refreshIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        // Returns early unless a drawable exists and the list is stateful, so plain tints set
        // earlier stay in place.
        if (checkableImageButton.getDrawable() == null || colorStateList == null || !colorStateList.isStateful()) {
            return;
        }
        int colorForState = colorStateList.getColorForState(mergeDrawableStates(textInputLayout, checkableImageButton), colorStateList.getDefaultColor());
        Drawable mutate = f0.a_2.h(drawable).mutate();
        f0.a_2.b_2.h(mutate, ColorStateList.valueOf(colorForState));
        checkableImageButton.setImageDrawable(mutate);
    }

    public static void setIconInteractive(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        WeakHashMap<View, d0_2> viewMap = m0.x_2.a;
        // The icon is focusable when it is clickable or has a long-click listener. Pressable
        // always follows clickable.
        boolean clickable = m0.x_2.c_2.a(checkableImageButton);
        boolean focusable = false;
        boolean longClickable = onLongClickListener != null;
        if (clickable || longClickable) {
            focusable = true;
        }
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(clickable);
        checkableImageButton.setPressable(clickable);
        checkableImageButton.setLongClickable(longClickable);
        // 1 = important for accessibility, 2 = not important.
        m0.x_2.d_2.s(checkableImageButton, focusable ? 1 : 2);
    }

    /**
     * 0 to 3 map to FIT_XY, FIT_START, FIT_CENTER and FIT_END, 5 maps to CENTER_CROP and 6 to
     * CENTER_INSIDE. 4 and any other value, including negatives, give CENTER.
     */
    public static ImageView.ScaleType toScaleType(int i) {
        switch (i) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            default:
                switch (i) {
                    case 5:
                        return ImageView.ScaleType.CENTER_CROP;
                    case 6:
                        return ImageView.ScaleType.CENTER_INSIDE;
                    default:
                        return ImageView.ScaleType.CENTER;
                }
        }
    }

    /**
     * Returns a new array with the layout states first, then the button states. For example, [a,
     * b] and [c] give [a, b, c]. Neither input array is changed.
     */
    public static int[] mergeDrawableStates(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton) {
        int[] drawableState = textInputLayout.getDrawableState();
        int[] drawableState2 = checkableImageButton.getDrawableState();
        int length = drawableState.length;
        int[] copyOf = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
        System.arraycopy(drawableState2, 0, copyOf, length, drawableState2.length);
        return copyOf;
    }
}
