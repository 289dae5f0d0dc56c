/*
 * Binds layout_video's views, with a FrameLayout root, so callers can reach the player, tabs,
 * pager, text fields and share and bookmark buttons directly. Both inflate overloads delegate to
 * bind, which looks up ten views by id in a fixed order and throws naming the first missing one.
 * The constructor stores the results unchanged, and getRoot returns the FrameLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.alsanor.nameonline.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of R.layout.layout_video, with a FrameLayout root: the player, the video's title and
 * description, its tabs and pages, and the blinking name and phone overlay.
 */
public final class LayoutVideoBinding implements ViewBinding {
  /**
   * Holds the FrameLayout that bind receives; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout blinkText;

  @NonNull
  public final TextView btnBookmark;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  /**
   * The media3 PlayerView that shows video playback in this layout.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * A ViewPager2, the pager that tabLayout sits alongside.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private LayoutVideoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout blinkText, @NonNull TextView btnBookmark, @NonNull TextView btnShare, @NonNull TextView description, @NonNull TextView name, @NonNull TextView phone, @NonNull TabLayout tabLayout, @NonNull TextView title, @NonNull PlayerView videoView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.blinkText = blinkText;
    this.btnBookmark = btnBookmark;
    this.btnShare = btnShare;
    this.description = description;
    this.name = name;
    this.phone = phone;
    this.tabLayout = tabLayout;
    this.title = title;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root itself reaches bind even when a parent is
    // given.
    View root = inflater.inflate(R.layout.layout_video, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order; each sets id first so a break reports the view not
    // found.
    missingId: {
      id = R.id.blinkText;
      LinearLayout blinkText = rootView.findViewById(id);
      if (blinkText == null) {
        break missingId;
      }

      id = R.id.btnBookmark;
      TextView btnBookmark = rootView.findViewById(id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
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

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoView;
      // findViewById is generic, so a view of another class under this id throws
      // ClassCastException on assignment.
      PlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new LayoutVideoBinding((FrameLayout) rootView, blinkText, btnBookmark, btnShare, description, name, phone, tabLayout, title, videoView, viewPager);
    }
    // Reports the missing view by the resource name of its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
