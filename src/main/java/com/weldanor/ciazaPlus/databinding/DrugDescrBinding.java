/*
 * View binding for the drug_descr layout. Its LinearLayout root also serves as the drugDescrLayout
 * field and holds an ExpandableListView, elvDescrContents, and a TextView, tvName. inflate always
 * inflates without attaching, adds the root to the parent when asked, and calls bind. bind looks
 * up the two children in order and throws a NullPointerException naming the first one missing.
 */
package com.weldanor.ciazaPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.ciazaPlus.R;

public final class DrugDescrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drugDescrLayout;

  @NonNull
  public final ExpandableListView elvDescrContents;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so only bind creates instances, after both child lookups succeed.
   */
  private DrugDescrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drugDescrLayout,
      @NonNull ExpandableListView elvDescrContents, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.drugDescrLayout = drugDescrLayout;
    this.elvDescrContents = elvDescrContents;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugDescrBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugDescrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.drug_descr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugDescrBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // drugDescrLayout is the root itself, so it is never looked up and cannot be missing. It
      // also leaves id unset at this point, which is harmless because no break can occur before
      // the first lookup assigns id.
      LinearLayout drugDescrLayout = (LinearLayout) rootView;

      id = R.id.elvDescrContents;
      ExpandableListView elvDescrContents = ViewBindings.findChildViewById(rootView, id);
      if (elvDescrContents == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot and drugDescrLayout return the same object.
      return new DrugDescrBinding((LinearLayout) rootView, drugDescrLayout, elvDescrContents,
          tvName);
    }
    // id names the child lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
