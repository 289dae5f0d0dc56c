/*
 * Holds typed references to the views of a menu screen: an app bar with title text and a back
 * image, a bottom row with quit and resume buttons, a RecyclerView, and further text and layout
 * views. Callers either inflate the layout or pass an existing root to bind. bind resolves all
 * nine children by id in a fixed order before building the holder. Fields are public and final, so
 * after bind succeeds no reference changes and none is null.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

public final class QuestionQbankMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final TextView appbarText;

  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnQuit;

  @NonNull
  public final Button btnResume;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text1;

  /**
   * Private, so bind is the only path that creates a holder, and every argument has already passed
   * its null check.
   */
  private QuestionQbankMenuLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appbar, @NonNull TextView appbarText,
      @NonNull LinearLayout bottomButton, @NonNull ImageView btnBack, @NonNull Button btnQuit,
      @NonNull Button btnResume, @NonNull LinearLayout layout, @NonNull RecyclerView recyclerView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarText = appbarText;
    this.bottomButton = bottomButton;
    this.btnBack = btnBack;
    this.btnQuit = btnQuit;
    this.btnResume = btnResume;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionQbankMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the root's layout_ attributes, so a caller adding this
    // root to a container later must supply layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionQbankMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_qbank_menu_layout, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps the returned root equal to the
      // layout root, which bind needs in order to cast it to RelativeLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionQbankMenuLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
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

      id = R.id.bottom_button;
      LinearLayout bottomButton = rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnQuit;
      Button btnQuit = rootView.findViewById(id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.btnResume;
      Button btnResume = rootView.findViewById(id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      return new QuestionQbankMenuLayoutBinding((RelativeLayout) rootView, appbar, appbarText,
          bottomButton, btnBack, btnQuit, btnResume, layout, recyclerView, text1);
    }
    // Only the first id not found is reported, since the checks stop at the first null;
    // getResourceName turns that int into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
