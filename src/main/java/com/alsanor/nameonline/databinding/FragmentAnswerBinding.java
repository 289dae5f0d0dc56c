/*
 * Binds the fragment_answer layout: a FrameLayout root with a ProgressBar (progress) and a
 * RecyclerView (recycler_answer), both required. inflate creates the tree and hands it to bind.
 * bind looks the two up in order and builds the binding, or throws a NullPointerException naming
 * the first one absent.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

public final class FragmentAnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerAnswer;

  /**
   * Private; bind passes it the root and two views, each already checked for null.
   */
  private FragmentAnswerBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerAnswer) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerAnswer = recyclerAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the new root. The later addView runs only
    // when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If progress is present but recycler_answer is not, the second lookup breaks out with id equal
   * to R.id.recycler_answer, and the message ends in id/recycler_answer.
   */
  @NonNull
  public static FragmentAnswerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_answer;
      RecyclerView recyclerAnswer = rootView.findViewById(id);
      if (recyclerAnswer == null) {
        break missingId;
      }

      // Requires the top-level view to be a FrameLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentAnswerBinding((FrameLayout) rootView, progress, recyclerAnswer);
    }
    // getResourceName throws Resources.NotFoundException when the ID is unknown to rootView's
    // resources, so that exception replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
