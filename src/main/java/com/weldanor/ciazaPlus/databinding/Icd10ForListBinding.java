/*
 * Binds the icd10_for_list layout: two TextViews and a separator View inside a LinearLayout root,
 * which is also exposed as icd10PlusLayout. The inflate methods build the tree and bind resolves
 * the three children by id, returning the binding or throwing NullPointerException for the first
 * absent id.
 */
package com.weldanor.ciazaPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.ciazaPlus.R;

public final class Icd10ForListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icd10Code;

  @NonNull
  public final TextView icd10Name;

  @NonNull
  public final LinearLayout icd10PlusLayout;

  @NonNull
  public final View searchSeparator;

  private Icd10ForListBinding(@NonNull LinearLayout rootView, @NonNull TextView icd10Code,
      @NonNull TextView icd10Name, @NonNull LinearLayout icd10PlusLayout,
      @NonNull View searchSeparator) {
    this.rootView = rootView;
    this.icd10Code = icd10Code;
    this.icd10Name = icd10Name;
    this.icd10PlusLayout = icd10PlusLayout;
    this.searchSeparator = searchSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Icd10ForListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Icd10ForListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.icd10_for_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Icd10ForListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break reports the one that failed. For example,
    // with icd10Name absent, search_separator is never searched and icd10Name is named.
    missingId: {
      id = R.id.icd10Code;
      TextView icd10Code = ViewBindings.findChildViewById(rootView, id);
      if (icd10Code == null) {
        break missingId;
      }

      id = R.id.icd10Name;
      TextView icd10Name = ViewBindings.findChildViewById(rootView, id);
      if (icd10Name == null) {
        break missingId;
      }

      // The root itself serves as icd10PlusLayout; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout icd10PlusLayout = (LinearLayout) rootView;

      id = R.id.search_separator;
      View searchSeparator = ViewBindings.findChildViewById(rootView, id);
      if (searchSeparator == null) {
        break missingId;
      }

      // rootView and icd10PlusLayout receive the same object.
      return new Icd10ForListBinding((LinearLayout) rootView, icd10Code, icd10Name, icd10PlusLayout,
          searchSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
