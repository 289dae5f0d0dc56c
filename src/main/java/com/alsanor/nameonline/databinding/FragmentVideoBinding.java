/*
 * Binds the video screen's layout to typed references under a CoordinatorLayout root: an app bar
 * with a collapsing toolbar and a toolbar, four ImageViews, title and description texts, two
 * containers, a TabLayout and a ViewPager2. Both inflate overloads produce the tree and defer to
 * bind. bind searches the thirteen ids in a fixed order and constructs the object only when all
 * are present. The class wires no tabs, pages or listeners; it only hands out the located views.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alsanor.nameonline.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBookmark;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  /**
   * This is the AndroidX AppCompat Toolbar class, so the layout must use that widget or a subclass
   * under this id; the platform Toolbar would not cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentVideoBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView btnBack, @NonNull ImageView btnBookmark, @NonNull ImageView btnShare,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView description,
      @NonNull ImageView image, @NonNull RelativeLayout layoutVideo,
      @NonNull LinearLayout linearLayout, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBack = btnBack;
    this.btnBookmark = btnBookmark;
    this.btnShare = btnShare;
    this.collapsingToolbar = collapsingToolbar;
    this.description = description;
    this.image = image;
    this.layoutVideo = layoutVideo;
    this.linearLayout = linearLayout;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, and the caller is responsible for placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach false always returns the new root, which is what bind needs. Attaching
    // afterwards with addView keeps that behaviour and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if toolbar is
    // missing, viewPager is never searched and the message names R.id.toolbar.
    missingId: {
      id = R.id.appbar;
      // findViewById infers its result type from the variable, so a view of the wrong class under
      // an id throws ClassCastException on assignment rather than breaking to missingId.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBookmark;
      ImageView btnBookmark = rootView.findViewById(id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_video;
      RelativeLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout; every child reference passed here was non-null at its
      // check.
      return new FragmentVideoBinding((CoordinatorLayout) rootView, appbar, btnBack, btnBookmark,
          btnShare, collapsingToolbar, description, image, layoutVideo, linearLayout, tabLayout,
          title, toolbar, viewPager);
    }
    // Reached only through a break, because a successful bind returns inside the block and never
    // gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
