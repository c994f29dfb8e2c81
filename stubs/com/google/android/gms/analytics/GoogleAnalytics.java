/*
 * Stand-in for Google Play services analytics, which Maven Central does not serve: it hands out
 * trackers that write their hits to the log.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

  public static GoogleAnalytics getInstance(Context context) {
    return new GoogleAnalytics();
  }

  public Tracker newTracker(String trackingId) {
    return new Tracker(trackingId);
  }
}
