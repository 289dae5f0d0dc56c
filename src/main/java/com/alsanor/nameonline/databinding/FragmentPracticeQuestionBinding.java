/*
 * Provides the eight views of the fragment_practice_question layout through final fields on one
 * object with a LinearLayout root. Besides the root, it holds four TextViews, a Button, a
 * LinearLayout, a FrameLayout container and a ProgressBar. inflate always ends in bind, and bind
 * can also be used on a tree already attached elsewhere. Once built, the object holds no logic and
 * only keeps the references.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

/**
 * Holds the views of fragment_practice_question, the practice and revision screen: app bar, child container and the Next/Saving pair.
 */
public final class FragmentPracticeQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appbarText;

  @NonNull
  public final TextView btnBookmark;

  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView btnQuit;

  @NonNull
  public final LinearLayout btnSaving;

  /**
   * The field is camel case while its id is R.id.fragment_practice, so searching the layout for
   * the field name will not find it.
   */
  @NonNull
  public final FrameLayout fragmentPractice;

  @NonNull
  public final ProgressBar progressMain;

  private FragmentPracticeQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appbarText,
      @NonNull TextView btnBookmark,
      @NonNull TextView btnHelp,
      @NonNull Button btnNext,
      @NonNull TextView btnQuit,
      @NonNull LinearLayout btnSaving,
      @NonNull FrameLayout fragmentPractice,
      @NonNull ProgressBar progressMain) {
    this.rootView = rootView;
    this.appbarText = appbarText;
    this.btnBookmark = btnBookmark;
    this.btnHelp = btnHelp;
    this.btnNext = btnNext;
    this.btnQuit = btnQuit;
    this.btnSaving = btnSaving;
    this.fragmentPractice = fragmentPractice;
    this.progressMain = progressMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the returned view is the layout root. Passing true
    // would return parent, and bind would then try to cast parent to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_practice_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appbarText;
      TextView appbarText = rootView.findViewById(id);
      if (appbarText == null) {
        break missingId;
      }

      id = R.id.btnBookmark;
      TextView btnBookmark = rootView.findViewById(id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      TextView btnHelp = rootView.findViewById(id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnQuit;
      TextView btnQuit = rootView.findViewById(id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.btnSaving;
      LinearLayout btnSaving = rootView.findViewById(id);
      if (btnSaving == null) {
        break missingId;
      }

      // Looked up by the snake case id fragment_practice, so a missing container gives a message
      // ending in id/fragment_practice, not the field name.
      id = R.id.fragment_practice;
      FrameLayout fragmentPractice = rootView.findViewById(id);
      if (fragmentPractice == null) {
        break missingId;
      }

      id = R.id.progressMain;
      ProgressBar progressMain = rootView.findViewById(id);
      if (progressMain == null) {
        break missingId;
      }

      // All eight references are in hand here, passed in field declaration order. Reordering the
      // constructor parameters requires the same reordering at this call.
      return new FragmentPracticeQuestionBinding((LinearLayout) rootView, appbarText, btnBookmark, btnHelp, btnNext, btnQuit, btnSaving, fragmentPractice, progressMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
