/*
 * Menu entry that holds its module, menu id, function name, payment flag and display name, and can
 * be written to and read from a Parcel; toString gives the name, so list adapters show it.
 */
package com.tornelia.icedroidplus.core.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A menu of a module, as the menu lists show it.
 */
public class GenericMenu implements Parcelable {
    public String function;
    public String moduleId;
    public String menuId;
    public boolean requiresPayment;
    /** The name the list shows. */
    public String name;

    public GenericMenu() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; the boolean travels as an
     * int, 1 for true.
     */
    protected GenericMenu(Parcel in) {
        function = in.readString();
        moduleId = in.readString();
        menuId = in.readString();
        requiresPayment = in.readInt() != 0;
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(function);
        out.writeString(moduleId);
        out.writeString(menuId);
        out.writeInt(requiresPayment ? 1 : 0);
        out.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * The platform uses CREATOR to rebuild a GenericMenu from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<GenericMenu> CREATOR = new Parcelable.Creator<GenericMenu>() {
        @Override
        public GenericMenu createFromParcel(Parcel in) {
            return new GenericMenu(in);
        }

        @Override
        public GenericMenu[] newArray(int size) {
            return new GenericMenu[size];
        }
    };
}
