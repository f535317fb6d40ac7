// Stand-in for com.google.android.gms.common.api.ApiException: a failed Play services call with its
// Status (R8 field M).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status M;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": ");
        this.M = status;
    }

    public int getStatusCode() {
        return M.getStatusCode();
    }
}
