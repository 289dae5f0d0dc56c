/*
 * Gives typed access to the views of the exoplayer_controller_view layout, whose top-level view
 * must be a RelativeLayout. Both inflate overloads build the view tree with LayoutInflater and
 * pass its root to bind. bind looks up eighteen child views by ID in a fixed order and hands them,
 * with the root, to the private constructor. A binding exists only when every one of those views
 * was found. The first absent view ends the lookup with a NullPointerException that names its
 * resource.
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

public final class ExoplayerControllerViewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns this exact object as the
   * RelativeLayout that bind cast it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blinkText;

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
  public final FrameLayout exoFullscreenButton;

  @NonNull
  public final ImageView exoFullscreenIcon;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  /**
   * Typed as the media3 DefaultTimeBar, so callers reach that class's own methods on it without
   * casting.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final ImageView exoSettings;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * Private, so instances come only from bind, and bind has already checked every argument for
   * null. The constructor just stores each reference in a final field, so one binding always
   * points at the same view objects.
   */
  private ExoplayerControllerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blinkText, @NonNull ImageView btnBack, @NonNull TextView errorMessage,
      @NonNull LinearLayout exoBottomBar, @NonNull TextView exoDuration,
      @NonNull ImageButton exoFfwd, @NonNull FrameLayout exoFullscreenButton,
      @NonNull ImageView exoFullscreenIcon, @NonNull ImageButton exoNext,
      @NonNull ImageView exoPlayPause, @NonNull TextView exoPosition,
      @NonNull ImageButton exoPrev, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageButton exoRew, @NonNull ImageView exoSettings, @NonNull LinearLayout layout,
      @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.blinkText = blinkText;
    this.btnBack = btnBack;
    this.errorMessage = errorMessage;
    this.exoBottomBar = exoBottomBar;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoFullscreenButton = exoFullscreenButton;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.exoNext = exoNext;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.exoSettings = exoSettings;
    this.layout = layout;
    this.name = name;
    this.phone = phone;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout. It returns the same object bind was
   * given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the XML root's layout_* attributes are not
   * resolved against any container. The caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ExoplayerControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater, but always with attachToRoot false. The root gets layout
   * parameters from parent while the add happens below. With attachToRoot true, the inflater would
   * return parent instead of the new view, and bind would then search and cast the wrong view.
   */
  @NonNull
  public static ExoplayerControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exoplayer_controller_view, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses findViewById on rootView, which searches that view and its descendants.
   * Example: if btnBack is found but error_message is not, id holds R.id.error_message when the
   * break runs, and the message names that view.
   */
  @NonNull
  public static ExoplayerControllerViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it still identifies the view that
      // was not found.
      id = R.id.blinkText;
      LinearLayout blinkText = rootView.findViewById(id);
      if (blinkText == null) {
        break missingId;
      }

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

      // The cast assumes the layout's top-level element is a RelativeLayout. Calling bind on any
      // other kind of view throws ClassCastException here, and only after all lookups have passed.
      return new ExoplayerControllerViewBinding((RelativeLayout) rootView, blinkText, btnBack,
          errorMessage, exoBottomBar, exoDuration, exoFfwd, exoFullscreenButton, exoFullscreenIcon,
          exoNext, exoPlayPause, exoPosition, exoPrev, exoProgress, exoRew, exoSettings, layout,
          name, phone);
    }
    // Turns the numeric ID into a resource name of the form package:id/entry for the message. If
    // rootView's resources do not know the ID, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
