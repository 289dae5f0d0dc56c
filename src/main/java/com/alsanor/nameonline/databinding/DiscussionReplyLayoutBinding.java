/*
 * Binds the discussion reply layout to typed view references so callers can reach its widgets
 * without repeated lookups. Either inflate overload inflates the layout resource and hands the
 * root to bind. bind looks up each required child by ID and returns a holder whose public final
 * fields point at those views. A missing child makes bind throw a NullPointerException naming the
 * first absent ID, so callers get either every view or none. The root must be a RelativeLayout,
 * and it also serves as the replyLayout field.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.google.android.material.textfield.TextInputLayout;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Instances can only come from bind, because the constructor is private, and every reference is
 * fixed at construction.
 */
public final class DiscussionReplyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView question;

  @NonNull
  public final RecyclerView recyclerReplies;

  @NonNull
  public final RelativeLayout replyLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextInputLayout textReply;

  @NonNull
  public final HtmlTextView tvquestion;

  private DiscussionReplyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull ImageView btnClose, @NonNull Button btnPost,
      @NonNull LinearLayout layout1, @NonNull ProgressBar progress, @NonNull TextView question,
      @NonNull RecyclerView recyclerReplies, @NonNull RelativeLayout replyLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView text,
      @NonNull TextInputLayout textReply, @NonNull HtmlTextView tvquestion) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnClose = btnClose;
    this.btnPost = btnPost;
    this.layout1 = layout1;
    this.progress = progress;
    this.question = question;
    this.recyclerReplies = recyclerReplies;
    this.replyLayout = replyLayout;
    this.scrollView = scrollView;
    this.text = text;
    this.textReply = textReply;
    this.tvquestion = tvquestion;
  }

  /**
   * Returns the same RelativeLayout object that bind received, which is also stored in
   * replyLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached;
    // the caller adds it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Passing true instead would make inflate return the parent rather
    // than the inflated view, and bind would then search and cast the wrong root.
    View root = inflater.inflate(R.layout.discussion_reply_layout, parent, false);
    // If attachToParent is true while parent is null, this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionReplyLayoutBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the ID of the view
    // that was not found.
    int id;
    // Each null lookup breaks out of this labeled block. Only when every lookup succeeds is the
    // return reached, which skips the exception below.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPost;
      Button btnPost = rootView.findViewById(id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.recyclerReplies;
      RecyclerView recyclerReplies = rootView.findViewById(id);
      if (recyclerReplies == null) {
        break missingId;
      }

      // The root itself serves as replyLayout instead of a looked-up child. A root that is not a
      // RelativeLayout fails here with a ClassCastException, before the remaining lookups run.
      RelativeLayout replyLayout = (RelativeLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textReply;
      TextInputLayout textReply = rootView.findViewById(id);
      if (textReply == null) {
        break missingId;
      }

      id = R.id.tvquestion;
      HtmlTextView tvquestion = rootView.findViewById(id);
      if (tvquestion == null) {
        break missingId;
      }

      return new DiscussionReplyLayoutBinding((RelativeLayout) rootView, bottom, btnClose, btnPost,
          layout1, progress, question, recyclerReplies, replyLayout, scrollView, text, textReply,
          tvquestion);
    }
    // Example: bottom and btnClose are found, but btnPost is absent. id still equals R.id.btnPost,
    // getResourceName yields a name of the form package:id/btnPost, and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
