/*
 * Creates a Connection with a socket timeout for the given configuration and data server URLs.
 */
package com.soltefen.mobile.service.communication;

public interface ConnectionFactory {
    ServiceConnection.Connection createConnection(int socketTimeout, String configServerUrl, String dataServerUrl);
}
