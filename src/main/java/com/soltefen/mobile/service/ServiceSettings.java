package com.soltefen.mobile.service;

public final class ServiceSettings {
    private ServiceSettings() {
    }

    /**
     * The report server of the start settings (it serves both configuration and data) and the
     * app's token on it.
     */
    public static class NetworkConfiguration {
        public final String serverUrl;
        public final String appToken;

        public NetworkConfiguration(String serverUrl, String appToken) {
            this.serverUrl = serverUrl.endsWith("/") ? serverUrl.substring(0, serverUrl.length() - 1) : serverUrl;
            this.appToken = appToken;
        }

        public String getConfigServerUrl() {
            return serverUrl;
        }

        public String getDataServerUrl() {
            return serverUrl;
        }

        public String getAppToken() {
            return appToken;
        }
    }
}
