/*
 * Builds the dialog_time_over view tree and gives typed access to a Button, a Lottie animation
 * view, a LinearLayout and a TextView under a RelativeLayout root. Callers inflate it fresh or
 * bind an existing tree. Either path goes through bind, which throws on the first id it cannot
 * find.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alsanor.nameonline.R;

public final class DialogTimeOverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogOk;

  /**
   * A LottieAnimationView, not a plain ImageView, so it plays Lottie animations through that
   * library's API.
   */
  @NonNull
  public final LottieAnimationView image;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final TextView textTitle;

  private DialogTimeOverBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogOk,
      @NonNull LottieAnimationView image, @NonNull LinearLayout layoutBtn,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.dialogOk = dialogOk;
    this.image = image;
    this.layoutBtn = layoutBtn;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added manually below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_time_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeOverBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Checked in order: dialog_ok, image, layout_btn, text_title. The first one missing is the one
    // reported.
    missingId: {
      id = R.id.dialog_ok;
      Button dialogOk = rootView.findViewById(id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.image;
      LottieAnimationView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayout layoutBtn = rootView.findViewById(id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new DialogTimeOverBinding((RelativeLayout) rootView, dialogOk, image, layoutBtn,
          textTitle);
    }
    // The message carries the full resource name, for example ending in id/dialog_ok when the
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
