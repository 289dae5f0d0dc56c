/*
 * Binds the test-information layout to sixteen typed references under a RelativeLayout root, four
 * of which are nested bindings rather than plain views. For each of those four, bind finds the
 * container view by id and wraps it with TestInfoItemBinding.bind, so callers reach the item
 * through layoutDuration, layoutLanguage, layoutMark and layoutQuestion. The remaining twelve are
 * direct view lookups, and the three dividers are kept as plain View with no narrower type.
 * Construction happens only at the end of bind, after every lookup in the fixed sequence has
 * succeeded.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

public final class FragmentTestInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Typed as plain View, so any widget class under the divider ids binds without a cast failure.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final LinearLayout layoutButton;

  /**
   * Holds a TestInfoItemBinding built from the view with id layout_duration, not the view itself;
   * the same applies to the three fields below.
   */
  @NonNull
  public final TestInfoItemBinding layoutDuration;

  @NonNull
  public final TestInfoItemBinding layoutLanguage;

  @NonNull
  public final TestInfoItemBinding layoutMark;

  @NonNull
  public final TestInfoItemBinding layoutQuestion;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView title;

  /**
   * The four item arguments arrive already wrapped, and the constructor only stores references
   * without checking anything itself.
   */
  private FragmentTestInformationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull TextView instructions, @NonNull LinearLayout layout, @NonNull RelativeLayout layout1,
      @NonNull RelativeLayout layout2, @NonNull LinearLayout layoutButton,
      @NonNull TestInfoItemBinding layoutDuration, @NonNull TestInfoItemBinding layoutLanguage,
      @NonNull TestInfoItemBinding layoutMark, @NonNull TestInfoItemBinding layoutQuestion,
      @NonNull RecyclerView recyclerView, @NonNull TextView terms, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.instructions = instructions;
    this.layout = layout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutButton = layoutButton;
    this.layoutDuration = layoutDuration;
    this.layoutLanguage = layoutLanguage;
    this.layoutMark = layoutMark;
    this.layoutQuestion = layoutQuestion;
    this.recyclerView = recyclerView;
    this.terms = terms;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so the inflater always returns the inflated root for
    // bind. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_test_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestInformationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each break exits this labeled block with id holding the last id tried, so the message
    // reports the first gap in the fixed order. For example, if layout1 and terms are both
    // missing, only layout1 is reported.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.instructions;
      TextView instructions = rootView.findViewById(id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_duration;
      // The container is fetched as a plain View and null-checked before being wrapped, so a
      // missing item is reported under layout_duration's own name.
      View layoutDuration = rootView.findViewById(id);
      if (layoutDuration == null) {
        break missingId;
      }
      // Runs the nested binding at once, so any exception it throws propagates out of this bind
      // call before the outer object exists.
      TestInfoItemBinding binding_layoutDuration = TestInfoItemBinding.bind(layoutDuration);

      id = R.id.layout_language;
      View layoutLanguage = rootView.findViewById(id);
      if (layoutLanguage == null) {
        break missingId;
      }
      TestInfoItemBinding binding_layoutLanguage = TestInfoItemBinding.bind(layoutLanguage);

      id = R.id.layout_mark;
      View layoutMark = rootView.findViewById(id);
      if (layoutMark == null) {
        break missingId;
      }
      TestInfoItemBinding binding_layoutMark = TestInfoItemBinding.bind(layoutMark);

      id = R.id.layout_question;
      View layoutQuestion = rootView.findViewById(id);
      if (layoutQuestion == null) {
        break missingId;
      }
      TestInfoItemBinding binding_layoutQuestion = TestInfoItemBinding.bind(layoutQuestion);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and the four wrapped item bindings are passed in place
      // of their raw views.
      return new FragmentTestInformationBinding((RelativeLayout) rootView, btnNext, divider1,
          divider2, divider3, instructions, layout, layout1, layout2, layoutButton,
          binding_layoutDuration, binding_layoutLanguage, binding_layoutMark,
          binding_layoutQuestion, recyclerView, terms, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
