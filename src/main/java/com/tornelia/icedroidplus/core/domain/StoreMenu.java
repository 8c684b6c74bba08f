/*
 * Store menu that adds its item names and an optional order list to GenericMenu; they are parceled
 * after the parent's fields.
 */
package com.tornelia.icedroidplus.core.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A store's menu: its items, and the guest's order items when the store takes orders.
 */
public class StoreMenu extends GenericMenu {
    public ArrayList<String> items = new ArrayList<String>();
    public List orderItems;

    public StoreMenu() {
    }

    private StoreMenu(Parcel in) {
        // The parent's fields come first in the Parcel, so super.writeToParcel must also run first
        // when writing.
        super(in);
        in.readStringList(items);
        // A null orderItems written by writeList reads back as null.
        orderItems = in.readArrayList(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeStringList(items);
        out.writeList(orderItems);
    }

    public static final Parcelable.Creator<StoreMenu> CREATOR = new Parcelable.Creator<StoreMenu>() {
        @Override
        public StoreMenu createFromParcel(Parcel in) {
            return new StoreMenu(in);
        }

        @Override
        public StoreMenu[] newArray(int size) {
            return new StoreMenu[size];
        }
    };
}
