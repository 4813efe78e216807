/*
 * Checks that a push handed to MesagesHandler shows up as a notification carrying the push's title
 * and text.
 */
package com.altenex.unerriar.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MesagesHandlerTest {
    @Test
    public void receivedPushIsShownAsNotification() {
        // setupService creates the service and runs its onCreate, as the system would before
        // delivering a push.
        MesagesHandler handler = Robolectric.setupService(MesagesHandler.class);
        handler.onMessageReceived(new RemoteMessage(Map.of("title", "Bonus", "text", "Your gift is waiting")));
        NotificationManager manager = (NotificationManager) handler.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow lists every notification posted in this test, so a size of 1 shows that one
        // push gives exactly one notification.
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Bonus", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your gift is waiting", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
