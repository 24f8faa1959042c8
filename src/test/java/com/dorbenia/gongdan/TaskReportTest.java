/*
 * Tests the month grid of task reports. One test logs in against the database and drives the live
 * grid through its day rows, today mark, long-press selection, month paging by drags and row
 * height menu. The others check FuGrid paging bounds, FGridColumnSetting parsing,
 * FGridAdapter.setData, holder rebinding, SQL field counting and the fu month helpers without a
 * database. Each column adds three children to a row, so a column's cell sits at 3*col+1 and its
 * bottom line at 3*col+2.
 */
package com.dorbenia.gongdan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskReportTest {

    /**
     * Three columns: 工件.工序 of weight 1 with linksamedatarows, an unnamed one of weight 0.03, and 日
     * of weight 1.1 with marktoday and listeverydayofthemonth for 2024年2月, a month of 29 days.
     */
    private static final String MONTH_SETTING =
            "|工件.工序=1,linksamedatarows|=0.03|日=1.1,marktoday,listeverydayofthemonth,2024年2月|";

    @Test
    public void workersMonthOfReportsInTheGrid() throws Exception {
        AppHost.sql("delete from workers");
        AppHost.sql("delete from taskreport");
        AppHost.sql("insert into workers (workerno,workername,mobilephone1) values (7,'赵六','13700000007'),(8,'钱七','13700000008')");
        // The date is today moved back the given number of months and formatted with a pattern
        // whose day is fixed, so 1 with %Y-%m-05 is the fifth of last month.
        String report = "insert into taskreport (orderid,idprocessstore,machineid,date,lingliaoNum,hegeNum,buhegeNum,problem,workerno)"
                + " values (?,?,?,DATE_FORMAT(CURDATE() - INTERVAL ? MONTH, ?),?,?,?,?,?)";
        AppHost.sql(report, "A100", 1, "CNC-1", 0, "%Y-%m-01", 50, 48, 2, "", 7);
        AppHost.sql(report, "A100", 1, "CNC-1", 0, "%Y-%m-02", 40, 40, 0, "刀具磨损", 7);
        // This row belongs to worker 8 and must not reach worker 7's grid.
        AppHost.sql(report, "C300", 1, "CNC-9", 0, "%Y-%m-03", 9, 9, 9, "", 8);
        AppHost.sql(report, "L500", 2, "CNC-2", 1, "%Y-%m-05", 20, 19, 1, "", 7);

        MainActivity main = AppHost.startedMain(AppHost.pressLogin("13700000007"));
        RecyclerView rv = find(main.getWindow().getDecorView(), RecyclerView.class);
        FGridAdapter adapter = (FGridAdapter) rv.getAdapter();
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1, today = now.get(Calendar.DAY_OF_MONTH);

        // header and one row per day; the other worker's row is not there
        ViewGroup header = (ViewGroup) ((ViewGroup) rv.getParent()).getChildAt(0);
        // The header has one more leading child than a row, so column 4, the date column, has its
        // text at 1 + 3*4 + 1 = 14.
        TextView dateHead = (TextView) header.getChildAt(1 + 3 * 4 + 1);
        assertEquals(fu.getyynianMMyue(year, month) + "xx日", dateHead.getText().toString());
        assertEquals(fu.getDaysByYearMonth(year, month), adapter.getItemCount());
        // Day 1's row holds the twelve query fields in order; field 4 is the day of the month.
        assertEquals(Arrays.asList("A100.1", " ", "CNC-1", "", "1", "", "", "", "50", "48", "2", ""), adapter.mmData.get(0));
        assertEquals("刀具磨损", adapter.mmData.get(1).get(11));
        // Day 3 has no report from worker 7, so its row is filler with a single space in the first
        // column.
        assertEquals(" ", adapter.mmData.get(2).get(0));
        // today marked in red, with a red line under every column; equal first cells of days 1 and 2 read as one
        ViewGroup todayRow = row(adapter, rv, today - 1);
        TextView todayCell = (TextView) todayRow.getChildAt(3 * 4 + 1);
        assertEquals("今天" + today, todayCell.getText().toString());
        assertEquals(0xFFFF0000, todayCell.getCurrentTextColor());
        // getChildCount() / 3 is the column count.
        for (int col = 0; col < todayRow.getChildCount() / 3; col++) {
            assertEquals(0xFFFF0000, ((ColorDrawable) todayRow.getChildAt(3 * col + 2).getBackground()).getColor());
        }
        // Days 1 and 2 share A100.1 in a linksamedatarows column, so day 1's bottom line there is
        // hidden and the two cells read as one.
        assertEquals(View.INVISIBLE, row(adapter, rv, 0).getChildAt(2).getVisibility());
        assertEquals(View.VISIBLE, row(adapter, rv, 1).getChildAt(2).getVisibility());

        // a long press selects a row, the next one moves the selection
        rv.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        AppHost.idle();
        // 0x99FF0000 is a translucent red background on the selected row's cells.
        assertEquals(0x99FF0000, ((ColorDrawable) cell(adapter, rv, 1, 0).getBackground()).getColor());
        rv.findViewHolderForAdapterPosition(3).itemView.performLongClick();
        AppHost.idle();
        assertEquals(3, adapter.mcurPosition);
        assertNotEquals(0x99FF0000, ((ColorDrawable) cell(adapter, rv, 1, 0).getBackground()).getColor());

        // three quick drags past the top load the month before
        for (int i = 0; i < 3; i++) {
            drag(rv, 100, 400);
        }
        // Month arithmetic carries the year; January minus one gives December of the year before.
        int lastMonth = fu.getMonthIncMonth(month, -1), lastYear = fu.getYearIncMonth(year, month, -1);
        assertEquals(fu.getyynianMMyue(lastYear, lastMonth) + "xx日", dateHead.getText().toString());
        assertEquals(fu.getDaysByYearMonth(lastYear, lastMonth), adapter.getItemCount());
        // The fifth-of-last-month report sits at position 4 because every day has its own row.
        assertEquals("L500.2", adapter.mmData.get(4).get(0));
        // Outside the current month no cell is marked as today.
        assertFalse(cell(adapter, rv, today - 1, 4).getText().toString().startsWith("今天"));

        // and past the bottom the month after
        rv.scrollToPosition(adapter.getItemCount() - 1);
        AppHost.idle();
        for (int i = 0; i < 3; i++) {
            // Each drag moves the finger up from y 250 to 50 while the list is at its bottom.
            drag(rv, 250, 50);
        }
        assertEquals(fu.getyynianMMyue(year, month) + "xx日", dateHead.getText().toString());
        assertEquals("A100.1", adapter.mmData.get(0).get(0));
        // Back at the top so that rv.getChildAt(0) is row 0 for the height checks.
        rv.scrollToPosition(0);
        AppHost.idle();

        // the context menu switches the rows between tall and short
        Fragment fragment = main.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        ContextMenuBuilder menu = new ContextMenuBuilder(main);
        fragment.onCreateContextMenu(menu, rv, null);
        MenuItem rowHeight = menu.getItem(0);
        assertEquals("行高切换：高/矮", rowHeight.getTitle().toString());
        // Rows start at the default 40 dp; the menu item toggles between 20 and 40.
        assertEquals(fu.diptopx(40), rv.getChildAt(0).getHeight());
        fragment.onContextItemSelected(rowHeight);
        AppHost.idle();
        assertEquals(fu.diptopx(20), rv.getChildAt(0).getHeight());
        fragment.onContextItemSelected(rowHeight);
        AppHost.idle();
        assertEquals(fu.diptopx(40), rv.getChildAt(0).getHeight());
    }

    @Test
    public void pagingStaysWithinItsBounds() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1;
        FuGrid grid = new FuGrid();
        // Setting the grid to the current month makes the paging bounds relative to now.
        grid.fClmnSet = new FGridColumnSetting(MONTH_SETTING.replace("2024年2月", fu.getyynianMMyue(year, month)));
        grid.fgridAdapter = new FGridAdapter(RuntimeEnvironment.getApplication(), grid.fClmnSet);
        grid.sqlstr = "select a from t where m = 202401";

        // Forward paging stops one month ahead: the first step is accepted and the second refused.
        assertTrue(grid.fgridAdapterloaddata(1, 1, -5));
        assertFalse(grid.fgridAdapterloaddata(1, 1, -5));
        assertEquals(fu.getMonthIncMonth(month, 1), grid.fClmnSet.month);
        // Everything after "m =" becomes the new yyyyMM plus a space.
        assertEquals("select a from t where m =" + fu.getyyyyMMByYearMonth(grid.fClmnSet.year, grid.fClmnSet.month) + " ", grid.sqlstr);
        // From one month ahead, six steps back reach five behind; a seventh is refused, so the
        // month stays within -5 to +1 of now.
        for (int i = 0; i < 6; i++) {
            assertTrue(grid.fgridAdapterloaddata(-1, 1, -5));
        }
        assertFalse(grid.fgridAdapterloaddata(-1, 1, -5));
        assertEquals(fu.getMonthIncMonth(month, -5), grid.fClmnSet.month);
        assertEquals(fu.getYearIncMonth(year, month, -5), grid.fClmnSet.year);
    }

    @Test
    public void columnSettingReadsTitlesWeightsAndOptions() {
        FGridColumnSetting setting = new FGridColumnSetting(MONTH_SETTING);
        assertEquals(3, setting.size());
        assertEquals("工件.工序", setting.get(0).headString);
        assertTrue(setting.get(0).linksamedatarows);
        assertEquals("", setting.get(1).headString);
        assertEquals(0.03f, setting.get(1).weight, 0);
        assertTrue(setting.get(2).marktoday);
        assertTrue(setting.listeverydayofthemonth);
        assertEquals(2, setting.dateColumnIndex);
        assertEquals(2024, setting.year);
        assertEquals(2, setting.month);
        assertEquals(40, setting.rowHeight);
        // The spec has no leading bar and puts the month on a column. Listing every day is off and
        // the setting's year stays -1, while column 1 reads 26 as 2026; the second argument sets
        // rowHeight.
        FGridColumnSetting plain = new FGridColumnSetting("a=1|b=2,26年11月", 20);
        assertFalse(plain.listeverydayofthemonth);
        assertEquals(-1, plain.year);
        assertEquals(2026, plain.get(1).year);
        assertEquals(20, plain.rowHeight);
    }

    @Test
    public void setDataListsEveryDayOfTheMonth() {
        FGridAdapter adapter = new FGridAdapter(RuntimeEnvironment.getApplication(), new FGridColumnSetting(MONTH_SETTING));
        List<List<String>> rows = new ArrayList<>();
        rows.add(new ArrayList<>(Arrays.asList("A.1", "", "2")));
        rows.add(new ArrayList<>(Arrays.asList("B.1", "", "5")));
        adapter.setData(rows);
        assertEquals(29, adapter.getItemCount());
        // Day 1 has no data, so its filler row carries single spaces and the day number in the
        // date column.
        assertEquals(Arrays.asList(" ", " ", "1"), adapter.mmData.get(0));
        // Rows land by their date: day 2 at position 1, day 5 at position 4.
        assertEquals("A.1", adapter.mmData.get(1).get(0));
        assertEquals("B.1", adapter.mmData.get(4).get(0));
        for (int day = 1; day <= 29; day++) {
            assertEquals(String.valueOf(day), adapter.mmData.get(day - 1).get(2));
        }
        FGridAdapter plain = new FGridAdapter(RuntimeEnvironment.getApplication(), new FGridColumnSetting("|a=1|b=1|"));
        plain.setData(new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList("x", "y")))));
        // Without listeverydayofthemonth, rows are kept as given: one row in, one row out.
        assertEquals(1, plain.getItemCount());
    }

    @Test
    public void aChildRowsMarksGoWhenItsHolderShowsAnotherRow() {
        MainActivity.databackSelf.workerno = "0";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FGridAdapter adapter = new FGridAdapter(main, new FGridColumnSetting("|a=1|b=1|"));
        // A leading bar in the first cell makes that cell right-aligned and underlined.
        adapter.setData(new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList("|x", "y")), new ArrayList<>(Arrays.asList("z", "w")))));
        FGridAdapter.FgridViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        TextView first = (TextView) ((ViewGroup) holder.itemView).getChildAt(1);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(Gravity.RIGHT, first.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG,
                first.getPaintFlags() & (Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
        // Rebinding the same holder to a plain row must reset gravity to center and drop the
        // underline, or the marks would carry over to recycled rows.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(Gravity.CENTER, first.getGravity());
        assertEquals(0, first.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
    }

    @Test
    public void fieldCountSkipsCommasInsideFunctions() {
        FGridAdapter adapter = new FGridAdapter(RuntimeEnvironment.getApplication(), new FGridColumnSetting("|a=1|"));
        // Commas inside CONCAT(...) and DATE_FORMAT(...) do not count; only the twelve top-level
        // fields between select and from do.
        assertEquals(12, adapter.getFieldNumfromSqlStr(
                "select CONCAT(orderid,'.',idprocessstore),' ',machineid,'',DATE_FORMAT(date,'%e'),'','','',lingliaoNum,hegeNum,buhegeNum,problem from taskreport "
                        + " WHERE workerno=7 AND DATE_FORMAT( date, '%Y%m' ) = 202612"));
        // Keywords match in upper case, and a newline between fields is allowed.
        assertEquals(2, adapter.getFieldNumfromSqlStr("SELECT  a,\n b FROM t"));
    }

    @Test
    public void monthHelpersCarryOverTheYear() {
        assertEquals(2027, fu.getYearIncMonth(2026, 12, 1));
        assertEquals(1, fu.getMonthIncMonth(12, 1));
        assertEquals(2025, fu.getYearIncMonth(2026, 1, -1));
        assertEquals(12, fu.getMonthIncMonth(1, -1));
        assertEquals(2026, fu.getYearIncMonth(2026, 6, -5));
        assertEquals(29, fu.getDaysByYearMonth(2024, 2));
        assertEquals(28, fu.getDaysByYearMonth(2026, 2));
        assertEquals(31, fu.getDaysByYearMonth(2026, 12));
        assertEquals("26年03月", fu.getyynianMMyue(2026, 3));
        // A two-digit year comes out with 20 in front: 26 gives 2026.
        assertEquals("202603", fu.getyyyyMMByYearMonth(26, 3));
        assertEquals("202603", fu.yynianMMYueToyyyyMM("26年3月"));
        // Month 13 is out of range and gives an empty string.
        assertEquals("", fu.yynianMMYueToyyyyMM("26年13月"));
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so this is the month before the current one a year ago: 12
        // + 1 = 13 months back.
        assertEquals(-13, fu.getMonthDeltaFromNow(now.get(Calendar.YEAR) - 1, now.get(Calendar.MONTH)));
    }

    /** Row pos as the grid binds it: each column adds its left line, its cell and its bottom line. */
    private static ViewGroup row(FGridAdapter adapter, RecyclerView rv, int pos) {
        FGridAdapter.FgridViewHolder holder = adapter.onCreateViewHolder(rv, 0);
        adapter.onBindViewHolder(holder, pos);
        return (ViewGroup) holder.itemView;
    }

    /**
     * Binds a fresh holder for pos and returns column col's cell.
     */
    private static TextView cell(FGridAdapter adapter, RecyclerView rv, int pos, int col) {
        return (TextView) row(adapter, rv, pos).getChildAt(3 * col + 1);
    }

    /**
     * Sends a down, five evenly spaced moves 10 ms apart and an up at 60 ms, all at x 100.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /**
     * Depth-first search that returns the first view of the type, the view itself included, or
     * null if there is none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
