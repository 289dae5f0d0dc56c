/*
 * Binds the player control layout, exposing its seventeen child views as typed final fields.
 * inflate builds the view tree from the layout resource, and bind looks up every child by ID in
 * field order. bind fails fast with a NullPointerException that names the first ID not found. Play
 * and pause are separate ImageButton fields, and each is required. The root is cast to
 * RelativeLayout only after every lookup has succeeded.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Instances are immutable and can only be built through bind, because the constructor is private.
 */
public final class ExoPlayerControlViewBinding implements ViewBinding {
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

  /**
   * The fullscreen control is held as a FrameLayout, and its icon is a separate ImageView field
   * that is looked up and required on its own.
   */
  @NonNull
  public final FrameLayout exoFullscreenButton;

  @NonNull
  public final ImageView exoFullscreenIcon;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  /**
   * Typed as the media3 DefaultTimeBar. If the view with this ID is another class, the lookup in
   * bind throws a ClassCastException instead of taking the missing-ID path.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final ImageView exoSettingss;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textplayback;

  private ExoPlayerControlViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView errorMessage, @NonNull LinearLayout exoBottomBar,
      @NonNull TextView exoDuration, @NonNull ImageButton exoFfwd,
      @NonNull FrameLayout exoFullscreenButton, @NonNull ImageView exoFullscreenIcon,
      @NonNull ImageButton exoNext, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextView exoPosition, @NonNull ImageButton exoPrev,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton exoRew,
      @NonNull ImageView exoSettingss, @NonNull LinearLayout layout,
      @NonNull TextView textplayback) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.errorMessage = errorMessage;
    this.exoBottomBar = exoBottomBar;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoFullscreenButton = exoFullscreenButton;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.exoNext = exoNext;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.exoSettingss = exoSettingss;
    this.layout = layout;
    this.textplayback = textplayback;
  }

  /**
   * Returns the root that was passed to bind, never one of the child fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No container layout params are applied and nothing is attached; the caller owns placement of
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so that bind always searches the inflated control root,
    // even when a parent is supplied for its layout params.
    View root = inflater.inflate(R.layout.exo_player_control_view, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findViewById is generic, so assigning its result to ImageView casts it. A view of the
      // wrong class throws a ClassCastException, and only an absent view yields null and the
      // break.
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

      id = R.id.exo_fullscreen_button;
      FrameLayout exoFullscreenButton = rootView.findViewById(id);
      if (exoFullscreenButton == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_icon;
      ImageView exoFullscreenIcon = rootView.findViewById(id);
      if (exoFullscreenIcon == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageButton exoNext = rootView.findViewById(id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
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

      // The lookup uses the exo_settingss ID. If that ID is renamed in the layout without changing
      // it here, every call to bind throws.
      id = R.id.exo_settingss;
      ImageView exoSettingss = rootView.findViewById(id);
      if (exoSettingss == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textplayback;
      TextView textplayback = rootView.findViewById(id);
      if (textplayback == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have returned non-null views.
      return new ExoPlayerControlViewBinding((RelativeLayout) rootView, btnBack, errorMessage,
          exoBottomBar, exoDuration, exoFfwd, exoFullscreenButton, exoFullscreenIcon, exoNext,
          exoPause, exoPlay, exoPosition, exoPrev, exoProgress, exoRew, exoSettingss, layout,
          textplayback);
    }
    // Example: only textplayback is missing. Sixteen lookups succeed, id holds R.id.textplayback,
    // and the message ends with a resource name of the form package:id/textplayback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
