// Stand-in for the Unity engine's UnityPlayer, the host that loads this SDK: it logs each
// message it is given instead of delivering it to a GameObject.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
  public static void UnitySendMessage(String gameObject, String methodName, String message) {
    Log.i("UnityPlayer", "UnitySendMessage(" + gameObject + ", " + methodName + ", " + message + ")");
  }
}
