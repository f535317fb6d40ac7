package com.seldenor.upgrade;

/** One entry of a payment pick list (card type, bank): the code sent to the gateway and the text shown. */
public class PaymentArrayClass {
    public String key;
    public String value;

    public PaymentArrayClass(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
