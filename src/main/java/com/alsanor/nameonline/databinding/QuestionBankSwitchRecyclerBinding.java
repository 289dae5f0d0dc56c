/*
 * Gives typed access to the switch and title of a single row layout, so callers avoid repeated id
 * lookups. Both inflate overloads build the row and pass it to bind, which looks up each child by
 * id and either returns a holder over the found views or throws. bind also works on a row view
 * built elsewhere, as long as its ids and root type match.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

public final class QuestionBankSwitchRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final TextView title;

  private QuestionBankSwitchRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.switchBtn = switchBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBankSwitchRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBankSwitchRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from that container, while
    // attaching is left to addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.question_bank_switch_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBankSwitchRecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.switch_btn;
      SwitchCompat switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new QuestionBankSwitchRecyclerBinding((LinearLayout) rootView, switchBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
