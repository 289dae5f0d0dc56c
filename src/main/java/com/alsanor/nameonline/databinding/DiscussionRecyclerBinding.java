/*
 * Builds the discussion_recycler view tree and holds typed references to fourteen views found by
 * id, plus the RelativeLayout root. inflate creates the tree and passes it to bind. bind checks
 * each id in the order of the fields and throws a NullPointerException naming the first one
 * missing. layoutMain is not looked up: bind takes it from the root itself, so layoutMain and
 * getRoot return the same object. The tree includes a nested RecyclerView, and this binding
 * configures none of it.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class DiscussionRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView claps;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView date;

  @NonNull
  public final HtmlTextView description;

  /**
   * CircularImageView comes from an external library, so image-loading code must target that type
   * rather than a plain ImageView.
   */
  @NonNull
  public final CircularImageView image;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layoutChange;

  @NonNull
  public final RelativeLayout layoutDiscussion;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutPic;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final ProgressBar profileProgressbar;

  /**
   * A nested RecyclerView. It shows nothing until the caller gives it a layout manager and an
   * adapter, and this binding sets neither.
   */
  @NonNull
  public final RecyclerView recyclerPoll;

  @NonNull
  public final TextView topic;

  private DiscussionRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull TextView claps,
      @NonNull TextView comment, @NonNull TextView date, @NonNull HtmlTextView description,
      @NonNull CircularImageView image, @NonNull RelativeLayout layout1,
      @NonNull RelativeLayout layoutChange, @NonNull RelativeLayout layoutDiscussion,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutPic, @NonNull TextView name,
      @NonNull TextView placeholder, @NonNull ProgressBar profileProgressbar,
      @NonNull RecyclerView recyclerPoll, @NonNull TextView topic) {
    this.rootView = rootView;
    this.claps = claps;
    this.comment = comment;
    this.date = date;
    this.description = description;
    this.image = image;
    this.layout1 = layout1;
    this.layoutChange = layoutChange;
    this.layoutDiscussion = layoutDiscussion;
    this.layoutMain = layoutMain;
    this.layoutPic = layoutPic;
    this.name = name;
    this.placeholder = placeholder;
    this.profileProgressbar = profileProgressbar;
    this.recyclerPoll = recyclerPoll;
    this.topic = topic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. For a RecyclerView item, attachToParent must stay
    // false because the RecyclerView adds the view itself.
    View root = inflater.inflate(R.layout.discussion_recycler, parent, false);
    // A true value with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionRecyclerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The checks run claps, comment, date, description, image, layout_1, layout_change,
    // layout_discussion, then layout_pic through topic. The first missing one stops the rest.
    missingId: {
      id = R.id.claps;
      TextView claps = rootView.findViewById(id);
      if (claps == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      HtmlTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      CircularImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_1;
      RelativeLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_change;
      RelativeLayout layoutChange = rootView.findViewById(id);
      if (layoutChange == null) {
        break missingId;
      }

      id = R.id.layout_discussion;
      RelativeLayout layoutDiscussion = rootView.findViewById(id);
      if (layoutDiscussion == null) {
        break missingId;
      }

      // There is no id lookup here, so this step cannot break out of the block. The root is cast
      // directly instead. The cast also runs before the layout_pic lookup, so a root that is not a
      // RelativeLayout throws ClassCastException even when a later view is also missing.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.layout_pic;
      RelativeLayout layoutPic = rootView.findViewById(id);
      if (layoutPic == null) {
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

      id = R.id.profile_progressbar;
      ProgressBar profileProgressbar = rootView.findViewById(id);
      if (profileProgressbar == null) {
        break missingId;
      }

      // findViewById also searches inside the nested RecyclerView's current children. The id is
      // expected on the RecyclerView itself, which is the first match found.
      id = R.id.recycler_poll;
      RecyclerView recyclerPoll = rootView.findViewById(id);
      if (recyclerPoll == null) {
        break missingId;
      }

      id = R.id.topic;
      TextView topic = rootView.findViewById(id);
      if (topic == null) {
        break missingId;
      }

      // layoutMain and the cast root are passed separately, but they are the same reference.
      return new DiscussionRecyclerBinding((RelativeLayout) rootView, claps, comment, date,
          description, image, layout1, layoutChange, layoutDiscussion, layoutMain, layoutPic, name,
          placeholder, profileProgressbar, recyclerPoll, topic);
    }
    // Example: if topic is missing, the thirteen lookups before it all passed, and id holds
    // R.id.topic for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
