package com.soltefen.mobile.context;

import com.soltefen.mobile.exceptions.WindowAccessException;

/**
 * Gives the object a provider works on, obtained through its supplier on each call.
 */
public abstract class ContextProvider<T> {

    public interface InstanceSupplier<T> {
        T get() throws WindowAccessException;
    }

    public final InstanceSupplier<T> supplier;

    public ContextProvider(InstanceSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public T getInstance() throws WindowAccessException {
        return supplier.get();
    }
}
