package com.tornelia.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.tornelia.icedroidplus.core.global.utility.Utility;

/**
 * Radio button that supports custom fonts.
 *
 */
public class RadioButtonPlus extends RadioButton {

    public RadioButtonPlus(Context context) {
        super(context);
    }

    public RadioButtonPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the constructors that take attributes apply a custom font. The code-only
        // constructor keeps the default typeface.
        loadCustomAttributes(context, attrs);
    }

    public RadioButtonPlus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadCustomAttributes(context, attrs);
    }

    /**
     * Load custom attributes from the layout XML file.
     * 
     * @param context context
     * @param attrs attributes
     */
    private void loadCustomAttributes(Context context, AttributeSet attrs) {
        // The TypedArray is recycled once the font name has been read.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.custom_attributes);
        // When the attribute is absent the name is null and is passed on unchanged.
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
        Typeface typeface;
        if (Utility.isNullOrEmpty(asset))
            return false;
        
        // Get typeface
		try {
			typeface = Typeface.createFromAsset(context.getAssets(), asset);
		} catch (Exception e) {
			IceLogger.logError("RadioButtonPlus", "Could not get typeface: " + e.getMessage());
			return false;
		}

        // Set typeface
        setTypeface(typeface);
        return true;
    }    
}
