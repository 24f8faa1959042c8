/*
 * Tests the SMS receiver and the JDBC helpers. A two-part SMS broadcast must reach the log as one
 * body, a PNG file must round-trip through a blob column, and a slow query must still return
 * through the Databack thread. Each JDBC test starts the thread with ConnectMYSQL.rwmysql and
 * waits for it before further calls.
 */
package com.dorbenia.gongdan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SmsAndPictureTest {

    @Test
    public void smsInTwoPartsReachesTheRegisteredReceiver() {
        Intent sms = new Intent(IncomingSMS.SMS_RECEIVED);
        // Two PDUs built by pdu, parts 1 and 2; the receiver's log must show their texts joined.
        sms.putExtra("pdus", new Object[]{pdu(1, "验证码："), pdu(2, "1234")});
        sms.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        AppHost.idle();
        // Only log lines under the receiver's tag are joined and searched.
        String log = ShadowLog.getLogsForTag("mysql1111").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        assertTrue(log, log.contains(" phone=13800000001 body=验证码：1234"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureIsSavedToABlobAndReadBack() throws Exception {
        AppHost.sql("create table if not exists pictures (id int primary key, photo mediumblob)");
        AppHost.sql("delete from pictures");
        // Rows 1 and 2 start with a null photo; only row 1 gets one.
        AppHost.sql("insert into pictures (id) values (1),(2)");
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is ignored for PNG, which is lossless, so the red pixel reads back
            // unchanged.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Databack databack = new Databack();
        databack.sqlstr = "select id from pictures";
        ConnectMYSQL.rwmysql(databack);
        databack.waitForNetData();

        assertTrue(databack.savePictureFiletoMysql(file.getPath(), "update pictures set photo=? where id=1"));
        // effectRows holds the update count of the last statement.
        assertEquals(1, databack.effectRows);
        // A plain insert through getResultSetBySQl also reports one affected row.
        databack.getResultSetBySQl("insert into pictures (id) values (3)");
        assertEquals(1, databack.effectRows);
        BitmapDrawable back = ConnectMYSQL.getPictureFromMysql(databack, "select photo from pictures where id=1");
        assertEquals(30, back.getBitmap().getWidth());
        assertEquals(20, back.getBitmap().getHeight());
        assertEquals(Color.RED, back.getBitmap().getPixel(5, 5));

        // A missing file and an update on an unknown column both return false.
        assertFalse(databack.savePictureFiletoMysql(file.getPath() + ".missing", "update pictures set photo=? where id=2"));
        assertFalse(databack.savePictureFiletoMysql(file.getPath(), "update pictures set photo=? where picture=2"));
        // Row 2's photo is still null, so no drawable comes back.
        assertNull(ConnectMYSQL.getPictureFromMysql(databack, "select photo from pictures where id=2"));
    }

    @Test
    public void sqlRunsThroughTheWorkerThread() throws Exception {
        Databack databack = new Databack();
        databack.sqlstr = "select 1";
        ConnectMYSQL.rwmysql(databack);
        databack.waitForNetData();

        // sleep(1.5) makes the server take a second and a half; the second column must still read
        // 42 once the worker thread delivers the result.
        ResultSet slow = databack.getResultSetBySQl("select sleep(1.5), 42");
        assertTrue(slow.next());
        assertEquals(42, slow.getInt(2));
    }

    /** One part of a two-part SMS-DELIVER in UCS2 from +8613800000001. */
    private static byte[] pdu(int part, String text) {
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{0x00, 0x44});                                      // no SMSC; deliver, with header
        out.writeBytes(new byte[]{13, (byte) 0x91, 0x68, 0x31, 0x08, 0, 0, 0, (byte) 0xF1});
        out.writeBytes(new byte[]{0x00, 0x08});                                      // protocol; UCS2
        out.writeBytes(new byte[]{0x62, 0x21, 0x21, 0x01, 0, 0, 0x23});            // 26-12-12 10:00 +8
        // User data length is the six header bytes written next plus the UTF-16 body, for example
        // 6 + 8 = 14 for 1234.
        out.write(6 + body.length);
        out.writeBytes(new byte[]{0x05, 0x00, 0x03, 0x2A, 0x02, (byte) part});     // part of 2
        out.writeBytes(body);
        return out.toByteArray();
    }
}
