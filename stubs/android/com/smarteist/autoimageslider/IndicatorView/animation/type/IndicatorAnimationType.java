// Stand-in for the auto image slider library's IndicatorAnimationType
// (com.smarteist.autoimageslider.IndicatorView.animation.type): the page indicator's animation.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
