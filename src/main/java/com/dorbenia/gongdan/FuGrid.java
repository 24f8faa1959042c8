/*
 * Builds a table view inside a given ConstraintLayout: a header row laid out from a column-setting
 * string, with a vertical RecyclerView of data rows constrained beneath it. Row data comes from an
 * FGridAdapter that runs the stored SQL text through a Databack taken from the current
 * MainActivity. The month overloads of fgridAdapterloaddata step the year and month kept in
 * FGridColumnSetting and rewrite the date literal in the SQL and in the header's date cell. They
 * then reload, so createGridHeadAndRowItems must run first. Row layouts are built by static
 * helpers that give every view a generated id, because constraints refer to views by id.
 */
package com.dorbenia.gongdan;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

// 目前仅支持单行、按行拉取数据项，构建数据行显示方法
public class FuGrid {

    private static String TAG="mysql111111";
    public FGridColumnSetting fClmnSet;  // fu grid 示范  fClmnSet="日期=0.6|班次=0.4"，"|"分割不同列设置
    public FGridAdapter fgridAdapter;
    public RowView rowView;


    /**
     * Set only when the current activity is a MainActivity; it is passed to every later loadData
     * call, so it stays null otherwise.
     */
    public Databack databack1;
    /**
     * Static and assigned in createGridHeadAndRowItems, so every FuGrid instance shares the
     * context of whichever grid was created last; diptopx reads it.
     */
    public static Context mContext;
    public List<String> currentRowTextList;   // 选中行的所有数据文本

    /**
     * -1 means no row has been long-pressed yet.
     */
    public int curPosition=-1;  // 选中行索引
    /**
     * Passed to FGridColumnSetting when the grid is created; the header row itself is built with a
     * fixed height of 65.
     */
    public int rowHeight =40;
    public int yesterdayRowHeight =40;
    public int todayRowHeight =40;

    /**
     * Kept so the month loaders can rewrite its date literal in place; each rewrite builds on the
     * previous one.
     */
    public String sqlstr="";

