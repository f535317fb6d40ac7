/*
 * Builds the report server's URLs from its base URL and the app token: the configuration and key
 * URLs, and report URLs for a slot and stamp, optionally carrying a report id or record id.
 */
package com.soltefen.mobile.service;

public interface UrlBuilder {
    String buildReportUrl(String originalServerUrl, String appToken, String originalSlot, String stamp);

    String buildConfigurationUrl(String originalServerUrl, String appToken);

    String buildKeyUrl(String originalServerUrl, String appToken);

    String buildReportUrlWithReportId(String originalServerUrl, String appToken, String originalSlot, String stamp, int reportId);

    String buildReportUrlWithRecordId(String originalServerUrl, String appToken, String originalSlot, String stamp, int recordId);
}
