/*
 * Binds the recycler_stack_front layout, whose children mirror those bound for
 * recycler_stack_back: a CardView, a LinearLayout and three text views under a RelativeLayout
 * root. The inflate methods create the tree and pass it to bind. bind looks the children up by ID
 * and throws on the first absent one, so a returned binding has every field set.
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

public final class RecyclerStackFrontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the root by ID, like every other public field here; only rootView is the root
   * itself.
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

  private RecyclerStackFrontBinding(@NonNull RelativeLayout rootView,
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
  public static RecyclerStackFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerStackFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, given the parent's
    // layout params when a parent is supplied. addView below attaches it only on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.recycler_stack_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerStackFrontBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. Because id is assigned before each
    // one, the thrown message always names the view that was missing, for example textView when
    // layout_background, linear and text1 were found.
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

      return new RecyclerStackFrontBinding((RelativeLayout) rootView, layoutBackground, linear,
          text1, textView, textView2);
    }
    // getResourceName turns the integer ID into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
