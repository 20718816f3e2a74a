// Stand-in for the com.smarteist.autoimageslider library (IndicatorAnimationType), not the real
// one: only the constant the app uses.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
