/*
 * Builds the discussion_poll_recycler view tree and keeps typed references to two TextViews, a
 * ProgressBar, an ImageView and an HtmlTextView under a FrameLayout root. inflate produces the
 * tree and hands it to bind, which finds each view by id in a fixed order. bind throws a
 * NullPointerException naming the first id it cannot resolve, so callers never see a binding with
 * null fields.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class DiscussionPollRecyclerBinding implements ViewBinding {
  /**
   * Unlike the dialog bindings, this root is a FrameLayout, and getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ProgressBar progressLinear;

  @NonNull
  public final ImageView tick;

  /**
   * HtmlTextView comes from the htmltextview library, so the title can render HTML markup.
   */
  @NonNull
  public final HtmlTextView title;

  private DiscussionPollRecyclerBinding(@NonNull FrameLayout rootView, @NonNull TextView index,
      @NonNull TextView percent, @NonNull ProgressBar progressLinear, @NonNull ImageView tick,
      @NonNull HtmlTextView title) {
    this.rootView = rootView;
    this.index = index;
    this.percent = percent;
    this.progressLinear = progressLinear;
    this.tick = tick;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionPollRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionPollRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root proper layout params without adding
    // it. A RecyclerView adapter needs exactly that, because the RecyclerView adds item views
    // itself.
    View root = inflater.inflate(R.layout.discussion_poll_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionPollRecyclerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Order is index, percent, progress_linear, tick, title. If percent is missing, for example,
    // tick and title are never looked up.
    missingId: {
      id = R.id.index;
      TextView index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progress_linear;
      ProgressBar progressLinear = rootView.findViewById(id);
      if (progressLinear == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = rootView.findViewById(id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.title;
      HtmlTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DiscussionPollRecyclerBinding((FrameLayout) rootView, index, percent,
          progressLinear, tick, title);
    }
    // id still holds the failing lookup's id, and getResourceName turns it into the
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
