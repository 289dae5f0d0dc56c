/*
 * Wraps the fragment_daily_test layout and exposes its RelativeLayout root and five child views as
 * final fields. Both inflate overloads end in bind. bind looks each view up by id in a fixed order
 * and reaches the private constructor only when every lookup succeeds; otherwise it throws with
 * the first missing id. Once a binding exists, callers read the fields directly without null
 * checks.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alsanor.nameonline.R;

public final class FragmentDailyTestBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it receives to RelativeLayout, so a layout with
   * any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView error;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerOption;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDailyTestBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView error, @NonNull LinearLayout layoutEmpty,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerOption,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.error = error;
    this.layoutEmpty = layoutEmpty;
    this.progress = progress;
    this.recyclerOption = recyclerOption;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's XML layout params are resolved against it, but
    // attachToRoot stays false. Attaching is done separately by addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_daily_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id still holding the lookup that failed. For example, if
    // R.id.progress is absent, error and layout_empty are found first, id equals R.id.progress at
    // the break, and the exception names it.
    missingId: {
      id = R.id.error;
      LottieAnimationView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_option;
      RecyclerView recyclerOption = rootView.findViewById(id);
      if (recyclerOption == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentDailyTestBinding((RelativeLayout) rootView, error, layoutEmpty, progress,
          recyclerOption, recyclerView);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message identifies
    // the view without a numeric lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
