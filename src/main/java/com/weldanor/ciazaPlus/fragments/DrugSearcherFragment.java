/*
 * Drug search screen with two opposing toggles, favourites and most searched, shown only while the
 * search text is empty. Typing, the keyboard done action and toggle clicks all go through
 * goWithSearch, which picks the text, sets toggle visibility and starts a LoadDrugsTask. The task
 * copies text emptiness and toggle state in setUiBeforeLoading, so its call step picks a
 * favourites, most-searched or plain text query from the screen as it was when loading began.
 * onResume clicks the favourites toggle again, so the list reloads each time the screen returns.
 */
package com.weldanor.ciazaPlus.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.weldanor.ciazaPlus.FavUtils;
import com.weldanor.ciazaPlus.R;
import com.weldanor.ciazaPlus.adapters.DrugSearcherAdapter;
import com.weldanor.ciazaPlus.databinding.DrugSearcherBinding;
import com.weldanor.ciazaPlus.db.ExternalDB;
import com.weldanor.ciazaPlus.db.InternalDBHelper;
import com.weldanor.libasynctask.BaseTask;
import com.weldanor.utils.db.embeded.DB;
import com.weldanor.utils.db.model.Drug;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public class DrugSearcherFragment extends BaseFragment {

    private DrugSearcherBinding binding;
    /**
     * Special group ids; the plain search passes this set both as its id list and as its last
     * argument.
     */
    private HashSet<Integer> privileged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        privileged = (HashSet<Integer>) DB.getInstance(getActivity()).getSpecialGids(getActivity());
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        menu.findItem(R.id.infoRef).setVisible(false);
        menu.findItem(R.id.heartFull).setVisible(false);
        menu.findItem(R.id.heartEmpty).setVisible(false);
        menu.findItem(R.id.noDrugButt).setVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume rather than in onCreate.
        setHasOptionsMenu(true);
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
        if (act != null) act.showNavigationAsArrow(false);

        // callOnClick runs only the listener and does not flip the toggle, so the current
        // favourites state is kept while the other toggle and the list are refreshed.
        binding.favButton.callOnClick();
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        binding = DrugSearcherBinding.inflate(inflater, container, false);

        binding.infoRef.setOnClickListener(
                view ->
                        FragmentDialogUtil.showOneAnswerInfoDialogWithTitle(
                                getContext(),
                                getString(R.string.informationTitle),
                                getText(R.string.pregnantRefundInfo),
                                null,
                                Gravity.CENTER));

        // The adapter field is declared further down; it starts with an empty list until the first
        // task finishes.
        adapter = new DrugSearcherAdapter((NavigateActivity) getActivity(), new ArrayList<>());
        binding.drug75List.setAdapter(adapter);
        binding.drug75SearchField.setOnEditorActionListener(
                (v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Passing null makes goWithSearch read and trim the field text itself.
                        goWithSearch(adapter, binding.drugProgressBar, null);
                    }
                    // Returning false lets the editor's default handling of the action still run.
                    return false;
                });
        // Clearing the text fires the TextWatcher below, which shows the toggles again and reloads
        // the list.
        binding.calcClearTxtPrise.setOnClickListener(view -> binding.drug75SearchField.setText(""));
        binding.mostSearchedButton.setOnClickListener(
                view -> {
                    // The click has already flipped this toggle, so the other one is set to the
                    // opposite; after either click exactly one of the two is checked.
                    binding.favButton.setChecked(!binding.mostSearchedButton.isChecked());
                    changeTextColor(binding.favButton, binding.favButton.isChecked());
                    changeTextColor(binding.mostSearchedButton, binding.mostSearchedButton.isChecked());
                    goWithSearch(adapter, binding.drugProgressBar, null);
                });
        binding.favButton.setOnClickListener(
                view -> {
                    binding.mostSearchedButton.setChecked(!binding.favButton.isChecked());
                    changeTextColor(binding.favButton, binding.favButton.isChecked());
                    changeTextColor(binding.mostSearchedButton, binding.mostSearchedButton.isChecked());
                    goWithSearch(adapter, binding.drugProgressBar, null);
                });
        // First load: the favourites listener aligns the other toggle with it and starts a search.
        binding.favButton.callOnClick();
        binding.drug75SearchField.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Runs on every change and passes the text untrimmed, so a field holding
                        // only spaces hides the toggles here.
                        goWithSearch(adapter, binding.drugProgressBar, s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

        return binding.getRoot();
    }

    /**
     * Does nothing while the fragment is detached, since the colours need an activity.
     */
    private void changeTextColor(ToggleButton toggleButton, boolean isChecked){
        if (getActivity() != null) {
            if (isChecked) {
                // Checked uses white, and unchecked uses blue_for_favs.
                toggleButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else {
                toggleButton.setTextColor(
                        ContextCompat.getColor(getActivity(), R.color.blue_for_favs));
            }
        }
    }

    private DrugSearcherAdapter adapter;

    public void goWithSearch(DrugSearcherAdapter adapter, ProgressBar progressBar, String search) {
        // A null search means the trimmed field text; a non-null one is used as given.
        String toSearch = Objects.requireNonNullElseGet(search,
                () -> binding.drug75SearchField.getText().toString().trim());

        // The toggles are shown only for an empty query; the task checks this visibility to decide
        // whether they apply.
        if (toSearch.isEmpty()) {
            binding.mostSearchedButton.setVisibility(View.VISIBLE);
            binding.favButton.setVisibility(View.VISIBLE);
        } else {
            binding.mostSearchedButton.setVisibility(View.GONE);
            binding.favButton.setVisibility(View.GONE);
        }
        new LoadDrugsTask(adapter, toSearch, progressBar).startAsync();
    }

    /**
     * Passes the field text without trimming, unlike the null path of goWithSearch.
     */
    public void refresh() {
        goWithSearch(adapter, binding.drugProgressBar, binding.drug75SearchField.getText().toString());
    }

    private class LoadDrugsTask extends BaseTask<ArrayList<Drug>> {
        private final String toSearch;
        private final ProgressBar progressBar;
        /**
         * These flags are filled in setUiBeforeLoading, so call works from the screen state at the
         * start of loading.
         */
        private boolean textIsEmpty;
        private boolean fav;
        private final DrugSearcherAdapter adapter;
        private boolean mostSearch;

        public LoadDrugsTask(
                DrugSearcherAdapter adapter, String toSearch, ProgressBar progressBar) {
            this.toSearch = toSearch;
            this.adapter = adapter;
            this.progressBar = progressBar;
        }

        @Override
        public void setUiBeforeLoading() {
            super.setUiBeforeLoading();
            progressBar.setVisibility(View.VISIBLE);
            textIsEmpty = binding.drug75SearchField.getText().toString().trim().isEmpty();
            fav =
                    binding.favButton.isChecked() && binding.favButton.getVisibility() == View.VISIBLE;
            mostSearch =
                    binding.mostSearchedButton.isChecked()
                            && binding.mostSearchedButton.getVisibility() == View.VISIBLE;
        }

        @Override
        public ArrayList<Drug> call() {
            // Empty text with favourites checked queries the stored favourites; empty text with
            // most searched checked queries ids in search-count order; any other case searches the
            // text against the special ids.
            if (fav && textIsEmpty) {
                return ExternalDB.getInstance(getActivity())
                        .findDrugs(
                                getActivity(),
                                toSearch,
                                FavUtils.getFavourites(getContext()),
                                true,
                                false,
                                privileged);
            } else if (mostSearch && textIsEmpty) {
                return ExternalDB.getInstance(getActivity()).findDrugs(
                        getActivity(),
                        toSearch,
                        InternalDBHelper.getInstance(getActivity()).getGidInCountOrder(),
                        false,
                        true,
                        privileged);

            } else {
                return ExternalDB.getInstance(getActivity()).findDrugs(
                        getActivity(),
                        toSearch,
                        privileged,
                        false,
                        false,
                        privileged);
            }
        }

        @Override
        public void setDataAfterLoading(ArrayList<Drug> result) {
            // A toast appears only for a typed query with no match; an empty favourites or
            // most-searched list shows none.
            if (result.isEmpty() && !textIsEmpty) {
                Toast.makeText(getActivity(), R.string.drugsNotFound, Toast.LENGTH_SHORT).show();
            }
            this.adapter.setData(result);
            this.adapter.notifyDataSetChanged();
            // Posted so the scroll to the top runs after the list has taken the new data.
            binding.drug75List.post(() -> binding.drug75List.setSelectionAfterHeaderView());
            progressBar.setVisibility(View.GONE);
        }
    }
}
