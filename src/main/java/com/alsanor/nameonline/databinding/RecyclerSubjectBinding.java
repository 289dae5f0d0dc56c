/*
 * Binds the recycler_subject layout. Its LinearLayout root is exposed both as the root and as
 * layoutMain, and its only looked-up child is the title text view. bind throws if title is absent.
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

public final class RecyclerSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView title;

  private RecyclerSubjectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutMain,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSubjectBinding bind(@NonNull View rootView) {
      // The root itself is stored as layoutMain. If it is not a LinearLayout, this cast throws
      // ClassCastException before title is looked up.
      LinearLayout layoutMain = (LinearLayout) rootView;

      int id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      // With a single lookup, no labeled block is needed: a null title throws straight away. The
      // message carries the resource name of that ID rather than the bare integer.
      if (title == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      return new RecyclerSubjectBinding((LinearLayout) rootView, layoutMain, title);

  }
}
