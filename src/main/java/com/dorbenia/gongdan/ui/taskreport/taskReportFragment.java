/*
 * Shows the task reports of the worker in MainActivity.databackSelf for the current month as a
 * FuGrid table, with paging by repeated drags at either edge. onCreateView builds a column header
 * and a SQL query and passes both to fuGridt, which returns the RecyclerView kept in mainRoot. The
 * scroll listener, the context menu and the row-height toggle all work on that same view and
 * fuGridt instance. mainRoot must be registered for the context menu before a long press can open
 * it.
 */
package com.dorbenia.gongdan.ui.taskreport;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbenia.gongdan.FuGrid;
import com.dorbenia.gongdan.MainActivity;
import com.dorbenia.gongdan.R;
import com.dorbenia.gongdan.databinding.FragmentTaskreportBinding;
import com.dorbenia.gongdan.fu;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class taskReportFragment extends Fragment {

    private static String TAG = "mysql111111";
    private FragmentTaskreportBinding binding;
    /**
     * One grid helper shared by view creation, paging and the row-height toggle.
     */
    private FuGrid fuGridt = new FuGrid();
    private RecyclerView mainRoot;
    String sqlstr = "";
    /**
     * Holds the times of the last two drags at the top edge (timeDown1 older, timeDown2 newer)
     * plus the current one; 0 means no earlier drag counts.
     */
    private long timeDown1 = 0;
    private long timeDown2 = 0;
    private long timeDown3 = 0;
    /**
     * Same three-slot history, for drags at the bottom edge.
     */
    private long timeUp1 = 0;
    private long timeUp2 = 0;
    private long timeUp3 = 0;


    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        taskReportViewModel taskreportViewModel =
                new ViewModelProvider(this).get(taskReportViewModel.class);

        binding = FragmentTaskreportBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        final Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yy年MM月");
        String datestr = sdf.format(date);
        String datestrNO = fu.yynianMMYueToyyyyMM(datestr);
        // The twelve header entries line up with the twelve selected columns. Workpiece.process
        // comes from CONCAT, planned quantity from ' ', equipment from machineid and a spacer from
        // ''. The day column comes from DATE_FORMAT(date,'%e'). Attendance, piecework wage and a
        // second spacer come from ''. Material drawn, passed, failed and problem feedback each
        // come from their own column. A column added to one string must be added to the other in
        // the same place.
        String datagridHeadTitle = "|工件.工序=1,linksamedatarows|计划生产数量=1.0|使用设备(机床)=1.3|=0.03|"+datestr+"xx日=1.1,marktoday,listeverydayofthemonth,"+datestr+"" +
                "|考勤=1|计件工资=1|=0.03|领料数量=1|合格数量=1|不合格数量=1|问题反馈=2.1|";

        // Rows are limited to this worker and to the month where DATE_FORMAT(date,'%Y%m') equals
        // datestrNO; '%e' gives the day of the month without a leading zero.
        sqlstr = "select CONCAT(orderid,'.',idprocessstore),' ',machineid,'',DATE_FORMAT(date,'%e'),'','','',lingliaoNum,hegeNum,buhegeNum,problem from taskreport "
                + " WHERE workerno="+MainActivity.databackSelf.workerno+" AND DATE_FORMAT( date, '%Y%m' ) = "+datestrNO+"";

        mainRoot = fuGridt.createGridHeadAndRowItems(root,datagridHeadTitle,sqlstr);
        registerForContextMenu(mainRoot);

        mainRoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)//用户正在拖动
                {
                    // A list that fits on screen can scroll neither way, so this top branch is
                    // taken and the bottom branch is never reached.
                    if (!recyclerView.canScrollVertically(-1)) {//到顶了,往上不能再滚了，-1表示往上滚动
                        Calendar calendar = Calendar.getInstance();
                        timeDown3 = calendar.getTimeInMillis();
                        Log.i(TAG, "onScrolled: 到顶滚不上去了,强力拖拽！timeDown1-timeDown2="+(timeDown1-timeDown2));

                        //连续三次快速拖拽时加载上一页
                        if ((timeDown3-timeDown2<300)&&(timeDown2-timeDown1<300)){
                            fuGridt.fgridAdapterloaddata(-1,1,-5);
                            timeDown1 = 0;
                            timeDown2 = 0;
                        }else {
                            // Too slow: slide the window so the next drag is compared with this
                            // one and the one before it.
                            timeDown1 = timeDown2;
                            timeDown2 = timeDown3;
                        }

                    } else if (!recyclerView.canScrollVertically(1)) {//到底了,往下不能再滚了，1表示往下滚动
                        Calendar calendar = Calendar.getInstance();
                        timeUp3 = calendar.getTimeInMillis();
                        Log.i(TAG, "onScrolled: 到底滚不下去了,强力拖拽！timeDown1-timeDown2="+(timeUp1-timeUp2));

                        //连续三次快速拖拽时加载下一页
                        if ((timeUp3-timeUp2<300)&&(timeUp2-timeUp1<300)){
                            fuGridt.fgridAdapterloaddata(1,1,-5);
                            timeUp1 = 0;
                            timeUp2 = 0;
                        }else {
                            timeUp1 = timeUp2;
                            timeUp2 = timeUp3;
                        }
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        //标题
        Toolbar toolbar = fu.mActivity.findViewById(R.id.toolbar);
        toolbar.setTitle("任务及上报   "+ MainActivity.databackSelf.workerno+" "+ MainActivity.databackSelf.workername);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree, which is destroyed while the fragment itself may live on.
        binding = null;

    }

    public void createCalendarView(View rootview) {
        Context context = getContext();
        RecyclerView pullCalendar = new RecyclerView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        //注册右键功能方法，参构group、itemID、order、标题
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, 1, 1, "行高切换：高/矮");
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        //根据id判断点击了哪项内容，执行相关操作
        if (item.getItemId() == 1) {
            //行高切换：高/矮
            if(fuGridt.rowHeight==40){//行高为40，则切换为最窄20
                fuGridt.rowHeight = 20;
            }else {//则切换为高40，即默认
                fuGridt.rowHeight = 40;
            }
            // fClmnSet keeps its own row height, so it is written as well to stay equal to
            // fuGridt.rowHeight.
            fuGridt.fClmnSet.rowHeight = fuGridt.rowHeight;
            mainRoot.setAdapter(fuGridt.fgridAdapter);  // 重建各行，使新行高生效
        }
        // True is returned for every item id, so other handlers never see this fragment's menu
        // selections.
        return true;
    }

    public RecyclerView loadGrid(int rowcount, int columcount, int loadvalue, int firstRowid) {
        RecyclerView rv = null;
        return rv;
    }
}
