package com.seldenor.common;

/**
 * Request types of the model.api calls; each also picks the parameters UrlparserNew builds.
 */
public class RequestTypeNew {
    public static final int REFRESH_TOKEN = 1016;
    public static final int ERROR_TRACKING = 1017;
}
