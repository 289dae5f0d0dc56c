/*
 * Gives typed access to the four views of the fragment_login layout, whose root must be a
 * RelativeLayout. Both inflate paths end in bind, which resolves the views by id in a fixed order.
 * It builds the instance only when every lookup succeeds; otherwise it throws before any binding
 * exists. Callers then read the public fields instead of calling findViewById again.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View references for the login layout, all resolved once in bind.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout btnSignUp;

  @NonNull
  public final TextInputLayout textPhone;

  @NonNull
  public final TextView textSignUp;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin, @NonNull LinearLayout btnSignUp, @NonNull TextInputLayout textPhone, @NonNull TextView textSignUp) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.textPhone = textPhone;
    this.textSignUp = textSignUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // attachToParent needs a non-null parent, because the view is added to it here rather than by
    // the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      LinearLayout btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextInputLayout textPhone = rootView.findViewById(id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textSignUp;
      TextView textSignUp = rootView.findViewById(id);
      if (textSignUp == null) {
        break missingId;
      }

      return new FragmentLoginBinding((RelativeLayout) rootView, btnLogin, btnSignUp, textPhone, textSignUp);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the package:id/name
    // form. For example, a missing btnSignUp gives a message ending in id/btnSignUp, and the views
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
