/*
 * Binds the fragment_profile layout, a LinearLayout root with two TextViews, a LinearLayout and
 * two RecyclerViews, to typed final fields. Either inflate overload inflates the layout and passes
 * the root to bind. bind checks appVersion, btnBack, layoutLogout, recyclerView1 and recyclerView2
 * in that order and stops at the first one absent.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

/**
 * Holds the views of fragment_profile, the settings page opened from the Profile tab.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final LinearLayout layoutLogout;

  /**
   * recyclerView1 and recyclerView2 share a type, so only their ids tell them apart; swapping the
   * two ids in the layout would still bind without error.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion, @NonNull TextView btnBack, @NonNull LinearLayout layoutLogout, @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.btnBack = btnBack;
    this.layoutLogout = layoutLogout;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no container to be built for, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appVersion;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutLogout;
      LinearLayout layoutLogout = rootView.findViewById(id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // The root cast to LinearLayout assumes bind was given this layout's root. A child view or
      // another layout fails here even when all five ids resolve.
      return new FragmentProfileBinding((LinearLayout) rootView, appVersion, btnBack, layoutLogout, recyclerView1, recyclerView2);
    }
    // Only the first failing id is reported; if both lists are missing, the message names
    // recyclerView1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
