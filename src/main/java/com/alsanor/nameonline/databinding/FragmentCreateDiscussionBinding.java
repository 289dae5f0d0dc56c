/*
 * Holds typed references to the fifteen required views of the fragment_create_discussion layout,
 * which has a RelativeLayout root. The inflate overloads build that tree and hand its root to
 * bind. bind looks up each view by id in a fixed order. It either returns a binding with every
 * field set or throws a NullPointerException that names the first id it did not find. The fields
 * are final and set once in the private constructor, which only bind calls, so each binding refers
 * to exactly one view tree.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreateDiscussionBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout instead of the interface's View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the btnAdd id but typed as TextView, so bind accepts any TextView subclass at that
   * id.
   */
  @NonNull
  public final TextView btnAdd;

  /**
   * Found by the btnLoading id but held as a LinearLayout container, not as a button widget.
   */
  @NonNull
  public final LinearLayout btnLoading;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final LinearLayout layoutPoll;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioButton radioDiscussion;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioPoll;

  @NonNull
  public final RecyclerView recyclerOption;

  @NonNull
  public final RecyclerView recyclerPoll;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextInputLayout textDescription;

  @NonNull
  public final TextInputLayout textTitle;

  private FragmentCreateDiscussionBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAdd,
      @NonNull LinearLayout btnLoading, @NonNull Button btnPost, @NonNull RelativeLayout layout1,
      @NonNull LinearLayout layoutPoll, @NonNull ProgressBar progress,
      @NonNull RadioButton radioDiscussion, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioPoll, @NonNull RecyclerView recyclerOption,
      @NonNull RecyclerView recyclerPoll, @NonNull ScrollView scrollView, @NonNull TextView text1,
      @NonNull TextInputLayout textDescription, @NonNull TextInputLayout textTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnLoading = btnLoading;
    this.btnPost = btnPost;
    this.layout1 = layout1;
    this.layoutPoll = layoutPoll;
    this.progress = progress;
    this.radioDiscussion = radioDiscussion;
    this.radioGroup = radioGroup;
    this.radioPoll = radioPoll;
    this.recyclerOption = recyclerOption;
    this.recyclerPoll = recyclerPoll;
    this.scrollView = scrollView;
    this.text1 = text1;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens at addView below, which
    // throws NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateDiscussionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each null result breaks out with id still holding the id just searched, so
    // only the first missing view in this order is reported.
    missingId: {
      id = R.id.btnAdd;
      // findViewById's generic result is cast to the declared type on assignment, so a view of an
      // incompatible class at this id throws ClassCastException instead of being treated as
      // missing.
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnLoading;
      LinearLayout btnLoading = rootView.findViewById(id);
      if (btnLoading == null) {
        break missingId;
      }

      id = R.id.btnPost;
      Button btnPost = rootView.findViewById(id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.layout_1;
      RelativeLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_poll;
      LinearLayout layoutPoll = rootView.findViewById(id);
      if (layoutPoll == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radio_discussion;
      RadioButton radioDiscussion = rootView.findViewById(id);
      if (radioDiscussion == null) {
        break missingId;
      }

      // The group is looked up between its two radio buttons; the order of lookups only decides
      // which missing view is reported first.
      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_poll;
      RadioButton radioPoll = rootView.findViewById(id);
      if (radioPoll == null) {
        break missingId;
      }

      id = R.id.recycler_option;
      RecyclerView recyclerOption = rootView.findViewById(id);
      if (recyclerOption == null) {
        break missingId;
      }

      id = R.id.recycler_poll;
      RecyclerView recyclerPoll = rootView.findViewById(id);
      if (recyclerPoll == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextInputLayout textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextInputLayout textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentCreateDiscussionBinding((RelativeLayout) rootView, btnAdd, btnLoading,
          btnPost, layout1, layoutPoll, progress, radioDiscussion, radioGroup, radioPoll,
          recyclerOption, recyclerPoll, scrollView, text1, textDescription, textTitle);
    }
    // getResourceName yields the package:type/entry form; for example, a missing textTitle is
    // reported under its textTitle entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
