/*
 * Gives typed access to the views of one question page under a ScrollView root: a bookmark icon, a
 * bookmark container, a relative section, an answer list, two plain labels and an HTML-capable
 * question text. inflate creates the layout and passes its root on to bind, which can also be used
 * alone on an existing view. bind resolves each view by ID beneath that root. It either returns a
 * fully populated, immutable binding or throws, naming the first absent ID.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class FragmentQuestionEachBinding implements ViewBinding {
  /**
   * Only the root is private; getRoot exposes it with its ScrollView type, so callers need no
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final LinearLayout btnBookmark;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textChoose;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final HtmlTextView textQuestion;

  private FragmentQuestionEachBinding(@NonNull ScrollView rootView,
      @NonNull ImageView bookmarkIcon, @NonNull LinearLayout btnBookmark,
      @NonNull RelativeLayout layout1, @NonNull RecyclerView recyclerView,
      @NonNull TextView textChoose, @NonNull TextView textNumber, @NonNull HtmlTextView textQuestion) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.btnBookmark = btnBookmark;
    this.layout1 = layout1;
    this.recyclerView = recyclerView;
    this.textChoose = textChoose;
    this.textNumber = textNumber;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionEachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionEachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the returned view is the layout's root.
    // Attaching, when requested, happens separately below.
    View root = inflater.inflate(R.layout.fragment_question_each, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionEachBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error path below can name it.
    int id;
    // Each lookup below breaks out of this block on null, so the constructor only runs when all
    // seven views were found.
    missingId: {
      id = R.id.bookmark_icon;
      ImageView bookmarkIcon = rootView.findViewById(id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.btnBookmark;
      LinearLayout btnBookmark = rootView.findViewById(id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      // R.id.recyclerView is also used by the result layout. That does no harm, because
      // findViewById only searches this root and its descendants.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textChoose;
      TextView textChoose = rootView.findViewById(id);
      if (textChoose == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.textQuestion;
      // Assigning to HtmlTextView casts the found view, so a view of another class under this ID
      // throws ClassCastException instead of reaching the null check.
      HtmlTextView textQuestion = rootView.findViewById(id);
      if (textQuestion == null) {
        break missingId;
      }

      return new FragmentQuestionEachBinding((ScrollView) rootView, bookmarkIcon, btnBookmark,
          layout1, recyclerView, textChoose, textNumber, textQuestion);
    }
    // Reached only by a break; id then holds the missing view's ID, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
