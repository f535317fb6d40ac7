// Stand-in for PayU's billing rule enum (R8 name d).
package com.payu.paymentparamhelper.siparams.enums;

public enum d { EXACT, MAX }
