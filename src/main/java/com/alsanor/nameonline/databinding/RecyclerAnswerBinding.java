/*
 * Binds a question-and-answer row: two HtmlTextView fields for question and description, a divider
 * and a RecyclerView for options, all under a LinearLayout root. bind looks up the four children
 * by id in order and throws with the name of the first missing id. Both inflate paths end in bind.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class RecyclerAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtmlTextView description;

  /**
   * Typed as a plain View, so any widget with id divider1 satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final HtmlTextView question;

  @NonNull
  public final RecyclerView recyclerOptions;

  private RecyclerAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull HtmlTextView description, @NonNull View divider1, @NonNull HtmlTextView question,
      @NonNull RecyclerView recyclerOptions) {
    this.rootView = rootView;
    this.description = description;
    this.divider1 = divider1;
    this.question = question;
    this.recyclerOptions = recyclerOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Adding to it happens separately when
    // attachToParent is true, so the view passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.recycler_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.description;
      // The generic findViewById result is cast to HtmlTextView on assignment, so a view of
      // another class under this id throws ClassCastException.
      HtmlTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.question;
      HtmlTextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.recycler_options;
      RecyclerView recyclerOptions = rootView.findViewById(id);
      if (recyclerOptions == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here even when all four ids are found.
      return new RecyclerAnswerBinding((LinearLayout) rootView, description, divider1, question,
          recyclerOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
