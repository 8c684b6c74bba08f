/*
 * Hotel store built from stores.json and passed between screens as a Parcelable. loadFromJson
 * turns each JSON store into its name, its menus with their items, and menu times pinned to the
 * day they were loaded; getCurrentMenuTime then finds the time that holds now. orderItems is null
 * for a store that takes no orders and a list for one that does, and that null survives parceling.
 */
package com.tornelia.icedroidplus.core.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tornelia.icedroidplus.core.global.utility.IceCalendarManager;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A store of the hotel: its menus, when they are served, and the guest's order items (null for a
 * store that takes no orders).
 */
public class Store implements Parcelable {
    public String name;
    public ArrayList<StoreMenu> menus = new ArrayList<StoreMenu>();
    /**
     * Stays null for a store that takes no orders; StoreIceActivity replaces a non-null list with
     * its shared pending order.
     */
    public List orderItems;
    public List<StoreMenuTime> menuTimes = new ArrayList<StoreMenuTime>();

    public Store() {
    }

    /**
     * The stores in the JSON the app ships (stores.json). A store that takes orders gets an order
     * list; its menu times are times of day, today in the hotel's time zone.
     */
    public static ArrayList<Store> loadFromJson(String json) throws JSONException {
        ArrayList<Store> stores = new ArrayList<Store>();
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            Store store = new Store();
            store.name = object.getString("name");
            // takesOrders is required: true gives an empty order list, and false leaves orderItems
            // null.
            if (object.getBoolean("takesOrders"))
                store.orderItems = new ArrayList<String>();
            JSONArray times = object.getJSONArray("menuTimes");
            // Each start and end is a time of day such as "08:00" set into
            // IceCalendarManager.now(), so it keeps the date and zone of now() and replaces only
            // the time fields.
            for (int t = 0; t < times.length(); t++)
                store.menuTimes.add(new StoreMenuTime(
                        IceCalendarManager.now().withFields(LocalTime.parse(times.getJSONObject(t).getString("start"))),
                        IceCalendarManager.now().withFields(LocalTime.parse(times.getJSONObject(t).getString("end")))));
            JSONArray menus = object.getJSONArray("menus");
            for (int m = 0; m < menus.length(); m++) {
                JSONObject menuObject = menus.getJSONObject(m);
                StoreMenu menu = new StoreMenu();
                menu.moduleId = menuObject.getString("moduleId");
                menu.menuId = menuObject.getString("menuId");
                menu.function = menuObject.getString("function");
                menu.name = menuObject.getString("name");
                menu.requiresPayment = menuObject.getBoolean("requiresPayment");
                JSONArray items = menuObject.getJSONArray("items");
                for (int n = 0; n < items.length(); n++)
                    menu.items.add(items.getString(n));
                store.menus.add(menu);
            }
            stores.add(store);
        }
        return stores;
    }

    /** The menu time that holds now, in the hotel's time zone; null when none does. */
    public StoreMenuTime getCurrentMenuTime() {
        DateTime now = IceCalendarManager.now();
        // A time holds from its start, inclusive, to its end, exclusive: for 08:00 to 11:00, 08:00
        // and 10:59 match and 11:00 does not. An end that is not after its start matches nothing,
        // and the first matching time in list order wins.
        for (StoreMenuTime time : menuTimes)
            if (!now.isBefore(time.startTime) && now.isBefore(time.endTime))
                return time;
        return null;
    }

    private Store(Parcel in) {
        name = in.readString();
        in.readTypedList(menus, StoreMenu.CREATOR);
        // writeList writes -1 for a null list and readArrayList returns null for it, so a store
        // that takes no orders is still one after parceling.
        orderItems = in.readArrayList(String.class.getClassLoader());
        // Times travel as a count followed by start and end millisecond pairs, rebuilt in
        // IceCalendarManager's Joda zone.
        for (int count = in.readInt(); count > 0; count--)
            menuTimes.add(new StoreMenuTime(new DateTime(in.readLong(), IceCalendarManager.getJodaZone()),
                    new DateTime(in.readLong(), IceCalendarManager.getJodaZone())));
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeTypedList(menus);
        out.writeList(orderItems);
        out.writeInt(menuTimes.size());
        for (StoreMenuTime time : menuTimes) {
            out.writeLong(time.startTime.getMillis());
            out.writeLong(time.endTime.getMillis());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Store> CREATOR = new Parcelable.Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };
}
