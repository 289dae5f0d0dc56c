/*
 * Binds one menu item row: a RelativeLayout root holding a bookmark image, an inner layout_main
 * container and a title. inflate creates the row, optionally under a parent, and bind resolves the
 * three children by id, throwing a NullPointerException that names the first missing one.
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

public final class QuestionTestMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextView title;

  private QuestionTestMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookmark,
      @NonNull RelativeLayout layoutMain, @NonNull TextView title) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.layoutMain = layoutMain;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionTestMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionTestMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater, so the root returned here is always the row
    // itself. When it is true, the row is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.question_test_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionTestMenuItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bookmark;
      ImageView bookmark = rootView.findViewById(id);
      if (bookmark == null) {
        break missingId;
      }

      // layoutMain is a view found by id and is stored apart from rootView, even though both are
      // RelativeLayouts.
      id = R.id.layout_main;
      RelativeLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a RelativeLayout.
      return new QuestionTestMenuItemBinding((RelativeLayout) rootView, bookmark, layoutMain,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
