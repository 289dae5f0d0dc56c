// Stand-in for the Khalti checkout billing SDK (not the real SDK): the ways of paying a checkout offers.
package com.khalti.checkout.helper;

public enum PaymentPreference {
    KHALTI, EBANKING, MOBILE_BANKING, CONNECT_IPS, SCT
}
