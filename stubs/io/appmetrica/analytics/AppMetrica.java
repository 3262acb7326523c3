// Stand-in for the AppMetrica SDK, which reports to its maker's servers: it logs what it is
// given.
package io.appmetrica.analytics;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public final class AppMetrica {
  private static final String TAG = "AppMetrica";

  public static void activate(Context context, AppMetricaConfig config) {
    Log.i(TAG, "activate(" + config.apiKey + ")");
  }

  public static void reportEvent(String eventName, Map<String, Object> attributes) {
    Log.i(TAG, "reportEvent(" + eventName + ", " + attributes + ")");
  }
}
