/*
 * Searches ICD-10 entries by typed text. The search button and the keyboard done action both call
 * goWithSearch, which rejects empty text with a toast, otherwise starts a LoadIcd10Task and hides
 * the keyboard. The task shows the progress bar, queries the external database by text, and fills
 * the adapter when results are found. onResume clicks the search button when the field has text,
 * so the results are reloaded each time the screen returns.
 */
package com.weldanor.ciazaPlus.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.weldanor.ciazaPlus.R;
import com.weldanor.ciazaPlus.adapters.Icd10SearcherAdapter;
import com.weldanor.ciazaPlus.databinding.Icd10SearcherBinding;
import com.weldanor.ciazaPlus.db.ExternalDB;
import com.weldanor.ciazaPlus.db.Icd10Simple;
import com.weldanor.libasynctask.BaseTask;
import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.util.ArrayList;

/**
 * Wyszukiwarka icd10s
 */
public class Icd10SearcherFragment extends BaseFragment {

	private Icd10SearcherBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed so that onCreateOptionsMenu is called; it shows the info item and hides the
		// no-drug item, leaving the rest as inflated.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.action_bar_actions, menu);
		menu.findItem(R.id.infoRef).setVisible(true);
		menu.findItem(R.id.noDrugButt).setVisible(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getActivity() != null) {
			((NavigateActivity) getActivity()).changeLogo(R.drawable.logo1line);
			((NavigateActivity) getActivity()).changeTextToLogo(10, 5, 10, 20);
			((NavigateActivity) getActivity()).changeTopBarColor(ContextCompat.getDrawable(getActivity(), R.drawable.menu_gradient), R.color.gradient_top);
			((NavigateActivity) getActivity()).showToolbarShadow(false);
		}
		// Relies on onCreateView having set binding, which happens before onResume; performClick
		// goes through the button's listener to goWithSearch.
		if (!binding.icd10SearchField.getText().toString().isEmpty()) {
			binding.searchIcd10Button.performClick();
		}
		NavigateActivity act = (NavigateActivity) getActivity();
		if (act != null) act.showNavigationAsArrow(false);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		binding = Icd10SearcherBinding.inflate(inflater, container, false);

		// Kept local and captured by the listeners below instead of stored in a field.
		final Icd10SearcherAdapter adapter = new Icd10SearcherAdapter((NavigateActivity) getActivity());
		binding.icd10List.setAdapter(adapter);

		binding.calcClearTxtPrise.setOnClickListener(view -> binding.icd10SearchField.setText(""));
		binding.icd10SearchField.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				// The view passed on is used to hide the keyboard.
				goWithSearch(v, adapter, binding.icd10ProgressBar);
			}
			return false;
		});
		binding.searchIcd10Button.setOnClickListener(view -> goWithSearch(view, adapter, binding.icd10ProgressBar));

		return binding.getRoot();
	}

	private void goWithSearch(View v, Icd10SearcherAdapter adapter, ProgressBar progressBar) {
		// showProgress and hideProgress wrap only the work done in this method; the task shows and
		// hides its own progress bar.
		showProgress();
		String toSearch = binding.icd10SearchField.getText().toString().trim();

		// Empty or whitespace-only text shows a toast, runs no query and leaves the current
		// results on screen.
		if (toSearch.isEmpty()) {
			Toast.makeText(getActivity(), R.string.minOneLetter, Toast.LENGTH_SHORT).show();
		} else {
			new LoadIcd10Task(getActivity(), adapter, toSearch, progressBar, binding.icd10List).startAsync();
			Utils.hideKeyboard(v, getActivity());
		}
		hideProgress();
	}

	/**
	 * Static, so it holds no reference to the fragment; the context, adapter and views it needs
	 * are passed in.
	 */
	private static class LoadIcd10Task extends BaseTask<ArrayList<Icd10Simple>> {
		private final String toSearch;
		private final ProgressBar progressBar;
		private final Icd10SearcherAdapter adapter;
		private final ListView listView;
		private final Context context;

		public LoadIcd10Task(
				Context context,
				Icd10SearcherAdapter adapter,
				String toSearch,
				ProgressBar progressBar,
				ListView listView) {
			this.context = context;
			this.toSearch = toSearch;
			this.adapter = adapter;
			this.progressBar = progressBar;
			this.listView = listView;
		}

		@Override
		public void setUiBeforeLoading() {
			super.setUiBeforeLoading();
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public ArrayList<Icd10Simple> call() {
			return ExternalDB.getInstance(context).findIcd10sByText(context, toSearch);
		}

		@Override
		public void setDataAfterLoading(ArrayList<Icd10Simple> result) {
			// An empty result only shows a toast and keeps the adapter's old data, e.g. after a
			// search with 5 hits, a search with none still lists those 5.
			if (result.isEmpty()) {
				Toast.makeText(context, R.string.icd10sNotFound, Toast.LENGTH_SHORT).show();
			} else {
				this.adapter.setData(result);
				this.adapter.notifyDataSetChanged();
			}
			// Scrolls to the top after layout; the null check allows a task created without a list
			// view.
			if (listView != null) listView.post(listView::setSelectionAfterHeaderView);
			progressBar.setVisibility(View.GONE);
		}
	}
}
