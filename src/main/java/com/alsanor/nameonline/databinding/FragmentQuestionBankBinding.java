/*
 * Maps the question-bank screen's layout onto typed fields, so callers reach its start button, two
 * linear sections, three lists and two text-input fields without their own lookups. An instance
 * comes either from inflate, which builds the layout and hands the new root to bind, or from bind
 * called directly on a view that already holds this layout. bind checks each required view in turn
 * and stops at the first one it cannot find. A returned binding is immutable, and getRoot hands
 * back the outer RelativeLayout.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentQuestionBankBinding implements ViewBinding {
  /**
   * The outer view of the layout is private and reached only through getRoot, which returns it
   * already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final RecyclerView recyclerOption;

  @NonNull
  public final RecyclerView recyclerSummary;

  @NonNull
  public final RecyclerView recyclerToggle;

  @NonNull
  public final TextInputLayout textDifficulty;

  @NonNull
  public final TextInputLayout textName;

  private FragmentQuestionBankBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnStart,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull RecyclerView recyclerOption, @NonNull RecyclerView recyclerSummary,
      @NonNull RecyclerView recyclerToggle, @NonNull TextInputLayout textDifficulty,
      @NonNull TextInputLayout textName) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.recyclerOption = recyclerOption;
    this.recyclerSummary = recyclerSummary;
    this.recyclerToggle = recyclerToggle;
    this.textDifficulty = textDifficulty;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the inflater build layout params
    // from the parent without adding the view. The add is done by hand below, so bind always
    // receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_question_bank, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBankBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // absent.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor and lands
    // on the throw. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.btnStart;
      MaterialButton btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.recyclerOption;
      RecyclerView recyclerOption = rootView.findViewById(id);
      if (recyclerOption == null) {
        break missingId;
      }

      id = R.id.recycler_summary;
      RecyclerView recyclerSummary = rootView.findViewById(id);
      if (recyclerSummary == null) {
        break missingId;
      }

      id = R.id.recyclerToggle;
      RecyclerView recyclerToggle = rootView.findViewById(id);
      if (recyclerToggle == null) {
        break missingId;
      }

      id = R.id.textDifficulty;
      TextInputLayout textDifficulty = rootView.findViewById(id);
      if (textDifficulty == null) {
        break missingId;
      }

      id = R.id.textName;
      TextInputLayout textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentQuestionBankBinding((RelativeLayout) rootView, btnStart, layout1, layout2,
          recyclerOption, recyclerSummary, recyclerToggle, textDifficulty, textName);
    }
    // For example, if layout_2 is absent, id still equals R.id.layout_2, and the message ends with
    // its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
