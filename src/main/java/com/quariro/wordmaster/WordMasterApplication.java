package com.quariro.wordmaster;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The app's Application. It holds the analytics tracker that the main screen sends its screen
 * views through.
 */
public class WordMasterApplication extends Application {

  /**
   * Analytics property of the app. The stand-in in stubs/ only writes hits to the log.
   */
  private static final String TRACKING_ID = "UA-00000000-0";

  private Tracker mTracker;

  /**
   * Makes the tracker on first use and returns the same one after that.
   */
  public synchronized Tracker getDefaultTracker() {
    if (mTracker == null) {
      mTracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
    }
    return mTracker;
  }
}
