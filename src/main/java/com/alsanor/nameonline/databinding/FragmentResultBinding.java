/*
 * Binds the result screen. It holds an upper area with a circular image, name and placeholder
 * labels, a list, two check controls, a divider, a ScrollView main section, and a separate error
 * section with a Lottie animation. The binding keeps no state beyond the view references found at
 * bind time. Both inflate overloads end in bind, which resolves thirteen required views in field
 * order and throws on the first absent one. As a result, a returned instance never has a null
 * field.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alsanor.nameonline.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class FragmentResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, while btnCheck2 is a Button. The layout must use matching classes, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final Button btnCheck2;

  /**
   * Kept as a plain View, so any widget class under this ID satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  /**
   * A Lottie animation view held under the name error; it is a view, not an exception.
   */
  @NonNull
  public final LottieAnimationView error;

  @NonNull
  public final CircularImageView image;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final ScrollView layoutMain;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout upperdata;

  private FragmentResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCheck,
      @NonNull Button btnCheck2, @NonNull View divider1, @NonNull LottieAnimationView error,
      @NonNull CircularImageView image, @NonNull LinearLayout layoutError,
      @NonNull RelativeLayout layoutImage, @NonNull ScrollView layoutMain,
      @NonNull LinearLayout layoutTop, @NonNull TextView name, @NonNull TextView placeholder,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout upperdata) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnCheck2 = btnCheck2;
    this.divider1 = divider1;
    this.error = error;
    this.image = image;
    this.layoutError = layoutError;
    this.layoutImage = layoutImage;
    this.layoutMain = layoutMain;
    this.layoutTop = layoutTop;
    this.name = name;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.upperdata = upperdata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so bind gets this layout's root instead of the parent returned by an
    // attaching inflate.
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    // Attaching is done by hand and needs parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress for use in the error message.
    int id;
    // Any null lookup breaks out of this block and skips the constructor. With thirteen checks,
    // the reported ID is always the earliest missing one in this order.
    missingId: {
      id = R.id.btnCheck;
      TextView btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnCheck2;
      Button btnCheck2 = rootView.findViewById(id);
      if (btnCheck2 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.error;
      LottieAnimationView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.image;
      CircularImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      // layout_main must be a ScrollView somewhere beneath the root. Another view class under this
      // ID throws ClassCastException at assignment.
      id = R.id.layout_main;
      ScrollView layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      // The same ID name as the question page's list; the search is scoped to this root, so there
      // is no clash.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.upperdata;
      RelativeLayout upperdata = rootView.findViewById(id);
      if (upperdata == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout for this cast to succeed.
      return new FragmentResultBinding((RelativeLayout) rootView, btnCheck, btnCheck2, divider1,
          error, image, layoutError, layoutImage, layoutMain, layoutTop, name, placeholder,
          recyclerView, upperdata);
    }
    // For example, if upperdata is missing, every earlier lookup passed and id is R.id.upperdata
    // when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
