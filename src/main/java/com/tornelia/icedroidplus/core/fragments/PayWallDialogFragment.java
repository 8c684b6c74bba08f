/*
 * Shows a confirmation dialog titled with the menu passed under the "menu" argument. Its Continue
 * button hands that menu to menuClickListener only when the guest is authenticated at the moment
 * of the click. Cancel, or Continue from a guest who is not signed in, just closes the dialog.
 */
package com.tornelia.icedroidplus.core.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.tornelia.icedroidplus.core.domain.GenericMenu;
import com.tornelia.icedroidplus.core.domain.GuestUserInfo;
import com.tornelia.icedroidplus.core.utility.listeners.IMenuItemClickListener;

/**
 * Tells the guest that the menu ("menu" argument) needs payment; only an authenticated guest goes on
 * to it.
 */
public class PayWallDialogFragment extends DialogFragment {
    /**
     * The creator sets this before the dialog is shown. If it is still null, Continue does nothing
     * beyond closing the dialog.
     */
    public IMenuItemClickListener menuClickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments must carry a GenericMenu under "menu". Without it, menu is null and
        // reading menu.name fails.
        final GenericMenu menu = (GenericMenu) getArguments().getParcelable("menu");
        return new AlertDialog.Builder(getActivity())
                .setTitle(menu.name)
                .setMessage("This menu needs payment. Please sign in to your stay to continue.")
                .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The sign-in state is read at click time, not when the dialog was built.
                        if (GuestUserInfo.getInstance().isAuthenticated() && menuClickListener != null)
                            menuClickListener.onMenuSelected(menu);
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
