/*
 * Binds the LinearLayout inflated from home_teacher, holding an ImageView named image and the
 * name, placeholder and subject TextViews. Inflation goes through inflate, which delegates to
 * bind; bind finds the four views by id and fails on the first that is absent. getRoot returns the
 * LinearLayout so the caller can attach or display it.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

public final class HomeTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final TextView subject;

  private HomeTeacherBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView name, @NonNull TextView placeholder, @NonNull TextView subject) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.placeholder = placeholder;
    this.subject = subject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view whose root layout_ attributes are not resolved against a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here; adding below keeps the returned view the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.home_teacher, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTeacherBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the view being searched, so a break reports exactly which one was
    // missing.
    missingId: {
      id = R.id.image;
      // findViewById searches this view and its descendants; assigning to ImageView throws
      // ClassCastException if the match is another widget class.
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root class fails this cast.
      return new HomeTeacherBinding((LinearLayout) rootView, image, name, placeholder, subject);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
