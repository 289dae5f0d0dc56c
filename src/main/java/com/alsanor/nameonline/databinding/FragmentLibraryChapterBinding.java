/*
 * Binds the library chapter layout, a NestedScrollView root wrapping a single RecyclerView.
 * inflate builds R.layout.fragment_library_chapter and calls bind, which requires rvChapter and
 * throws if it is missing.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

public final class FragmentLibraryChapterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvChapter;

  private FragmentLibraryChapterBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvChapter) {
    this.rootView = rootView;
    this.rvChapter = rvChapter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the NestedScrollView root itself, which is the view bind
    // must cast; adding it to the parent is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_library_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvChapter;
      RecyclerView rvChapter = rootView.findViewById(id);
      if (rvChapter == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be the NestedScrollView root, not the
      // RecyclerView inside it.
      return new FragmentLibraryChapterBinding((NestedScrollView) rootView, rvChapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With one lookup, a failure always names rvChapter, as a message ending in id/rvChapter.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
