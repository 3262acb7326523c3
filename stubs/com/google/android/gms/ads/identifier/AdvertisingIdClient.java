// Stand-in for Google's advertising-id client, an ad service: this machine has no advertising
// id, so ad tracking is reported as limited.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.util.Log;

public final class AdvertisingIdClient {
  /**
   * Any thread works here. The real call throws on the main thread.
   */
  public static Info getAdvertisingIdInfo(Context context) {
    Log.i("AdvertisingIdClient", "getAdvertisingIdInfo(): no advertising id, tracking limited");
    return new Info();
  }

  public static final class Info {
    public boolean isLimitAdTrackingEnabled() {
      return true;
    }
  }
}
