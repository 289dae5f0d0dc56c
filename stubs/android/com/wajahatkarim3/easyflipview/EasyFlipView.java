// Stand-in for com.wajahatkarim3.easyflipview.EasyFlipView (the EasyFlipView library, not served by
// any registry): a FrameLayout holding two faces, the back face as its first child and the front face
// as its second. A tap flips it: the face shown is swapped, the state is updated and the flip
// listener is told the side now shown. Only the members the app calls are here.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {

    public enum FlipState { FRONT_SIDE, BACK_SIDE }

    public interface OnFlipAnimationListener {
        void onViewFlipCompleted(EasyFlipView easyFlipView, FlipState newCurrentSide);
    }

    private FlipState currentFlipState = FlipState.FRONT_SIDE;
    private OnFlipAnimationListener onFlipListener;

    public EasyFlipView(Context context) {
        this(context, null);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(v -> flipTheView());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showFaces();
    }

    /** Turns the card over: the face that was hidden is shown, and the listener hears of it. */
    private void flipTheView() {
        if (getChildCount() < 2) return;
        currentFlipState = currentFlipState == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
        showFaces();
        if (onFlipListener != null) onFlipListener.onViewFlipCompleted(this, currentFlipState);
    }

    private void showFaces() {
        if (getChildCount() < 2) return;
        boolean front = currentFlipState == FlipState.FRONT_SIDE;
        getChildAt(0).setVisibility(front ? View.GONE : View.VISIBLE);
        getChildAt(1).setVisibility(front ? View.VISIBLE : View.GONE);
    }

    public FlipState getCurrentFlipState() {
        return currentFlipState;
    }

    public void setOnFlipListener(OnFlipAnimationListener listener) {
        this.onFlipListener = listener;
    }
}
