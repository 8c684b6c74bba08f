/*
 * Loads the theme's drawables and resolves theme colour attributes for the given context.
 */
package com.tornelia.icedroidplus.core.utility;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.tornelia.icedroidplus.core.R;

/**
 * Drawables and colours of the app theme.
 */
public class IceThemeUtils {

    public Drawable getOptionsPickerBackground(Context context) {
        // Context.getDrawable needs API level 21 or higher.
        return context.getDrawable(R.drawable.options_picker_background);
    }

    public Drawable getOptionsPickerSelector(Context context) {
        return context.getDrawable(R.drawable.options_picker_selector);
    }

    public Drawable getPowerOnButtonBackground(Context context) {
        return context.getDrawable(R.drawable.power_on_button);
    }

    public Drawable getPowerOffButtonBackground(Context context) {
        return context.getDrawable(R.drawable.power_off_button);
    }

    /**
     * The only drawable getter that is static. The others need an instance.
     */
    public static Drawable getTemperatureButtonBackground(Context context) {
        return context.getDrawable(R.drawable.temperature_button);
    }

    /** The colour a theme attribute holds. */
    public static int getThemeColor(Context context, int attribute) {
        TypedValue value = new TypedValue();
        // Passing true follows resource references down to the final value.
        context.getTheme().resolveAttribute(attribute, value, true);
        // If the attribute is not in the theme, data stays at its initial 0, which is a
        // transparent colour.
        return value.data;
    }
}
