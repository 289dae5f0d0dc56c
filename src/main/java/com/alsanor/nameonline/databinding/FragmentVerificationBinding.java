/*
 * Binds the verification layout, whose root is a FrameLayout, to a submit button, a PinView, a
 * resend button, a time TextView and a reference to the root itself. bind looks up the four
 * children by id in a fixed order and reports the first missing one; the root reference needs no
 * lookup.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.chaos.view.PinView;

public final class FragmentVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final PinView firstPinView;

  /**
   * Same object that getRoot() returns, since bind assigns the root view to this field.
   */
  @NonNull
  public final FrameLayout llTop;

  @NonNull
  public final Button tvResend;

  @NonNull
  public final TextView tvTime;

  private FragmentVerificationBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull PinView firstPinView, @NonNull FrameLayout llTop, @NonNull Button tvResend,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.firstPinView = firstPinView;
    this.llTop = llTop;
    this.tvResend = tvResend;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.firstPinView;
      PinView firstPinView = rootView.findViewById(id);
      if (firstPinView == null) {
        break missingId;
      }

      // There is no findViewById or null check here because llTop is the root view itself, so it
      // cannot be missing. The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout llTop = (FrameLayout) rootView;

      id = R.id.tvResend;
      // If the id tvResend belongs to a view that is not a Button, the assignment throws
      // ClassCastException instead of reaching the missing-view path.
      Button tvResend = rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new FragmentVerificationBinding((FrameLayout) rootView, btnSubmit, firstPinView,
          llTop, tvResend, tvTime);
    }
    // id still holds the failed lookup, for example R.id.tvTime when only the time view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
