package com.tornelia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports vertical scroll position changes to a listener.
 *
 */
public class IceScrollView extends ScrollView {
    /**
     * Null until a listener is set; until then scroll changes are not reported.
     */
    private ScrollViewListener scrollViewListener = null;

    public IceScrollView(Context context) {
        super(context);
    }

    public IceScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public IceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class is updated first, so the listener sees the view in its new position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            // Only the new top offset is passed on. Horizontal and previous positions are dropped.
            scrollViewListener.onScrolled(t);
        }
    }
    
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /** 
     * Listen for scroll position changes in our view.
     *
     */
    public interface ScrollViewListener {
    	
    	/**
    	 * Scroll position has changed.
    	 * 
    	 * @param y	new vertical position
    	 */
        void onScrolled(int y);
    }
}
