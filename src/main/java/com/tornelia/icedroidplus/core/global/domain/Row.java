/*
 * Abstract list row holding a context, a layout inflater and one data item; subclasses build its
 * View for a position, given an older view that may be reused.
 */
package com.tornelia.icedroidplus.core.global.domain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Row {
    public LayoutInflater inflater;
    public Context context;
    public Object data;
    public abstract View getView(int position, View convertView);

    public Row(Context context, LayoutInflater inflater, Object data) {
        this.context = context;
        this.inflater = inflater;
        this.data = data;
    }
}
