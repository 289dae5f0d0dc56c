// Stand-in for the auto image slider library's SliderAnimations (com.smarteist.autoimageslider):
// the page transition a SliderView is asked to use.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
