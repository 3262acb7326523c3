// Stand-in for the Tenjin SDK, which reports to its maker's servers: it logs what it is given.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

public final class TenjinSDK {
  private static final String TAG = "TenjinSDK";

  private TenjinSDK(String apiKey) {
    Log.i(TAG, "getInstance(" + apiKey + ")");
  }

  public static TenjinSDK getInstance(Context context, String apiKey) {
    return new TenjinSDK(apiKey);
  }

  public void connect() {
    Log.i(TAG, "connect()");
  }

  public void eventWithName(String name) {
    Log.i(TAG, "eventWithName(" + name + ")");
  }
}
