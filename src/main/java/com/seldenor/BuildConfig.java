package com.seldenor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telugumatrimony";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "telugumatrimony";
  public static final int VERSION_CODE = 357;
  public static final String VERSION_NAME = "12.4";
  public static final String ApiUserName = "api_user";
  public static final String ApiPassword = "YOUR_API_PASSWORD";
  public static final String ApiURL = "apps.service.example";
  public static final String DeleteProfileUrl = "m";
  public static final String GraphQlURL = "oapi.service.example";
  public static final String NodeURL = "ng.service.example";
  public static final String NodeUserName = "node_user";
  public static final String NodePassword = "YOUR_NODE_PASSWORD";
  public static final String WebAppsEnvironment = "LIVE";
  public static final String SearchNodeURL = "mg.service.example";
  public static final String SearchNodeUserName = "node_user";
  public static final String SearchNodePassword = "YOUR_NODE_PASSWORD";
  public static final String ViewedSearchNodeURL = "srch.service.example";
  public static final String PaymentURl = "https://service.example";
  public static final String ChatUserName = "chat_user";
  public static final String ChatPassword = "YOUR_NODE_PASSWORD";
  public static final int appType = 134;
}
