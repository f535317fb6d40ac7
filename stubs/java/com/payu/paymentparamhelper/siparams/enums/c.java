// Stand-in for PayU's billing-limit switch enum (R8 name c).
package com.payu.paymentparamhelper.siparams.enums;

public enum c { ON, OFF }
