/*
 * Binds the question-test screen: an app bar with a title and back and menu icons, previous and
 * next buttons in a button row, a FrameLayout slot, a timer label and an included menu layout. The
 * included menu is not stored as a raw view. bind looks up its container and wraps it in its own
 * QuestionTestMenuLayoutBinding, so callers reach the menu's children through layoutMenu. inflate
 * builds the layout and funnels into the same bind, which fails on the first missing ID.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

public final class FragmentQuestionTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final TextView appbarText;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout layoutButton;

  /**
   * This is the nested binding for the included menu. bind builds it from the view found under
   * R.id.layout_menu, not from a raw view field.
   */
  @NonNull
  public final QuestionTestMenuLayoutBinding layoutMenu;

  @NonNull
  public final TextView textTimer;

  private FragmentQuestionTestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appbar, @NonNull TextView appbarText, @NonNull ImageView btnBack,
      @NonNull ImageView btnMenu, @NonNull Button btnNext, @NonNull Button btnPrevious,
      @NonNull FrameLayout fragment, @NonNull LinearLayout layoutButton,
      @NonNull QuestionTestMenuLayoutBinding layoutMenu, @NonNull TextView textTimer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarText = appbarText;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.fragment = fragment;
    this.layoutButton = layoutButton;
    this.layoutMenu = layoutMenu;
    this.textTimer = textTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, which is what
    // bind and the root cast expect.
    View root = inflater.inflate(R.layout.fragment_question_test, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionTestBinding bind(@NonNull View rootView) {
    // Records the ID being resolved, so a break can report exactly which view was missing.
    int id;
    // The lookups run in field order, and the first null breaks out to the throw, so later views
    // are never searched once one is missing.
    missingId: {
      id = R.id.appbar;
      RelativeLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.appbarText;
      TextView appbarText = rootView.findViewById(id);
      if (appbarText == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = rootView.findViewById(id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      Button btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      // The include is fetched as a plain View because only its container is needed here; its
      // presence is checked before the nested bind runs.
      id = R.id.layout_menu;
      View layoutMenu = rootView.findViewById(id);
      if (layoutMenu == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind on the menu view. This runs before textTimer is
      // looked up, so any failure it raises comes ahead of a missing timer.
      QuestionTestMenuLayoutBinding binding_layoutMenu = QuestionTestMenuLayoutBinding.bind(layoutMenu);

      id = R.id.textTimer;
      TextView textTimer = rootView.findViewById(id);
      if (textTimer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though all
      // the child views were found.
      return new FragmentQuestionTestBinding((RelativeLayout) rootView, appbar, appbarText, btnBack,
          btnMenu, btnNext, btnPrevious, fragment, layoutButton, binding_layoutMenu, textTimer);
    }
    // For example, a missing layout_button leaves id at R.id.layout_button, and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
