/*
 * Hosts the app's drawer navigation after login. It wires the toolbar, drawer and nav host so that
 * four screens act as top-level destinations, and it asks for SMS receive permission when that is
 * missing. It holds two Databack records: the static databackSelf that LoginActivity fills before
 * starting this activity, and a per-instance databack1 that screens such as the workers list reach
 * through fu.mActivity.
 */
package com.dorbenia.gongdan;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity {

    /**
     * Static so that the record LoginActivity fills survives into this new activity instance;
     * tests set workerno on it before building MainActivity directly.
     */
    public static Databack databackSelf = new Databack();  // 登录的员工：workerno, workername
    public Databack databack1 = new Databack();            // 表格数据用的后台线程
    private AppBarConfiguration mAppBarConfiguration;
    private NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new fu(this);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // These four ids show the drawer button instead of an up arrow; any other destination gets
        // the up arrow, which onSupportNavigateUp handles.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_taskreport, R.id.nav_tools, R.id.nav_warehouse, R.id.nav_workers)
                .setOpenableLayout(drawer)
                .build();
        navController = ((NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main)).getNavController();
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        // IncomingSMS 需要接收短信的权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, 1);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }
}
