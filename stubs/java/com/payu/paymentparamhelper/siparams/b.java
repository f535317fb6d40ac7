// Stand-in for PayU's standing-instruction parameters (R8 name b): free trial O, details P.
package com.payu.paymentparamhelper.siparams;

public class b {
    public boolean O;
    public c P;
}
