/*
 * Builds the dialog_submit view tree and gives typed access to eight views under its
 * RelativeLayout root: two buttons, an ImageView, two LinearLayouts, two TextViews and an
 * HtmlTextView. inflate creates the tree and bind looks the views up by id. bind either returns a
 * binding with every field non-null or throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class DialogSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogBtnNo;

  @NonNull
  public final Button dialogBtnYes;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final TextView textMsg;

  /**
   * Typed as a LinearLayout, not a TextView, so text cannot be set on it directly.
   */
  @NonNull
  public final LinearLayout textMsgWarning;

  @NonNull
  public final TextView textTitle;

  /**
   * HtmlTextView comes from the htmltextview library, so it can display HTML markup rather than
   * only plain text.
   */
  @NonNull
  public final HtmlTextView tvWarning;

  private DialogSubmitBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogBtnNo,
      @NonNull Button dialogBtnYes, @NonNull ImageView image, @NonNull LinearLayout layoutBtn,
      @NonNull TextView textMsg, @NonNull LinearLayout textMsgWarning,
      @NonNull TextView textTitle, @NonNull HtmlTextView tvWarning) {
    this.rootView = rootView;
    this.dialogBtnNo = dialogBtnNo;
    this.dialogBtnYes = dialogBtnYes;
    this.image = image;
    this.layoutBtn = layoutBtn;
    this.textMsg = textMsg;
    this.textMsgWarning = textMsgWarning;
    this.textTitle = textTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's own layout_ attributes get no container to
    // produce params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params while still leaving the
    // root detached. addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmitBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Example: if only tvWarning is missing, all seven earlier lookups succeed, id ends as
    // R.id.tvWarning, and the break skips the constructor.
    missingId: {
      id = R.id.dialog_btn_no;
      Button dialogBtnNo = rootView.findViewById(id);
      if (dialogBtnNo == null) {
        break missingId;
      }

      id = R.id.dialog_btn_yes;
      Button dialogBtnYes = rootView.findViewById(id);
      if (dialogBtnYes == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayout layoutBtn = rootView.findViewById(id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = rootView.findViewById(id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.text_msg_warning;
      LinearLayout textMsgWarning = rootView.findViewById(id);
      if (textMsgWarning == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      HtmlTextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      // The RelativeLayout cast matches the constructor's root type and throws ClassCastException
      // for any other root.
      return new DialogSubmitBinding((RelativeLayout) rootView, dialogBtnNo, dialogBtnYes, image,
          layoutBtn, textMsg, textMsgWarning, textTitle, tvWarning);
    }
    // getResourceName also needs id to be a real resource id. Every id assigned above is one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
