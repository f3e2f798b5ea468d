/*
 * Lists the drugs linked to one ICD-10 entry passed in the fragment arguments. onCreate reads the
 * set of special group ids and the entry; onCreateView builds the adapter, shows the entry's
 * description and code, and calls refresh. refresh starts a LoadDrugsTask that shows the progress
 * bar, queries the external database with the code and the special ids, then fills the adapter and
 * shows or hides the not-found label. The adapter field must be set before refresh runs, because
 * refresh reads it.
 */
package com.weldanor.ciazaPlus.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.weldanor.ciazaPlus.R;
import com.weldanor.ciazaPlus.activities.DrugSearcherActivity;
import com.weldanor.ciazaPlus.adapters.DrugICD10SearcherAdapter;
import com.weldanor.ciazaPlus.databinding.DrugIcd10SearcherBinding;
import com.weldanor.ciazaPlus.db.ExternalDB;
import com.weldanor.ciazaPlus.db.Icd10Simple;
import com.weldanor.libasynctask.BaseTask;
import com.weldanor.utils.db.embeded.DB;
import com.weldanor.utils.db.model.Drug;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.HashSet;

public class DrugICD10SearcherFragment extends BaseFragment {

    private DrugIcd10SearcherBinding binding;
    /**
     * Stays null when no arguments are given; then no search runs and the header text is not set.
     */
    private Icd10Simple icd10 = null;
    /**
     * Special group ids handed to every drug query; the cast throws if the database returns a Set
     * of another class.
     */
    private HashSet<Integer> privileged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        privileged = (HashSet<Integer>) DB.getInstance(getActivity()).getSpecialGids(getActivity());
        if (getArguments() != null) {
            icd10 = (Icd10Simple) getArguments().getSerializable(DrugSearcherActivity.ICD10_CODE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_bar_actions, menu);
        // Shows the info and no-drug items and hides both heart items.
        menu.findItem(R.id.infoRef).setVisible(true);
        menu.findItem(R.id.heartFull).setVisible(false);
        menu.findItem(R.id.heartEmpty).setVisible(false);
        menu.findItem(R.id.noDrugButt).setVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((NavigateActivity) getActivity()).changeLogo(R.drawable.logo1line);
            ((NavigateActivity) getActivity()).changeTextToLogo(10, 5, 10, 20);
            ((NavigateActivity) getActivity())
                    .changeTopBarColor(
                            ContextCompat.getDrawable(getActivity(), R.drawable.menu_gradient),
                            R.color.gradient_top);
            ((NavigateActivity) getActivity()).showToolbarShadow(false);
        }
        NavigateActivity act = (NavigateActivity) getActivity();
        // Unlike the other search screens, this one shows navigation as an arrow.
        if (act != null) act.showNavigationAsArrow(true);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        binding = DrugIcd10SearcherBinding.inflate(inflater, container, false);

        // Assigns the field declared further down; refresh on the next line depends on it being
        // set.
        adapter = new DrugICD10SearcherAdapter((NavigateActivity) getActivity());
        binding.drug75List.setAdapter(adapter);
        refresh();

        if (icd10 != null)
            binding.icd10NameFound.setText(String.format("%s - %s", icd10.getDescr(), icd10.getCode()));

        return binding.getRoot();
    }

    public void goWithSearch(DrugICD10SearcherAdapter adapter, ProgressBar progressBar, String toSearch) {
        new LoadDrugsTask(adapter, toSearch, progressBar).startAsync();
    }

    public void refresh() {
        // Searches by the entry's code only when an entry was passed in.
        if (icd10 != null) goWithSearch(adapter, binding.drugProgressBar, icd10.getCode());
    }

    private DrugICD10SearcherAdapter adapter;

    /**
     * Holds its own adapter and progress bar references; setUiBeforeLoading shows the bar, call
     * runs the query, and setDataAfterLoading applies the result.
     */
    private class LoadDrugsTask extends BaseTask<ArrayList<Drug>> {
        private final String toSearch;
        private final ProgressBar progressBar;
        private final DrugICD10SearcherAdapter adapter;

        public LoadDrugsTask(DrugICD10SearcherAdapter adapter, String toSearch, ProgressBar progressBar) {
            this.toSearch = toSearch;
            this.adapter = adapter;
            this.progressBar = progressBar;
        }

        @Override
        public void setUiBeforeLoading() {
            super.setUiBeforeLoading();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public ArrayList<Drug> call() {
            // An empty code returns an empty list without querying, which then shows the not-found
            // label.
            if (toSearch.isEmpty()) {
                return new ArrayList<>();
            } else {
                return ExternalDB.getInstance(getActivity())
                        .findDrugsForIcd10(getActivity(), toSearch, privileged);
            }
        }

        @Override
        public void setDataAfterLoading(ArrayList<Drug> result) {
            // Replaces the adapter data, then posts the scroll to the top so it runs after the
            // list has taken the new rows.
            this.adapter.setData(result);
            this.adapter.notifyDataSetChanged();
            binding.drug75List.post(() -> binding.drug75List.setSelectionAfterHeaderView());
            progressBar.setVisibility(View.GONE);

            // The not-found label follows the adapter's row count, so it also updates after a
            // later refresh.
            if (adapter.getCount() == 0) {
                binding.drugNotFound.setVisibility(View.VISIBLE);
            } else {
                binding.drugNotFound.setVisibility(View.GONE);
            }
        }
    }
}
