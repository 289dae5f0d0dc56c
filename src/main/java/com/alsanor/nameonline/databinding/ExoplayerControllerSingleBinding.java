/*
 * Binds a controller layout that has fullscreen views and one exoPlayPause ImageView, but no next
 * or previous buttons. inflate builds the view tree from its layout resource, and bind looks up
 * thirteen children by ID in field order. Each lookup must return a view; the first null stops the
 * search and produces a NullPointerException naming that ID. All references are final once bind
 * succeeds, and the root must be a RelativeLayout.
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
 * Instances exist only through bind, because the constructor is private, and they never change
 * afterwards.
 */
public final class ExoplayerControllerSingleBinding implements ViewBinding {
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
   * Held as a FrameLayout, separate from exoFullscreenIcon. Both IDs must exist in the layout or
   * bind throws.
   */
  @NonNull
  public final FrameLayout exoFullscreenButton;

  @NonNull
  public final ImageView exoFullscreenIcon;

  /**
   * An ImageView, so a layout that declares an ImageButton for this ID still binds.
   */
  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final ImageView exoSettings;

  @NonNull
  public final LinearLayout layout;

  private ExoplayerControllerSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView errorMessage,
      @NonNull LinearLayout exoBottomBar, @NonNull TextView exoDuration,
      @NonNull ImageButton exoFfwd, @NonNull FrameLayout exoFullscreenButton,
      @NonNull ImageView exoFullscreenIcon, @NonNull ImageView exoPlayPause,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageButton exoRew, @NonNull ImageView exoSettings, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.errorMessage = errorMessage;
    this.exoBottomBar = exoBottomBar;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoFullscreenButton = exoFullscreenButton;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.exoSettings = exoSettings;
    this.layout = layout;
  }

  /**
   * Returns the RelativeLayout root received by bind; the child fields all lie beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoplayerControllerSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root stays detached and gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoplayerControllerSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the control root itself rather than the
    // parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.exoplayer_controller_single, parent, false);
    // If attachToParent is true and parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoplayerControllerSingleBinding bind(@NonNull View rootView) {
    // Always set to the ID just looked up, so a break leaves the missing view's ID here.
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

      // Lookups continue in field order; the first null here or later decides which ID the
      // exception reports, and the views after it are never looked up.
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

      // Reached only when every lookup succeeded. The unchecked cast throws a ClassCastException
      // if the root is not a RelativeLayout.
      return new ExoplayerControllerSingleBinding((RelativeLayout) rootView, btnBack, errorMessage,
          exoBottomBar, exoDuration, exoFfwd, exoFullscreenButton, exoFullscreenIcon, exoPlayPause,
          exoPosition, exoProgress, exoRew, exoSettings, layout);
    }
    // Example: every view up to exo_fullscreen_button is found, but exo_fullscreen_icon is absent.
    // id holds R.id.exo_fullscreen_icon, and the message ends with a name of the form
    // package:id/exo_fullscreen_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
