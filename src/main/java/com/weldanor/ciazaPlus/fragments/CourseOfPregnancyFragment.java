/*
 * Shows one pregnancy stage at a time from a list loaded from the external database, with left and
 * right buttons moving an index through it and a toggle collapsing a text block. onCreateView
 * loads the list, hides the stage views and shows a warning when it is empty, then shows the entry
 * at counter through setText. Each button handler changes counter first and then calls setText
 * again, so the shown texts always follow the index. onResume styles the host's toolbar and casts
 * the host to NavigateActivity, so it needs that activity type.
 */
package com.weldanor.ciazaPlus.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.weldanor.ciazaPlus.R;
import com.weldanor.ciazaPlus.databinding.CourseOfPregnancyBinding;
import com.weldanor.ciazaPlus.db.CourseOfPregnancy;
import com.weldanor.ciazaPlus.db.ExternalDB;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.util.ArrayList;

public class CourseOfPregnancyFragment extends BaseFragment {
    /**
     * Index into courseOfP of the stage on screen; it is a field, so it is not reset when
     * onCreateView runs again and the last shown stage is kept.
     */
    int counter = 0;
    private CourseOfPregnancyBinding binding;
    private ArrayList<CourseOfPregnancy> courseOfP = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each cast throws ClassCastException if the host is not a NavigateActivity; the null
        // check only covers a detached fragment.
        if (getActivity() != null) {
            ((NavigateActivity) getActivity()).changeLogo(R.drawable.logo1line);
            ((NavigateActivity) getActivity()).changeTextToLogo(0, 10, 150, 20);
            ((NavigateActivity) getActivity())
                    .changeTopBarColor(
                            ContextCompat.getDrawable(getActivity(), R.drawable.menu_gradient),
                            R.color.gradient_top);
            ((NavigateActivity) getActivity()).showToolbarShadow(false);
        }
        NavigateActivity act = (NavigateActivity) getActivity();
        if (act != null) act.showNavigationAsArrow(false);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        binding = CourseOfPregnancyBinding.inflate(inflater, container, false);

        super.onCreate(savedInstanceState);
        // The old list is emptied and then the field is pointed at a freshly loaded list, so
        // entries from an earlier view are never mixed in.
        courseOfP.clear();
        courseOfP = ExternalDB.getInstance(getContext()).findCourses(getContext());
        // With no stages every stage control is hidden and only the warning stays, and setText
        // below then leaves the views untouched.
        if (courseOfP.isEmpty()) {
            binding.pregnancyText.setVisibility(View.GONE);
            binding.more.setVisibility(View.GONE);
            binding.period.setVisibility(View.GONE);
            binding.leftButton.setVisibility(View.GONE);
            binding.rightButton.setVisibility(View.GONE);
            binding.babyDescr.setVisibility(View.GONE);
            binding.mumDescr.setVisibility(View.GONE);
            binding.warning.setVisibility(View.VISIBLE);
        }
        // Fills the views for the current counter before any button is pressed.
        setText(binding.period, binding.babyDescr, binding.mumDescr);
        binding.leftButton.setOnClickListener(
                view -> {
                    // Moves back only above 0; at the first stage the index stays and a toast
                    // explains there is no earlier one.
                    if (counter > 0) {
                        counter--;
                    } else {
                        Toast.makeText(
                                        getContext(),
                                        getString(R.string.no_previous_stage),
                                        Toast.LENGTH_SHORT)
                                .show();
                    }
                    setText(binding.period, binding.babyDescr, binding.mumDescr);
                });
        binding.rightButton.setOnClickListener(
                view -> {
                    // Moves forward while counter is below the last index, e.g. with 40 stages it
                    // stops at 39. The end toast appears only when counter is at least 37, so a
                    // list of 10 stops silently at 9.
                    if (counter < courseOfP.size() - 1) {
                        counter++;
                    } else {
                        if (counter >= 37) {
                            Toast.makeText(
                                            getContext(),
                                            getString(R.string.no_later_stage),
                                            Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                    setText(binding.period, binding.babyDescr, binding.mumDescr);
                });

        // Applies the toggle's current state once, since the listener below fires only on later
        // changes.
        setMaxLines(binding.pregnancyText, binding.more.isChecked());
        binding.more.setOnCheckedChangeListener(
                (btn, isChecked) -> setMaxLines(binding.pregnancyText, isChecked));
        return binding.getRoot();
    }

    /**
     * Shows the stage at counter.
     */
    public void setText(TextView period, TextView babyDescr, TextView mumDescr) {
        // Guards get(counter), which would throw on an empty list.
        if (!courseOfP.isEmpty()) {
            period.setText(courseOfP.get(counter).getPeriod());
            babyDescr.setText(courseOfP.get(counter).getBabyDescr());
            mumDescr.setText(courseOfP.get(counter).getMumDescr());
        }
    }

    /**
     * Checked collapses the text to one line, unchecked allows up to 50; a null Boolean would
     * throw when unboxed.
     */
    public void setMaxLines(TextView tv, Boolean isChecked) {
        if (isChecked) {
            tv.setMaxLines(1);
        } else {
            tv.setMaxLines(50);
        }
    }
}
