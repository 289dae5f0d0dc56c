/*
 * Binds the teacher layout, a RelativeLayout root holding three required children, to typed
 * references. Inflation funnels into bind, which checks loadMoreProgress, recyclerview and
 * scrollView in that order and builds the object only when all three are found.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

public final class FragmentTeacherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loadMoreProgress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout scrollView;

  private FragmentTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loadMoreProgress, @NonNull RecyclerView recyclerview,
      @NonNull LinearLayout scrollView) {
    this.rootView = rootView;
    this.loadMoreProgress = loadMoreProgress;
    this.recyclerview = recyclerview;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not yet in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout parameters for it.
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // If recyclerview is missing, the break leaves id equal to R.id.recyclerview and the thrown
    // message names it; scrollView is then never searched.
    missingId: {
      id = R.id.loadMoreProgress;
      LinearLayout loadMoreProgress = rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The id named scrollView is looked up as a LinearLayout. A view of another class under that
      // id fails with ClassCastException, not with the missing-view error.
      id = R.id.scrollView;
      LinearLayout scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentTeacherBinding((RelativeLayout) rootView, loadMoreProgress, recyclerview,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