    public RecyclerView createGridHeadAndRowItems(
            ConstraintLayout constraintLayoutParent,
            String fClmnSetStr,
            String _sqlStr) {
        //1.先创建表头
        //2.直接创建RecyclerView的item（用以显示行数据）
        fClmnSet=new FGridColumnSetting(fClmnSetStr,rowHeight);
        sqlstr =_sqlStr;
        // The RecyclerView and header are constrained to the parent by id, so a parent without an
        // id gets a generated one first.
        if(constraintLayoutParent.getId()==View.NO_ID){
            constraintLayoutParent.setId(View.generateViewId());
        }
        mContext=constraintLayoutParent.getContext();  // 设置 mContext
        // The header's ids are generated inside createRowItems, which is what lets the
        // RecyclerView's top be tied to the header's bottom below.
        RowView rwview = createRowItems(mContext,fClmnSet,true,65);
        ConstraintLayout constraintLayoutHead=rwview.constraintLayout;

        constraintLayoutParent.addView(constraintLayoutHead);
        RecyclerView rv=new RecyclerView(mContext);

        ConstraintLayout.LayoutParams clplrv=fu.lpsm(0);
        clplrv.leftToLeft=constraintLayoutParent.getId();
        clplrv.topToBottom=constraintLayoutHead.getId();
        // Left, top-below-header and bottom-to-parent constraints make the list fill the space
        // under the header.
        clplrv.bottomToBottom=constraintLayoutParent.getId();
        Log.i(TAG, "createGridHeadAndRowItems: constraintLayoutParent.getId()="+ constraintLayoutParent.getId());

        // 添加数据行
        constraintLayoutParent.addView(rv,clplrv);
        rv.setLayoutManager(new LinearLayoutManager(mContext,  LinearLayoutManager.VERTICAL, false));

        FGridAdapter fgridAdapter1=new FGridAdapter(mContext,fClmnSet);
        rv.setAdapter(fgridAdapter1);
        this.fgridAdapter=fgridAdapter1;    // 添加后面用

        // 此处的databack1 根据当前activity的不同来区分
        FragmentActivity fragmentActivity=(FragmentActivity)getCurrentActivity();
        if(fragmentActivity instanceof MainActivity){
            // 使用 MainActivity 中已有的 Databack
            this.databack1=((MainActivity)fragmentActivity).databack1;

            fgridAdapter1.loadData(fClmnSetStr,databack1,_sqlStr);
        }

        // 显示行选中效果，传入 click 方法
        fgridAdapter1.setOnItemClickLitener(new FGridAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // 这个是点击
                Log.i(TAG, "onItemClick: 1");

            }
            @Override
            public void onItemLongClick(View view, int position) {
                // A long press, not a plain click, selects the row: the index goes to both this
                // object and the adapter so the adapter can draw the highlight.
                curPosition=position;

                // 选中某行
                fgridAdapter1.mcurPosition=curPosition;
                // Copies the reference to the row's text list from the adapter's data, so it
                // reflects that row as loaded at the time of the press.
                currentRowTextList=fgridAdapter1.mmData.get(position);
                // Redraws all rows so the old highlight is cleared and the new one shown.
                fgridAdapter1.notifyDataSetChanged();    // 重新绘制以显示选中行
            }
        });

        return rv;
    }

    // 按月多少来进行加载，在下上月时调用。
    public boolean  fgridAdapterloaddata(int monthInc, int inc,int dec){  // inc 为正的大值，dec 负的小值。

        // Starts from the month currently in the column settings; the other overload stores each
        // new month back, so repeated calls step relative to the last load.
        int monthmaxhead=fClmnSet.month;
        int yearmaxhead=fClmnSet.year;
        Log.i(TAG, "fgridAdapterloaddata monthInc: 1"+" year="+yearmaxhead+" month="+monthmaxhead+" monthInc="+monthInc);
        if(fu.isMonthInt(monthmaxhead)){
            yearmaxhead=fu.getYearIncMonth(yearmaxhead, monthmaxhead, monthInc);
            monthmaxhead=fu.getMonthIncMonth(monthmaxhead,monthInc);
            int monthDelta=fu.getMonthDeltaFromNow(yearmaxhead,monthmaxhead);
            Log.i(TAG, "fgridAdapterloaddata monthInc: 2"+" year="+yearmaxhead+" month="+monthmaxhead+" monthDelta="+monthDelta);
            // && binds tighter than ||, so the target month is accepted when its distance from now
            // lies in 0..inc or in dec..0. For example, with inc=2 and dec=-3, a delta of -2
            // loads, while a delta of 3 returns false and leaves all state unchanged.
            if(monthDelta>=0&&monthDelta<=inc||monthDelta<=0&&monthDelta>=dec){
                return fgridAdapterloaddata(yearmaxhead,monthmaxhead);
            }else {
                return false;
            }

        }else{
            return false;
        }
    }
    // 按月份来进行加载
    public boolean fgridAdapterloaddata(int year,int month){
        // Without an adapter, createGridHeadAndRowItems has not run, so nothing is loaded or
        // changed.
        if(fgridAdapter==null){
            return false;
        }
        String monthyoy=fu.getyyyyMMByYearMonth(year,month);
        // Every "=" followed by optional spaces and a six-digit value starting with 20 is replaced
        // as a whole. For example, "ym= 202403" becomes "=" plus the new month string and a
        // trailing space. A query with no such literal is reloaded unchanged.
        this.sqlstr =sqlstr.replaceAll("=(\\s{0,})20(\\d{2})(\\d{2})","="+monthyoy+" ");

        Log.i(TAG, "fgridAdapterloaddata: 3 sqlstr = "+ sqlstr);
        // The year and month are stored before the reload, so the next relative step starts from
        // here.
        fClmnSet.year=year;
        fClmnSet.month=month;
        fgridAdapter.loadData(databack1, sqlstr);
        // dateTextHead is set only when some header column is flagged marktoday; each "NN年NN月" in
        // its text is replaced with the new year and month.
        if(fClmnSet.dateTextHead!=null){
            String oldHeadText=fClmnSet.dateTextHead.getText().toString();
            String newHeadText=oldHeadText.replaceAll("(\\d{2})年(\\d{2})月",fu.getyynianMMyue(year,month));
            Log.i(TAG, "fgridAdapterloaddata: 4 headtext = "+ newHeadText);
            fClmnSet.dateTextHead.setText(newHeadText);
        }

        Log.i(TAG, "fgridAdapterloaddata: end");
        return true;
    }

    /**
     * Builds a single row as a horizontal LinearLayout of weighted, centered TextViews inside a
     * ConstraintLayout. It puts a thin divider before each column and after the last, and a bottom
     * line. Segments of columnStr that lack an "=value" part are skipped, and the TextViews are
     * left without text.
     */
    public static ConstraintLayout createRowItemsWithLinearLayout(Context context, String columnStr, Boolean isHead, int rowHeight) {
        ConstraintLayout constraintLayout=null;
        try {
            constraintLayout=new ConstraintLayout(context);
            constraintLayout.setLayoutParams(fu.lpsmw());
            constraintLayout.setId(View.generateViewId());
            // 为实现 textview 在 linearlayout 上居中显示，添加该布局
            LinearLayout linearLayout=new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            ConstraintLayout.LayoutParams lpsmw=fu.lpsmw();
            lpsmw.topToTop=constraintLayout.getId();
            lpsmw.startToStart=constraintLayout.getId();
            constraintLayout.addView(linearLayout,lpsmw); // 宽度匹配，高度包裹
            linearLayout.setId(View.generateViewId());

            String[] fClmnSetStr=columnStr.split("\\|");
            View viewA=null;
            for (int i = 0; i < fClmnSetStr.length; i++) {
                String[] columnSet=fClmnSetStr[i].split("=");
                if(columnSet.length>=2){

                    LinearLayout.LayoutParams lp;
                    // A non-numeric weight throws here; the catch below then makes the whole
                    // method return null.
                    float weight=Float.valueOf(columnSet[1]);
                    View view=new View(context);
                    view.setBackgroundColor(0x73000000);
                    lp=new LinearLayout.LayoutParams(fu.diptopx(1), ViewGroup.LayoutParams.MATCH_PARENT);
                    linearLayout.addView(view,lp);
                    view.setId(View.generateViewId());    // avoid error
                    // Keeps the divider that precedes the second column; the bottom line built
                    // below starts from it.
                    if(i==1){
                        viewA=view;
                    }

                    TextView textView1=new TextView(context);
                    textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                    textView1.setPadding(0,fu.diptopx(10),0,fu.diptopx(10));
                    textView1.setGravity(Gravity.CENTER);
                    textView1.setTextColor(0xD9000000);

                    lp=new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,weight);
                    linearLayout.addView(textView1,lp);
                    textView1.setId(View.generateViewId());    // avoid error


                }
            }
            View view=new View(context);
            view.setBackgroundColor(0x73000000);
            LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(fu.diptopx(1), ViewGroup.LayoutParams.MATCH_PARENT);
            linearLayout.addView(view,lp);
            view.setId(View.generateViewId());    // avoid error - no resource found

            // The bottom line runs from the second column's divider to the row's right edge, along
            // the row's bottom.
            View view5=new View(context);
            view5.setBackgroundColor(0x73000000);
            ConstraintLayout.LayoutParams lpss=fu.lps(0,1);
            lpss.leftMargin=0;
            lpss.leftToLeft=viewA.getId();
            lpss.rightToRight= constraintLayout.getId();
            lpss.bottomToBottom= constraintLayout.getId();
            constraintLayout.addView(view5, lpss);

        } catch (Exception e) {
            Log.i(TAG, "createRowItemsWithLinearLayout: ERROR!");
            return null;
        }
        return constraintLayout;
    }

    /**
     * Builds one row from the column settings and returns its ConstraintLayout and per-column
     * views in a RowView. Each column has a left vertical line, a TextView and a bottom line. A
     * header row also gets a top line, and only a header row receives column titles and records
     * the date cell.
     */
    public static RowView createRowItems(
            Context context, FGridColumnSetting fClmnSet, Boolean isHead, int rowHeight) {
        //与 FGridColumnSetting配合使用，返回一行元素
        RowView rowView=new RowView();
        rowView.fClmnSet=fClmnSet;
        ConstraintLayout constraintLayout=null;
        int textColor=0xD9000000;
        try {
            constraintLayout=new ConstraintLayout(context);
            constraintLayout.setLayoutParams(fu.lpsm(rowHeight));
            int constraintLayoutId=View.generateViewId();
            constraintLayout.setId(constraintLayoutId);
            rowView.constraintLayout=constraintLayout;

            // 标题行顶部横线
            if(isHead){
                View viewLineAUp=new View(context);
                viewLineAUp.setBackgroundColor(0x73000000);
                viewLineAUp.setId(View.generateViewId());    // avoid error
                constraintLayout.addView(viewLineAUp,fu.lpsm(1));
            }

            // All views are created and given ids in this first pass because each TextView's end
            // constraint in the second pass refers to the next column's TextView.
            for (int i = 0; i < fClmnSet.size(); i++) {

                View viewLine=new View(context);
                viewLine.setBackgroundColor(0x73000000);
                viewLine.setId(View.generateViewId());    // avoid error
                rowView.vlineList.add(viewLine);

                TextView textView=new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                textView.setGravity(isHead?Gravity.CENTER_HORIZONTAL:Gravity.CENTER);
                textView.setTextColor(textColor);
                textView.setId(View.generateViewId());    // avoid error
                rowView.textList.add(textView);

                View viewLineB=new View(context);
                viewLineB.setBackgroundColor(0x73000000);
                viewLineB.setId(View.generateViewId());    // avoid error
                rowView.blineList.add(viewLineB);
            }
            int lastViewId=0;

            ConstraintLayout.LayoutParams lpts;
            ConstraintLayout.LayoutParams lptvRow, lpvviewLine, lpvviewLineB;
            // Second pass: lays out column i using views created for columns i-1 and i+1.
            for(int i=0;i<fClmnSet.size();i++){
                View localviewLine=rowView.vlineList.get(i);
                int localviewLineId= localviewLine.getId();
                TextView localtextView=rowView.textList.get(i);
                lastViewId= localtextView.getId();
                // The column flagged marktoday in a header becomes dateTextHead, the cell whose
                // month text the month loaders rewrite.
                if(isHead){ // 当前为标题行时，找到当前日期并返回
                    if(fClmnSet.get(i).marktoday){
                        fClmnSet.dateTextHead=localtextView;
                    }
                }
                View localviewLineB=rowView.blineList.get(i);
                // 添加 竖线，行高为0，左留空白区域
                lpvviewLine = fu.lps(1,0);
                lpvviewLine.topToTop=constraintLayout.getId();
                if (i==0){
                    lpvviewLine.startToStart=constraintLayout.getId();
                }else{
                    lpvviewLine.startToEnd=rowView.textList.get(i-1).getId();
                }
                constraintLayout.addView(localviewLine,lpvviewLine);


                // 添加 TextView, 设置权重，边线留空白区
                lptvRow = fu.lps(0, rowHeight-1);
                lptvRow.setMarginEnd(fu.diptopx(1));
                lptvRow.topToTop = constraintLayout.getId();
                lptvRow.startToEnd = localviewLineId;
                // 设置权重, 文本内容
                if(!fClmnSet.get(i).originSettingStr.isEmpty()){
                    if(isHead){
                        localtextView.setText(fClmnSet.get(i).headString);
                    }
                    lptvRow.horizontalWeight=fClmnSet.get(i).weight;
                }

                if (i==0){
                    lptvRow.startToStart=constraintLayout.getId();
                }else{
                    lptvRow.startToEnd=rowView.textList.get(i-1).getId();
                }
                // Linking each TextView's end to the next one's start, and the last one's end to
                // the parent, forms the horizontal chain the weights are shared across.
                if(i<fClmnSet.size()-1) {  //要求连接下一个
                    lptvRow.endToStart=rowView.textList.get(i+1).getId();
                }else if(i==fClmnSet.size()-1) {  //最后一个连接父控件末尾
                    lptvRow.endToEnd=constraintLayout.getId();
                }
                //Weight 生效需要先满足前向、后向约束
                constraintLayout.addView(localtextView,lptvRow);

                // 添加第二条横线，注意与上一个连接，而不是父控件
                lpvviewLineB = fu.lps(0,1);
                // The line hangs below this column's TextView and spans from its vertical line to
                // the next column's vertical line, or to the TextView's own end for the last
                // column.
                lpvviewLineB.topToBottom=lastViewId;
                lpvviewLineB.startToStart=localviewLineId;  //与标题对齐
                if (i==(fClmnSet.size()-1)){
                    lpvviewLineB.endToEnd=lastViewId;
                }else{
                    lpvviewLineB.endToEnd=rowView.vlineList.get(i+1).getId();
                }
                constraintLayout.addView(localviewLineB, lpvviewLineB);
            }

            // 添加末尾竖线
            View viewLineEnd=new View(context);
            viewLineEnd.setBackgroundColor(0x73000000);
            lpts = fu.lps(1,-1);
            lpts.topToTop=constraintLayoutId;
            lpts.startToEnd=lastViewId;
            lpts.endToEnd=constraintLayoutId;
            constraintLayout.addView(viewLineEnd, lpts);
            viewLineEnd.setId(View.generateViewId());

        } catch (Exception e) {
            // Any failure while building the row makes the method return null rather than a
            // partial row.
            Log.i(TAG, "createRowItems: error!");
            return null;
        }
        return rowView;
    }

    private static int diptopx(float dipvalue){
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
        float scale =mContext.getResources().getDisplayMetrics().density;
        return (int) (dipvalue *scale+0.5f);
    }

    /**
     * Reads the framework's activity records by reflection and returns the activity of the first
     * record whose paused flag is false, in the map's iteration order. The listed reflection
     * failures are printed and produce null, as does having no unpaused activity.
     */
    public static Activity getCurrentActivity() {
        Activity currentActivity = null;
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);

            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                // Only a running (not paused) activity is returned; when several are unpaused, the
                // map's order decides which one.
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    currentActivity = (Activity) activityField.get(activityRecord);
                    return currentActivity;
                }
            }
        } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return currentActivity;
    }

}
