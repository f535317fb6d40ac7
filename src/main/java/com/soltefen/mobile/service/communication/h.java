package com.soltefen.mobile.service.communication;

import java.io.IOException;
import java.net.URL;

/**
 * Where the recorder's connections get their URL from: a(address) makes the URL of an address.
 */
public final class h {
    public interface a {
        URL a(String address) throws IOException;
    }
}
