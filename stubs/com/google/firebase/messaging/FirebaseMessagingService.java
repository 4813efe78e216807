// Stand-in for Firebase's push service (not served here): the Service that receives each push.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
  /** Called with each received push. */
  public void onMessageReceived(RemoteMessage message) {
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }
}
