package com.weldanor.utils.user_interface.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.weldanor.libasynctask.BaseTask;

/**
 * Stand-in for the maker's library (com.weldanor.utils): the base of every screen. Once its view
 * exists, doInBackground runs off the UI thread and its result goes to onPostExecute on it.
 */
public class BaseFragment extends Fragment {
    private ProgressBar progress;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new BaseTask<Object>() {
            @Override
            public Object call() {
                return doInBackground();
            }

            @Override
            public void setDataAfterLoading(Object result) {
                if (getView() != null) {
                    onPostExecute(result);
                }
            }
        }.startAsync();
    }

    protected Object doInBackground() {
        return null;
    }

    protected void onPostExecute(Object result) {
    }

    /**
     * Shows a spinner over the activity's content until hideProgress.
     */
    public void showProgress() {
        if (progress == null && getActivity() != null) {
            progress = new ProgressBar(getActivity());
            ViewGroup content = getActivity().findViewById(android.R.id.content);
            content.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public void hideProgress() {
        if (progress != null) {
            ((ViewGroup) progress.getParent()).removeView(progress);
            progress = null;
        }
    }
}
