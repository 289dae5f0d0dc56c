/*
 * Binds activity_video_player. inflate hands the new root to bind, which finds blinkText, name,
 * phone and videoView in that order. It wraps them with the FrameLayout root and throws on the
 * first id that is absent.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

/**
 * Views of R.layout.activity_video_player, with a FrameLayout root: the player and the blinking
 * name and phone overlay.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Container of the name and phone labels, held as a LinearLayout so the pair can be shown,
   * hidden or animated as one view.
   */
  @NonNull
  public final LinearLayout blinkText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * A media3 PlayerView. This binding only holds the reference; attaching a player is left to the
   * caller.
   */
  @NonNull
  public final PlayerView videoView;

  private ActivityVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout blinkText, @NonNull TextView name, @NonNull TextView phone, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.blinkText = blinkText;
    this.name = name;
    this.phone = phone;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a given parent only lends its layout params unless attachToParent adds
    // the root below.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id the error names: if both phone and videoView are absent, phone
    // is reported.
    missingId: {
      id = R.id.blinkText;
      LinearLayout blinkText = rootView.findViewById(id);
      if (blinkText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // All four were found, so the root is cast to FrameLayout, which throws ClassCastException
      // if activity_video_player has another root type.
      return new ActivityVideoPlayerBinding((FrameLayout) rootView, blinkText, name, phone, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
