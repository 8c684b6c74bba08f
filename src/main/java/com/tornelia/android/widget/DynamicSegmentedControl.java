/*
 * Radio group of option buttons that show a background instead of a radio circle, with the group's
 * measured width capped at maxWidth.
 */
package com.tornelia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioGroup;

import com.tornelia.icedroidplus.core.R;

/**
 * A row of options of which one is checked, sharing at most the maximum width.
 */
public class DynamicSegmentedControl extends RadioGroup {
    private int maxWidth;

    public DynamicSegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public RadioButtonPlus addOption(String text) {
        RadioButtonPlus option = new RadioButtonPlus(getContext());
        option.setText(text);
        option.setGravity(Gravity.CENTER);
        option.setButtonDrawable(null);
        option.setBackgroundResource(R.drawable.power_on_button);
        // Width 0 with weight 1 splits the group's width equally among the options when the group
        // is horizontal.
        addView(option, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return option;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A maxWidth of 0 means no cap; otherwise a larger offered width is cut down and its mode
        // kept, so 1200 offered with a cap of 800 measures at 800.
        if (maxWidth > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxWidth)
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
