/*
 * Stand-in for Fabric's start-up call, which Maven Central does not serve. No crash reports are
 * collected or sent.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

  public static Fabric with(Context context, Object... kits) {
    Log.i("Fabric", "stand-in started with " + kits.length + " kit(s); nothing is reported");
    return new Fabric();
  }
}
