/*
 * Binds the result_all_recycler layout, holding a CircularImageView, a RelativeLayout and four
 * text views under a LinearLayout root. Both inflate methods inflate the layout and defer to bind.
 * bind resolves the six children by ID in field order and throws a NullPointerException naming the
 * first one missing, so no binding is returned half-filled.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ResultAllRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView image;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView text1;

  private ResultAllRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView image, @NonNull RelativeLayout layout, @NonNull TextView name,
      @NonNull TextView placeholder, @NonNull TextView score, @NonNull TextView text1) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.name = name;
    this.placeholder = placeholder;
    this.score = score;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultAllRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultAllRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is present, it only shapes the root's layout params, because attachToRoot is
    // false. addView below attaches the root when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.result_all_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultAllRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a null result breaks out with it still set. So a
    // layout lacking score would be reported as score, and the text1 lookup would be skipped.
    missingId: {
      id = R.id.image;
      // findViewById takes its return type from this assignment, so a view with this ID but
      // another type throws ClassCastException here.
      CircularImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = rootView.findViewById(R.id.placeholder);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(R.id.score);
      if (score == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ResultAllRecyclerBinding((LinearLayout) rootView, image, layout, name, placeholder,
          score, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
