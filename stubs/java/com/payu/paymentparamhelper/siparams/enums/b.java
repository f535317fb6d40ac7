// Stand-in for PayU's billing cycle enum (R8 name b).
package com.payu.paymentparamhelper.siparams.enums;

public enum b { YEARLY, MONTHLY, WEEKLY, DAILY, ADHOC, ONCE }
