/*
 * Binds the faq_recycler layout, a RelativeLayout root holding five required children, into one
 * object with final typed fields. inflate creates the tree and defers to bind. bind either returns
 * a complete binding or throws a NullPointerException that names the first child it could not
 * find.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

public final class FaqRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final RelativeLayout layoutButton;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this constructor, after confirming that all five views are non-null.
   */
  private FaqRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull TextView answer,
      @NonNull ImageView btnMinus, @NonNull ImageView btnPlus,
      @NonNull RelativeLayout layoutButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.answer = answer;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.layoutButton = layoutButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than parent.
    // The optional attach is then done by hand below, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.faq_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order answer, btnMinus, btnPlus, layout_button, title. If both btnPlus and
   * title are absent, only btnPlus is reported, because the break happens at the first miss.
   */
  @NonNull
  public static FaqRecyclerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.answer;
      TextView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      ImageView btnMinus = rootView.findViewById(id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      ImageView btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.layout_button;
      RelativeLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when all five children
      // were found.
      return new FaqRecyclerBinding((RelativeLayout) rootView, answer, btnMinus, btnPlus,
          layoutButton, title);
    }
    // The name has the form package:id/entry, e.g. ending in id/layout_button when that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
