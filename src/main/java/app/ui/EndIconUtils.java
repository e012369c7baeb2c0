/*
 * Static helpers for the end-icon button of a TextInputLayout. They tint the button's drawable
 * using the combined drawable states of the layout and the button, and they give the button a
 * small oval ripple background on API 22 and lower. They also set its focus, click and
 * accessibility flags, and map an int to an ImageView.ScaleType. applyIconTint and refreshIconTint
 * both call mergeDrawableStates, which lets a stateful ColorStateList be reduced to the one color
 * for the current combined state.
 */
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

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.ripple.RippleUtils;

public class EndIconUtils {
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            // Wrapping and then mutating gives this button its own drawable state, so the tint
            // does not spread to other users of the same drawable.
            drawable = DrawableCompat.wrap(drawable).mutate();
            // A stateful list is reduced to one fixed color for the merged state. A null or
            // non-stateful list is applied as it is.
            if (colorStateList != null && colorStateList.isStateful()) {
                int[] mergeDrawableStates = mergeDrawableStates(textInputLayout, checkableImageButton);
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(colorStateList.getColorForState(mergeDrawableStates, colorStateList.getDefaultColor())));
            } else {
                DrawableCompat.setTintList(drawable, colorStateList);
            }
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        }
        // Wrapping can return a different object, so the drawable is set back on the button. With
        // no drawable, both sides are null and nothing is set.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    public static void applyPreLollipopBackground(CheckableImageButton checkableImageButton) {
        if (Build.VERSION.SDK_INT <= 22) {
            Context context = checkableImageButton.getContext();
            // 4 dp is converted for the screen density and truncated to an int, for example 8 px
            // at density 2.
            int sizePx = (int) ViewUtils.dpToPx(checkableImageButton.getContext(), 4);
            checkableImageButton.setBackground(RippleUtils.createOvalRippleLollipop(context, sizePx));
        }
    }

    public static void refreshIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        // Acts only when there is a drawable and a stateful list. Unlike applyIconTint, it leaves
        // null or plain lists alone and never sets a tint mode.
        if (checkableImageButton.getDrawable() == null || colorStateList == null || !colorStateList.isStateful()) {
            return;
        }
        int colorForState = colorStateList.getColorForState(mergeDrawableStates(textInputLayout, checkableImageButton), colorStateList.getDefaultColor());
        Drawable mutate = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(mutate, ColorStateList.valueOf(colorForState));
        checkableImageButton.setImageDrawable(mutate);
    }

    public static void setIconInteractive(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean clickable = ViewCompat.hasOnClickListeners(checkableImageButton);
        boolean focusable = false;
        boolean longClickable = onLongClickListener != null;
        // Focusable if either a click listener is attached or a long-click listener is passed. For
        // example, a long-click listener alone makes the button focusable and long-clickable but
        // not clickable or pressable.
        if (clickable || longClickable) {
            focusable = true;
        }
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(clickable);
        checkableImageButton.setPressable(clickable);
        checkableImageButton.setLongClickable(longClickable);
        // 1 = important for accessibility, 2 = not important.
        ViewCompat.setImportantForAccessibility(checkableImageButton, focusable ? 1 : 2);
    }

    public static ImageView.ScaleType toScaleType(int i) {
        // Values 0–3 give the four FIT types and 5 and 6 give CENTER_CROP and CENTER_INSIDE. Any
        // other value, including 4 and negative values, gives CENTER.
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
     * Builds a new array with the layout's states first and the button's states after them. For
     * example, lengths 3 and 2 give 5 entries, with the button's states at indexes 3 and 4.
     * Duplicate states are kept.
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
