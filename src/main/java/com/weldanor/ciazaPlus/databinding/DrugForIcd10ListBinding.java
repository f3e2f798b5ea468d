/*
 * View binding for the drug_for_icd10_list row layout. Its LinearLayout root doubles as
 * drugPlusLayout and holds three TextViews, a favourite ImageButton and a separator View. inflate
 * always inflates without attaching, adds the root to the parent when asked, and calls bind. bind
 * looks up the five children in a fixed order and throws a NullPointerException naming the first
 * one missing.
 */
package com.weldanor.ciazaPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.ciazaPlus.R;

public final class DrugForIcd10ListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final TextView drug75Indic;

  @NonNull
  public final TextView drug75PlusName;

  @NonNull
  public final LinearLayout drugPlusLayout;

  @NonNull
  public final ImageButton favImage;

  @NonNull
  public final View searchSeparator;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DrugForIcd10ListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalInfo, @NonNull TextView drug75Indic,
      @NonNull TextView drug75PlusName, @NonNull LinearLayout drugPlusLayout,
      @NonNull ImageButton favImage, @NonNull View searchSeparator) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.drug75Indic = drug75Indic;
    this.drug75PlusName = drug75PlusName;
    this.drugPlusLayout = drugPlusLayout;
    this.favImage = favImage;
    this.searchSeparator = searchSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugForIcd10ListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugForIcd10ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.drug_for_icd10_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugForIcd10ListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // This lookup order decides which id is reported when several views are missing.
      id = R.id.additionalInfo;
      TextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.drug75Indic;
      TextView drug75Indic = ViewBindings.findChildViewById(rootView, id);
      if (drug75Indic == null) {
        break missingId;
      }

      id = R.id.drug75PlusName;
      TextView drug75PlusName = ViewBindings.findChildViewById(rootView, id);
      if (drug75PlusName == null) {
        break missingId;
      }

      // The root stands in for drugPlusLayout between the lookups without changing id, so a
      // missing favImage is still reported under its own id.
      LinearLayout drugPlusLayout = (LinearLayout) rootView;

      id = R.id.favImage;
      ImageButton favImage = ViewBindings.findChildViewById(rootView, id);
      if (favImage == null) {
        break missingId;
      }

      id = R.id.search_separator;
      // Typed as a plain View, so any view type with this id satisfies the lookup.
      View searchSeparator = ViewBindings.findChildViewById(rootView, id);
      if (searchSeparator == null) {
        break missingId;
      }

      // The root is passed both as rootView and as drugPlusLayout, so both fields hold the same
      // object.
      return new DrugForIcd10ListBinding((LinearLayout) rootView, additionalInfo, drug75Indic,
          drug75PlusName, drugPlusLayout, favImage, searchSeparator);
    }
    // id holds the last lookup attempted, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
