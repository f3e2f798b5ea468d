/*
 * View binding for the course_of_pregnancy layout, whose root is a ScrollView. The root holds five
 * TextViews (two descriptions, a period, the pregnancy text and a warning), two ImageView arrow
 * buttons and a ToggleButton named more. inflate always inflates without attaching, adds the root
 * to the parent when asked, and passes it to bind. bind looks up all eight children in a fixed
 * order and throws a NullPointerException naming the first one missing.
 */
package com.weldanor.ciazaPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.ciazaPlus.R;

public final class CourseOfPregnancyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView babyDescr;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ToggleButton more;

  @NonNull
  public final TextView mumDescr;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView pregnancyText;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final TextView warning;

  /**
   * Private, so only bind creates instances, and only after all eight lookups have succeeded; no
   * field is ever null.
   */
  private CourseOfPregnancyBinding(@NonNull ScrollView rootView, @NonNull TextView babyDescr,
      @NonNull ImageView leftButton, @NonNull ToggleButton more, @NonNull TextView mumDescr,
      @NonNull TextView period, @NonNull TextView pregnancyText, @NonNull ImageView rightButton,
      @NonNull TextView warning) {
    this.rootView = rootView;
    this.babyDescr = babyDescr;
    this.leftButton = leftButton;
    this.more = more;
    this.mumDescr = mumDescr;
    this.period = period;
    this.pregnancyText = pregnancyText;
    this.rightButton = rightButton;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseOfPregnancyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOfPregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attaching is done below by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.course_of_pregnancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseOfPregnancyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // The lookups run in alphabetical order of field name, and that order decides which id the
      // error reports when several are absent.
      id = R.id.baby_descr;
      TextView babyDescr = ViewBindings.findChildViewById(rootView, id);
      if (babyDescr == null) {
        break missingId;
      }

      id = R.id.left_button;
      ImageView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.more;
      // The target type comes from the variable, so a view with this id that is not a ToggleButton
      // fails with ClassCastException instead of the missing-view error.
      ToggleButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.mum_descr;
      TextView mumDescr = ViewBindings.findChildViewById(rootView, id);
      if (mumDescr == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.pregnancyText;
      TextView pregnancyText = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyText == null) {
        break missingId;
      }

      id = R.id.right_button;
      ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, or it throws ClassCastException.
      return new CourseOfPregnancyBinding((ScrollView) rootView, babyDescr, leftButton, more,
          mumDescr, period, pregnancyText, rightButton, warning);
    }
    // id holds the lookup that failed, because every break happens right after its id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
