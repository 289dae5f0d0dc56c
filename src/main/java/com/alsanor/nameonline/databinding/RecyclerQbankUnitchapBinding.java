/*
 * Holds direct references to the child views of one inflated recycler_qbank_unitchap tree,
 * including a nested RecyclerView. The inflate methods build the tree and hand it to bind, and
 * bind alone can wrap a tree built elsewhere. bind checks eight child IDs in a fixed order and
 * throws on the first one absent, so each returned object has all fields set.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

public final class RecyclerQbankUnitchapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView image;

  @NonNull
  public final RelativeLayout layoutPic;

  /**
   * Unlike in the recycler_qbank_unit binding, this is found by ID under the root rather than
   * being the root. The root here is a LinearLayout instead.
   */
  @NonNull
  public final ConstraintLayout llProfile;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final ProgressBar profileProgressbar;

  /**
   * A list nested inside this row. The binding only holds the reference; any adapter or layout
   * manager has to be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerChapter;

  @NonNull
  public final TextView tvFirstLetter;

  private RecyclerQbankUnitchapBinding(@NonNull LinearLayout rootView, @NonNull CardView image,
      @NonNull RelativeLayout layoutPic, @NonNull ConstraintLayout llProfile,
      @NonNull TextView name, @NonNull TextView placeholder,
      @NonNull ProgressBar profileProgressbar, @NonNull RecyclerView recyclerChapter,
      @NonNull TextView tvFirstLetter) {
    this.rootView = rootView;
    this.image = image;
    this.layoutPic = layoutPic;
    this.llProfile = llProfile;
    this.name = name;
    this.placeholder = placeholder;
    this.profileProgressbar = profileProgressbar;
    this.recyclerChapter = recyclerChapter;
    this.tvFirstLetter = tvFirstLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerQbankUnitchapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerQbankUnitchapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout params suited to
    // that parent. addView then attaches it only on request, and a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.recycler_qbank_unitchap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerQbankUnitchapBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when a lookup returns null and breaks out of this
    // block, the code below reports exactly that ID. Lookups after the first miss never run.
    missingId: {
      id = R.id.image;
      CardView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_pic;
      RelativeLayout layoutPic = rootView.findViewById(R.id.layout_pic);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.llProfile;
      ConstraintLayout llProfile = rootView.findViewById(R.id.llProfile);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = rootView.findViewById(R.id.placeholder);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.profile_progressbar;
      ProgressBar profileProgressbar = rootView.findViewById(R.id.profile_progressbar);
      if (profileProgressbar == null) {
        break missingId;
      }

      id = R.id.recycler_chapter;
      RecyclerView recyclerChapter = rootView.findViewById(R.id.recycler_chapter);
      if (recyclerChapter == null) {
        break missingId;
      }

      id = R.id.tvFirstLetter;
      TextView tvFirstLetter = rootView.findViewById(R.id.tvFirstLetter);
      if (tvFirstLetter == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a LinearLayout, and it runs only
      // after all eight lookups succeed.
      return new RecyclerQbankUnitchapBinding((LinearLayout) rootView, image, layoutPic, llProfile,
          name, placeholder, profileProgressbar, recyclerChapter, tvFirstLetter);
    }
    // getResourceName yields a name such as package:id/recycler_chapter, which says more in the
    // crash message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
