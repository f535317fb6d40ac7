/*
 * Receives errors raised during lifecycle handling and, as a ConfigListener, configuration
 * updates.
 */
package com.soltefen.mobile.lifecycle;

import com.soltefen.mobile.service.configuration.ConfigListener;

public interface LifecycleErrorHandler extends ConfigListener {
    void handleError(Throwable error);
}
