// Stand-in for the AppsFlyer SDK, which reports to its maker's servers: it logs what it is given.
package com.appsflyer;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public final class AppsFlyerLib {
  private static final String TAG = "AppsFlyerLib";
  private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

  public static AppsFlyerLib getInstance() {
    return INSTANCE;
  }

  /** The conversion listener is not called here. */
  public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
    Log.i(TAG, "init(" + devKey + ")");
    return this;
  }

  public void start(Context context) {
    Log.i(TAG, "start()");
  }

  public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    Log.i(TAG, "logEvent(" + eventName + ", " + eventValues + ")");
  }
}
