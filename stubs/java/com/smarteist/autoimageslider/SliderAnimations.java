// Stand-in for the com.smarteist.autoimageslider library (SliderAnimations), not the real one:
// only the constant the app uses; the stand-in SliderView switches pages without a transform.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
