/*
 * Binds the drug_searcher layout: a search field, a clear ImageButton, two ToggleButtons, an info
 * image, a list, a progress bar and a search layout, all below a RelativeLayout root. The inflate
 * methods produce the view tree and hand it to bind, which checks nine ids in turn and either
 * builds the immutable binding or throws on the first one missing. Callers reach the root through
 * getRoot and the children through the public final fields.
 */
package com.weldanor.ciazaPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.ciazaPlus.R;

public final class DrugSearcherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton calcClearTxtPrise;

  @NonNull
  public final View center;

  @NonNull
  public final ListView drug75List;

  @NonNull
  public final EditText drug75SearchField;

  @NonNull
  public final ProgressBar drugProgressBar;

  @NonNull
  public final ToggleButton favButton;

  @NonNull
  public final ImageView infoRef;

  @NonNull
  public final ToggleButton mostSearchedButton;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Only bind calls this constructor, and only once all nine children are found; each argument is
   * stored unchanged.
   */
  private DrugSearcherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton calcClearTxtPrise, @NonNull View center, @NonNull ListView drug75List,
      @NonNull EditText drug75SearchField, @NonNull ProgressBar drugProgressBar,
      @NonNull ToggleButton favButton, @NonNull ImageView infoRef,
      @NonNull ToggleButton mostSearchedButton, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.calcClearTxtPrise = calcClearTxtPrise;
    this.center = center;
    this.drug75List = drug75List;
    this.drug75SearchField = drug75SearchField;
    this.drugProgressBar = drugProgressBar;
    this.favButton = favButton;
    this.infoRef = infoRef;
    this.mostSearchedButton = mostSearchedButton;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugSearcherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugSearcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added to parent below instead,
    // so a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.drug_searcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugSearcherBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run from calc_clear_txt_prise to searchLayout, with id updated before each one.
    // The first null breaks out with that id still set, so a layout missing both infoRef and
    // searchLayout reports only infoRef.
    missingId: {
      id = R.id.calc_clear_txt_prise;
      ImageButton calcClearTxtPrise = ViewBindings.findChildViewById(rootView, id);
      if (calcClearTxtPrise == null) {
        break missingId;
      }

      id = R.id.center;
      // center is typed as plain View, so any kind of view carrying that id satisfies this lookup.
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.drug75List;
      ListView drug75List = ViewBindings.findChildViewById(rootView, id);
      if (drug75List == null) {
        break missingId;
      }

      id = R.id.drug75SearchField;
      EditText drug75SearchField = ViewBindings.findChildViewById(rootView, id);
      if (drug75SearchField == null) {
        break missingId;
      }

      id = R.id.drugProgressBar;
      ProgressBar drugProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (drugProgressBar == null) {
        break missingId;
      }

      id = R.id.favButton;
      ToggleButton favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.infoRef;
      ImageView infoRef = ViewBindings.findChildViewById(rootView, id);
      if (infoRef == null) {
        break missingId;
      }

      id = R.id.mostSearchedButton;
      ToggleButton mostSearchedButton = ViewBindings.findChildViewById(rootView, id);
      if (mostSearchedButton == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the inflated root is a
      // different class.
      return new DrugSearcherBinding((RelativeLayout) rootView, calcClearTxtPrise, center,
          drug75List, drug75SearchField, drugProgressBar, favButton, infoRef, mostSearchedButton,
          searchLayout);
    }
    // getResourceName expands the id that failed into its full package:type/name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
