// Stand-in for the eSewa payment billing SDK (not the real SDK). Billing cannot be had here: the
// payment screen finishes with RESULT_CANCELED, unless test code has set `gateway` (null by default;
// app code never sets it) to settle payments. A settled payment finishes with RESULT_OK and the
// payment confirmation; extras it cannot use finish with RESULT_EXTRAS_INVALID and a message.
package com.esewa.android.sdk.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;

public class ESewaPaymentActivity extends Activity {
    private static final String EXTRA_CONFIGURATION = "com.esewa.android.sdk.config";
    private static final String EXTRA_PAYMENT = "com.esewa.android.sdk.payment";
    private static final String EXTRA_RESULT_MESSAGE = "com.esewa.android.sdk.paymentConfirmation";
    private static final int RESULT_EXTRAS_INVALID = 2;

    /** Where eSewa settles a payment; only tests set it. */
    public interface Gateway {
        /** Returns the reference id of the settled payment, or null when it is refused. */
        String charge(String clientId, String productId, String amount);
    }

    public static volatile Gateway gateway;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ESewaConfiguration config = getIntent().getParcelableExtra(EXTRA_CONFIGURATION);
        ESewaPayment payment = getIntent().getParcelableExtra(EXTRA_PAYMENT);
        if (config == null || payment == null || config.clientId.isEmpty() || config.secretKey.isEmpty()
                || !isAmount(payment.amount) || payment.productId == null || payment.productId.isEmpty()) {
            setResult(RESULT_EXTRAS_INVALID, new Intent().putExtra(EXTRA_RESULT_MESSAGE, "Invalid payment details."));
            finish();
            return;
        }
        Gateway g = gateway;
        String referenceId = g == null ? null : g.charge(config.clientId, payment.productId, payment.amount);
        if (referenceId == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_MESSAGE, confirmation(config, payment, referenceId)));
        }
        finish();
    }

    private static boolean isAmount(String amount) {
        try {
            return amount != null && Double.parseDouble(amount) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String confirmation(ESewaConfiguration config, ESewaPayment payment, String referenceId) {
        try {
            JSONObject details = new JSONObject()
                .put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()))
                .put("referenceId", referenceId)
                .put("status", "COMPLETE");
            JSONObject message = new JSONObject()
                .put("technicalSuccessMessage", "Your transaction has been completed.")
                .put("successMessage", "Payment successful.");
            return new JSONObject()
                .put("productId", payment.productId)
                .put("productName", payment.productName)
                .put("totalAmount", payment.amount)
                .put("environment", config.environment)
                .put("code", "00")
                .put("message", message)
                .put("transactionDetails", details)
                .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
