/*
 * Binds the recycler_stack_back layout, keeping references to a CardView, a LinearLayout and three
 * text views found under a RelativeLayout root. Inflation goes through inflate, which always ends
 * in bind. bind can also wrap a view tree built elsewhere, and it throws rather than return a
 * binding with a missing child.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

public final class RecyclerStackBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by ID, so it is a descendant of the root and not the root itself.
   */
  @NonNull
  public final CardView layoutBackground;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private RecyclerStackBackBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView layoutBackground, @NonNull LinearLayout linear, @NonNull TextView text1,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.layoutBackground = layoutBackground;
    this.linear = linear;
    this.text1 = text1;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerStackBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerStackBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent here only affects the root's layout params. Because attachToRoot is
    // false, the view is added afterwards only if attachToParent is true, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.recycler_stack_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerStackBackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single error exit. Each null lookup breaks out with id still set
    // to that lookup's ID, so if linear is missing the message names linear and text1 is never
    // looked up.
    missingId: {
      id = R.id.layout_background;
      CardView layoutBackground = rootView.findViewById(R.id.layout_background);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(R.id.linear);
      if (linear == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a RelativeLayout or the
      // cast throws.
      return new RecyclerStackBackBinding((RelativeLayout) rootView, layoutBackground, linear,
          text1, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
