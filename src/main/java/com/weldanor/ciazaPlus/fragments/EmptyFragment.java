/*
 * Inflates the shared empty layout and returns its root as the fragment's view, with no state or
 * listeners.
 */
package com.weldanor.ciazaPlus.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldanor.utils.databinding.EmptyBinding;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

public class EmptyFragment extends BaseFragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        EmptyBinding binding = EmptyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
