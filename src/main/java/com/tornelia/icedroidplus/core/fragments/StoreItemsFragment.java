package com.tornelia.icedroidplus.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tornelia.icedroidplus.core.domain.StoreMenu;

/**
 * The items of the selected menu ("selectedMenu" argument).
 */
public class StoreItemsFragment extends BaseIceFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StoreMenu menu = (StoreMenu) getArguments().getParcelable("selectedMenu");
        ListView items = new ListView(getActivity());
        items.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, menu.items));
        return items;
    }
}
