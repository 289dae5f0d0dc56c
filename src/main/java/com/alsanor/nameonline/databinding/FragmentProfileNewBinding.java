/*
 * Collects the twenty-four views of the fragment_profile_new layout, whose root is a ScrollView,
 * into one object so screen code can fill them through fields. The fields mix platform widgets
 * with a LineChart and a CircularImageView from the imported libraries. inflate creates the tree
 * and calls bind. bind walks the ids in field declaration order, and the constructor is reached
 * only when all twenty-four lookups succeed. Nothing here loads or formats data.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.github.mikephil.charting.charts.LineChart;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Holds the views of fragment_profile_new, the Profile tab: header, statistics and current plan.
 */
public final class FragmentProfileNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * chartProgress, progressLinear and seekArc are all ProgressBar, so the compiler cannot catch a
   * mix-up among them; only the id separates them.
   */
  @NonNull
  public final ProgressBar chartProgress;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout groupPlan;

  /**
   * From the imported circular image library. bind requires the view under R.id.image to be this
   * class or a subclass.
   */
  @NonNull
  public final CircularImageView image;

  /**
   * The imported chart widget. As with image, a view of a different class under this id breaks
   * bind with a cast error rather than the missing-view exception.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final ProgressBar progressLinear;

  @NonNull
  public final RecyclerView rvSubject;

  /**
   * Typed ProgressBar, so only ProgressBar methods are available through this field.
   */
  @NonNull
  public final ProgressBar seekArc;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvExpiresOn;

  @NonNull
  public final TextView tvIncorrect;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPurchaseOn;

  @NonNull
  public final TextView tvQuestionAttempt;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvRevision;

  @NonNull
  public final TextView tvSubscriptionPeriod;

  @NonNull
  public final TextView tvTestAttempted;

  /**
   * tvTestAttempted and tvTestAttempted2 are separate views with separate ids; bind resolves both
   * and treats them no differently.
   */
  @NonNull
  public final TextView tvTestAttempted2;

  @NonNull
  public final TextView tvTotalTest;

  /**
   * Private, so every instance comes from bind, which guarantees all arguments are non-null. The
   * long parameter list follows field order, so an added view needs a matching parameter,
   * assignment and argument in bind.
   */
  private FragmentProfileNewBinding(@NonNull ScrollView rootView, @NonNull ProgressBar chartProgress, @NonNull TextView email, @NonNull LinearLayout groupPlan, @NonNull CircularImageView image, @NonNull LineChart lineChart, @NonNull LinearLayout llProfile, @NonNull TextView name, @NonNull TextView placeholder, @NonNull ProgressBar progressLinear, @NonNull RecyclerView rvSubject, @NonNull ProgressBar seekArc, @NonNull TextView tvCorrect, @NonNull TextView tvExpiresOn, @NonNull TextView tvIncorrect, @NonNull TextView tvPercent, @NonNull TextView tvPlan, @NonNull TextView tvPurchaseOn, @NonNull TextView tvQuestionAttempt, @NonNull TextView tvRemaining, @NonNull TextView tvRevision, @NonNull TextView tvSubscriptionPeriod, @NonNull TextView tvTestAttempted, @NonNull TextView tvTestAttempted2, @NonNull TextView tvTotalTest) {
    this.rootView = rootView;
    this.chartProgress = chartProgress;
    this.email = email;
    this.groupPlan = groupPlan;
    this.image = image;
    this.lineChart = lineChart;
    this.llProfile = llProfile;
    this.name = name;
    this.placeholder = placeholder;
    this.progressLinear = progressLinear;
    this.rvSubject = rvSubject;
    this.seekArc = seekArc;
    this.tvCorrect = tvCorrect;
    this.tvExpiresOn = tvExpiresOn;
    this.tvIncorrect = tvIncorrect;
    this.tvPercent = tvPercent;
    this.tvPlan = tvPlan;
    this.tvPurchaseOn = tvPurchaseOn;
    this.tvQuestionAttempt = tvQuestionAttempt;
    this.tvRemaining = tvRemaining;
    this.tvRevision = tvRevision;
    this.tvSubscriptionPeriod = tvSubscriptionPeriod;
    this.tvTestAttempted = tvTestAttempted;
    this.tvTestAttempted2 = tvTestAttempted2;
    this.tvTotalTest = tvTotalTest;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, leaving the ScrollView root detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps the returned view as the ScrollView root. With true, the
    // inflater would return parent and the ScrollView cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_profile_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run one by one, and the first null breaks to the error path with id still set. For
      // example, a missing tvPlan ends the walk after fifteen successful lookups and reports
      // id/tvPlan.
      id = R.id.chartProgress;
      ProgressBar chartProgress = rootView.findViewById(id);
      if (chartProgress == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.groupPlan;
      LinearLayout groupPlan = rootView.findViewById(id);
      if (groupPlan == null) {
        break missingId;
      }

      id = R.id.image;
      // The generic findViewById casts to CircularImageView at this assignment, so a plain
      // ImageView with this id throws ClassCastException here, before the null check.
      CircularImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = rootView.findViewById(id);
      if (llProfile == null) {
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

      id = R.id.progressLinear;
      ProgressBar progressLinear = rootView.findViewById(id);
      if (progressLinear == null) {
        break missingId;
      }

      id = R.id.rvSubject;
      RecyclerView rvSubject = rootView.findViewById(id);
      if (rvSubject == null) {
        break missingId;
      }

      id = R.id.seekArc;
      ProgressBar seekArc = rootView.findViewById(id);
      if (seekArc == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      TextView tvCorrect = rootView.findViewById(id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvExpiresOn;
      TextView tvExpiresOn = rootView.findViewById(id);
      if (tvExpiresOn == null) {
        break missingId;
      }

      id = R.id.tvIncorrect;
      TextView tvIncorrect = rootView.findViewById(id);
      if (tvIncorrect == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvPurchaseOn;
      TextView tvPurchaseOn = rootView.findViewById(id);
      if (tvPurchaseOn == null) {
        break missingId;
      }

      id = R.id.tvQuestionAttempt;
      TextView tvQuestionAttempt = rootView.findViewById(id);
      if (tvQuestionAttempt == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = rootView.findViewById(id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tvRevision;
      TextView tvRevision = rootView.findViewById(id);
      if (tvRevision == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionPeriod;
      TextView tvSubscriptionPeriod = rootView.findViewById(id);
      if (tvSubscriptionPeriod == null) {
        break missingId;
      }

      id = R.id.tvTestAttempted;
      TextView tvTestAttempted = rootView.findViewById(id);
      if (tvTestAttempted == null) {
        break missingId;
      }

      id = R.id.tvTestAttempted2;
      TextView tvTestAttempted2 = rootView.findViewById(id);
      if (tvTestAttempted2 == null) {
        break missingId;
      }

      id = R.id.tvTotalTest;
      TextView tvTotalTest = rootView.findViewById(id);
      if (tvTotalTest == null) {
        break missingId;
      }

      // Only reached with all twenty-four views found; the root cast to ScrollView assumes bind
      // was handed this layout's root.
      return new FragmentProfileNewBinding((ScrollView) rootView, chartProgress, email, groupPlan, image, lineChart, llProfile, name, placeholder, progressLinear, rvSubject, seekArc, tvCorrect, tvExpiresOn, tvIncorrect, tvPercent, tvPlan, tvPurchaseOn, tvQuestionAttempt, tvRemaining, tvRevision, tvSubscriptionPeriod, tvTestAttempted, tvTestAttempted2, tvTotalTest);
    }
    // getResourceName yields the package:id/name form, so the message names the resource, not the
    // field; in this file the two match for every entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
