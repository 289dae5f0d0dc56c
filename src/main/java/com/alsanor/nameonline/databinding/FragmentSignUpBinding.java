/*
 * Turns the sign-up layout into an object with typed references to its root and seven child views.
 * Both inflate methods build the tree from R.layout.fragment_sign_up and hand its root to bind,
 * which also accepts a tree inflated elsewhere. The private constructor only stores what bind
 * found, so an instance never holds a null view.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLogin;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutMiddle;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextInputLayout textMail;

  @NonNull
  public final TextInputLayout textPhone;

  /**
   * Private, so bind is the only path that creates an instance, and every argument has already
   * passed its null check there.
   */
  private FragmentSignUpBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLogin,
      @NonNull Button btnSignUp, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutMiddle, @NonNull LinearLayout layoutTop,
      @NonNull TextInputLayout textMail, @NonNull TextInputLayout textPhone) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.layoutBottom = layoutBottom;
    this.layoutMiddle = layoutMiddle;
    this.layoutTop = layoutTop;
    this.textMail = textMail;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false here, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed check breaks out of this labeled block with id still set to the id just tried. For
    // example, if btnSignUp is absent, the later five lookups are skipped and the message names
    // R.id.btnSignUp.
    missingId: {
      id = R.id.btnLogin;
      LinearLayout btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      LinearLayout layoutMiddle = rootView.findViewById(id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.textMail;
      TextInputLayout textMail = rootView.findViewById(id);
      if (textMail == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextInputLayout textPhone = rootView.findViewById(id);
      if (textPhone == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a layout whose root is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentSignUpBinding((RelativeLayout) rootView, btnLogin, btnSignUp,
          layoutBottom, layoutMiddle, layoutTop, textMail, textPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
