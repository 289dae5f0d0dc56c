/*
 * Holds direct references to the child views of one inflated recycler_qbank_unit tree. Both
 * inflate methods build the tree and end in bind, while bind on its own wraps a tree inflated
 * elsewhere. bind looks up each required child by ID and throws if any is absent, so a returned
 * object always has every field set.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

public final class RecyclerQbankUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView image;

  @NonNull
  public final RelativeLayout layoutPic;

  /**
   * This is not a looked-up child: bind stores the root itself here, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llProfile;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final ProgressBar profileProgressbar;

  @NonNull
  public final TextView tvFirstLetter;

  private RecyclerQbankUnitBinding(@NonNull ConstraintLayout rootView, @NonNull CardView image,
      @NonNull RelativeLayout layoutPic, @NonNull ConstraintLayout llProfile,
      @NonNull TextView name, @NonNull TextView placeholder,
      @NonNull ProgressBar profileProgressbar, @NonNull TextView tvFirstLetter) {
    this.rootView = rootView;
    this.image = image;
    this.layoutPic = layoutPic;
    this.llProfile = llProfile;
    this.name = name;
    this.placeholder = placeholder;
    this.profileProgressbar = profileProgressbar;
    this.tvFirstLetter = tvFirstLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerQbankUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerQbankUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it.
    // Attaching stays false here and is done by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_qbank_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerQbankUnitBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path, and id always holds the ID last tried, so the
    // message names the first missing view. For example, if image is found but layout_pic is not,
    // the exception names layout_pic.
    missingId: {
      id = R.id.image;
      CardView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_pic;
      RelativeLayout layoutPic = rootView.findViewById(R.id.layout_pic);
      if (layoutPic == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout llProfile = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = rootView.findViewById(R.id.placeholder);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.profile_progressbar;
      ProgressBar profileProgressbar = rootView.findViewById(R.id.profile_progressbar);
      if (profileProgressbar == null) {
        break missingId;
      }

      id = R.id.tvFirstLetter;
      TextView tvFirstLetter = rootView.findViewById(R.id.tvFirstLetter);
      if (tvFirstLetter == null) {
        break missingId;
      }

      return new RecyclerQbankUnitBinding((ConstraintLayout) rootView, image, layoutPic, llProfile,
          name, placeholder, profileProgressbar, tvFirstLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
