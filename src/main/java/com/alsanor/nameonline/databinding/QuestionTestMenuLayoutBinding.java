/*
 * Exposes the views of a test menu screen: an app bar with title text and a back image, a submit
 * button, a LinearLayout, a RecyclerView and a second text view. bind checks seven ids in order,
 * stops at the first one not found and reports it by resource name. Only when all are present does
 * it cast the root to RelativeLayout and build the holder. The two inflate overloads differ only
 * in whether a parent is supplied.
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

public final class QuestionTestMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final TextView appbarText;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text1;

  /**
   * Reached only from bind, after every view has been found, so all fields are set once and are
   * never null.
   */
  private QuestionTestMenuLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appbar, @NonNull TextView appbarText, @NonNull ImageView btnBack,
      @NonNull Button btnSubmit, @NonNull LinearLayout layout, @NonNull RecyclerView recyclerView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarText = appbarText;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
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
  public static QuestionTestMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent without attaching; the root then gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionTestMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root and not parent, which keeps
    // the cast in bind valid. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.question_test_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionTestMenuLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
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

      return new QuestionTestMenuLayoutBinding((RelativeLayout) rootView, appbar, appbarText,
          btnBack, btnSubmit, layout, recyclerView, text1);
    }
    // id holds the last value assigned before the break, which is the first missing view; for
    // example, it is R.id.btnSubmit if the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
