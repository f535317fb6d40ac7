// Stand-in for Razorpay's ValidationListener: the outcome of checking the checkout options.
package com.razorpay;

import java.util.Map;

public interface ValidationListener {
    void onValidationSuccess();

    void onValidationError(Map<String, String> error);
}
