/*
 * Logs a worker in by mobile phone. A button click puts the typed number on the shared
 * MainActivity.databackSelf and runs LOGIN_SQL through that record's database thread, waiting for
 * the result. It then either shows a toast or loads the worker's permissions and replaces itself
 * with MainActivity.
 */
package com.dorbenia.gongdan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 启动页：按手机号在 workers 表中登录。
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Reads name, number, serial, permission bits and leave state for the phone given in the one
     * placeholder.
     */
    private static final String LOGIN_SQL =
            "select workername,workerno,MPGSerial,permissiondb,leaveoffice from workers where mobilephone1=?";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText editTextPhone = findViewById(R.id.editTextPhone);
        findViewById(R.id.loginButton).setOnClickListener(v -> {
            Databack databack = MainActivity.databackSelf;
            databack.inputPhoneNo = editTextPhone.getText().toString().trim();
            // A missing or finished thread is restarted with LOGIN_SQL as its statement. Status is
            // cleared first so that a 200 left from an earlier query cannot pass the check below.
            if (databack.theardin == null || !databack.theardin.isAlive()) {
                databack.status = 0;
                databack.sqlstr = LOGIN_SQL;
                ConnectMYSQL.loginMysql(databack);
                databack.waitForNetData();
            } else {
                databack.getResultSetBySQl(LOGIN_SQL);
            }
            if (databack.status != 200) {
                Toast.makeText(this, "数据库连接超时，请重试", Toast.LENGTH_SHORT).show();
            } else if ("no".equals(databack.MPGSerialFromDB)) {
                Toast.makeText(this, "手机号未登记", Toast.LENGTH_SHORT).show();
            } else {
                databack.getPermission(databack.inputPhoneNo, databack.MPGSerialFromDB, databack.permissiondb);
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        });
    }
}
