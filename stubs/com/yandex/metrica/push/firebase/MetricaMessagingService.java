// Stand-in for Yandex's push SDK (not served here): shows a push's title and text as a notification.
package com.yandex.metrica.push.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class MetricaMessagingService {
  private static final String CHANNEL = "push";
  private static int nextId = 1;

  public void processPush(Context context, RemoteMessage message) {
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
    Notification notification = new Notification.Builder(context, CHANNEL)
        .setSmallIcon(android.R.drawable.stat_notify_chat)
        .setContentTitle(message.getData().get("title"))
        .setContentText(message.getData().get("text"))
        .setAutoCancel(true)
        .build();
    manager.notify(nextId++, notification);
  }
}
