/*
 * Builds the values that describe this device and app to the server, and creates the event sender.
 * createService takes the configuration, network monitor, context and device info from the app
 * context. It builds a connection with a user-agent string, optionally reads a correlation cookie,
 * and hands these to buildService, which returns a DefaultEventSender or null on any failure. The
 * shared urlBuilder formats configuration, key and report URLs, and its report query comes from
 * buildClsQueryWithException. The user agent joins the SDK version cut to two parts, the
 * URL-encoded app name, OS and device name, and a tablet or phone type found from screen size in
 * inches.
 */
package com.soltefen.mobile.service;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.DeviceInfo;
import com.soltefen.mobile.service.communication.ConnectionFactory;
import com.soltefen.mobile.service.communication.NetworkMonitor;
import com.soltefen.mobile.service.communication.ServiceConnection;
import com.soltefen.mobile.service.configuration.ConfigNode;
import com.soltefen.mobile.service.configuration.ConfigurationStore;
import com.soltefen.mobile.service.configuration.PrivateConfiguration;
import com.soltefen.mobile.service.cookies.CookieProvider;
import com.soltefen.mobile.service.cookies.CookieProviderFactory;
import com.soltefen.mobile.utils.UnsafeUse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

/**
 * {@link ServiceHelper} extracts and transforms about environment related information for server sink appropriate representation.
 */
public class ServiceHelper {

    public final static String CONFIGURATION_URL_FORMAT = "%s/thickclient/configuration/%s";
    public final static String CLS_SESSION_QUERY_FORMAT = "?_cls_s=%s&pv=2";
    public final static String CLS_EXCEPTION_QUERY_FORMAT = "?_cls_s=%s&pv=2&cls_e=%s";
    public final static String KEY_URL_FORMAT = "%s/thickclient/key/%s";
    public final static String USER_AGENT_FORMAT = "SoltefenSDK/%s %s/%s Android/%s %s DeviceType/%s";
    public static final String DEVICE_TYPE_PHONE = "mobile";
    public static final String DEVICE_TYPE_TABLET = "tablet";
    /**
     * Compared with the screen width and the screen height in inches separately, not with a
     * computed diagonal.
     */
    public static final float TABLET_MIN_INCHES = 7;
    public static final String UNKNOWN_VALUE = "unknown";
    public static final Logger LOGGER = LogFactory.getLogger(ServiceHelper.class);

    /**
     * A static, reassignable field that createService passes to every sender it builds; Locale.US
     * keeps the %d digits in ASCII whatever the device locale.
     */
    public static UrlBuilder urlBuilder = new UrlBuilder() {

        public static final String REPORT_URL_FORMAT = "%s/thickclient/report/%s/%d%s";
        public static final String REPORT_URL_SHORT_FORMAT = "%s/thickclient/report/%s%s";

        @Override
        public String buildReportUrl(String originalServerUrl, String appToken, String originalSlot, String stamp) {
            // The slot becomes the session value and the stamp the exception value, giving
            // server/thickclient/report/token?_cls_s=slot&pv=2 when the stamp is empty.
            return String.format(Locale.US, REPORT_URL_SHORT_FORMAT, originalServerUrl, appToken, buildClsQuery(originalSlot, stamp));
        }

        @Override
        public String buildConfigurationUrl(String originalServerUrl, String appToken) {
            return String.format(Locale.US, CONFIGURATION_URL_FORMAT, originalServerUrl, appToken);
        }

        @Override
        public String buildKeyUrl(String originalServerUrl, String appToken) {
            return String.format(Locale.US, KEY_URL_FORMAT, originalServerUrl, appToken);
        }

        @Override
        public String buildReportUrlWithReportId(String originalServerUrl, String appToken, String originalSlot, String stamp, int reportId) {
            // With token abc, id 5, slot s1 and an empty stamp, this gives
            // server/thickclient/report/abc/5?_cls_s=s1&pv=2.
            return String.format(Locale.US, REPORT_URL_FORMAT, originalServerUrl, appToken, reportId, buildClsQuery(originalSlot, stamp));
        }

        @Override
        public String buildReportUrlWithRecordId(String originalServerUrl, String appToken, String originalSlot, String stamp, int recordId) {
            return String.format(Locale.US, REPORT_URL_FORMAT, originalServerUrl, appToken, recordId, buildClsQuery(originalSlot, stamp));
        }
    };

    public static String buildClsQuery(String sessionGuid, String exceptionId) {
        return buildClsQueryWithException(sessionGuid, exceptionId);
    }

    /**
     * Keeps text up to the second dot: "1.2.3" gives "1.2", while "1.2" and "7" come back
     * unchanged; a null version throws.
     */
    @UnsafeUse
    public static String truncateVersion(String version) {
        int firstDot = version.indexOf(".");
        int secondDot = version.indexOf(".", firstDot + 1);
        return (secondDot != -1) ? version.substring(0, secondDot) : version;
    }

    /**
     * Each component is looked up on appContext and cast; a wrong type throws ClassCastException
     * here, outside the try in buildService.
     */
    public static EventSender createService(ServiceSettings.NetworkConfiguration networkConfiguration, AppContext appContext) {
        ConfigNode configuration = (ConfigNode) appContext.getComponent(11);
        NetworkMonitor networkMonitor = (NetworkMonitor) appContext.getComponent(15);
        PrivateConfiguration privateConfig = (PrivateConfiguration) appContext.getComponent(18);
        Context ctx = (Context)appContext.getComponent(6);
        ConfigurationStore configurationStore = ( ConfigurationStore) appContext.getComponent(20);
        final DeviceInfo deviceInfo = (DeviceInfo) appContext.getComponent(13);
        ConnectionFactory connectionFactory = new ServiceConnection(buildUserAgent(ctx, deviceInfo),networkMonitor,ctx, privateConfig, configuration);
        // With no configured cookie names, no cookie providers are created, so findCookieValue
        // gets an empty list and returns null.
        Collection<String> cookieNames = configuration.getValue("correlationCookies", Collections.emptySet());
        Collection<CookieProvider> cookies =cookieNames.isEmpty() ? Collections.emptyList() : CookieProviderFactory.create(ctx);
        String jSessionId = ServiceHelper.findCookieValue(cookies, cookieNames);
        return buildService(networkConfiguration, connectionFactory, urlBuilder, configurationStore,10000, jSessionId);
    }

