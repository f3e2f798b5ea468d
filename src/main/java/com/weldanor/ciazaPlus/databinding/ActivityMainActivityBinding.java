/*
 * View binding for the main activity layout. Its DrawerLayout root holds a content view, a main
 * LinearLayout and two fragment containers. inflate always inflates without attaching, adds the
 * root to the parent itself when asked, and then hands it to bind. bind looks up four children by
 * id, in a fixed order, and throws a NullPointerException naming the first id it cannot find.
 */
package com.weldanor.ciazaPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.ciazaPlus.R;

public final class ActivityMainActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final View content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FragmentContainerView navigationDrawer;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; every field is
   * therefore non-null.
   */
  private ActivityMainActivityBinding(@NonNull DrawerLayout rootView, @NonNull View content,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout mainView,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull FragmentContainerView navigationDrawer) {
    this.rootView = rootView;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.mainView = mainView;
    this.navHostFragment = navHostFragment;
    this.navigationDrawer = navigationDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call below rather than by the inflater. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // This lookup order decides which id is reported when several views are missing.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // drawerLayout is the root itself, not a looked-up child, so it can never be missing. The
      // cast throws ClassCastException if the layout root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navigation_drawer;
      FragmentContainerView navigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawer == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as drawerLayout, so getRoot and drawerLayout
      // return the same object.
      return new ActivityMainActivityBinding((DrawerLayout) rootView, content, drawerLayout,
          mainView, navHostFragment, navigationDrawer);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
