package com.soltefen.mobile.context.window;

import com.soltefen.mobile.exceptions.WindowAccessException;

import java.util.List;

public interface WindowListProvider {
    /** The windows behind the root views held by the given WindowManagerGlobal. */
    List<Object> getRootViews(Object windowManagerGlobal) throws WindowAccessException;
}
