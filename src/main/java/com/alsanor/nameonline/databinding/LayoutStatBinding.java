/*
 * Holds thirteen views of layout_stat: score, rank and count TextViews, a ProgressBar, a SeekBar,
 * an HtmlTextView, and two views kept only as plain View. Both inflate overloads delegate to bind,
 * which finds every view by id under the given root and throws on the first one missing. Unlike
 * the other bindings here, the root is stored as a plain View with no cast, so bind accepts a root
 * of any class. The constructor only copies the found views into final fields.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import com.alsanor.nameonline.R;

/**
 * Holds the views of layout_stat, included without an id in fragment_result and bound from that layout's root.
 */
public final class LayoutStatBinding implements ViewBinding {
  /**
   * Typed as View, so whatever class the layout's root has, bind keeps it as is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView appearedStudents;

  @NonNull
  public final TextView highestScore;

  @NonNull
  public final TextView myScore;

  /**
   * Kept as a plain View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View mygroup;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final View space;

  /**
   * An HtmlTextView from the htmltextview library; the lookup fails with ClassCastException if the
   * view under this id is a plain TextView.
   */
  @NonNull
  public final HtmlTextView textView16;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvInCorrect;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTotalQuestion;

  @NonNull
  public final TextView tvUnAttempted;

  /**
   * Only stores the arguments; bind has already checked that none is null.
   */
  private LayoutStatBinding(@NonNull View rootView, @NonNull TextView appearedStudents, @NonNull TextView highestScore, @NonNull TextView myScore, @NonNull View mygroup, @NonNull ProgressBar progressIndicator, @NonNull SeekBar seek, @NonNull View space, @NonNull HtmlTextView textView16, @NonNull TextView tvCorrect, @NonNull TextView tvInCorrect, @NonNull TextView tvRank, @NonNull TextView tvTotalQuestion, @NonNull TextView tvUnAttempted) {
    this.rootView = rootView;
    this.appearedStudents = appearedStudents;
    this.highestScore = highestScore;
    this.myScore = myScore;
    this.mygroup = mygroup;
    this.progressIndicator = progressIndicator;
    this.seek = seek;
    this.space = space;
    this.textView16 = textView16;
    this.tvCorrect = tvCorrect;
    this.tvInCorrect = tvInCorrect;
    this.tvRank = tvRank;
    this.tvTotalQuestion = tvTotalQuestion;
    this.tvUnAttempted = tvUnAttempted;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached stat view; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled manually below so the root view, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_stat, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in a fixed order, and the first null breaks out with id still set
    // to that view's id.
    missingId: {
      id = R.id.appearedStudents;
      TextView appearedStudents = rootView.findViewById(id);
      if (appearedStudents == null) {
        break missingId;
      }

      id = R.id.highestScore;
      TextView highestScore = rootView.findViewById(id);
      if (highestScore == null) {
        break missingId;
      }

      id = R.id.myScore;
      TextView myScore = rootView.findViewById(id);
      if (myScore == null) {
        break missingId;
      }

      id = R.id.mygroup;
      // Any view class matches this lookup, since the result is only required to be a View.
      View mygroup = rootView.findViewById(id);
      if (mygroup == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = rootView.findViewById(id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.space;
      // Like mygroup, space is checked only for presence, not for a particular widget class.
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textView16;
      // findViewById is generic, so the assignment casts to HtmlTextView and a view of another
      // class throws here.
      HtmlTextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      TextView tvCorrect = rootView.findViewById(id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvInCorrect;
      TextView tvInCorrect = rootView.findViewById(id);
      if (tvInCorrect == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTotalQuestion;
      TextView tvTotalQuestion = rootView.findViewById(id);
      if (tvTotalQuestion == null) {
        break missingId;
      }

      id = R.id.tvUnAttempted;
      TextView tvUnAttempted = rootView.findViewById(id);
      if (tvUnAttempted == null) {
        break missingId;
      }

      // Passes rootView uncast, since the field is a plain View.
      return new LayoutStatBinding(rootView, appearedStudents, highestScore, myScore, mygroup, progressIndicator, seek, space, textView16, tvCorrect, tvInCorrect, tvRank, tvTotalQuestion, tvUnAttempted);
    }
    // Builds the exception text from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
