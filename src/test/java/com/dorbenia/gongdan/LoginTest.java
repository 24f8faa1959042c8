/*
 * Tests the login flow end to end against the test database. A registered phone opens MainActivity
 * with the worker's data, an unregistered one keeps the login screen and shows a toast, and the
 * drawer opens the tools and warehouse screens.
 */
package com.dorbenia.gongdan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void worker() throws Exception {
        // Both tables are cleared, so each test starts with only worker 1001, permission bits 5
        // and serial 77.
        AppHost.sql("delete from workers");
        AppHost.sql("delete from taskreport");
        AppHost.sql("insert into workers (workerno,workername,mobilephone1,permissiondb,MPGSerial) values (?,?,?,?,?)",
                1001, "张三", "13800000001", 5, 77);
    }

    @Test
    public void knownPhoneOpensTheMainWindow() {
        ActivityController<LoginActivity> login = AppHost.pressLogin("13800000001");
        assertTrue(login.get().isFinishing());
        MainActivity main = AppHost.startedMain(login);
        assertNotNull(main);
        assertEquals("1001", MainActivity.databackSelf.workerno);
        assertEquals(77, MainActivity.databackSelf.userPermission.MPGserial);
        // 5 is binary 101; the byte at index 2 stands for the bit of value 4, which is set.
        assertEquals(1, MainActivity.databackSelf.userPermission.permissionByte[2]);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(toolbar.getTitle().toString(), main.getSupportActionBar().getTitle().toString());
        // The title is the screen name, three spaces, then the worker number and name from the
        // login.
        assertEquals("任务及上报   1001 张三", toolbar.getTitle().toString());
    }

    @Test
    public void unknownPhoneStaysOnTheLogin() {
        ActivityController<LoginActivity> login = AppHost.pressLogin("13999999999");
        assertFalse(login.get().isFinishing());
        assertNull(AppHost.startedMain(login));
        assertEquals("手机号未登记", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerOpensToolsAndWarehouse() {
        MainActivity main = AppHost.startedMain(AppHost.pressLogin("13800000001"));
        // MainActivity asks for RECEIVE_SMS on start because the permission is not granted in the
        // test.
        assertEquals(Manifest.permission.RECEIVE_SMS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        AppHost.openDrawerItem(main, R.id.nav_tools);
        // Each drawer item swaps in its fragment, whose text view is then read by id.
        assertEquals("工具管理 fragment", ((TextView) main.findViewById(R.id.text_tools)).getText().toString());
        AppHost.openDrawerItem(main, R.id.nav_warehouse);
        assertEquals("仓库管理 fragment", ((TextView) main.findViewById(R.id.text_warehouse)).getText().toString());
    }
}
