/*
 * Builds the dialog_report_question view tree and keeps typed references to nine views under its
 * RelativeLayout root: an ImageView, a Button, a LinearLayout, a ProgressBar, three TextViews and
 * two Material TextInputLayouts. inflate creates the tree and passes it to bind, or callers can
 * call bind directly on a tree inflated elsewhere. bind checks the ids one at a time in a fixed
 * order and throws on the first one it cannot find. A returned binding therefore always has every
 * field set.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogReportQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnLoading;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * This is the TextInputLayout container, not the edit field, so typed text is read through its
   * getEditText().
   */
  @NonNull
  public final TextInputLayout textDescription;

  /**
   * Like textDescription, this is a TextInputLayout, so its text comes through getEditText().
   */
  @NonNull
  public final TextInputLayout textTitle;

  private DialogReportQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout btnLoading, @NonNull Button btnSubmit,
      @NonNull ProgressBar progress, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextInputLayout textDescription,
      @NonNull TextInputLayout textTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLoading = btnLoading;
    this.btnSubmit = btnSubmit;
    this.progress = progress;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent decides separately whether the
    // root is added, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_report_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The lookups run in the order written. With two views missing, only the first one reached,
    // for example btnClose before textTitle, appears in the exception.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLoading;
      LinearLayout btnLoading = rootView.findViewById(id);
      if (btnLoading == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextInputLayout textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextInputLayout textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass, so a non-RelativeLayout root still
      // reports a missing view first if one is absent.
      return new DialogReportQuestionBinding((RelativeLayout) rootView, btnClose, btnLoading,
          btnSubmit, progress, text1, text2, text3, textDescription, textTitle);
    }
    // id is the last value assigned before the break, so the name is always the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
