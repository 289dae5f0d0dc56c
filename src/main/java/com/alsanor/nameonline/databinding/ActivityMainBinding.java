/*
 * Binds activity_main: its CoordinatorLayout root, the bottomNavigationView and the included
 * appbar. The appbar is bound as a nested AppbarMainBinding, so its children are reached through
 * appbar rather than directly.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.alsanor.nameonline.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included app bar; its getRoot is the view found under R.id.appbar.
   */
  @NonNull
  public final AppbarMainBinding appbar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarMainBinding appbar,
      @NonNull BottomNavigationView bottomNavigationView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomNavigationView = bottomNavigationView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // AppbarMainBinding.bind checks its own seven children and throws its own error if one is
      // absent, before bottomNavigationView is even looked up.
      AppbarMainBinding binding_appbar = AppbarMainBinding.bind(appbar);

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = rootView.findViewById(id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The cast assumes the root of activity_main is a CoordinatorLayout; any other type throws
      // ClassCastException.
      return new ActivityMainBinding((CoordinatorLayout) rootView, binding_appbar, bottomNavigationView);
    }
    // The error names the first id that failed in lookup order, and appbar is checked before
    // bottomNavigationView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
