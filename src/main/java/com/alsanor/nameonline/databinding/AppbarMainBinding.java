/*
 * Binds appbar_main's FrameLayout root and seven views: the LinearLayouts type1 and type2, the
 * title and appbarText labels, and the buttonNotification, btnBack and btnSearch images. bind
 * finds all seven in a fixed order and throws on the first one it cannot find. ActivityMainBinding
 * calls bind on the view it finds under R.id.appbar.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsanor.nameonline.R;

public final class AppbarMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * type1 and type2 are both held; nothing here picks which one is visible.
   */
  @NonNull
  public final LinearLayout type1;

  @NonNull
  public final LinearLayout type2;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView buttonNotification;

  @NonNull
  public final TextView appbarText;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSearch;

  private AppbarMainBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout type1,
      @NonNull LinearLayout type2,
      @NonNull TextView title,
      @NonNull ImageView buttonNotification,
      @NonNull TextView appbarText,
      @NonNull ImageView btnBack,
      @NonNull ImageView btnSearch) {
    this.rootView = rootView;
    this.type1 = type1;
    this.type2 = type2;
    this.title = title;
    this.buttonNotification = buttonNotification;
    this.appbarText = appbarText;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run type1, type2, title, buttonNotification, appbarText, btnBack, btnSearch. A
    // missing type2, for example, leaves id at R.id.type2 and skips the rest.
    missingId: {
      id = R.id.type1;
      LinearLayout type1 = rootView.findViewById(id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      LinearLayout type2 = rootView.findViewById(id);
      if (type2 == null) {
        break missingId;
      }

      // findViewById searches only this root's subtree, so an id such as title that other layouts
      // also use still resolves to the app bar's own view.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.buttonNotification;
      ImageView buttonNotification = rootView.findViewById(id);
      if (buttonNotification == null) {
        break missingId;
      }

      id = R.id.appbarText;
      TextView appbarText = rootView.findViewById(id);
      if (appbarText == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      // The root must be a FrameLayout. In activity_main, the view found under R.id.appbar becomes
      // this root, so that view's type matters too.
      return new AppbarMainBinding((FrameLayout) rootView, type1, type2, title, buttonNotification, appbarText, btnBack, btnSearch);
    }
    // The message names the failed id by its resource name, for example
    // com.alsanor.nameonline:id/btnSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
