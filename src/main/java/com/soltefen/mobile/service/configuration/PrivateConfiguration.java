package com.soltefen.mobile.service.configuration;

/**
 * The account values of the start settings that go with every request.
 */
public class PrivateConfiguration {
    public final String appId;
    public final String cuid;

    public PrivateConfiguration(String appId, String cuid) {
        this.appId = appId;
        this.cuid = cuid;
    }
}
