/*
 * Binds a subject row: a ConstraintLayout root holding a CardView, an image, a RelativeLayout,
 * text views for name, placeholder, tvFirstLetter and tvTotalCompleted, a ProgressBar and a
 * Material LinearProgressIndicator. bind checks nine ids in order and fills llProfile from the
 * root itself, so llProfile and getRoot() are the same object. The first id not found ends the
 * checks and is reported by name in a NullPointerException. Otherwise every field is set once
 * through the private constructor.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class RecyclerQbankSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.image here must name a CardView or a subclass of it, whereas in the chapter row the same
   * id is bound as an ImageView.
   */
  @NonNull
  public final CardView image;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout layoutPic;

  @NonNull
  public final ConstraintLayout llProfile;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final ProgressBar profileProgressbar;

  /**
   * Comes from the Material components library and is looked up separately from
   * profileProgressbar, so the layout needs both.
   */
  @NonNull
  public final LinearProgressIndicator progressLinear;

  @NonNull
  public final TextView tvFirstLetter;

  @NonNull
  public final TextView tvTotalCompleted;

  private RecyclerQbankSubjectBinding(@NonNull ConstraintLayout rootView, @NonNull CardView image,
      @NonNull ImageView imageView2, @NonNull RelativeLayout layoutPic,
      @NonNull ConstraintLayout llProfile, @NonNull TextView name, @NonNull TextView placeholder,
      @NonNull ProgressBar profileProgressbar,
      @NonNull LinearProgressIndicator progressLinear, @NonNull TextView tvFirstLetter,
      @NonNull TextView tvTotalCompleted) {
    this.rootView = rootView;
    this.image = image;
    this.imageView2 = imageView2;
    this.layoutPic = layoutPic;
    this.llProfile = llProfile;
    this.name = name;
    this.placeholder = placeholder;
    this.profileProgressbar = profileProgressbar;
    this.progressLinear = progressLinear;
    this.tvFirstLetter = tvFirstLetter;
    this.tvTotalCompleted = tvTotalCompleted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerQbankSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerQbankSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ConstraintLayout root that bind casts.
    // parent only supplies layout params, and attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.recycler_qbank_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerQbankSubjectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      CardView image = rootView.findViewById(id);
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

      // Taken from the root without findViewById, so this step cannot fail and id keeps
      // R.id.layout_pic; the cast requires a ConstraintLayout root.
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

      id = R.id.progress_linear;
      // A view under progress_linear that is not a LinearProgressIndicator throws
      // ClassCastException on this assignment rather than reaching the null check.
      LinearProgressIndicator progressLinear = rootView.findViewById(id);
      if (progressLinear == null) {
        break missingId;
      }

      id = R.id.tvFirstLetter;
      TextView tvFirstLetter = rootView.findViewById(id);
      if (tvFirstLetter == null) {
        break missingId;
      }

      id = R.id.tvTotalCompleted;
      TextView tvTotalCompleted = rootView.findViewById(id);
      if (tvTotalCompleted == null) {
        break missingId;
      }

      return new RecyclerQbankSubjectBinding((ConstraintLayout) rootView, image, imageView2,
          layoutPic, llProfile, name, placeholder, profileProgressbar, progressLinear,
          tvFirstLetter, tvTotalCompleted);
    }
    // For example, if everything up to tvFirstLetter was found but tvTotalCompleted is absent, id
    // is R.id.tvTotalCompleted and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
