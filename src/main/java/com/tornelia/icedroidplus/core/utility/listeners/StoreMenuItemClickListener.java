/*
 * Handles taps on store menu rows. Each tap is logged to the server. Paid menus for guests who are
 * not authenticated open a pay wall dialog that is handed this listener, and every other tap goes
 * straight to onMenuSelected. There, an available menu becomes a StoreItemsFragment shown with a
 * title that depends on device and order state. An unavailable menu gets a dialog whose
 * clear-order button turns the flag on and reruns the selection.
 */
package com.tornelia.icedroidplus.core.utility.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tornelia.android.widget.IceDialog;
import com.tornelia.icedroidplus.core.activities.StoreIceActivity;
import com.tornelia.icedroidplus.core.domain.GenericMenu;
import com.tornelia.icedroidplus.core.domain.GuestUserInfo;
import com.tornelia.icedroidplus.core.domain.StoreMenu;
import com.tornelia.icedroidplus.core.domain.StoreMenuTime;
import com.tornelia.icedroidplus.core.fragments.BaseIceFragment;
import com.tornelia.icedroidplus.core.fragments.PayWallDialogFragment;
import com.tornelia.icedroidplus.core.fragments.StoreItemsFragment;
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.IceCalendarManager;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.tornelia.icedroidplus.core.global.utility.Utility;
import com.tornelia.icedroidplus.core.utility.ActivityAccess;
import com.tornelia.icedroidplus.core.utility.IceDescriptions;

import java.util.ArrayList;
import java.util.List;

public class StoreMenuItemClickListener
  implements IMenuItemClickListener
{
  public StoreMenuItemClickListener(Context context, String title, List menus, List orderItems, BaseIceFragment.ChangeFragmentListener listener, boolean menuAvailable)
  {
    this.context = context;
    this.title = title;
    this.menus = menus;
    this.changeFragmentListener = listener;
    this.menuAvailable = menuAvailable;
    this.orderItems = orderItems;
  }

  private void showFragment(BaseIceFragment fragment, String title)
  {
	  // Without a listener the fragment is built but never shown.
	  if (changeFragmentListener != null)
		  changeFragmentListener.changeFragment(fragment, title, null, 3.0F);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    this.currentView = view;
    GenericMenu localGenericMenu = (GenericMenu)parent.getItemAtPosition(position);
    IceLogger.log("StoreMenuItemClickListener", "clicked function: " + localGenericMenu.function);
    // Gives the clicked StoreMenu the caller's order list so later screens share it; other menu
    // types are left untouched.
    if ((localGenericMenu instanceof StoreMenu) && (this.orderItems != null))
      ((StoreMenu)localGenericMenu).orderItems = this.orderItems;
    ActivityAccess.logAccess(GlobalSettings.getInstance().icsUrl, localGenericMenu.moduleId, localGenericMenu.menuId, GuestUserInfo.getInstance().guestId);

    // Paid menus go through the pay wall unless the guest is already authenticated
    if ((localGenericMenu.requiresPayment) && (!GuestUserInfo.getInstance().isAuthenticated()))
    {
      Bundle localBundle = new Bundle();
      localBundle.putParcelable("menu", localGenericMenu);

      PayWallDialogFragment localPayWallDialogFragment = new PayWallDialogFragment();
      localPayWallDialogFragment.setArguments(localBundle);
      localPayWallDialogFragment.menuClickListener = this;
      // The context must be an Activity or this cast throws ClassCastException; the dialog
      // receives this listener so it can call back into it.
      localPayWallDialogFragment.show(((Activity)this.context).getFragmentManager(), "PayWallDialogFragment");
    }
    else
    {
      onMenuSelected(localGenericMenu);
    }
  }

  @Override
  public final void onMenuSelected(final GenericMenu selectedMenu)
  {
    if (this.menuAvailable)
    {
      Bundle localBundle = new Bundle();
      localBundle.putParcelable("selectedMenu", selectedMenu);
      // Requires the menus list to be an ArrayList; any other List implementation throws
      // ClassCastException here.
      localBundle.putParcelableArrayList("menus", (ArrayList)this.menus);

      StoreItemsFragment itemsFragment = new StoreItemsFragment();
      itemsFragment.setArguments(localBundle);
      if (this.orderItems != null)
      {
        // The static current store must already be set; the order is written into it before its
        // current menu time is read.
        StoreIceActivity.currentStore.orderItems = this.orderItems;
        StoreMenuTime localStoreMenuTime = StoreIceActivity.currentStore.getCurrentMenuTime();

        if ((Utility.isTablet(this.context)) && (localStoreMenuTime != null)){
        	
          // On a tablet with a menu time, the bold title gets the time range appended, so a menu
          // running 11:00 to 14:00 adds 11:00 AM - 2:00 PM; phones, or a null menu time, get the
          // plain title.
          showFragment(itemsFragment,"<b>" + this.title + "</b>"+" " +IceCalendarManager.formatDateTime(localStoreMenuTime.startTime, "h:mm a") + " - " +IceCalendarManager.formatDateTime(localStoreMenuTime.endTime, "h:mm a"));
        }
        else
        {
          showFragment(itemsFragment, this.title);
        }
      }
      else if (Utility.isTablet(this.context)){
    	  showFragment(itemsFragment, "<b>" + this.title + "</b>");
      }
      else{
    	  showFragment(itemsFragment, this.title);
      }
  }
    else
    {
      // Unavailable menu: the left button only closes the dialog, so nothing is shown and the flag
      // stays false.
      final IceDialog iceDialog = new IceDialog(context);
      iceDialog.setMessage(IceDescriptions.getText("stores", "menuUnavailableText"));
      iceDialog.setLeftButtonText(IceDescriptions.getText("stores", "dismissLabel"));
      iceDialog.setOnLeftButtonClickListener(new IceDialog.OnLeftButtonClickListener(){
        public void onClick (){
          iceDialog.dismiss();
        }
      });

      iceDialog.setRightButtonText(IceDescriptions.getText("stores", "clearOrderLabel"));
      iceDialog.setOnRightButtonClickListener(new IceDialog.OnRightButtonClickListener(){
        public void onClick(){
          iceDialog.dismiss();
          // Clearing the order and setting the flag before the recursive call makes the second
          // pass take the available branch, so this dialog cannot reopen.
          StoreIceActivity.deleteAllOrder();
          menuAvailable = true;
          onMenuSelected(selectedMenu);
        }
      });
      iceDialog.show();
    }
  }

  private View currentView;
  /**
   * Package-private and mutable; after construction this class only ever sets it to true.
   */
  boolean menuAvailable = true;
  private Context context;
  private BaseIceFragment.ChangeFragmentListener changeFragmentListener;
  private List menus;
  private List orderItems;
  private String title;
}
