/*
 * Holds typed references to the six required views of the fragment_comment layout, whose root is a
 * RelativeLayout, so callers need no lookups of their own. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each child by id in a fixed order and either returns
 * a binding that holds all of them or throws a NullPointerException that names the first one it
 * could not find. The fields are final and set once in the private constructor, which only bind
 * calls.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final Button btnPosting;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout textDescription;

  private FragmentCommentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPost,
      @NonNull Button btnPosting, @NonNull RelativeLayout layoutBottom,
      @NonNull RelativeLayout layoutButton, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout textDescription) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.btnPosting = btnPosting;
    this.layoutBottom = layoutBottom;
    this.layoutButton = layoutButton;
    this.recyclerView = recyclerView;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is done separately below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null, so only the first missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.btnPost;
      Button btnPost = rootView.findViewById(id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.btnPosting;
      Button btnPosting = rootView.findViewById(id);
      if (btnPosting == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_button;
      RelativeLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextInputLayout textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the given
      // root is not a RelativeLayout.
      return new FragmentCommentBinding((RelativeLayout) rootView, btnPost, btnPosting,
          layoutBottom, layoutButton, recyclerView, textDescription);
    }
    // getResourceName gives the full package:type/entry name, so if btnPosting is the first lookup
    // to return null, the message names its btnPosting entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
