/*
 * Gives typed access to the fragment_chat layout, whose top-level view is a ScrollView. Besides
 * platform widgets, it holds views from Material components, the dotsloader and circularimageview
 * libraries, and the app's own Typewriter. inflate builds the tree and calls bind. bind fetches
 * eighteen views by ID, one after another, and builds the binding only if all are found; otherwise
 * it throws a NullPointerException naming the first missing ID.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.alsanor.nameonline.R;
import com.alsanor.nameonline.utils.Typewriter;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the inflated root to it; getRoot returns this same
   * object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonAddQuestion2;

  /**
   * A Material TextInputLayout, which wraps its text field: the typed text is reached through its
   * getEditText(), not through this field directly.
   */
  @NonNull
  public final TextInputLayout etAskQuesiton;

  @NonNull
  public final ImageView imageViewAnnserFound;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutAnswerFound;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llProfileAccess;

  /**
   * Typed as the dotsloader library's TashieLoader, so callers use that class's API on it without
   * casting.
   */
  @NonNull
  public final TashieLoader loader;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final Spinner spinnerAccess;

  @NonNull
  public final TextView textViewAnwserFound;

  /**
   * Declared with the app's own Typewriter type. If the view with ID tv_answer2 is of another
   * class, the assignment in bind throws ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final Typewriter tvAnswer2;

  @NonNull
  public final TextView tvAskQuestion;

  @NonNull
  public final TextView tvYouAsked;

  /**
   * Declared as the circularimageview library's CircularImageView, so bind needs the view with ID
   * user_image to be of that class.
   */
  @NonNull
  public final CircularImageView userImage;

  /**
   * Private, so instances come only from bind. bind passes the root and eighteen views already
   * checked for null, and each one is stored in a final field.
   */
  private FragmentChatBinding(@NonNull ScrollView rootView, @NonNull Button buttonAddQuestion2,
      @NonNull TextInputLayout etAskQuesiton, @NonNull ImageView imageViewAnnserFound,
      @NonNull ImageView ivClear, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutAnswerFound, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout llProfileAccess, @NonNull TashieLoader loader,
      @NonNull ConstraintLayout mainConstraintLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlLayout, @NonNull Spinner spinnerAccess,
      @NonNull TextView textViewAnwserFound, @NonNull Typewriter tvAnswer2,
      @NonNull TextView tvAskQuestion, @NonNull TextView tvYouAsked,
      @NonNull CircularImageView userImage) {
    this.rootView = rootView;
    this.buttonAddQuestion2 = buttonAddQuestion2;
    this.etAskQuesiton = etAskQuesiton;
    this.imageViewAnnserFound = imageViewAnnserFound;
    this.ivClear = ivClear;
    this.linearLayout = linearLayout;
    this.linearLayoutAnswerFound = linearLayoutAnswerFound;
    this.llLayout = llLayout;
    this.llProfileAccess = llProfileAccess;
    this.loader = loader;
    this.mainConstraintLayout = mainConstraintLayout;
    this.progressBar = progressBar;
    this.rlLayout = rlLayout;
    this.spinnerAccess = spinnerAccess;
    this.textViewAnwserFound = textViewAnwserFound;
    this.tvAnswer2 = tvAnswer2;
    this.tvAskQuestion = tvAskQuestion;
    this.tvYouAsked = tvYouAsked;
    this.userImage = userImage;
  }

  /**
   * Returns the ScrollView that bind received, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_* attributes from the XML are not applied. The caller
   * still has to place getRoot() in a hierarchy.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the ScrollView root and not
    // parent. The add, when asked for, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow a fixed order, from button_add_question2 through user_image. Example: with
   * et_ask_quesiton and loader both absent, only et_ask_quesiton is reported, because the first
   * miss ends the search. Because each findViewById result is assigned to a typed local, a view
   * that is present but of the wrong class fails with ClassCastException instead.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at a break it holds the ID that was not found.
      id = R.id.button_add_question2;
      Button buttonAddQuestion2 = rootView.findViewById(id);
      if (buttonAddQuestion2 == null) {
        break missingId;
      }

      id = R.id.et_ask_quesiton;
      TextInputLayout etAskQuesiton = rootView.findViewById(id);
      if (etAskQuesiton == null) {
        break missingId;
      }

      id = R.id.image_view_annser_found;
      ImageView imageViewAnnserFound = rootView.findViewById(id);
      if (imageViewAnnserFound == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_answer_found;
      LinearLayout linearLayoutAnswerFound = rootView.findViewById(id);
      if (linearLayoutAnswerFound == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_profile_access;
      LinearLayout llProfileAccess = rootView.findViewById(id);
      if (llProfileAccess == null) {
        break missingId;
      }

      id = R.id.loader;
      TashieLoader loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.main_constraint_layout;
      ConstraintLayout mainConstraintLayout = rootView.findViewById(id);
      if (mainConstraintLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.spinner_access;
      Spinner spinnerAccess = rootView.findViewById(id);
      if (spinnerAccess == null) {
        break missingId;
      }

      id = R.id.text_view_anwser_found;
      TextView textViewAnwserFound = rootView.findViewById(id);
      if (textViewAnwserFound == null) {
        break missingId;
      }

      id = R.id.tv_answer2;
      Typewriter tvAnswer2 = rootView.findViewById(id);
      if (tvAnswer2 == null) {
        break missingId;
      }

      id = R.id.tv_ask_question;
      TextView tvAskQuestion = rootView.findViewById(id);
      if (tvAskQuestion == null) {
        break missingId;
      }

      id = R.id.tv_you_asked;
      TextView tvYouAsked = rootView.findViewById(id);
      if (tvYouAsked == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircularImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ScrollView; any other root type
      // throws ClassCastException here.
      return new FragmentChatBinding((ScrollView) rootView, buttonAddQuestion2, etAskQuesiton,
          imageViewAnnserFound, ivClear, linearLayout, linearLayoutAnswerFound, llLayout,
          llProfileAccess, loader, mainConstraintLayout, progressBar, rlLayout, spinnerAccess,
          textViewAnwserFound, tvAnswer2, tvAskQuestion, tvYouAsked, userImage);
    }
    // Builds a message such as one ending in id/spinner_access from the ID that failed, using the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
