package com.soltefen.mobile.service.cookies;

import java.util.Collection;

public interface CookieProvider {
    /** The value of the first cookie with one of the names, or null. */
    String getCookieValue(Collection<String> names);
}
