/*
 * Gives typed access to the named children of the discussion reply row layout. The inflate
 * overloads inflate that layout and pass its root to bind. bind finds date, description, name and
 * top by ID, in that order, and then either builds the holder or throws a NullPointerException
 * naming the first one missing.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class DiscussionReplyRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final HtmlTextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout top;

  private DiscussionReplyRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull HtmlTextView description, @NonNull TextView name, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.name = name;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionReplyRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionReplyRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching is done separately so that bind
    // always receives the inflated row root, not the parent.
    View root = inflater.inflate(R.layout.discussion_reply_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionReplyRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the ID of the missing view.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      HtmlTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws a
      // ClassCastException here, after all four lookups succeed.
      return new DiscussionReplyRecyclerBinding((RelativeLayout) rootView, date, description, name,
          top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: date and description are present but name is absent. id stays R.id.name, and the
    // message ends with a name of the form package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
