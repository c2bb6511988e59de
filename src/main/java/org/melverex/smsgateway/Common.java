/*
 * Sends one text message as a multipart SMS and wires its sent and delivery broadcasts to
 * SentReceiver and DeliveryReceiver, each carrying the message id so those receivers can report
 * its status.
 */
package org.melverex.smsgateway;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import java.util.ArrayList;

class Common {
    static final String PREF_SERVER = "PREF_SERVER";
    static final String PREF_EMAIL = "PREF_EMAIL";
    static final String PREF_PASSWORD = "PREF_PASSWORD";
    static final String PREF_SENDER_ID = "PREF_SENDER_ID";
    static final String EXTRA_MESSAGE_ID = "EXTRA_MESSAGE_ID";

    static void sendSms(Context context, String id, String number, String message) {
        SmsManager smsManager = SmsManager.getDefault();

        Intent intentSent = new Intent(context, SentReceiver.class);
        intentSent.putExtra(EXTRA_MESSAGE_ID, id);
        // The id doubles as the request code, so it must parse as an int or a
        // NumberFormatException is thrown before anything is sent; id "42" gives request code 42.
        PendingIntent sentPendingIntent = PendingIntent.getBroadcast(context, Integer.parseInt(id),
                intentSent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);

        Intent intentDelivered = new Intent(context, DeliveryReceiver.class);
        intentDelivered.putExtra(EXTRA_MESSAGE_ID, id);
        PendingIntent deliveredPendingIntent = PendingIntent.getBroadcast(context, Integer.parseInt(id),
                intentDelivered, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);

        ArrayList<String> parts = smsManager.divideMessage(message);
        ArrayList<PendingIntent> sentIntents = new ArrayList<>();
        ArrayList<PendingIntent> deliveryIntents = new ArrayList<>();
        // Every part gets the same two intents, so each report names the message id rather than a
        // part.
        for (int i = 0; i < parts.size(); i++) {
            sentIntents.add(sentPendingIntent);
            deliveryIntents.add(deliveredPendingIntent);
        }

        smsManager.sendMultipartTextMessage(number, null, parts, sentIntents, deliveryIntents);
    }
}
