package com.tornelia.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.global.utility.Utility;

/**
 * Text view supporting custom fonts.
 *
 */
public class TextViewPlus extends TextView {

    public TextViewPlus(Context context) {
        super(context);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the constructors that take attributes apply a custom font. The code-only
        // constructor keeps the default typeface.
        loadCustomAttributes(context, attrs);
    }

    public TextViewPlus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadCustomAttributes(context, attrs);
    }

    /**
     * Load custom attributes from the associated layout XML.
     * 
     * @param context context
     * @param attrs attributes
     */
    private void loadCustomAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.custom_attributes);
        setCustomFont(context, arr.getString(R.styleable.custom_attributes_custom_font));
        arr.recycle();
    }

    /**
     * Set custom font.
     * 
     * @param context context
     * @param asset asset name
     * @return true if setting custom font succeeded
     */
    public boolean setCustomFont(Context context, String asset) {
        // A null or empty name returns false before assets are touched. Views without the
        // attribute keep their default font.
        if (Utility.isNullOrEmpty(asset))
            return false;

        // Get custom font
		Typeface typeface;
		try {
			typeface = Typeface.createFromAsset(context.getAssets(), asset);
		} catch (Exception e) {
			// Load failures are not logged. The caller only sees false, and the typeface stays as
			// it was.
			return false;
		}

        // Set custom font
        setTypeface(typeface);
        return true;
    }    
}
