/*
 * Wraps the RelativeLayout inflated from home_daily_test and keeps its date, description, tag and
 * title TextViews so callers reach them without further lookups. Both inflate overloads end in
 * bind, which searches the root for each view in turn and throws on the first one missing. The
 * private constructor only stores what bind found, and getRoot returns the RelativeLayout for the
 * caller to place.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

public final class HomeDailyTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private HomeDailyTestBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView description, @NonNull TextView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDailyTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not resolved against any container;
    // the caller must add the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDailyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled below, so the parent still supplies
    // layout params while bind always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.home_daily_test, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDailyTestBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so breaking out leaves the id of the first
    // missing view for the message below.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new HomeDailyTestBinding((RelativeLayout) rootView, date, description, tag, title);
    }
    // getResourceName gives the full name of the missing id, e.g. one ending in id/tag when the
    // tag view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
