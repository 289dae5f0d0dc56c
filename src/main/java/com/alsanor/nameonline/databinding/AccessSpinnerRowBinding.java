/*
 * Binds the access_spinner_row layout to typed fields. inflate turns the layout into views and
 * passes the root to bind. bind finds spinnerImageViewName, then spinnerTextViewName, and throws
 * naming the first id it cannot find.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

/**
 * View references for one row of the chat access spinner: an icon and its label.
 */
public final class AccessSpinnerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView spinnerImageViewName;

  @NonNull
  public final TextView spinnerTextViewName;

  private AccessSpinnerRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView spinnerImageViewName, @NonNull TextView spinnerTextViewName) {
    this.rootView = rootView;
    this.spinnerImageViewName = spinnerImageViewName;
    this.spinnerTextViewName = spinnerTextViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessSpinnerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessSpinnerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the parent's layout params still
    // apply and the returned root is the row, not the parent. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.access_spinner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessSpinnerRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, skipping the constructor.
    missingId: {
      id = R.id.spinnerImageViewName;
      ImageView spinnerImageViewName = rootView.findViewById(id);
      if (spinnerImageViewName == null) {
        break missingId;
      }

      id = R.id.spinnerTextViewName;
      TextView spinnerTextViewName = rootView.findViewById(id);
      if (spinnerTextViewName == null) {
        break missingId;
      }

      return new AccessSpinnerRowBinding((LinearLayout) rootView, spinnerImageViewName, spinnerTextViewName);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.alsanor.nameonline:id/spinnerTextViewName when the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
