/*
 * Binds activity_splash_screen, keeping its FrameLayout root and the AlsanorLogo image. bind
 * throws naming that id if the image is not under the root.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsanor.nameonline.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView AlsanorLogo;

  private ActivitySplashScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView AlsanorLogo) {
    this.rootView = rootView;
    this.AlsanorLogo = AlsanorLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false either way, so the parent only supplies layout params
    // until addView runs.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has one exit to the error, taken only when
    // findViewById returns null for AlsanorLogo.
    missingId: {
      id = R.id.AlsanorLogo;
      ImageView AlsanorLogo = rootView.findViewById(id);
      if (AlsanorLogo == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((FrameLayout) rootView, AlsanorLogo);
    }
    // getResourceName turns the numeric id into its name, for example
    // com.alsanor.nameonline:id/AlsanorLogo, and the NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
