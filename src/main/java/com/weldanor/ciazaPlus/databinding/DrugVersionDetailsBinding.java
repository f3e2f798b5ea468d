/*
 * Binds the drug_version_details layout, whose root is a ScrollView holding an expandable
 * description list, a rounded image, a name, several icon and title views, a horizontal scroll
 * area with its inner LinearLayout, and more layouts and texts. The inflate methods build the
 * tree, and bind resolves seventeen children by id in a fixed order before building the binding.
 * The root is stored twice, as rootView and as scrollWithDrug. Any absent id stops the lookups and
 * raises a NullPointerException naming that id.
 */
package com.weldanor.ciazaPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.ciazaPlus.R;
import com.weldanor.libroundedimageview.RoundedImageView;

public final class DrugVersionDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ExpandableListView descriptionList;

  @NonNull
  public final ImageView dosesIcon;

  @NonNull
  public final LinearLayout dosesLayout;

  @NonNull
  public final TextView drug75PlusDrugName;

  /**
   * Typed as RoundedImageView from the weldanor libroundedimageview library, so the view with this
   * id must be of that class.
   */
  @NonNull
  public final RoundedImageView drug75PlusImage;

  @NonNull
  public final LinearLayout drugDescr;

  @NonNull
  public final ImageView icd10Icon;

  @NonNull
  public final LinearLayout icd10Layout;

  @NonNull
  public final TextView icd10Title;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView innIcon;

  @NonNull
  public final HorizontalScrollView innScroll;

  @NonNull
  public final LinearLayout innScrollLayout;

  @NonNull
  public final TextView innTitle;

  @NonNull
  public final TextView refund75info;

  /**
   * Same object as rootView; it is not looked up as a child.
   */
  @NonNull
  public final ScrollView scrollWithDrug;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvName;

  /**
   * Nineteen arguments in a fixed order. bind passes them positionally, so reordering parameters
   * here must be matched there or views end up in the wrong fields.
   */
  private DrugVersionDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ExpandableListView descriptionList, @NonNull ImageView dosesIcon,
      @NonNull LinearLayout dosesLayout, @NonNull TextView drug75PlusDrugName,
      @NonNull RoundedImageView drug75PlusImage, @NonNull LinearLayout drugDescr,
      @NonNull ImageView icd10Icon, @NonNull LinearLayout icd10Layout, @NonNull TextView icd10Title,
      @NonNull ImageView iconInfo, @NonNull ImageView innIcon,
      @NonNull HorizontalScrollView innScroll, @NonNull LinearLayout innScrollLayout,
      @NonNull TextView innTitle, @NonNull TextView refund75info,
      @NonNull ScrollView scrollWithDrug, @NonNull LinearLayout searchLayout,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.descriptionList = descriptionList;
    this.dosesIcon = dosesIcon;
    this.dosesLayout = dosesLayout;
    this.drug75PlusDrugName = drug75PlusDrugName;
    this.drug75PlusImage = drug75PlusImage;
    this.drugDescr = drugDescr;
    this.icd10Icon = icd10Icon;
    this.icd10Layout = icd10Layout;
    this.icd10Title = icd10Title;
    this.iconInfo = iconInfo;
    this.innIcon = innIcon;
    this.innScroll = innScroll;
    this.innScrollLayout = innScrollLayout;
    this.innTitle = innTitle;
    this.refund75info = refund75info;
    this.scrollWithDrug = scrollWithDrug;
    this.searchLayout = searchLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugVersionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the ScrollView root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugVersionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent only when asked, so parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.drug_version_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugVersionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the throw with id still holding the
    // failing resource. For example, a missing innScroll skips the last five lookups and the
    // message names innScroll.
    missingId: {
      id = R.id.descriptionList;
      ExpandableListView descriptionList = ViewBindings.findChildViewById(rootView, id);
      if (descriptionList == null) {
        break missingId;
      }

      id = R.id.dosesIcon;
      ImageView dosesIcon = ViewBindings.findChildViewById(rootView, id);
      if (dosesIcon == null) {
        break missingId;
      }

      id = R.id.dosesLayout;
      LinearLayout dosesLayout = ViewBindings.findChildViewById(rootView, id);
      if (dosesLayout == null) {
        break missingId;
      }

      id = R.id.drug75PlusDrugName;
      TextView drug75PlusDrugName = ViewBindings.findChildViewById(rootView, id);
      if (drug75PlusDrugName == null) {
        break missingId;
      }

      id = R.id.drug75PlusImage;
      // findChildViewById is generic and its result is cast on assignment, so a view with this id
      // but of another class throws ClassCastException rather than the missing-view error.
      RoundedImageView drug75PlusImage = ViewBindings.findChildViewById(rootView, id);
      if (drug75PlusImage == null) {
        break missingId;
      }

      id = R.id.drugDescr;
      LinearLayout drugDescr = ViewBindings.findChildViewById(rootView, id);
      if (drugDescr == null) {
        break missingId;
      }

      id = R.id.icd10Icon;
      ImageView icd10Icon = ViewBindings.findChildViewById(rootView, id);
      if (icd10Icon == null) {
        break missingId;
      }

      id = R.id.icd10Layout;
      LinearLayout icd10Layout = ViewBindings.findChildViewById(rootView, id);
      if (icd10Layout == null) {
        break missingId;
      }

      id = R.id.icd10Title;
      TextView icd10Title = ViewBindings.findChildViewById(rootView, id);
      if (icd10Title == null) {
        break missingId;
      }

      id = R.id.icon_info;
      // The resource looked up is icon_info, and that is the name a failure would print.
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.innIcon;
      ImageView innIcon = ViewBindings.findChildViewById(rootView, id);
      if (innIcon == null) {
        break missingId;
      }

      id = R.id.innScroll;
      HorizontalScrollView innScroll = ViewBindings.findChildViewById(rootView, id);
      if (innScroll == null) {
        break missingId;
      }

      id = R.id.innScrollLayout;
      LinearLayout innScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (innScrollLayout == null) {
        break missingId;
      }

      id = R.id.innTitle;
      TextView innTitle = ViewBindings.findChildViewById(rootView, id);
      if (innTitle == null) {
        break missingId;
      }

      id = R.id.refund75info;
      TextView refund75info = ViewBindings.findChildViewById(rootView, id);
      if (refund75info == null) {
        break missingId;
      }

      // Taken from the root by cast, with no lookup, so id keeps its previous value, but no break
      // can follow before id is reassigned. The cast throws ClassCastException if the root is not
      // a ScrollView.
      ScrollView scrollWithDrug = (ScrollView) rootView;

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView, matching scrollWithDrug above.
      return new DrugVersionDetailsBinding((ScrollView) rootView, descriptionList, dosesIcon,
          dosesLayout, drug75PlusDrugName, drug75PlusImage, drugDescr, icd10Icon, icd10Layout,
          icd10Title, iconInfo, innIcon, innScroll, innScrollLayout, innTitle, refund75info,
          scrollWithDrug, searchLayout, tvName);
    }
    // Reached only via a break; the id's package:type/name string is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
