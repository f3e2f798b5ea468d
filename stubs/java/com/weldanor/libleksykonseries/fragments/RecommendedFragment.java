package com.weldanor.libleksykonseries.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.weldanor.libleksykonseries.R;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

/**
 * Stand-in for the maker's library (com.weldanor.libleksykonseries): the list of the maker's
 * other apps, from plain data.
 */
public class RecommendedFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), R.layout.recommended_item_leksykon, R.id.tvNameApp,
                getResources().getStringArray(com.weldanor.utils.R.array.recommended_apps)));
        return list;
    }
}
