/*
 * Captures an incoming SMS broadcast into public fields: SIM slot and subscription extras, sender
 * address, timestamp and full body. A multipart message arrives as several PDUs, which are decoded
 * and joined in order. gotSMS becomes true once at least one part has been decoded, and the fields
 * keep the latest message until the next broadcast overwrites them.
 */
package com.dorbenia.gongdan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

public class IncomingSMS extends BroadcastReceiver {
    private static final String TAG = "mysql1111";
    public static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
    public boolean gotSMS = false;
    public int slot = -1;
    public int subId = -1;
    public String SMSI = "";
    public String address = "";
    public long dateTime = 0;
    public String body = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action leave the fields unchanged.
        if (intent.getAction().equals(SMS_RECEIVED)) {
            Bundle bundle = intent.getExtras();
            // Falls back to -1 when the extra is absent.
            slot = bundle.getInt("slot", -1);  // -1 for default
            subId = bundle.getInt("subscription", -1); // -1 for default
            String phone = bundle.getString("phone", "");
            String format = bundle.getString("format");
            Object[] pdus = (Object[]) bundle.get("pdus");
            SmsMessage[] msgs = new SmsMessage[pdus.length];
            for (int i = 0; i < pdus.length; i++) {
                // From Android M on, the format extra is passed so the PDU is decoded in its
                // declared format.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i], format);
                } else {
                    msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                }
            }
            if (msgs.length > 0)
            {
                address = msgs[0].getOriginatingAddress();
                // Removes a leading "+86" from the sender address and leaves other addresses
                // unchanged.
                if(address != null && address.startsWith("+86"))  address = address.substring(3);
                // The timestamp and address come from the first part only.
                dateTime = msgs[0].getTimestampMillis();
                StringBuffer sb = new StringBuffer("");
                for (int i = 0; i < msgs.length; i++) {
                    sb.append(msgs[i].getMessageBody());
                }
                body = sb.toString();
                gotSMS = true;
                Log.i(TAG, " slot=" + slot + " subId=" + subId + " phone=" + address + " body=" + body);
            }
        }

    }
}
