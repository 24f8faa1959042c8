/*
 * Holds the state shared between a caller thread and a worker thread started by ConnectMYSQL: the
 * pending SQL text, a status code, and the results the worker writes back. Callers store a
 * statement, set status to 100, unpark theardin and poll until the worker sets status to 200 or
 * about four seconds pass; results are then read from rSet or effectRows. Only status and sqlstr
 * are volatile.
 */
package com.dorbenia.gongdan;

import android.os.SystemClock;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.concurrent.locks.LockSupport;

public class Databack {

    public String leaveoffice;
    public String permissiondb;
    public int id = 1;
    public WorkerPermission userPermission;
    public volatile int status = 0;   //状况：1已经开启后台线程. 10引入驱动成功. 20数据库连接成功. 100 sql语句处理中. 200 操作结束
    public String stra = "";
    public int beginorend = 0;  //后台线程：1开始，2结束
    public volatile String sqlstr = "";
    public String inputPhoneNo = "";
    public String MPGSerialFromDB = "";
    public String workername = "";
    public String workerno = "";
    public String resultstr = "";
    public String resultstr1 = "";
    public String resultstr2 = "";
    public int p1orp2 = 0;
    public int effectRows = 0;
    public ResultSet rSet = null;
    public PreparedStatement ps = null;
    public Thread theardin = null;
    /**
     * Set by savePictureFiletoMysql only for the length of one wait, so the worker binds
     * fileInputStream only to that statement.
     */
    boolean shouldloadBinaryStream = false;
    FileInputStream fileInputStream = null;

    //设置id
    public void Set(int idtemp) {
        id = idtemp;
        return;
    }

    //清除上一次mysql访问后的返回数据
    public void allclear() {
        // Called by the worker before each statement; closing the old statement also closes any
        // result set a caller still holds from it.
        stra = "";
        resultstr = "";
        resultstr1 = "";
        resultstr2 = "";
        effectRows = 0;
        rSet = null;
        try {
            if (ps != null) ps.close();   //关闭上一条语句及其结果集
        } catch (SQLException e) {
        }
        ps = null;
    }


    public boolean getPermission(String phoneno, String MPGserial, String permission) {
        // Long.valueOf throws NumberFormatException for a non-numeric serial; otherwise the result
        // is always true.
        userPermission = new WorkerPermission(phoneno, Long.valueOf(MPGserial), permission);
        return true;
    }

    public ResultSet getResultSetBySQl(String sqlStrTemp) {
        sqlstr = sqlStrTemp;
        // status goes to 100 before the unpark so that a leftover 200 from the previous statement
        // is not taken as this one's completion; LockSupport.unpark ignores a null thread.
        status = 100;
        LockSupport.unpark(theardin);   //唤醒被park住的后台线程执行sql
        // rSet is null for non-select statements and after a failure; a timeout also returns null.
        return waitForNetData() ? rSet : null;
    }


    public boolean savePictureFiletoMysql(String fileName, String sqlstr) {
        this.sqlstr = sqlstr;
        try {
            fileInputStream = new FileInputStream(fileName);
        } catch (Exception cfnfe) {
            Log.i("mysql111111", "savePictureFiletoMysql: update sql error +" + sqlstr);
            // No statement is sent if the file cannot be opened.
            return false;
        }
        shouldloadBinaryStream = true;
        status = 100;
        LockSupport.unpark(theardin);   //唤醒被park住的后台线程执行sql
        // A timeout or a failed update, where effectRows is -1, gives false.
        boolean saved = waitForNetData() && effectRows > 0;
        shouldloadBinaryStream = false;
        try {
            fileInputStream.close();
        } catch (IOException e) {
        }
        return saved;
    }


    //等待后台线程把status设为200，超时则返回false
    public boolean waitForNetData() {
        // Polls in 50 ms steps; after 81 sleeps, about 4.05 seconds, it stops and returns false
        // unless status reached 200 during the last sleep.
        int netLoop = 0;
        while (true) {
            if (status == 200) {
                break;
            } else {
                SystemClock.sleep(50);
            }
            netLoop += 1;
            if (netLoop > 80) { //如果等待超过约4秒（语句超时为3秒），直接退出
                Log.i("mysql1111", "数据库请求超时");
                break;
            }
        }
        return status == 200;
    }

}
