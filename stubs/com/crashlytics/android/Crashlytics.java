/*
 * Stand-in for the Crashlytics crash-reporting kit, which Maven Central does not serve. It reports
 * nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
