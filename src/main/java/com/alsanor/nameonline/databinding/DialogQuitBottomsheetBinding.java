/*
 * Builds the dialog_quit_bottomsheet view tree and holds typed references to its RelativeLayout
 * root, two buttons, a LinearLayout and a TextView. Both inflate overloads end in bind, which
 * looks each view up by id under the root. If any lookup fails, bind throws instead of returning,
 * so a returned binding never holds a null view.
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

import com.alsanor.nameonline.R;

public final class DialogQuitBottomsheetBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind only accepts a root that is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogBtnQuit;

  @NonNull
  public final Button dialogBtnSave;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final TextView textTitle;

  private DialogQuitBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogBtnQuit, @NonNull Button dialogBtnSave, @NonNull LinearLayout layoutBtn,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.dialogBtnQuit = dialogBtnQuit;
    this.dialogBtnSave = dialogBtnSave;
    this.layoutBtn = layoutBtn;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_quit_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitBottomsheetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // If all four lookups succeed, control reaches the return inside the block and the throw below
    // never runs.
    missingId: {
      id = R.id.dialog_btn_quit;
      Button dialogBtnQuit = rootView.findViewById(id);
      if (dialogBtnQuit == null) {
        break missingId;
      }

      id = R.id.dialog_btn_save;
      Button dialogBtnSave = rootView.findViewById(id);
      if (dialogBtnSave == null) {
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

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new DialogQuitBottomsheetBinding((RelativeLayout) rootView, dialogBtnQuit,
          dialogBtnSave, layoutBtn, textTitle);
    }
    // Example: if dialog_btn_save is absent, id still holds R.id.dialog_btn_save, and
    // getResourceName turns it into the package:id/dialog_btn_save form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
