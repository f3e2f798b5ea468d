/*
 * View binding for the dose_version_layout. Its LinearLayout root holds a TextView, doseText, and
 * a PriceGridView, pricesLayout. inflate always inflates without attaching, adds the root to the
 * parent when asked, and calls bind. bind looks up doseText and then pricesLayout, and throws a
 * NullPointerException naming the first one missing.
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

import com.weldanor.ciazaPlus.PriceGridView;
import com.weldanor.ciazaPlus.R;

public final class DoseVersionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doseText;

  @NonNull
  public final PriceGridView pricesLayout;

  /**
   * Private, so only bind creates instances, after both lookups succeed.
   */
  private DoseVersionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView doseText,
      @NonNull PriceGridView pricesLayout) {
    this.rootView = rootView;
    this.doseText = doseText;
    this.pricesLayout = pricesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoseVersionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoseVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens in addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dose_version_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoseVersionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block for the error code below, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.doseText;
      TextView doseText = ViewBindings.findChildViewById(rootView, id);
      if (doseText == null) {
        break missingId;
      }

      id = R.id.pricesLayout;
      // The result is cast to PriceGridView by assignment, so a view with this id of another type
      // throws ClassCastException.
      PriceGridView pricesLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricesLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DoseVersionLayoutBinding((LinearLayout) rootView, doseText, pricesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
