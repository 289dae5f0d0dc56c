/*
 * Holds typed references to every view the home layout must contain, so callers use fields instead
 * of repeated ID lookups. Either inflate overload builds R.layout.fragment_home, optionally adds
 * it to a parent, and hands the root to bind. bind looks up each required ID in a fixed order and
 * either builds the object or throws, naming the first ID it could not find. Every field is final
 * and set once in the private constructor, so an instance always reflects the one view tree given
 * to bind, and getRoot returns that tree's outer RelativeLayout.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.smarteist.autoimageslider.SliderView;

/**
 * Implements ViewBinding so code written against that interface can reach the root through getRoot
 * without knowing which layout it holds.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is RelativeLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView bannerLayout;

  @NonNull
  public final Button buttonSubscription;

  @NonNull
  public final TextView coursesViewAll;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layoutCourses;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutRecent;

  @NonNull
  public final RelativeLayout layoutSubscription;

  @NonNull
  public final LinearLayout layoutTeachers;

  @NonNull
  public final TextView noticeViewAll;

  @NonNull
  public final RecyclerView recyclerCourses;

  @NonNull
  public final RecyclerView recyclerDaily;

  @NonNull
  public final RecyclerView recyclerNotices;

  @NonNull
  public final RecyclerView recyclerTeachers;

  @NonNull
  public final RecyclerView rvQuickLink;

  @NonNull
  public final ShimmerFrameLayout shimmerDaily;

  @NonNull
  public final ShimmerFrameLayout shimmerNotice;

  @NonNull
  public final ShimmerFrameLayout shimmerSubject;

  @NonNull
  public final ShimmerFrameLayout shimmerTeacher;

  @NonNull
  public final TextView teachersViewAll;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout top;

  /**
   * Private, so instances come only from bind, which has already checked every argument. Argument
   * order must match the call in bind exactly, since nine parameters are TextViews and a swapped
   * pair would still compile but wire the wrong view.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull CardView bannerLayout,
      @NonNull Button buttonSubscription, @NonNull TextView coursesViewAll, @NonNull ImageView image,
      @NonNull SliderView imageSlider, @NonNull LinearLayout layout1, @NonNull LinearLayout layout4,
      @NonNull LinearLayout layoutCourses, @NonNull RelativeLayout layoutMain,
      @NonNull LinearLayout layoutRecent, @NonNull RelativeLayout layoutSubscription,
      @NonNull LinearLayout layoutTeachers, @NonNull TextView noticeViewAll,
      @NonNull RecyclerView recyclerCourses, @NonNull RecyclerView recyclerDaily,
      @NonNull RecyclerView recyclerNotices, @NonNull RecyclerView recyclerTeachers,
      @NonNull RecyclerView rvQuickLink, @NonNull ShimmerFrameLayout shimmerDaily,
      @NonNull ShimmerFrameLayout shimmerNotice, @NonNull ShimmerFrameLayout shimmerSubject,
      @NonNull ShimmerFrameLayout shimmerTeacher, @NonNull TextView teachersViewAll,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView title,
      @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.buttonSubscription = buttonSubscription;
    this.coursesViewAll = coursesViewAll;
    this.image = image;
    this.imageSlider = imageSlider;
    this.layout1 = layout1;
    this.layout4 = layout4;
    this.layoutCourses = layoutCourses;
    this.layoutMain = layoutMain;
    this.layoutRecent = layoutRecent;
    this.layoutSubscription = layoutSubscription;
    this.layoutTeachers = layoutTeachers;
    this.noticeViewAll = noticeViewAll;
    this.recyclerCourses = recyclerCourses;
    this.recyclerDaily = recyclerDaily;
    this.recyclerNotices = recyclerNotices;
    this.recyclerTeachers = recyclerTeachers;
    this.rvQuickLink = rvQuickLink;
    this.shimmerDaily = shimmerDaily;
    this.shimmerNotice = shimmerNotice;
    this.shimmerSubject = shimmerSubject;
    this.shimmerTeacher = shimmerTeacher;
    this.teachersViewAll = teachersViewAll;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very view passed to bind, with the return type narrowed to RelativeLayout so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater has no container to build layout
    // parameters from, so the root's layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asked to attach, because with false
    // LayoutInflater returns the inflated layout root instead of the parent, and that root is what
    // bind needs; passing parent still lets the root's layout_ attributes become matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true the parent
    // argument must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it names exactly the view that was not found.
    int id;
    // The labelled block gives every failed lookup one shared exit: each null result breaks to the
    // error path after the block, and only a full run of successful lookups reaches the return.
    missingId: {
      id = R.id.bannerLayout;
      // findViewById searches rootView and all its descendants and takes the first match. Lookups
      // stop at the first missing view, so only that one is reported even if several are absent.
      CardView bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.button_subscription;
      Button buttonSubscription = rootView.findViewById(id);
      if (buttonSubscription == null) {
        break missingId;
      }

      id = R.id.courses_view_all;
      TextView coursesViewAll = rootView.findViewById(id);
      if (coursesViewAll == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_courses;
      LinearLayout layoutCourses = rootView.findViewById(id);
      if (layoutCourses == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_recent;
      LinearLayout layoutRecent = rootView.findViewById(id);
      if (layoutRecent == null) {
        break missingId;
      }

      id = R.id.layoutSubscription;
      RelativeLayout layoutSubscription = rootView.findViewById(id);
      if (layoutSubscription == null) {
        break missingId;
      }

      id = R.id.layout_teachers;
      LinearLayout layoutTeachers = rootView.findViewById(id);
      if (layoutTeachers == null) {
        break missingId;
      }

      id = R.id.notice_view_all;
      TextView noticeViewAll = rootView.findViewById(id);
      if (noticeViewAll == null) {
        break missingId;
      }

      id = R.id.recycler_courses;
      RecyclerView recyclerCourses = rootView.findViewById(id);
      if (recyclerCourses == null) {
        break missingId;
      }

      id = R.id.recycler_daily;
      RecyclerView recyclerDaily = rootView.findViewById(id);
      if (recyclerDaily == null) {
        break missingId;
      }

      id = R.id.recycler_notices;
      RecyclerView recyclerNotices = rootView.findViewById(id);
      if (recyclerNotices == null) {
        break missingId;
      }

      id = R.id.recycler_teachers;
      RecyclerView recyclerTeachers = rootView.findViewById(id);
      if (recyclerTeachers == null) {
        break missingId;
      }

      id = R.id.rvQuickLink;
      RecyclerView rvQuickLink = rootView.findViewById(id);
      if (rvQuickLink == null) {
        break missingId;
      }

      id = R.id.shimmerDaily;
      ShimmerFrameLayout shimmerDaily = rootView.findViewById(id);
      if (shimmerDaily == null) {
        break missingId;
      }

      id = R.id.shimmerNotice;
      ShimmerFrameLayout shimmerNotice = rootView.findViewById(id);
      if (shimmerNotice == null) {
        break missingId;
      }

      id = R.id.shimmerSubject;
      ShimmerFrameLayout shimmerSubject = rootView.findViewById(id);
      if (shimmerSubject == null) {
        break missingId;
      }

      id = R.id.shimmerTeacher;
      ShimmerFrameLayout shimmerTeacher = rootView.findViewById(id);
      if (shimmerTeacher == null) {
        break missingId;
      }

      id = R.id.teachers_view_all;
      TextView teachersViewAll = rootView.findViewById(id);
      if (teachersViewAll == null) {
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

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a RelativeLayout,
      // such as a child of this layout instead of its root.
      return new FragmentHomeBinding((RelativeLayout) rootView, bannerLayout, buttonSubscription,
          coursesViewAll, image, imageSlider, layout1, layout4, layoutCourses, layoutMain,
          layoutRecent, layoutSubscription, layoutTeachers, noticeViewAll, recyclerCourses,
          recyclerDaily, recyclerNotices, recyclerTeachers, rvQuickLink, shimmerDaily,
          shimmerNotice, shimmerSubject, shimmerTeacher, teachersViewAll, text1, text2, text3,
          text4, text5, title, top);
    }
    // getResourceName returns the full package:type/entry name; for example, if no view with
    // R.id.image exists, id still equals R.id.image here and the message ends in id/image after
    // the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of every field
    // for all returned objects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
