// Stand-in for the auto image slider library's SliderView (com.smarteist.autoimageslider), which no
// reachable registry serves: shows one page of its SliderViewAdapter at a time, with an "n / total"
// page indicator, and when auto cycling moves to the next page every few seconds, wrapping round.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {
    private static final long CYCLE_MS = 2500;

    private SliderViewAdapter<SliderViewAdapter.ViewHolder> adapter;
    private SliderViewAdapter.ViewHolder holder;
    private final TextView indicator;
    private int position;
    private boolean autoCycle;
    private IndicatorAnimationType indicatorAnimation;
    private SliderAnimations transformAnimation;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 0) {
                position = (position + 1) % adapter.getCount();
                showPage();
            }
            postDelayed(this, CYCLE_MS);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new TextView(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(SliderViewAdapter<?> newAdapter) {
        if (adapter != null) adapter.setObserver(null);
        adapter = (SliderViewAdapter<SliderViewAdapter.ViewHolder>) newAdapter;
        adapter.setObserver(this);
        position = 0;
        dataSetChanged();
    }

    /**
     * Only stored, never read: the indicator is a plain "n / total" text, unlike the library,
     * whose dot indicator plays this animation.
     */
    public void setIndicatorAnimation(IndicatorAnimationType type) {
        indicatorAnimation = type;
    }

    /**
     * Only stored, never read: pages are swapped with no transition, unlike the library, which
     * applies this as the pager's page transformer.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        transformAnimation = animation;
    }

    public void startAutoCycle() {
        autoCycle = true;
        removeCallbacks(cycle);
        postDelayed(cycle, CYCLE_MS);
    }

    void dataSetChanged() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (position >= count) position = 0;
        showPage();
    }

    private void showPage() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            if (holder != null) removeView(holder.itemView);
            holder = null;
            indicator.setText("");
            return;
        }
        if (holder == null) {
            holder = adapter.onCreateViewHolder(this);
            addView(holder.itemView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        adapter.onBindViewHolder(holder, position);
        indicator.setText((position + 1) + " / " + count);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycle) startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
