/*
 * Exposes the views of the drug_for_list layout as typed fields. Either inflate method builds the
 * view tree and passes it to bind, which looks up each required child by id and then returns an
 * instance holding them, or throws and names the first id it could not find. The root LinearLayout
 * doubles as drugPlusLayout, so both references point at one object.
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

public final class DrugForListBinding implements ViewBinding {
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

  private DrugForListBinding(@NonNull LinearLayout rootView, @NonNull TextView additionalInfo,
      @NonNull TextView drug75Indic, @NonNull TextView drug75PlusName,
      @NonNull LinearLayout drugPlusLayout, @NonNull ImageButton favImage,
      @NonNull View searchSeparator) {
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
  public static DrugForListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugForListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout parameters. Attaching
    // happens by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.drug_for_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugForListBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so after a break it still holds the id that
    // failed. For example, if favImage is absent, the message names favImage and search_separator
    // is never searched.
    missingId: {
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

      // drugPlusLayout is the root itself rather than a looked-up child; this cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout drugPlusLayout = (LinearLayout) rootView;

      id = R.id.favImage;
      ImageButton favImage = ViewBindings.findChildViewById(rootView, id);
      if (favImage == null) {
        break missingId;
      }

      id = R.id.search_separator;
      View searchSeparator = ViewBindings.findChildViewById(rootView, id);
      if (searchSeparator == null) {
        break missingId;
      }

      return new DrugForListBinding((LinearLayout) rootView, additionalInfo, drug75Indic,
          drug75PlusName, drugPlusLayout, favImage, searchSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
