/*
 * Collects the seven views of the fragment_practice_each layout, under a FrameLayout root, into
 * one immutable holder. The views are two HtmlTextViews, an answer RecyclerView, a
 * NestedScrollView, a TextView, a LinearLayout and a plain View. inflate only creates the tree and
 * delegates to bind, so both entry points share the same checks. bind searches the whole subtree
 * with findViewById, so where each view sits in the hierarchy does not matter, only that its id
 * occurs somewhere under the root.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Holds the views of fragment_practice_each: one practice question, its options, the explanation and the tap blocker.
 */
public final class FragmentPracticeEachBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final HtmlTextView description;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final HtmlTextView question;

  @NonNull
  public final RecyclerView recyclerAnswer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed only as View, so a widget of any class carrying this id will bind; nothing here checks
   * what it is.
   */
  @NonNull
  public final View unClickable;

  private FragmentPracticeEachBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnReport,
      @NonNull HtmlTextView description,
      @NonNull LinearLayout layoutDescription,
      @NonNull HtmlTextView question,
      @NonNull RecyclerView recyclerAnswer,
      @NonNull NestedScrollView scrollView,
      @NonNull View unClickable) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.description = description;
    this.layoutDescription = layoutDescription;
    this.question = question;
    this.recyclerAnswer = recyclerAnswer;
    this.scrollView = scrollView;
    this.unClickable = unClickable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeEachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeEachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view equal to the layout
    // root, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.fragment_practice_each, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeEachBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnReport;
      TextView btnReport = rootView.findViewById(id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.description;
      HtmlTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      LinearLayout layoutDescription = rootView.findViewById(id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.question;
      HtmlTextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.recyclerAnswer;
      RecyclerView recyclerAnswer = rootView.findViewById(id);
      if (recyclerAnswer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.unClickable;
      View unClickable = rootView.findViewById(id);
      if (unClickable == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast to FrameLayout is
      // unchecked and fails with ClassCastException for a different root type.
      return new FragmentPracticeEachBinding((FrameLayout) rootView, btnReport, description, layoutDescription, question, recyclerAnswer, scrollView, unClickable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers catching by type must catch
    // that rather than a resource or state exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
