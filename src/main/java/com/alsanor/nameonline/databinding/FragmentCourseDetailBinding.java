/*
 * Holds typed references to the three required children of the fragment_course_detail layout under
 * a RelativeLayout root. inflate builds the tree and hands its root to bind. bind looks up each
 * child by id in a fixed order and either returns a new binding or throws, naming the first child
 * it could not find. The binding keeps no state beyond its final fields.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentCourseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentCourse;

  @NonNull
  public final RecyclerView recyclerOption;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private FragmentCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentCourse, @NonNull RecyclerView recyclerOption,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.fragmentCourse = fragmentCourse;
    this.recyclerOption = recyclerOption;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does that on request, and
    // attachToParent true with a null parent throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.fragment_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out with id left at that lookup's id; falling through to the
    // return means all three views exist.
    missingId: {
      id = R.id.fragment_course;
      FrameLayout fragmentCourse = rootView.findViewById(id);
      if (fragmentCourse == null) {
        break missingId;
      }

      id = R.id.recycler_option;
      RecyclerView recyclerOption = rootView.findViewById(id);
      if (recyclerOption == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, for example when the root
      // of a different layout is passed in.
      return new FragmentCourseDetailBinding((RelativeLayout) rootView, fragmentCourse,
          recyclerOption, shimmerLayout);
    }
    // Converts the numeric id to its package:type/entry name so the message can name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
