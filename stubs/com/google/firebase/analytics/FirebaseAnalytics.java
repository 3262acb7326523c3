// Stand-in for the Firebase Analytics SDK, which reports to its maker's servers: it logs what
// it is given.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
  private static final String TAG = "FirebaseAnalytics";

  public static FirebaseAnalytics getInstance(Context context) {
    // Each call gives a new object, unlike the real getInstance, which returns one shared
    // instance.
    return new FirebaseAnalytics();
  }

  public void logEvent(String name, Bundle params) {
    Log.i(TAG, "logEvent(" + name + ", " + params + ")");
  }

  public void setUserProperty(String name, String value) {
    Log.i(TAG, "setUserProperty(" + name + ", " + value + ")");
  }
}
