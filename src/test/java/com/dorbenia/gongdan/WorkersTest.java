/*
 * Checks, under Robolectric, the worker list shown from the navigation drawer and the permission
 * arrays built by WorkerPermission. The first test fills the workers table, logs in and opens the
 * list. It then checks row count, toolbar title, row text, background colours and strike-through.
 * It empties the table and reopens the list to see it reload. The second test compares permission
 * byte arrays directly.
 */
package com.dorbenia.gongdan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkersTest {

    @Test
    public void drawerShowsTheWorkerList() throws Exception {
        // Clears the table first so that the row counts below depend only on the rows inserted
        // here.
        AppHost.sql("delete from workers");
        String worker = "insert into workers (workerno,workername,mobilephone1,IDCard,threeinsurance,handicapped,leaveoffice,permissiondb)"
                + " values (?,?,?,?,?,?,?,?)";
        // The second row has "是" in the handicapped column and the third has "离职", so each styling
        // case below has one row.
        AppHost.sql(worker, 1, "张三", "13800000001", "110101199001011234", "有", "否", "在职", 1);
        AppHost.sql(worker, 2, "李四", "13800000002", "110101199101011234", "无", "是", "在职", 2);
        AppHost.sql(worker, 3, "王五", "13800000003", "110101199201011234", "有", "否", "离职", 3);
        // Logs in with the first worker's mobile number.
        MainActivity main = AppHost.startedMain(AppHost.pressLogin("13800000001"));

        AppHost.openDrawerItem(main, R.id.nav_workers);
        RecyclerView list = main.findViewById(R.id.rv_list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("员工表 fragment", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        // Position 1 is the second insert, so insertion order must match adapter order.
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("李四", text(second, R.id.tv_name));
        assertEquals("13800000002", text(second, R.id.tv_phone1));
        assertEquals("110101199101011234", text(second, R.id.tv_id_card));
        assertEquals("无", text(second, R.id.tv_threeinsurance));
        assertEquals("是", text(second, R.id.tv_handicapped));
        // The handicapped row is expected to get this exact tinted background.
        assertEquals(0xffa0ceff, ((ColorDrawable) second.getBackground()).getColor());
        View left = list.findViewHolderForAdapterPosition(2).itemView;
        // The row with "离职" keeps a transparent background but has its number and name struck
        // through.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) left.getBackground()).getColor());
        assertNotEquals(0, ((TextView) left.findViewById(R.id.tv_num)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertNotEquals(0, ((TextView) left.findViewById(R.id.tv_name)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals(0, ((TextView) second.findViewById(R.id.tv_name)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

        // Moving to another drawer item and back makes the list query the now empty table, so zero
        // items are expected.
        AppHost.sql("delete from workers");
        AppHost.openDrawerItem(main, R.id.nav_tools);
        AppHost.openDrawerItem(main, R.id.nav_workers);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void permissionBitsAndNoneAfterLeaving() {
        // 5 is binary 101, so indexes 0 and 2 are set in the 64-entry array.
        byte[] five = new byte[64];
        five[0] = 1;
        five[2] = 1;
        assertArrayEquals(five, WorkerPermission.getPermissionByte("张三", 5, "在职"));
        // With "离职" the whole array stays zero, whatever the numeric value.
        assertArrayEquals(new byte[64], WorkerPermission.getPermissionByte("王五", 5, "离职"));
        // The constructor takes the value as the string "5" and is expected to yield the same
        // array.
        assertArrayEquals(five, new WorkerPermission("13800000001", 1, "5").permissionByte);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
