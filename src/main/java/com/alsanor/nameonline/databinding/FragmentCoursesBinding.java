/*
 * Holds typed references to the nine required views of the fragment_courses layout, whose root is
 * a ScrollView. Inflating builds the tree and passes its root to bind. bind looks up each view by
 * id in a fixed order. It returns a binding with all nine set, or throws a NullPointerException
 * that names the first id it did not find. The fields are final and assigned once in the private
 * constructor, which only bind calls, so a binding always refers to a single view tree.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.smarteist.autoimageslider.SliderView;

public final class FragmentCoursesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView bannerLayout;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final RelativeLayout layoutCourses;

  @NonNull
  public final RecyclerView recyclerCourses;

  @NonNull
  public final RecyclerView recyclerVideo;

  @NonNull
  public final ShimmerFrameLayout shimmerSubject;

  @NonNull
  public final ShimmerFrameLayout shimmerVideo;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private FragmentCoursesBinding(@NonNull ScrollView rootView, @NonNull CardView bannerLayout,
      @NonNull SliderView imageSlider, @NonNull RelativeLayout layoutCourses,
      @NonNull RecyclerView recyclerCourses, @NonNull RecyclerView recyclerVideo,
      @NonNull ShimmerFrameLayout shimmerSubject, @NonNull ShimmerFrameLayout shimmerVideo,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.imageSlider = imageSlider;
    this.layoutCourses = layoutCourses;
    this.recyclerCourses = recyclerCourses;
    this.recyclerVideo = recyclerVideo;
    this.shimmerSubject = shimmerSubject;
    this.shimmerVideo = shimmerVideo;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, with no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only lends layout params, and addView below attaches
    // when asked, throwing NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id set to the id just searched. For example, if only
    // shimmerVideo is absent, the six lookups before it succeed and id holds the shimmerVideo id
    // at the throw.
    missingId: {
      id = R.id.bannerLayout;
      // findViewById's generic result is cast to the declared type on assignment, so a view of an
      // incompatible class at this id throws ClassCastException instead of being reported as
      // missing.
      CardView bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.layout_courses;
      RelativeLayout layoutCourses = rootView.findViewById(id);
      if (layoutCourses == null) {
        break missingId;
      }

      id = R.id.recycler_courses;
      RecyclerView recyclerCourses = rootView.findViewById(id);
      if (recyclerCourses == null) {
        break missingId;
      }

      id = R.id.recycler_video;
      RecyclerView recyclerVideo = rootView.findViewById(id);
      if (recyclerVideo == null) {
        break missingId;
      }

      id = R.id.shimmerSubject;
      ShimmerFrameLayout shimmerSubject = rootView.findViewById(id);
      if (shimmerSubject == null) {
        break missingId;
      }

      id = R.id.shimmerVideo;
      ShimmerFrameLayout shimmerVideo = rootView.findViewById(id);
      if (shimmerVideo == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the cast throws ClassCastException if rootView is
      // not a ScrollView.
      return new FragmentCoursesBinding((ScrollView) rootView, bannerLayout, imageSlider,
          layoutCourses, recyclerCourses, recyclerVideo, shimmerSubject, shimmerVideo, text1,
          text2);
    }
    // Converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
