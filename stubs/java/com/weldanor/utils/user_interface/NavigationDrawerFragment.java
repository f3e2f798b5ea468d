package com.weldanor.utils.user_interface;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the maker's library (com.weldanor.utils): the drawer's fragment, showing the menu
 * view that the activity hands it on the given background.
 */
public class NavigationDrawerFragment extends Fragment {
    private FrameLayout root;
    private View menuView;
    private int background;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        showMenuView();
        return root;
    }

    public void setMenuView(View menuView, int background) {
        this.menuView = menuView;
        this.background = background;
        if (root != null) {
            showMenuView();
        }
    }

    private void showMenuView() {
        root.removeAllViews();
        if (menuView != null) {
            if (menuView.getParent() != null) {
                ((ViewGroup) menuView.getParent()).removeView(menuView);
            }
            root.addView(menuView);
        }
        root.setBackgroundResource(background);
    }
}
