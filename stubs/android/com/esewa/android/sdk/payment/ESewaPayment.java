// Stand-in for the eSewa payment billing SDK (not the real SDK): one payment to make.
package com.esewa.android.sdk.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class ESewaPayment implements Parcelable {
    final String amount, productName, productId, callbackUrl;

    public ESewaPayment(String amount, String productName, String productId, String callbackUrl) {
        this.amount = amount; this.productName = productName; this.productId = productId; this.callbackUrl = callbackUrl;
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeString(amount);
        out.writeString(productName);
        out.writeString(productId);
        out.writeString(callbackUrl);
    }

    public static final Creator<ESewaPayment> CREATOR = new Creator<ESewaPayment>() {
        @Override public ESewaPayment createFromParcel(Parcel in) {
            return new ESewaPayment(in.readString(), in.readString(), in.readString(), in.readString());
        }
        @Override public ESewaPayment[] newArray(int size) { return new ESewaPayment[size]; }
    };
}
