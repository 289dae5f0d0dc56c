/*
 * Binds test_info_recycler, a LinearLayout root holding one TextView, title. The inflate overloads
 * delegate to bind, which looks up title under the given root and throws if it is absent; getRoot
 * returns the LinearLayout.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

/**
 * Holds the views of test_info_recycler, one instruction line.
 */
public final class TestInfoRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Only stores the root and the one child that bind found.
   */
  private TestInfoRecyclerBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestInfoRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes stay unresolved until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestInfoRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind always gets this row's root, not the parent.
    View root = inflater.inflate(R.layout.test_info_recycler, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestInfoRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Holds the lone lookup; a break carries title's id to the error below.
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The view passed in must be a LinearLayout or this cast throws.
      return new TestInfoRecyclerBinding((LinearLayout) rootView, title);
    }
    // Includes the missing id's resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
