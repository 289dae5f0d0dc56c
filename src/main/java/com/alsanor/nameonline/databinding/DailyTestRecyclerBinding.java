/*
 * Binds daily_test_recycler, one list row: a RelativeLayout root with six TextViews (examtime,
 * textDate, textQuestion, textTag, textTime, title) and three ImageViews (later, lock, play). bind
 * checks all nine in alphabetical order and throws on the first absent one, so any binding it
 * returns has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

/**
 * Holds the views of daily_test_recycler, one row of the test list.
 */
public final class DailyTestRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView examtime;

  /**
   * later, lock and play are three separate images; which of them shows is decided by the caller,
   * not here.
   */
  @NonNull
  public final ImageView later;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes in no null argument.
   */
  private DailyTestRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull TextView examtime, @NonNull ImageView later, @NonNull ImageView lock, @NonNull ImageView play, @NonNull TextView textDate, @NonNull TextView textQuestion, @NonNull TextView textTag, @NonNull TextView textTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.examtime = examtime;
    this.later = later;
    this.lock = lock;
    this.play = play;
    this.textDate = textDate;
    this.textQuestion = textQuestion;
    this.textTag = textTag;
    this.textTime = textTime;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyTestRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyTestRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attachToParent false, the row takes the parent's layout params
    // without being added. That suits a list whose container adds the row later.
    View root = inflater.inflate(R.layout.daily_test_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyTestRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a row that lacks both lock and textTag reports
    // lock, the earlier one.
    missingId: {
      id = R.id.examtime;
      TextView examtime = rootView.findViewById(id);
      if (examtime == null) {
        break missingId;
      }

      id = R.id.later;
      ImageView later = rootView.findViewById(id);
      if (later == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textQuestion;
      TextView textQuestion = rootView.findViewById(id);
      if (textQuestion == null) {
        break missingId;
      }

      id = R.id.textTag;
      TextView textTag = rootView.findViewById(id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if daily_test_recycler's root is not a
      // RelativeLayout.
      return new DailyTestRecyclerBinding((RelativeLayout) rootView, examtime, later, lock, play, textDate, textQuestion, textTag, textTime, title);
    }
    // getResourceName turns the int into a readable name for the message, for example
    // com.alsanor.nameonline:id/textTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
