/*
 * Holds typed references to the fragment_course_each layout, which has a FrameLayout root:
 * seventeen views plus three nested bindings. inflate builds the tree and passes its root to bind,
 * which finds each required view by id in a fixed order. For layout_answered, layout_lesson and
 * layout_quiz, bind does not keep the view itself. It passes each found view to
 * CourseDetailItemBinding.bind and keeps the binding returned, so callers reach those children
 * through the nested bindings. The first missing id ends the lookups with a NullPointerException
 * that names it; otherwise bind returns a binding with every field set.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alsanor.nameonline.R;

public final class FragmentCourseEachBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as FrameLayout; bind casts the given root to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LottieAnimationView error;

  @NonNull
  public final LinearLayout grid;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout1;

  /**
   * A nested binding, not a view; it is built by CourseDetailItemBinding.bind from the view found
   * at layout_answered.
   */
  @NonNull
  public final CourseDetailItemBinding layoutAnswered;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * Nested binding built from the view found at layout_lesson.
   */
  @NonNull
  public final CourseDetailItemBinding layoutLesson;

  @NonNull
  public final RelativeLayout layoutQBank;

  /**
   * Nested binding built from the view found at layout_quiz.
   */
  @NonNull
  public final CourseDetailItemBinding layoutQuiz;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView qBankName;

  @NonNull
  public final TextView question;

  @NonNull
  public final RecyclerView recyclerTopic;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subCategory;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videos;

  private FragmentCourseEachBinding(@NonNull FrameLayout rootView, @NonNull TextView duration,
      @NonNull LottieAnimationView error, @NonNull LinearLayout grid, @NonNull ImageView image,
      @NonNull LinearLayout layout, @NonNull LinearLayout layout1,
      @NonNull CourseDetailItemBinding layoutAnswered, @NonNull LinearLayout layoutEmpty,
      @NonNull CourseDetailItemBinding layoutLesson, @NonNull RelativeLayout layoutQBank,
      @NonNull CourseDetailItemBinding layoutQuiz, @NonNull RelativeLayout layoutTop,
      @NonNull TextView qBankName, @NonNull TextView question,
      @NonNull RecyclerView recyclerTopic, @NonNull ScrollView scrollView,
      @NonNull TextView subCategory, @NonNull TextView text1, @NonNull TextView title,
      @NonNull TextView videos) {
    this.rootView = rootView;
    this.duration = duration;
    this.error = error;
    this.grid = grid;
    this.image = image;
    this.layout = layout;
    this.layout1 = layout1;
    this.layoutAnswered = layoutAnswered;
    this.layoutEmpty = layoutEmpty;
    this.layoutLesson = layoutLesson;
    this.layoutQBank = layoutQBank;
    this.layoutQuiz = layoutQuiz;
    this.layoutTop = layoutTop;
    this.qBankName = qBankName;
    this.question = question;
    this.recyclerTopic = recyclerTopic;
    this.scrollView = scrollView;
    this.subCategory = subCategory;
    this.text1 = text1;
    this.title = title;
    this.videos = videos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseEachBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseEachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params and the inflater never attaches; addView below
    // attaches on request, which needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_course_each, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseEachBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup jumps out with id naming that view, so if several views are absent only the
    // first one in this order is reported.
    missingId: {
      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.error;
      LottieAnimationView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.grid;
      LinearLayout grid = rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_answered;
      // Looked up as a plain View because only the nested binding made from it is kept.
      View layoutAnswered = rootView.findViewById(id);
      if (layoutAnswered == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind leaves this method
      // before layout_empty and later ids are checked.
      CourseDetailItemBinding binding_layoutAnswered = CourseDetailItemBinding.bind(layoutAnswered);

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_lesson;
      View layoutLesson = rootView.findViewById(id);
      if (layoutLesson == null) {
        break missingId;
      }
      // Same pattern as layout_answered: the found view is wrapped and only the wrapper is stored.
      CourseDetailItemBinding binding_layoutLesson = CourseDetailItemBinding.bind(layoutLesson);

      id = R.id.layout_q_bank;
      RelativeLayout layoutQBank = rootView.findViewById(id);
      if (layoutQBank == null) {
        break missingId;
      }

      id = R.id.layout_quiz;
      View layoutQuiz = rootView.findViewById(id);
      if (layoutQuiz == null) {
        break missingId;
      }
      // The third nested binding; like the other two, the binding it makes replaces the view in
      // the constructor call.
      CourseDetailItemBinding binding_layoutQuiz = CourseDetailItemBinding.bind(layoutQuiz);

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.q_bank_name;
      TextView qBankName = rootView.findViewById(id);
      if (qBankName == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.recycler_topic;
      RecyclerView recyclerTopic = rootView.findViewById(id);
      if (recyclerTopic == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_category;
      TextView subCategory = rootView.findViewById(id);
      if (subCategory == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videos;
      TextView videos = rootView.findViewById(id);
      if (videos == null) {
        break missingId;
      }

      // Reaching here means every lookup and nested bind succeeded; the cast throws
      // ClassCastException if rootView is not a FrameLayout.
      return new FragmentCourseEachBinding((FrameLayout) rootView, duration, error, grid, image,
          layout, layout1, binding_layoutAnswered, layoutEmpty, binding_layoutLesson, layoutQBank,
          binding_layoutQuiz, layoutTop, qBankName, question, recyclerTopic, scrollView, subCategory,
          text1, title, videos);
    }
    // getResourceName gives the full package:type/entry name; for instance, a missing videos view
    // is reported under its videos entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
