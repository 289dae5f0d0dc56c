// Stand-in for com.agrawalsuneet.dotsloader.loaders.TashieLoader (dotsloader library, not served by a
// registry): a row of dots that light up one after another while the view is shown. Only what the app
// uses: inflation from a layout and visibility.
package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TashieLoader extends View {
    private static final int DOTS = 5;
    private static final long STEP_MS = 150;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lit = 0;
    private final Runnable step = new Runnable() {
        @Override public void run() {
            lit = (lit + 1) % (DOTS + 1);
            invalidate();
            if (isShown()) postDelayed(this, STEP_MS);
        }
    };

    public TashieLoader(Context context) { super(context); }
    public TashieLoader(Context context, AttributeSet attrs) { super(context, attrs); }
    public TashieLoader(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dot = (int) (12 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(dot * (2 * DOTS - 1), widthMeasureSpec), resolveSize(dot, heightMeasureSpec));
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getHeight() / 2f, getWidth() / (4f * DOTS));
        for (int i = 0; i < DOTS; i++) {
            paint.setColor(i < lit ? 0xFF1565C0 : 0xFFBBDEFB);
            canvas.drawCircle(getWidth() * (2 * i + 1) / (2f * DOTS), getHeight() / 2f, r, paint);
        }
    }

    @Override protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        removeCallbacks(step);
        if (isShown()) postDelayed(step, STEP_MS);
    }

    @Override protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
