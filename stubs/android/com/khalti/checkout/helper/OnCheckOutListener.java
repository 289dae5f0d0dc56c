// Stand-in for the Khalti checkout billing SDK (not the real SDK): the callback of a checkout.
package com.khalti.checkout.helper;

import java.util.Map;

public interface OnCheckOutListener {
    void onSuccess(Map<String, Object> data);

    void onError(String action, Map<String, String> errorMap);
}
