/*
 * Dialog built from a fixed layout that holds a message and two buttons; callers set the texts and
 * give each button a listener of its own interface.
 */
package com.tornelia.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tornelia.icedroidplus.core.R;

/**
 * A message with a left and a right button.
 */
public class IceDialog extends Dialog {

    public interface OnLeftButtonClickListener {
        void onClick();
    }

    public interface OnRightButtonClickListener {
        void onClick();
    }

    public IceDialog(Context context) {
        super(context);
        // The window feature must be requested before setContentView adds content, otherwise the
        // platform rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ice_dialog_layout);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.ice_dialog_message)).setText(message);
    }

    public void setLeftButtonText(String text) {
        ((Button) findViewById(R.id.ice_dialog_left)).setText(text);
    }

    public void setRightButtonText(String text) {
        ((Button) findViewById(R.id.ice_dialog_right)).setText(text);
    }

    public void setOnLeftButtonClickListener(final OnLeftButtonClickListener listener) {
        // Each call replaces the button's earlier click handler. The click does not dismiss the
        // dialog, so the listener must dismiss it when it should close.
        findViewById(R.id.ice_dialog_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    /**
     * Same as the left-button setter, applied to the right button's view.
     */
    public void setOnRightButtonClickListener(final OnRightButtonClickListener listener) {
        findViewById(R.id.ice_dialog_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }
}
