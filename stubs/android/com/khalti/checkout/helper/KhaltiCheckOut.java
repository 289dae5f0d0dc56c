// Stand-in for the Khalti checkout billing SDK (not the real SDK). Billing cannot be had here: a
// checkout ends in the listener's onError, unless test code has set `gateway` (null by default; app
// code never sets it) to settle charges. A settled charge gives the success data the SDK reports.
package com.khalti.checkout.helper;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public final class KhaltiCheckOut {
    /** Where Khalti settles a charge; only tests set it. */
    public interface Gateway {
        /** Returns the token of the settled charge (amount in paisa), or null when it is refused. */
        String charge(String publicKey, String productId, long amount, String mobile);
    }

    public static volatile Gateway gateway;

    private final Config config;

    public KhaltiCheckOut(Context context, Config config) {
        this.config = config;
    }

    public void show() {
        Gateway g = gateway;
        String token = g == null ? null : g.charge(config.publicKey, config.productId, config.amount, config.mobile);
        if (token == null) {
            Map<String, String> error = new HashMap<>();
            error.put("message", g == null ? "Khalti payment is not available." : "The payment was declined.");
            config.listener.onError("payment", error);
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("token", token);
        data.put("amount", config.amount);
        data.put("mobile", config.mobile);
        data.put("product_identity", config.productId);
        data.put("product_name", config.productName);
        config.listener.onSuccess(data);
    }
}