    public static String buildClsQueryWithException(String originalSessionGuid, String originalExceptionId){
        // A null or empty exception id leaves out the cls_e parameter, for example
        // "?_cls_s=g1&pv=2".
        if (TextUtils.isEmpty(originalExceptionId)){
            return "?_cls_s=" + originalSessionGuid + "&pv=2";
        }
        return String.format(CLS_EXCEPTION_QUERY_FORMAT, originalSessionGuid, originalExceptionId);
    }

    /**
     * Any exception from reading the URLs or opening the connection is logged and null is
     * returned, so callers must handle a null sender.
     */
    public static EventSender buildService(ServiceSettings.NetworkConfiguration networkConfiguration, ConnectionFactory connectionFactory, UrlBuilder urlBuilder, ConfigurationStore configurationStore, int configSocketTimeout, String jSessionId) {
        try {
            String configServerURL = networkConfiguration.getConfigServerUrl();
            String dataServerURL = networkConfiguration.getDataServerUrl();
            return new DefaultEventSender(connectionFactory.createConnection(configSocketTimeout,configServerURL, dataServerURL), networkConfiguration, urlBuilder, configurationStore, jSessionId);
        } catch (Exception e) {
            LOGGER.log('e', e.getMessage(), e);
            return null;
        }
    }

    public static String getUserAgent(Context context, DeviceInfo deviceInfo) {
        return buildUserAgent(context, deviceInfo);
    }

    /**
     * Null or empty gives "unknown"; if encoding throws, the name is returned unencoded. "My App"
     * becomes "My+App".
     */
    public static String urlEncodeAppName(String appName){
        if (TextUtils.isEmpty(appName)) {
            return UNKNOWN_VALUE;
        }
        try {
            appName = URLEncoder.encode(appName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LOGGER.log('e', "URLEncoder.encode unsupportedEncoding exception %s", e.getMessage());
        } catch (Exception e) {
            LOGGER.log('e', "Unexpected exception %s while trying to encode app name", e.getMessage());
        }
        return appName;
    }

    /**
     * Pixel sizes come from the default display's real metrics and dpi from the resources'
     * metrics. For example, 1600 px at 213 dpi is about 7.5 inches, so tablet; 1080 by 2400 px at
     * 420 dpi is about 2.6 by 5.7 inches, so phone.
     */
    public static boolean isTablet(Context context) {
        boolean isTablet = false;
        try {
            DisplayMetrics dm = new DisplayMetrics();
            DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
            display.getRealMetrics(dm);
            float yInches = 0;
            float xInches =0;
            float x = dm.widthPixels;

            float xDpi = context.getResources().getDisplayMetrics().xdpi;
            float yDpi = context.getResources().getDisplayMetrics().ydpi;
            // A zero or negative dpi leaves both sizes at 0, which gives phone and logs a warning
            // below.
            if (xDpi > 0 && yDpi > 0) {
                xInches = x / xDpi;
                float y = dm.heightPixels;
                yInches = y / yDpi;
            }

            float minDiagonal = TABLET_MIN_INCHES;
            if (xInches >= minDiagonal || yInches >= minDiagonal){
                isTablet = true;
            } else if (xInches == 0) {
                LOGGER.log('w', "DisplayMetrics calculation return invalid results fall back to device is a Phone");
            }
        } catch (Exception e){
            LOGGER.log('e', "Exception %s when trying to calculate if device is a Tablet", e.getMessage());
        }

        return isTablet;
    }

    /**
     * Providers are tried in order and the first non-null value wins; no match or no providers
     * gives null.
     */
    public static String findCookieValue(Collection<CookieProvider> cookieProviders, Collection<String> jSessionKeys) {
        for (CookieProvider cookieProvider : cookieProviders) {
            String jSessionId = cookieProvider.getCookieValue(jSessionKeys);
            if (jSessionId != null) {
                return jSessionId;
            }
        }

        return null;
    }

    /**
     * Field order matches USER_AGENT_FORMAT, for example "SoltefenSDK/1.2 MyApp/3.0 Android/13
     * Pixel DeviceType/mobile". The tablet check runs again on every call.
     */
    public static String buildUserAgent(Context context, DeviceInfo deviceInfo) {
        boolean isTablet = isTablet(context);
        String deviceType = isTablet ? DEVICE_TYPE_TABLET : DEVICE_TYPE_PHONE;
        // The SDK version here is cut to "7.2220", the first two dot-separated parts.
        String version = truncateVersion("7.2220.0");
        // Encoding keeps spaces and slashes in the app name from breaking the space-separated,
        // slash-delimited user-agent fields.
        String originalAppName = urlEncodeAppName(deviceInfo.getAppName());
        String appVersion = deviceInfo.getAppVersion();
        String androidVersion = deviceInfo.getOsVersion();
        String deviceName = deviceInfo.getDeviceName();
        return "SoltefenSDK/" + version
                + " " + originalAppName
                + "/" + appVersion
                + " " + "Android/" + androidVersion
                + " " + deviceName
                + " " + "DeviceType/" + deviceType;
    }
}
