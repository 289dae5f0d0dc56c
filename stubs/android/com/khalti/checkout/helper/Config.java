// Stand-in for the Khalti checkout billing SDK (not the real SDK): what a checkout charges, to whom,
// and where it reports.
package com.khalti.checkout.helper;

import java.util.ArrayList;
import java.util.List;

public final class Config {
    final String publicKey, productId, productName, mobile;
    final long amount;
    final List<PaymentPreference> paymentPreferences;
    final OnCheckOutListener listener;

    private Config(Builder b) {
        publicKey = b.publicKey; productId = b.productId; productName = b.productName; mobile = b.mobile;
        amount = b.amount; paymentPreferences = b.paymentPreferences; listener = b.listener;
    }

    public static final class Builder {
        private final String publicKey, productId, productName;
        private final long amount;
        private final OnCheckOutListener listener;
        private String mobile = "";
        private List<PaymentPreference> paymentPreferences = new ArrayList<>();

        /** amount is in paisa. */
        public Builder(String publicKey, String productId, String productName, Long amount, OnCheckOutListener listener) {
            this.publicKey = publicKey; this.productId = productId; this.productName = productName;
            this.amount = amount; this.listener = listener;
        }

        public Builder paymentPreferences(List<PaymentPreference> preferences) {
            paymentPreferences = new ArrayList<>(preferences);
            return this;
        }

        public Builder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
