/*
 * Captures a LoginFragment, a list and a LoginResponseModel.Data so the call can run later through
 * the Runnable interface. run hands all three to LoginFragment$handleLiveData$4.onDataReceived and
 * casts the list back to ArrayList.
 */
package com.seldenor.revamplogin;

import renlenor.renlenor.LoginResponseModel;

import java.util.ArrayList;
import java.util.List;

public final class LiveDataRunnable implements Runnable {
    public final LoginFragment fragment;
    public final List list;
    public final LoginResponseModel.Data callback;

    public LiveDataRunnable(LoginFragment fragment,
                            ArrayList arrayList, LoginResponseModel.Data data) {
        this.fragment = fragment;
        this.list = arrayList;
        this.callback = data;
    }

    @Override
    public final void run() {
        LoginFragment$handleLiveData$4.onDataReceived(this.fragment, (ArrayList) this.list, this.callback);
    }
}
