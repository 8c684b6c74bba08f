package com.tornelia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.utility.IceThemeUtils;

/**
 * Container that fills its parent with a themed list. Tapping a row reports that row's adapter
 * item as a String.
 */
public class OptionsPicker extends RelativeLayout {
	
	/**
	 * Callback for when a picker option is selected.
	 * 
	 *
	 */
	public interface OnOptionSelectedListener
	{
		/**
		 * Receives the selected option.
		 * 
		 * @param option	selected option
		 */
		public void onOptionSelected(String option);
	}
	
	private ListView itemList;
	private IceThemeUtils themeUtils = new IceThemeUtils();
	/**
	 * Package-private and may be null. Clicks are ignored until a listener is set.
	 */
	OnOptionSelectedListener optionSelectedListener;
	private Context context;
	
	/**
	 * Contents of the picker.
	 */
	private View contentView;
	
	/**
	 * Constructor with context.
	 * 
	 * @param context	context
	 */
	public OptionsPicker(Context context)
	{
		super(context);
		this.context = context;
		// Must run after the context field is assigned, because initView inflates and themes with
		// it.
		this.initView();
	}

    public OptionsPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }
	
	/**
	 * Create contents of the picker.
	 */
	private void initView()
	{
		// Inflate view based on layout
        contentView = View.inflate(context, R.layout.options_picker_layout, null);
        contentView.setBackgroundDrawable(themeUtils.getOptionsPickerBackground(context));
        
        itemList = (ListView)contentView.findViewById(R.id.optionspicker_items);
        itemList.setSelector(themeUtils.getOptionsPickerSelector(context));
        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				if(optionSelectedListener != null) {
					// The adapter's items must be Strings, or this cast throws ClassCastException
					// on click.
					optionSelectedListener.onOptionSelected((String) parent.getItemAtPosition(position));
				}
			}
			
		});
        addView(contentView);
	}
	
	/**
	 * Set options.
	 * 
	 * @param adapter     data adapter
	 * @param selectedItem index of selected option
	 */
	final public void setOptions(BaseAdapter adapter, int selectedItem)
	{
		itemList.setAdapter(adapter);
		// A negative index means no preselection, so the list is neither checked nor scrolled. A
		// non-negative index must lie within the adapter's item count.
		if (selectedItem >= 0) {
			itemList.setItemChecked(selectedItem, true);
			itemList.smoothScrollToPosition(selectedItem);
		}				
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Always take the full size offered by the parent
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	    // The measure mode is ignored, so wrap_content or AT_MOST still yields the full size the
	    // parent offers.
	    int width = MeasureSpec.getSize(widthMeasureSpec);
	    int height = MeasureSpec.getSize(heightMeasureSpec);
	    setMeasuredDimension(width, height);
	}
	
	/**
	 * @param optionSelectedListener the optionSelectedListener to set
	 */
	public void setOnOptionSelectedListenerListener(OnOptionSelectedListener optionSelectedListener) {
		this.optionSelectedListener = optionSelectedListener;
	}
}
