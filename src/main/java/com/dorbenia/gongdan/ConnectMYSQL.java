/*
 * Runs SQL against a MySQL server over JDBC on background threads that a caller drives through a
 * shared Databack object. rwmysql and loginMysql each start a thread that loads the driver,
 * connects, runs the statement in databack.sqlstr, writes results into databack, sets status to
 * 200 and parks. A caller in Databack then stores the next statement, sets status to 100 and
 * unparks the thread. The thread records itself in databack.theardin so it can be woken, and
 * closes the statement and connection once sqlstr becomes the empty string literal.
 * getPictureFromMysql uses that cycle to fetch an image blob and decode it on the calling thread.
 */
package com.dorbenia.gongdan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.concurrent.locks.LockSupport;

/**
 * Thread读取Mysql数据类
 */
public class ConnectMYSQL {
    private static final String TAG = "mysql11111";
    Connection conn = null;

    /**
     * Returns the empty string at once; all work happens on the new thread, which writes status,
     * effectRows and rSet back into databack.
     */
    public static String rwmysql(Databack databack) {
        new Thread(new Runnable() {
            public void run() {
                // status 1 and beginorend 1 mark the worker as started; theardin is the thread
                // Databack unparks to run each later statement.
                databack.status = 1;
                databack.theardin = Thread.currentThread();
                databack.beginorend = 1;
                // Every handled path in the body ends with return, so this loop makes one pass
                // after a 100 ms sleep.
                while (!Thread.interrupted()) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {

                    }
                    try {// 注册JDBC驱动。
                        // If the driver class cannot be loaded the thread ends with status still 1
                        // and beginorend still 1, so a caller waiting for status 200 times out.
                        Class.forName("com.mysql.jdbc.Driver");// 加载JDBC驱动。
                        Log.i(TAG, "rwmysql 加载JDBC驱动成功");
                    } catch (ClassNotFoundException e) {
                        Log.i(TAG, "rwmysql 加载JDBC驱动失败");
                        return;
                    }
                    databack.status = 10; //引入驱动成功
                    String connectStr = "jdbc:mysql://"
                            + "mysql-host.example"
                            + ":3306/"
                            + "app_db?"
                            + "useUnicode=true&characterEncoding=utf-8&useSSL=false";
                    databack.rSet = null;
                    databack.resultstr = "";
                    Connection conn;
                    try {
                        conn = DriverManager.getConnection(connectStr, "DB_USER",
                                "DB_PASSWORD");
                        databack.status = 20;
                        Log.i(TAG, "rwmysql 数据库连接成功");
                        int neterrcount = 0;//失败计数器
                        // The first statement runs without parking, so sqlstr must already hold
                        // one when rwmysql is called; the loop ends when a caller assigns the
                        // empty string literal to sqlstr.
                        while (databack.sqlstr != "") {
                            Log.i(TAG, "rwmysql in while" + "...");
                            try {
                                // Any failure in the previous pass, such as a dropped connection,
                                // closes the statement and connection and reconnects before the
                                // next statement is prepared.
                                if (neterrcount >= 1) {//如果失败计数器大于等于1次则重新连接 数据库
                                    if (databack.ps != null) {
                                        databack.ps.close();
                                    }
                                    if (conn != null) {
                                        conn.close();
                                    }
                                    conn = DriverManager.getConnection//重新连接数据库
                                            (connectStr, "DB_USER", "DB_PASSWORD");
                                    neterrcount = 0;//失败计数器清0
                                }
                                // Closes the previous statement, which also drops its result set,
                                // and resets effectRows and the result strings.
                                databack.allclear();//在连接成功后清除上一次的mysql返回数值
                                databack.ps = conn.prepareStatement(databack.sqlstr);
                                // Three seconds keeps the query inside the roughly four second
                                // limit that Databack.waitForNetData polls for.
                                databack.ps.setQueryTimeout(3);
                                databack.status = 100;  //databack.ps创建成功
                                // Only the first six characters after trimming pick the path, for
                                // example "  SELECT id ..." gives "select"; a statement shorter
                                // than six characters throws here and is counted as a failure.
                                String cmdword = databack.sqlstr.trim().substring(0, 6).toLowerCase();
                                if (cmdword.equals("select")) {
                                    databack.rSet = databack.ps.executeQuery();
                                }
                                else {  //insert/update/delete等非select语句
                                    // For an image save, the file stream opened by
                                    // savePictureFiletoMysql is bound to the first ? placeholder.
                                    if (databack.shouldloadBinaryStream && databack.fileInputStream != null) {
                                        databack.ps.setBlob(1, databack.fileInputStream);
                                    }
                                    databack.effectRows = databack.ps.executeUpdate();
                                }
                            } catch (Throwable mysqle) {
                                // effectRows -1 makes savePictureFiletoMysql report false; status
                                // still becomes 200 below, so the caller sees a finished pass
                                // rather than a timeout.
                                databack.effectRows = -1;  //执行失败
                                neterrcount = neterrcount + 1;
                                Log.e(TAG, mysqle.getMessage() + " ERROR: sqlstr=" + databack.sqlstr);
                            } //结束try
                            // Status 200 is what waitForNetData polls for; the thread then parks
                            // until a caller unparks it with a new sqlstr. With status 1000 it
                            // does not park and runs the loop again at once.
                            if (databack.status != 1000) {
                                databack.status = 200; //操作结束，等待下一条sql,下一sql可能未指定，那么在判断status是否为1000
                                LockSupport.park();
                            }
                        }//结束while
                        if (databack.ps != null) {
                            databack.ps.close();
                        }
                        if (conn != null) {
                            conn.close();
                        }
                        // beginorend 2 marks the worker as finished.
                        databack.beginorend = 2;
                        databack.stra = "";
                        return;
                    } catch (SQLException mysqle) {
                        Log.e(TAG, mysqle.getMessage());
                        return;
                    }
                }
            }
        }).start();
        return "";
    }

    /**
     * Login variant of the same worker: binds databack.inputPhoneNo to the first placeholder and
     * copies the worker's fields from the first returned row into databack.
     */
    public static String loginMysql(Databack databack) {
        new Thread(new Runnable() {
            public void run() {
                databack.status = 1;
                databack.theardin = Thread.currentThread();
                databack.beginorend = 1;
                while (!Thread.interrupted()) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {

                    }
                    try // 注册JDBC驱动。
                    {
                        Class.forName("com.mysql.jdbc.Driver");// 加载JDBC驱动。
                        Log.i(TAG, "loginMysql 加载JDBC驱动成功");
                    } catch (ClassNotFoundException e) {
                        Log.i(TAG, "loginMysql 加载JDBC驱动失败");
                        return;
                    }
                    databack.status = 10; //引入驱动成功
                    String connectStr = "jdbc:mysql://"
                            + "mysql-host.example"
                            + ":3306/"
                            + "app_db?"
                            + "useUnicode=true&characterEncoding=utf-8&useSSL=false";
                    databack.rSet = null;
                    databack.resultstr = "";
                    Connection conn = null;
                    try {
                        conn = DriverManager.getConnection(connectStr, "DB_USER",
                                "DB_PASSWORD");
                        databack.status = 20;
                        Log.i(TAG, "loginMysql 数据库连接成功");
                        // As in rwmysql, the first statement runs immediately and the loop ends
                        // when sqlstr is the empty string literal.
                        while (databack.sqlstr != "") {
                            databack.allclear();//在连接成功后清除上一次的mysql返回数值
                            Log.i(TAG, "loginMysql in while 1");
                            databack.ps = conn.prepareStatement(databack.sqlstr);
                            // Any statement containing ? gets inputPhoneNo as its first parameter.
                            if (databack.sqlstr.contains("?")) databack.ps.setString(1, databack.inputPhoneNo);
                            databack.status = 100;  //databack.ps创建成功
                            Log.i(TAG, "loginMysql in while 2");
                            // The text is not trimmed here, so leading spaces send a select down
                            // the other branch; of the other statements only those starting with
                            // update are executed, the rest are prepared but not run.
                            if ((databack.sqlstr.substring(0, 6).toLowerCase()).equals("select")) {
                                Log.i(TAG, "loginMysql in while 3");
                                databack.rSet = databack.ps.executeQuery();
                                Log.i(TAG, "loginMysql in while 4");
                            } else {//如果是insert/update/delete(不是select的话)
                                if ((databack.sqlstr.substring(0, 6).toLowerCase()).equals("update")) {
                                    databack.effectRows = databack.ps.executeUpdate();
                                }
                            }
                            // A missing row, or a statement that was not a select, leaves "no"
                            // here instead of the previous value.
                            databack.MPGSerialFromDB = "no";
                            if (databack.rSet != null) {
                                // Only the first row is read; further rows are ignored.
                                if (databack.rSet.next()) {
                                    databack.workername = databack.rSet.getString("workername");
                                    databack.workerno = databack.rSet.getString("workerno");
                                    databack.MPGSerialFromDB = databack.rSet.getString("MPGSerial");
                                    databack.permissiondb = databack.rSet.getString("permissiondb");
                                    databack.leaveoffice = databack.rSet.getString("leaveoffice");
                                }
                            }
                            Log.v(TAG, "loginMysql,after ps.executeQuery()" + " databack0.resultstr=" + databack.resultstr);
                            if (databack.status != 1000) {
                                databack.status = 200; //操作结束，等待下一条sql,下一sql可能未指定，那么在判断status是否为1000
                                // Once unparked, the previous result is cleared before the next
                                // pass; allclear at the loop top then closes the old statement.
                                LockSupport.park();
                                databack.rSet = null;
                                databack.resultstr = "";
                            }
                        }
                        if (databack.ps != null) {
                            databack.ps.close();
                        }
                        if (conn != null) {
                            conn.close();
                        }
                        databack.beginorend = 2;//后台功能线程结束
                        databack.stra = "";
                        return;
                    } catch (SQLException mysqle) {
                        Log.e(TAG, "loginMysql " + mysqle.getMessage());
                        try {
                            if (conn != null) conn.close();  //关闭连接及其语句
                        } catch (SQLException e) {
                        }
                        databack.beginorend = 2;//后台功能线程结束
                        return;
                    }
                }
            }
        }).start();
        return "";
    }


    /**
     * Returns null when the wait times out, the query yields no row, or reading or decoding the
     * blob throws; otherwise wraps the first column of the first row as a drawable. It needs a
     * worker thread already parked on databack.
     */
    public static BitmapDrawable getPictureFromMysql(Databack databack, String sql) {
        BitmapDrawable resultlocal = null;
        ResultSet rSettemp = null;
        try {
            rSettemp = databack.getResultSetBySQl(sql);
            if (rSettemp != null) {
                if (rSettemp.next()) {
                    Blob blob = rSettemp.getBlob(1);
                    InputStream is = blob.getBinaryStream();
                    // Decoding runs on the calling thread, reading the stream of the blob fetched
                    // by the worker.
                    Bitmap bm = BitmapFactory.decodeStream(is);
                    resultlocal = new BitmapDrawable(bm);
                    is.close();
                }
                rSettemp.close();
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return resultlocal;
    }

}
