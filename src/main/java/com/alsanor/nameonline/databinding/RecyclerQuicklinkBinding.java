/*
 * Binds the recycler_quicklink layout: one Lottie animation view and two text views under a
 * RelativeLayout root. The inflate methods create the tree and defer to bind, which resolves the
 * children by ID and throws for the first one it cannot find.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alsanor.nameonline.R;

public final class RecyclerQuicklinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView image1;

  /**
   * bind sets this to the root view itself, so it and getRoot refer to one object.
   */
  @NonNull
  public final RelativeLayout layoutRevision;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  private RecyclerQuicklinkBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView image1, @NonNull RelativeLayout layoutRevision,
      @NonNull TextView textA, @NonNull TextView textB) {
    this.rootView = rootView;
    this.image1 = image1;
    this.layoutRevision = layoutRevision;
    this.textA = textA;
    this.textB = textB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerQuicklinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerQuicklinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.recycler_quicklink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerQuicklinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image1;
      LottieAnimationView image1 = rootView.findViewById(R.id.image1);
      if (image1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other type makes this cast throw ClassCastException
      // before text_a and text_b are looked up.
      RelativeLayout layoutRevision = (RelativeLayout) rootView;

      id = R.id.text_a;
      TextView textA = rootView.findViewById(R.id.text_a);
      if (textA == null) {
        break missingId;
      }

      id = R.id.text_b;
      TextView textB = rootView.findViewById(R.id.text_b);
      if (textB == null) {
        break missingId;
      }

      return new RecyclerQuicklinkBinding((RelativeLayout) rootView, image1, layoutRevision, textA,
          textB);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
