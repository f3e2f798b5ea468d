/*
 * Exposes the drug_icd10_searcher layout's list, not-found text, progress bar, found layout and
 * heading text as typed fields on top of a RelativeLayout root. The inflate methods delegate to
 * bind, which resolves every child by id and returns an instance only when all five exist;
 * otherwise it throws NullPointerException naming the first absent id.
 */
package com.weldanor.ciazaPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.ciazaPlus.R;

public final class DrugIcd10SearcherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView drug75List;

  @NonNull
  public final TextView drugNotFound;

  @NonNull
  public final ProgressBar drugProgressBar;

  @NonNull
  public final LinearLayout foundLayout;

  @NonNull
  public final TextView icd10NameFound;

  /**
   * Private and reached only from bind after every lookup succeeded, so none of the public fields
   * can be null.
   */
  private DrugIcd10SearcherBinding(@NonNull RelativeLayout rootView, @NonNull ListView drug75List,
      @NonNull TextView drugNotFound, @NonNull ProgressBar drugProgressBar,
      @NonNull LinearLayout foundLayout, @NonNull TextView icd10NameFound) {
    this.rootView = rootView;
    this.drug75List = drug75List;
    this.drugNotFound = drugNotFound;
    this.drugProgressBar = drugProgressBar;
    this.foundLayout = foundLayout;
    this.icd10NameFound = icd10NameFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugIcd10SearcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugIcd10SearcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drug_icd10_searcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugIcd10SearcherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If drugNotFound is absent, the
    // lookups for drugProgressBar, foundLayout and icd10NameFound never run, and the error names
    // drugNotFound.
    missingId: {
      id = R.id.drug75List;
      ListView drug75List = ViewBindings.findChildViewById(rootView, id);
      if (drug75List == null) {
        break missingId;
      }

      id = R.id.drugNotFound;
      TextView drugNotFound = ViewBindings.findChildViewById(rootView, id);
      if (drugNotFound == null) {
        break missingId;
      }

      id = R.id.drugProgressBar;
      ProgressBar drugProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (drugProgressBar == null) {
        break missingId;
      }

      id = R.id.foundLayout;
      LinearLayout foundLayout = ViewBindings.findChildViewById(rootView, id);
      if (foundLayout == null) {
        break missingId;
      }

      id = R.id.icd10NameFound;
      TextView icd10NameFound = ViewBindings.findChildViewById(rootView, id);
      if (icd10NameFound == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, which throws ClassCastException if the layout's
      // root element is of another type.
      return new DrugIcd10SearcherBinding((RelativeLayout) rootView, drug75List, drugNotFound,
          drugProgressBar, foundLayout, icd10NameFound);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
