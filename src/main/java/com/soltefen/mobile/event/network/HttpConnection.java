/*
 * Describes one HTTP exchange for capture: status, request and response headers, timing, sizes,
 * URL, method and the recorded request payload stream.
 */
package com.soltefen.mobile.event.network;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface HttpConnection {

	  int getResponseCode() throws IOException;
      Map<String, List<String>> getResponseHeaders();
      Map<String, List<String>> getRequestHeaders();
      long getStartTime();
      long getEndTime();
      long getRequestSize();
      long getResponseSize();
      URL getUrl();
      String getRequestMethod();
      PayloadOutputStream getPayload();

	  public static final String HOST_HEADER = "Host";

}
