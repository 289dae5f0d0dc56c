/*
 * Binds a player controller layout that uses a single exoPlayPause ImageView in place of separate
 * play and pause buttons, and binds no fullscreen or playback text views. inflate builds the view
 * tree from its layout resource, and bind resolves thirteen child views by ID in field order. bind
 * returns a holder of final references, or throws a NullPointerException that names the first ID
 * not found. The root must be a RelativeLayout, which is checked by a cast only after all lookups
 * succeed.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance.
 */
public final class ExoplayerControllerFreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout exoBottomBar;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoNext;

  /**
   * Typed as ImageView rather than ImageButton. A layout that declares an ImageButton here still
   * binds, because ImageButton extends ImageView.
   */
  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final ImageView exoSettings;

  @NonNull
  public final LinearLayout layout;

  private ExoplayerControllerFreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView errorMessage,
      @NonNull LinearLayout exoBottomBar, @NonNull TextView exoDuration,
      @NonNull ImageButton exoFfwd, @NonNull ImageButton exoNext, @NonNull ImageView exoPlayPause,
      @NonNull TextView exoPosition, @NonNull ImageButton exoPrev,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton exoRew,
      @NonNull ImageView exoSettings, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.errorMessage = errorMessage;
    this.exoBottomBar = exoBottomBar;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoNext = exoNext;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.exoSettings = exoSettings;
    this.layout = layout;
  }

  /**
   * Returns the root view that bind checked and cast, the one callers place in their hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoplayerControllerFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoplayerControllerFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at this point. Adding it afterwards keeps bind working
    // on the inflated root rather than on the parent.
    View root = inflater.inflate(R.layout.exoplayer_controller_free, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoplayerControllerFreeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so a break leaves the failing ID here for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.exo_bottom_bar;
      LinearLayout exoBottomBar = rootView.findViewById(id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = rootView.findViewById(id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageButton exoNext = rootView.findViewById(id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageView exoPlayPause = rootView.findViewById(id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageButton exoPrev = rootView.findViewById(id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = rootView.findViewById(id);
      if (exoRew == null) {
        break missingId;
      }

      // This class looks up exo_settings, whereas ExoPlayerControlViewBinding uses exo_settingss,
      // so each layout must declare the ID its own binding expects.
      id = R.id.exo_settings;
      ImageView exoSettings = rootView.findViewById(id);
      if (exoSettings == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups are non-null. A root of another class throws a
      // ClassCastException here.
      return new ExoplayerControllerFreeBinding((RelativeLayout) rootView, btnBack, errorMessage,
          exoBottomBar, exoDuration, exoFfwd, exoNext, exoPlayPause, exoPosition, exoPrev,
          exoProgress, exoRew, exoSettings, layout);
    }
    // Example: btnBack through exoNext are found but exo_play_pause is absent. id is
    // R.id.exo_play_pause, and the message ends with a name of the form package:id/exo_play_pause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
