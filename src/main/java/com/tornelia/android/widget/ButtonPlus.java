/*
 * Button whose typeface can come from a font file in the app's assets, named by the custom_font
 * attribute in a layout or passed later to setCustomFont. A missing name, or a font that fails to
 * load, leaves the button's current typeface in place.
 */
package com.tornelia.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.tornelia.icedroidplus.core.global.utility.Utility;

/**
 * Button that supports custom fonts.
 */
public class ButtonPlus extends Button {

    public ButtonPlus(Context context) {
        super(context);
    }

    public ButtonPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The styled attributes must be recycled after the font name is read, so the read comes
        // before recycle below; a layout without custom_font gives null and keeps the default
        // typeface.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.custom_attributes);
        setCustomFont(context, arr.getString(R.styleable.custom_attributes_custom_font));
        arr.recycle();
    }

    /**
     * Set custom font.
     *
     * @param context context
     * @param asset asset name
     * @return true if successful
     */
    public final boolean setCustomFont(Context context, String asset) {
        if (Utility.isNullOrEmpty(asset))
            return false;
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), asset));
            return true;
        } catch (Exception e) {
            IceLogger.logError("ButtonPlus", "Could not get typeface: " + e.getMessage());
            return false;
        }
    }
}
