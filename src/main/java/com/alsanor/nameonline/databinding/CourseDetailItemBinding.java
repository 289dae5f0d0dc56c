/*
 * Binds course_detail_item. bind finds percent, progress_circular and title under the given
 * LinearLayout root, in that order, and throws naming the first one it cannot find.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of R.layout.course_detail_item, with a LinearLayout root: a progress circle, its percent
 * label and the tile title. Included three times by fragment_course_each.
 */
public final class CourseDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView percent;

  /**
   * The field name is the camel-case form of the id progress_circular, and the view is a Material
   * CircularProgressIndicator.
   */
  @NonNull
  public final CircularProgressIndicator progressCircular;

  /**
   * Every copy of this item has its own title and percent, so each copy needs its own bind on its
   * own root. Binding from a shared ancestor would return the first match found.
   */
  @NonNull
  public final TextView title;

  private CourseDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView percent, @NonNull CircularProgressIndicator progressCircular, @NonNull TextView title) {
    this.rootView = rootView;
    this.percent = percent;
    this.progressCircular = progressCircular;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent, if given, only supplies layout params; attachToParent true
    // then adds the root explicitly.
    View root = inflater.inflate(R.layout.course_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.percent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new CourseDetailItemBinding((LinearLayout) rootView, percent, progressCircular, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
