/*
 * Backs a searchable list of ICD-10 entries, each row showing an entry's description and code on a
 * white background. The list starts empty and is replaced through setData, which notifies the
 * attached view. Tapping a row sends a tracking event with the entry's code. It then navigates to
 * the drug ICD-10 searcher destination, passing the entry serialized under
 * DrugSearcherActivity.ICD10_CODE. The item-selection callbacks do nothing, and createViewHolder
 * reads the binding left by the latest inflate.
 */
package com.weldanor.ciazaPlus.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;

import com.weldanor.ciazaPlus.R;
import com.weldanor.ciazaPlus.activities.DrugSearcherActivity;
import com.weldanor.ciazaPlus.databinding.Icd10ForListBinding;
import com.weldanor.ciazaPlus.db.Icd10Simple;
import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.user_interface.NavigateActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class Icd10SearcherAdapter extends BaseAdapter implements AdapterView.OnItemSelectedListener, Serializable {

    /**
     * After setData, this field refers to the list object the caller passed in, so the adapter and
     * the caller hold the same list.
     */
    private ArrayList<Icd10Simple> icd10s;
    private final NavigateActivity activity;

    private Icd10ForListBinding binding;

    public Icd10SearcherAdapter(NavigateActivity activity) {

        this.icd10s = new ArrayList<>();
        this.activity = activity;

        this.notifyDataSetChanged();

    }

    /**
     * A null list throws at the copy.
     */
    public void setData(ArrayList<Icd10Simple> icd10Simples) {
        // copy first, icd10Simples may be the same list as icd10s
        ArrayList<Icd10Simple> copy = new ArrayList<>(icd10Simples);
        icd10s.clear();
        icd10s.addAll(copy);

        this.icd10s = icd10Simples;

        // Makes the attached list view query getCount and getView again for the new entries.
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.icd10s.size();
    }

    public Icd10Simple getItem(int i) {
        return icd10s.get(i);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A null convertView means a fresh row. The holder is kept in the tag so recycled rows
        // skip the binding lookups, and a recycled row with no tag gets a holder from the current
        // binding.
        if (convertView == null) {
            binding = Icd10ForListBinding.inflate((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            convertView = binding.getRoot();

            holder = createViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            if (holder == null) {
                holder = createViewHolder();
            }
        }

        Icd10Simple icd10 = this.icd10s.get(position);
        holder.titleView.setText(icd10.getDescr());
        holder.codeView.setText(icd10.getCode());
        // The background is reset on every bind, so a recycled row always shows white.
        holder.background.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

        // Each bind sets a new listener, which replaces the previous one. The listener captures
        // this position's entry, so a recycled row navigates with the entry it currently shows.
        convertView.setOnClickListener(view -> {
            TrackingApplication.trackerEvent("Klik_Na_Icd10", icd10.getCode());

            Bundle bundle = new Bundle();
            bundle.putSerializable(DrugSearcherActivity.ICD10_CODE, icd10);
            // Finds the navigation controller hosted in the activity's nav_host_fragment view and
            // navigates with the bundle built above.
            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.navDrugIcd10SearcherFragment, bundle);

        });

        return convertView;
    }

    private ViewHolder createViewHolder() {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.titleView = binding.icd10Name;
        viewHolder.codeView = binding.icd10Code;
        viewHolder.background = binding.icd10PlusLayout;

        return viewHolder;
    }

    static class ViewHolder {
        private TextView titleView;
        private TextView codeView;
        private LinearLayout background;
    }

    /**
     * The selection callbacks are empty, so registering this adapter as a selection listener has
     * no effect.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
