/*
 * Wraps the fragment_discussion layout and exposes its RelativeLayout root and nine descendant
 * views as final fields. The two inflate overloads build the view tree and pass it to bind. bind
 * resolves the nine ids one after another and builds the binding only if none is missing. The
 * private constructor is reached only through bind, so every public field of a constructed binding
 * refers to a view found in that tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentDiscussionBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it receives to RelativeLayout, so a root of
   * another type makes bind throw ClassCastException before any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePlus;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layoutCreatePoll;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextView recentDiscussion;

  @NonNull
  public final TextView recentPoll;

  @NonNull
  public final RecyclerView recyclerOption;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private FragmentDiscussionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagePlus,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layoutCreatePoll,
      @NonNull RelativeLayout layoutMain, @NonNull TextView recentDiscussion,
      @NonNull TextView recentPoll, @NonNull RecyclerView recyclerOption,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.imagePlus = imagePlus;
    this.layout1 = layout1;
    this.layoutCreatePoll = layoutCreatePoll;
    this.layoutMain = layoutMain;
    this.recentDiscussion = recentDiscussion;
    this.recentPoll = recentPoll;
    this.recyclerOption = recyclerOption;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attachToRoot is false. With attachToParent true and a
    // null parent, addView throws a NullPointerException after inflation has already happened.
    View root = inflater.inflate(R.layout.fragment_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The lookups run in field order, so when several views are absent only the first one in this
    // sequence is reported. For example, if only shimmerLayout is missing, eight lookups succeed,
    // id ends as R.id.shimmerLayout, and the break skips the constructor call.
    missingId: {
      id = R.id.image_plus;
      // findViewById is generic, so this assignment casts whatever view carries the id. A view of
      // a different class under image_plus raises ClassCastException here rather than the
      // missing-view exception.
      ImageView imagePlus = rootView.findViewById(id);
      if (imagePlus == null) {
        break missingId;
      }

      id = R.id.layout_1;
      RelativeLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_create_poll;
      RelativeLayout layoutCreatePoll = rootView.findViewById(id);
      if (layoutCreatePoll == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.recent_discussion;
      TextView recentDiscussion = rootView.findViewById(id);
      if (recentDiscussion == null) {
        break missingId;
      }

      id = R.id.recent_poll;
      TextView recentPoll = rootView.findViewById(id);
      if (recentPoll == null) {
        break missingId;
      }

      id = R.id.recycler_option;
      RecyclerView recyclerOption = rootView.findViewById(id);
      if (recyclerOption == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Reordering either side while
      // keeping the types compiles but binds the wrong views, for example swapping the two
      // TextViews or the two RecyclerViews.
      return new FragmentDiscussionBinding((RelativeLayout) rootView, imagePlus, layout1,
          layoutCreatePoll, layoutMain, recentDiscussion, recentPoll, recyclerOption, recyclerView,
          shimmerLayout);
    }
    // Reached only by a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
