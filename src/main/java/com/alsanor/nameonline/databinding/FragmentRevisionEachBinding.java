/*
 * Binds a revision card made of an EasyFlipView with a front face and a back face, each face
 * wrapped in its own nested binding. bind resolves the back face, then the flip view, then the
 * front face. It builds each nested binding as soon as its view is found and throws, naming the
 * first missing ID.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public final class FragmentRevisionEachBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The back face's child views are reached through this nested binding rather than by separate
   * fields here.
   */
  @NonNull
  public final RecyclerStackBackBinding backView;

  @NonNull
  public final EasyFlipView easyFlipViewHorizontal;

  @NonNull
  public final RecyclerStackFrontBinding frontView;

  private FragmentRevisionEachBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerStackBackBinding backView,
      @NonNull EasyFlipView easyFlipViewHorizontal,
      @NonNull RecyclerStackFrontBinding frontView) {
    this.rootView = rootView;
    this.backView = backView;
    this.easyFlipViewHorizontal = easyFlipViewHorizontal;
    this.frontView = frontView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRevisionEachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRevisionEachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the FrameLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.fragment_revision_each, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRevisionEachBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backView;
      View backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }
      // Runs as soon as the back view is found, before the flip view is checked, so its own
      // lookups happen even if a later required ID turns out missing.
      RecyclerStackBackBinding binding_backView = RecyclerStackBackBinding.bind(backView);

      id = R.id.easyFlipViewHorizontal;
      EasyFlipView easyFlipViewHorizontal = rootView.findViewById(id);
      if (easyFlipViewHorizontal == null) {
        break missingId;
      }

      id = R.id.frontView;
      View frontView = rootView.findViewById(id);
      if (frontView == null) {
        break missingId;
      }
      RecyclerStackFrontBinding binding_frontView = RecyclerStackFrontBinding.bind(frontView);

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentRevisionEachBinding((FrameLayout) rootView, binding_backView,
          easyFlipViewHorizontal, binding_frontView);
    }
    // id still holds the last attempted ID; for example, a missing frontView reports
    // R.id.frontView by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
