/*
 * Reports a view's state as an int, with 0 defined as inactive and 1 as active.
 */
package com.soltefen.mobile.lifecycle;

public interface ViewStateProvider {

    int STATE_INACTIVE = 0;
    int STATE_ACTIVE = 1;

    int getState();
}
