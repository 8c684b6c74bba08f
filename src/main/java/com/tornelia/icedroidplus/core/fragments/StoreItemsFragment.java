package com.tornelia.icedroidplus.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tornelia.icedroidplus.core.activities.StoreIceActivity;
import com.tornelia.icedroidplus.core.domain.StoreMenu;

/**
 * The items of the selected menu ("selectedMenu" argument); tapping one orders it when the store
 * takes orders.
 */
public class StoreItemsFragment extends BaseIceFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final StoreMenu menu = (StoreMenu) getArguments().getParcelable("selectedMenu");
        ListView items = new ListView(getActivity());
        items.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, menu.items));
        // A menu of a store that takes orders carries the order list: a tapped item goes into the order
        if (menu.orderItems != null)
            items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    StoreIceActivity.addToOrder(menu.items.get(position));
                }
            });
        return items;
    }
}
