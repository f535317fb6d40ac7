// Stand-in for PayU's standing-instruction details (R8 name c): amount O, currency P, cycle M,
// interval N, start Q, end R, limit T, rule U.
package com.payu.paymentparamhelper.siparams;

public class c {
    public String O;
    public String P;
    public com.payu.paymentparamhelper.siparams.enums.b M;
    public int N;
    public String Q;
    public String R;
    public com.payu.paymentparamhelper.siparams.enums.c T;
    public com.payu.paymentparamhelper.siparams.enums.d U;
}
