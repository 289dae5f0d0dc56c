/*
 * Binds the send-feedback form inside a ScrollView root: a title, a description input, a submit
 * button, a loading container, a progress bar and a linear section. inflate builds the layout and
 * passes it to bind. bind collects the six views and returns only when all of them are present;
 * otherwise it throws with the first missing ID's name.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSendFeedbackBinding implements ViewBinding {
  /**
   * Private root, returned with its ScrollView type by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as LinearLayout; a view of another class under this ID makes the lookup throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout btnLoading;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputLayout textDescription;

  @NonNull
  public final TextView title;

  private FragmentSendFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnLoading, @NonNull Button btnSubmit, @NonNull LinearLayout layout1,
      @NonNull ProgressBar progress, @NonNull TextInputLayout textDescription,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLoading = btnLoading;
    this.btnSubmit = btnSubmit;
    this.layout1 = layout1;
    this.progress = progress;
    this.textDescription = textDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind receives the layout's own root and the ScrollView
    // cast can hold.
    View root = inflater.inflate(R.layout.fragment_send_feedback, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out of this block, so later views are not
    // searched.
    missingId: {
      id = R.id.btnLoading;
      LinearLayout btnLoading = rootView.findViewById(id);
      if (btnLoading == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // R.id.layout_1 also appears in the question-bank layout. Each binding searches only its own
      // root, so the two do not interfere.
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

      id = R.id.textDescription;
      TextInputLayout textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws after all six children were found.
      return new FragmentSendFeedbackBinding((ScrollView) rootView, btnLoading, btnSubmit, layout1,
          progress, textDescription, title);
    }
    // For example, a missing progress view leaves id at R.id.progress, and its full resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
