/*
 * Places child views on a 12 by 12 grid scaled to the layout's own size. The add methods create a
 * label, button or thermostat and tag it with its cell rectangle {x, y, width, height}. onMeasure
 * then sizes each child exactly to its span and onLayout puts it at its cell's top-left corner.
 * Both read that tag, so each child needs it before the first measure.
 */
package com.tornelia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.domain.RoomControlsConfiguration;
import com.tornelia.icedroidplus.core.global.utility.Utility;

/**
 * Lays its views out on a grid of COLUMNS x ROWS cells, each view at a cell position and size.
 */
public class DynamicGridLayout extends ViewGroup {
    static final int COLUMNS = 12;
    static final int ROWS = 12;

    public DynamicGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewPlus addLabel(int x, int y, int width, int height, String text) {
        TextViewPlus label = new TextViewPlus(getContext());
        label.setText(text);
        label.setGravity(Gravity.CENTER_VERTICAL);
        addAt(label, x, y, width, height);
        return label;
    }

    public ButtonPlus addButton(int x, int y, int width, int height, String text) {
        ButtonPlus button = new ButtonPlus(getContext());
        button.setText(text);
        addAt(button, x, y, width, height);
        return button;
    }

    public ThermostatControl addThermostat(int x, int y, int width, int height,
            RoomControlsConfiguration configuration, int viewIndex) {
        ThermostatControl thermostat = new ThermostatControl(getContext());
        thermostat.setConfiguration(configuration);
        thermostat.setViewIndex(viewIndex);
        // Before the first layout the grid's width is 0, so cellSize falls back to the screen
        // width: on a 1080-pixel-wide screen a cell is 1080 / 12 = 90 pixels, and a thermostat 4
        // cells wide gets a maximum width of 360.
        thermostat.setMaxWidth(width * cellSize(getWidth(), COLUMNS, Utility.getScreenWidth(getContext())));
        thermostat.setMaxHeight(height * cellSize(getHeight(), ROWS, getResources().getDisplayMetrics().heightPixels));
        addAt(thermostat, x, y, width, height);
        return thermostat;
    }

    private static int cellSize(int laidOut, int cells, int screen) {
        return (laidOut > 0 ? laidOut : screen) / cells;
    }

    private void addAt(View view, int x, int y, int width, int height) {
        // onMeasure and onLayout index this array by position: 0 and 1 are the cell column and
        // row, 2 and 3 the span in cells.
        view.setTag(R.id.roomcontrols_grid, new int[] {x, y, width, height});
        addView(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            int[] cell = (int[]) getChildAt(i).getTag(R.id.roomcontrols_grid);
            // Multiplying before dividing keeps precision: with a width of 1000 and a span of 5, 5
            // * 1000 / 12 gives 416 rather than 5 * (1000 / 12) = 415.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell[2] * width / COLUMNS, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell[3] * height / ROWS, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int[] cell = (int[]) child.getTag(R.id.roomcontrols_grid);
            int left = cell[0] * (r - l) / COLUMNS;
            int top = cell[1] * (b - t) / ROWS;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
