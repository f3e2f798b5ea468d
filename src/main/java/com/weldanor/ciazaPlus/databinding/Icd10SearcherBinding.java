/*
 * Binds the icd10_searcher layout: a search field, a clear ImageButton, a search Button, a list, a
 * progress bar and a LinearLayout, all under a RelativeLayout root. The inflate methods build the
 * view tree and pass it to bind, which resolves all six children by id in field order and builds
 * the immutable binding only if every one exists. Otherwise it throws NullPointerException with
 * the missing id's resource name.
 */
package com.weldanor.ciazaPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.ciazaPlus.R;

public final class Icd10SearcherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton calcClearTxtPrise;

  @NonNull
  public final ListView icd10List;

  @NonNull
  public final ProgressBar icd10ProgressBar;

  @NonNull
  public final EditText icd10SearchField;

  @NonNull
  public final Button searchIcd10Button;

  @NonNull
  public final LinearLayout searchIcd10Layout;

  /**
   * Private; bind is its only caller and supplies only non-null views, so the public fields are
   * never null.
   */
  private Icd10SearcherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton calcClearTxtPrise, @NonNull ListView icd10List,
      @NonNull ProgressBar icd10ProgressBar, @NonNull EditText icd10SearchField,
      @NonNull Button searchIcd10Button, @NonNull LinearLayout searchIcd10Layout) {
    this.rootView = rootView;
    this.calcClearTxtPrise = calcClearTxtPrise;
    this.icd10List = icd10List;
    this.icd10ProgressBar = icd10ProgressBar;
    this.icd10SearchField = icd10SearchField;
    this.searchIcd10Button = searchIcd10Button;
    this.searchIcd10Layout = searchIcd10Layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Icd10SearcherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Icd10SearcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps inflate's return value the
    // inflated root rather than the parent. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.icd10_searcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Icd10SearcherBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups, each preceded by setting id. The first null exits the block, so with
    // icd10ProgressBar missing the remaining three lookups are skipped and the message names
    // icd10ProgressBar.
    missingId: {
      id = R.id.calc_clear_txt_prise;
      ImageButton calcClearTxtPrise = ViewBindings.findChildViewById(rootView, id);
      if (calcClearTxtPrise == null) {
        break missingId;
      }

      id = R.id.icd10List;
      ListView icd10List = ViewBindings.findChildViewById(rootView, id);
      if (icd10List == null) {
        break missingId;
      }

      id = R.id.icd10ProgressBar;
      ProgressBar icd10ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (icd10ProgressBar == null) {
        break missingId;
      }

      id = R.id.icd10SearchField;
      EditText icd10SearchField = ViewBindings.findChildViewById(rootView, id);
      if (icd10SearchField == null) {
        break missingId;
      }

      id = R.id.searchIcd10Button;
      // Must be a Button or subclass; a view of another class with this id fails with
      // ClassCastException on assignment instead of the missing-view message.
      Button searchIcd10Button = ViewBindings.findChildViewById(rootView, id);
      if (searchIcd10Button == null) {
        break missingId;
      }

      id = R.id.searchIcd10Layout;
      LinearLayout searchIcd10Layout = ViewBindings.findChildViewById(rootView, id);
      if (searchIcd10Layout == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the inflated root is of another
      // class.
      return new Icd10SearcherBinding((RelativeLayout) rootView, calcClearTxtPrise, icd10List,
          icd10ProgressBar, icd10SearchField, searchIcd10Button, searchIcd10Layout);
    }
    // getResourceName yields the package:type/name string for the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
