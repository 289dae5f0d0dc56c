/*
 * Binds a chapter card row whose ConstraintLayout root holds a CardView, image views, a
 * RelativeLayout, name, description and placeholder text views, and a ProgressBar. bind resolves
 * eight children by id in a fixed order and takes llProfile from the root itself, so llProfile and
 * getRoot() return the same object. If any lookup fails, the first missing id is named in a
 * NullPointerException. Otherwise the holder is built with final, non-null fields.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

public final class RecyclerQbankChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout layoutPic;

  /**
   * Refers to the same ConstraintLayout as rootView; bind assigns it by cast rather than by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout llProfile;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final ProgressBar profileProgressbar;

  private RecyclerQbankChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardview, @NonNull TextView desc, @NonNull ImageView image,
      @NonNull ImageView imageView2, @NonNull RelativeLayout layoutPic,
      @NonNull ConstraintLayout llProfile, @NonNull TextView name, @NonNull TextView placeholder,
      @NonNull ProgressBar profileProgressbar) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.desc = desc;
    this.image = image;
    this.imageView2 = imageView2;
    this.layoutPic = layoutPic;
    this.llProfile = llProfile;
    this.name = name;
    this.placeholder = placeholder;
    this.profileProgressbar = profileProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerQbankChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerQbankChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind casts to
    // ConstraintLayout; attaching through the inflater would return parent instead.
    View root = inflater.inflate(R.layout.recycler_qbank_chapter, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerQbankChapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layout_pic;
      RelativeLayout layoutPic = rootView.findViewById(id);
      if (layoutPic == null) {
        break missingId;
      }

      // There is no id lookup or null check here because llProfile is the root view, so id still
      // holds R.id.layout_pic and can never be the reported missing id. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout llProfile = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.profile_progressbar;
      ProgressBar profileProgressbar = rootView.findViewById(id);
      if (profileProgressbar == null) {
        break missingId;
      }

      return new RecyclerQbankChapterBinding((ConstraintLayout) rootView, cardview, desc, image,
          imageView2, layoutPic, llProfile, name, placeholder, profileProgressbar);
    }
    // Resolved only on failure, so getResources is called only when a view was not found; for
    // example, it gets R.id.name when the five lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
