/*
 * Gives typed access to the subscription layout, whose root is a ScrollView, through ten child
 * references: a button, two containers, three RecyclerViews, three TextViews and a
 * TextInputLayout. Either inflate overload creates the tree from R.layout.fragment_subscription
 * and calls bind. bind checks the ten ids in a fixed order before the private constructor copies
 * the results into final fields. Nothing here changes the views; the class only locates them and
 * keeps the references.
 */
package com.alsanor.nameonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsanor.nameonline.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerFeatures;

  @NonNull
  public final RecyclerView recyclerPay;

  @NonNull
  public final RecyclerView recyclerPlan;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextInputLayout textReferralCode;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after all ten lookups have succeeded.
   */
  private FragmentSubscriptionBinding(@NonNull ScrollView rootView, @NonNull Button btnProceed,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull RecyclerView recyclerFeatures, @NonNull RecyclerView recyclerPay,
      @NonNull RecyclerView recyclerPlan, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextInputLayout textReferralCode, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.recyclerFeatures = recyclerFeatures;
    this.recyclerPay = recyclerPay;
    this.recyclerPlan = recyclerPlan;
    this.text1 = text1;
    this.text2 = text2;
    this.textReferralCode = textReferralCode;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView passed to bind, narrowed from View by the cast there, and exposed
    // with that type through the covariant override.
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build the root's layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root manually keeps a single return path through
    // bind. bind needs the inflated root, not the parent that inflate would return if it attached.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Every lookup assigns id before searching, so when a check breaks out of this block, id names
    // the view that was missing. For example, with recycler_pay absent, recycler_plan and the four
    // views after it are never searched.
    missingId: {
      id = R.id.btnProceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recycler_features;
      RecyclerView recyclerFeatures = rootView.findViewById(id);
      if (recyclerFeatures == null) {
        break missingId;
      }

      id = R.id.recycler_pay;
      RecyclerView recyclerPay = rootView.findViewById(id);
      if (recyclerPay == null) {
        break missingId;
      }

      id = R.id.recycler_plan;
      RecyclerView recyclerPlan = rootView.findViewById(id);
      if (recyclerPlan == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textReferralCode;
      TextInputLayout textReferralCode = rootView.findViewById(id);
      if (textReferralCode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSubscriptionBinding((ScrollView) rootView, btnProceed, layoutBottom,
          layoutTop, recyclerFeatures, recyclerPay, recyclerPlan, text1, text2, textReferralCode,
          title);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
