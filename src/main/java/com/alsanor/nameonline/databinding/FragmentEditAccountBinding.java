/*
 * Wraps the fragment_edit_account layout, whose root is a ScrollView, and exposes ten descendant
 * views as final fields. These include three TextInputLayouts and a CircularImageView from a
 * third-party library. Both inflate overloads pass the new tree to bind. bind resolves the ten ids
 * in a fixed order, throws naming the first absent one, and otherwise builds the binding through
 * the private constructor.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class FragmentEditAccountBinding implements ViewBinding {
  /**
   * Unlike the other views, this one is not looked up by id. bind casts the view it receives to
   * ScrollView, and a different root type throws ClassCastException there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CircularImageView image;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final RelativeLayout layoutPic;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final ProgressBar profileProgressbar;

  @NonNull
  public final TextInputLayout textEmail;

  @NonNull
  public final TextInputLayout textName;

  @NonNull
  public final TextInputLayout textPhone;

  private FragmentEditAccountBinding(@NonNull ScrollView rootView, @NonNull Button btnSave,
      @NonNull CircularImageView image, @NonNull LinearLayout layout2,
      @NonNull RelativeLayout layoutImage, @NonNull RelativeLayout layoutPic,
      @NonNull TextView placeholder, @NonNull ProgressBar profileProgressbar,
      @NonNull TextInputLayout textEmail, @NonNull TextInputLayout textName,
      @NonNull TextInputLayout textPhone) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.image = image;
    this.layout2 = layout2;
    this.layoutImage = layoutImage;
    this.layoutPic = layoutPic;
    this.placeholder = placeholder;
    this.profileProgressbar = profileProgressbar;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the root gets the parent's layout
    // params but is attached only by addView. addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run btnSave first and textPhone last. For example, if textEmail and textPhone are
    // both absent, seven views are found, id holds R.id.textEmail at the first failing check, and
    // textPhone is never looked up.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.image;
      // The generic findViewById casts on assignment. A view under this id that is not a
      // CircularImageView throws ClassCastException instead of reaching the null check.
      CircularImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_pic;
      RelativeLayout layoutPic = rootView.findViewById(id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.profile_progressbar;
      ProgressBar profileProgressbar = rootView.findViewById(id);
      if (profileProgressbar == null) {
        break missingId;
      }

      id = R.id.textEmail;
      // The binding holds the TextInputLayout containers, not their inner edit fields.
      TextInputLayout textEmail = rootView.findViewById(id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textName;
      TextInputLayout textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextInputLayout textPhone = rootView.findViewById(id);
      if (textPhone == null) {
        break missingId;
      }

      // Ten view arguments plus the root must follow the constructor's order. Several share a
      // type, such as the two RelativeLayouts and the three TextInputLayouts, so a swap would
      // compile and silently mis-bind.
      return new FragmentEditAccountBinding((ScrollView) rootView, btnSave, image, layout2,
          layoutImage, layoutPic, placeholder, profileProgressbar, textEmail, textName, textPhone);
    }
    // Reached only after a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
