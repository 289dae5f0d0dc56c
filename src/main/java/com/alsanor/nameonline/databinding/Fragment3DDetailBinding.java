/*
 * Wraps the fragment3_d_detail layout, a FrameLayout holding a TextView, a ProgressBar and a
 * WebView. inflate builds the tree and calls bind. bind finds the three views by ID and builds the
 * binding, or throws a NullPointerException naming the first one missing.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

public final class Fragment3DDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webView;

  /**
   * Reached only through bind, which passes views it has already checked for null.
   */
  private Fragment3DDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView errorMsg,
      @NonNull ProgressBar progress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment3DDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment3DDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches there, so the returned view
    // is the FrameLayout root that bind expects. Attaching is done next, and only when a non-null
    // parent is given.
    View root = inflater.inflate(R.layout.fragment3_d_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks error_msg, then progress, then web_view. For example, a tree lacking only web_view
   * fails on the third lookup, and id holds R.id.web_view when the exception is built.
   */
  @NonNull
  public static Fragment3DDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.error_msg;
      TextView errorMsg = rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the top-level view to be a FrameLayout; any other type gives a
      // ClassCastException.
      return new Fragment3DDetailBinding((FrameLayout) rootView, errorMsg, progress, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
