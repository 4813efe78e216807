/*
 * Forwards each incoming Firebase push message to Yandex Metrica's MetricaMessagingService after
 * the default Firebase handling.
 */
package com.altenex.unerriar.utils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.yandex.metrica.push.firebase.MetricaMessagingService;

public final class MesagesHandler extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        MetricaMessagingService msgService = new MetricaMessagingService();
        msgService.processPush(this, remoteMessage);

    }
}
