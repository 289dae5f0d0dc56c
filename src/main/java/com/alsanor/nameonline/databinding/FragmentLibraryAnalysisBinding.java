/*
 * Binds the library analysis layout, collecting typed references to its pie chart, summary text
 * views, containers, button and constraint group. Inflation follows the same path as the home
 * binding: inflate builds R.layout.fragment_library_analysis without attaching, adds it to the
 * parent only when asked, then calls bind. bind resolves all eighteen required IDs in declaration
 * order and throws on the first one that is absent, so a returned instance always has every field
 * set.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.github.mikephil.charting.charts.PieChart;

public final class FragmentLibraryAnalysisBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument to that class; getRoot hands back
   * this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnView;

  @NonNull
  public final ConstraintLayout clAnalysis;

  /**
   * A ConstraintLayout Group has no children of its own; it applies visibility and elevation
   * changes to the views it references by ID, so it is found with findViewById like any other
   * view.
   */
  @NonNull
  public final Group gAnalysis;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout llPractiseWrong;

  @NonNull
  public final PieChart pieChartView;

  @NonNull
  public final LinearLayout subjectDetail;

  @NonNull
  public final TextView totalWrongNumber;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvInCorrect;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvQuestionTotal;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvUnAttempted;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, reached only from bind after every lookup has succeeded. Argument order must mirror
   * the call in bind, because there are nine TextView and five LinearLayout parameters and a
   * same-typed argument in the wrong slot would compile but wire the wrong view.
   */
  private FragmentLibraryAnalysisBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnView,
      @NonNull ConstraintLayout clAnalysis, @NonNull Group gAnalysis,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout llPractiseWrong,
      @NonNull PieChart pieChartView, @NonNull LinearLayout subjectDetail,
      @NonNull TextView totalWrongNumber, @NonNull TextView tvChapter, @NonNull TextView tvCorrect,
      @NonNull TextView tvInCorrect, @NonNull TextView tvPercent, @NonNull TextView tvQuestionTotal,
      @NonNull TextView tvSubject, @NonNull TextView tvUnAttempted, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.clAnalysis = clAnalysis;
    this.gAnalysis = gAnalysis;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.llPractiseWrong = llPractiseWrong;
    this.pieChartView = pieChartView;
    this.subjectDetail = subjectDetail;
    this.totalWrongNumber = totalWrongNumber;
    this.tvChapter = tvChapter;
    this.tvCorrect = tvCorrect;
    this.tvInCorrect = tvInCorrect;
    this.tvPercent = tvPercent;
    this.tvQuestionTotal = tvQuestionTotal;
    this.tvSubject = tvSubject;
    this.tvUnAttempted = tvUnAttempted;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, so callers get the concrete root type without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentLibraryAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no container to resolve against and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than the
    // parent; the parent is still passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_library_analysis, parent, false);
    // The manual addView means a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryAnalysisBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID that failed.
    int id;
    // Any null lookup breaks out of this block to the error path; falling through to the return
    // requires all eighteen views to be present.
    missingId: {
      id = R.id.btnView;
      // Lookups run in declaration order and stop at the first missing view, so if both btnView
      // and tvUnit were absent only btn's ID would be reported.
      Button btnView = rootView.findViewById(id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.cl_analysis;
      ConstraintLayout clAnalysis = rootView.findViewById(id);
      if (clAnalysis == null) {
        break missingId;
      }

      id = R.id.g_analysis;
      Group gAnalysis = rootView.findViewById(id);
      if (gAnalysis == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.ll_practise_wrong;
      LinearLayout llPractiseWrong = rootView.findViewById(id);
      if (llPractiseWrong == null) {
        break missingId;
      }

      id = R.id.pieChart_view;
      PieChart pieChartView = rootView.findViewById(id);
      if (pieChartView == null) {
        break missingId;
      }

      id = R.id.subject_detail;
      LinearLayout subjectDetail = rootView.findViewById(id);
      if (subjectDetail == null) {
        break missingId;
      }

      id = R.id.total_wrong_number;
      TextView totalWrongNumber = rootView.findViewById(id);
      if (totalWrongNumber == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      TextView tvChapter = rootView.findViewById(id);
      if (tvChapter == null) {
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

      id = R.id.tvPercent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvQuestionTotal;
      TextView tvQuestionTotal = rootView.findViewById(id);
      if (tvQuestionTotal == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvUnAttempted;
      TextView tvUnAttempted = rootView.findViewById(id);
      if (tvUnAttempted == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a view that is not a ConstraintLayout, such as
      // an inner view of this layout.
      return new FragmentLibraryAnalysisBinding((ConstraintLayout) rootView, btnView, clAnalysis,
          gAnalysis, linearLayout4, linearLayout5, linearLayout6, llPractiseWrong, pieChartView,
          subjectDetail, totalWrongNumber, tvChapter, tvCorrect, tvInCorrect, tvPercent,
          tvQuestionTotal, tvSubject, tvUnAttempted, tvUnit);
    }
    // The resource name has the package:type/entry form, so a missing tvUnit produces a message
    // ending in id/tvUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
