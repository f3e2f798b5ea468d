/*
 * Lists drugs from the general search as rows showing name, INN and a favourite heart. Rows whose
 * company appears in the privileged list, loaded once from the embedded database, are highlighted.
 * The constructor adopts the caller's list as its storage, so setData and the caller work on the
 * same ArrayList. getView binds each row: a heart tap toggles the favourite and, on removal,
 * refreshes the active DrugSearcherFragment, and a row tap records the click, counts it and opens
 * the drug details. The heart handler casts the activity to DrugSearcherActivity, so the adapter
 * must be used there.
 */
package com.weldanor.ciazaPlus.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;

import com.weldanor.ciazaPlus.FavUtils;
import com.weldanor.ciazaPlus.activities.DrugSearcherActivity;
import com.weldanor.ciazaPlus.databinding.DrugForListBinding;
import com.weldanor.ciazaPlus.db.InternalDBHelper;
import com.weldanor.ciazaPlus.fragments.DrugSearcherFragment;
import com.weldanor.ciazaPlus.fragments.DrugVersionDetailsFragment;
import com.weldanor.utils.R;
import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.db.embeded.DB;
import com.weldanor.utils.db.embeded.PrivilegedCompaniesObject;
import com.weldanor.utils.db.model.Drug;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;

public class DrugSearcherAdapter extends BaseAdapter implements AdapterView.OnItemSelectedListener, Serializable {
    /**
     * Binding of the most recently inflated row. createViewHolder reads its views, so it must run
     * right after inflate.
     */
    private DrugForListBinding binding;



    static class ViewHolder {
        private TextView titleView;
        private TextView indic;
        private LinearLayout background;
        private TextView additionalInfo;
        private ImageButton favImage;
    }

    /**
     * Not final, because the constructor may replace it with the caller's list. It stays a fresh
     * empty list when null is passed.
     */
    private ArrayList<Drug> drugs = new ArrayList<>();

    private final NavigateActivity activity;

    private final ArrayList<PrivilegedCompaniesObject> privileged;

    /**
     * Example: passing list L makes drugs point to L. setData(L) then copies L, clears it and
     * refills it, leaving its contents unchanged but shared with the adapter, so later setData
     * calls also change the caller's L.
     */
    public DrugSearcherAdapter(NavigateActivity activity, ArrayList<Drug> drugs) {
        this.activity = activity;
        privileged = DB.getInstance(activity).getPrivilegedCompaniesFromDb(activity);
        if(drugs!=null){
            this.drugs = drugs;
            setData(drugs);
        }
    }

    public void setData(ArrayList<Drug> newData){
        // copy first, newData may be the same list as drugs
        ArrayList<Drug> copy = new ArrayList<>(newData);
        drugs.clear();
        drugs.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return drugs.size();
    }

    @Override
    public Drug getItem(int position) {
        return drugs.get(position);
    }

    private ViewHolder createViewHolder(){
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.titleView = binding.drug75PlusName;
        viewHolder.indic = binding.drug75Indic;
        viewHolder.background = binding.drugPlusLayout;
        viewHolder.favImage = binding.favImage;
        viewHolder.additionalInfo = binding.additionalInfo;
        return viewHolder;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder is stored as the tag; a recycled row reuses its
        // tag.
        if (convertView == null){
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        binding = DrugForListBinding.inflate(inflater);

        convertView = binding.getRoot();
        viewHolder = createViewHolder();
        convertView.setTag(viewHolder);

        }else {
            viewHolder = (ViewHolder) convertView.getTag();
            if(viewHolder==null) viewHolder = createViewHolder();
        }


        final Drug drug = drugs.get(position);
        viewHolder.titleView.setText(drug.getName());
        // The INN line is hidden when empty, so the row shows only the name.
        if (!drug.getInn().isEmpty()){
            viewHolder.additionalInfo.setText(drug.getInn());
            viewHolder.additionalInfo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.additionalInfo.setVisibility(View.GONE);
        }
        // Default colors are reset on every bind because rows are recycled. Otherwise a row reused
        // after a privileged drug would keep the pink highlight.
        viewHolder.background.setBackgroundColor(ContextCompat.getColor(activity, R.color.abc_background_cache_hint_selector_material_light));
        viewHolder.titleView.setTextColor(ContextCompat.getColor(activity, R.color.default_text_color));
        viewHolder.additionalInfo.setTextColor(ContextCompat.getColor(activity, com.weldanor.ciazaPlus.R.color.gradient_top));

        // The first company whose name equals the drug's company applies the highlight, and the
        // loop stops there.
        for (PrivilegedCompaniesObject c: privileged){
            if (c.getName().equals(drug.getCompany())){
                viewHolder.background.setBackgroundColor(ContextCompat.getColor(activity, com.weldanor.ciazaPlus.R.color.positioned_drug));
                viewHolder.titleView.setTextColor(ContextCompat.getColor(activity, com.weldanor.ciazaPlus.R.color.privileged_pink));
                viewHolder.additionalInfo.setTextColor(ContextCompat.getColor(activity, com.weldanor.ciazaPlus.R.color.privileged_pink));
                break;
            }
        }

        if(drug.isCiaza()){
            viewHolder.indic.setVisibility(View.VISIBLE);
        } else {
            viewHolder.indic.setVisibility(View.GONE);
        }
        setHeartColor(viewHolder.favImage, drug);

        ViewHolder finalViewHolder = viewHolder;
        // The state is checked after toggling: only a removal refreshes the active
        // DrugSearcherFragment. notifyDataSetChanged then redraws all rows.
        viewHolder.favImage.setOnClickListener(v->{
            FavUtils.setFavourite(activity, drug.getGid(), !FavUtils.isFavourite(activity, drug.getGid()));
            setHeartColor(finalViewHolder.favImage, drug);

            if (!FavUtils.isFavourite(activity, drug.getGid())) {
                DrugSearcherActivity drugSearcherActivity = (DrugSearcherActivity) activity;
                BaseFragment baseFragment = drugSearcherActivity.getActiveFragment();
                if (baseFragment instanceof DrugSearcherFragment) {
                    ((DrugSearcherFragment) baseFragment).refresh();
                }
            }
            notifyDataSetChanged();
        });

        // The click is tracked and counted in the internal database before navigating to the
        // details screen with the drug as a serializable argument.
        convertView.setOnClickListener((v)->{
            TrackingApplication.trackerEvent("Klik_Na_Lek", drug.getName(), "GID", drug.getGid());
            InternalDBHelper.getInstance(DrugSearcherAdapter.this.activity).addCountCode(drug.getGid());


            Bundle bundle = new Bundle();
            bundle.putSerializable(DrugVersionDetailsFragment.DRUG_VERSION, drug);
            Navigation.findNavController(activity, com.weldanor.ciazaPlus.R.id.nav_host_fragment).navigate(com.weldanor.ciazaPlus.R.id.navDrugVersionDetails, bundle);
        });

        return convertView;
    }

    private void setHeartColor(ImageButton favImage, Drug drug) {
        if(FavUtils.isFavourite(activity, drug.getGid())){
            favImage.setImageResource(com.weldanor.ciazaPlus.R.drawable.serce_pelne);
        }else{
            favImage.setImageResource(com.weldanor.ciazaPlus.R.drawable.serce_puste);
        }
    }


    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids change whenever the list is replaced.
        return position;
    }

    /**
     * Selection events are accepted and ignored.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}
