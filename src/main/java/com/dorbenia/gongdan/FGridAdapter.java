/*
 * Shows rows of strings from a SQL query in a RecyclerView grid whose columns are laid out by an
 * FGridColumnSetting. loadData counts the select's columns, hands the query to a Databack, waits
 * for its result set, and turns each row into strings, marking child rows with sonNodeMark. It
 * then calls setData, which can pad the list to one row per day of the month before refreshing.
 * onCreateViewHolder builds each row with FuGrid.createRowItems. onBindViewHolder fills the cells,
 * colours the selected row, merges equal cells vertically, marks today's date and wires the click
 * callbacks; fieldsnum, set by loadData, limits how many cells it binds.
 */
package com.dorbenia.gongdan;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

class FGridAdapter extends RecyclerView.Adapter<FGridAdapter.FgridViewHolder> {
    /**
     * One inner list per row, indexed by column; setData inserts padding rows into the very list
     * it is given.
     */
    public List<List<String>> mmData;
    private FGridColumnSetting fClmnSet; //reference of fGrid setting
    private Context mContext;
    /**
     * Row drawn with the selection colour; -1 selects nothing because positions start at 0.
     */
    public int mcurPosition = -1;
    private String columnStr;
    private FGridAdapter.OnItemClickLitener mOnItemClickLitener;
    /**
     * Prefix put on the first cell of rows whose parentid is above 0; onBindViewHolder tests the
     * first character of that cell to right-align and underline it.
     */
    public static String sonNodeMark="|";
    /**
     * Columns read per result row and cells bound per holder; loadData replaces it with the count
     * taken from the query text.
     */
    public int fieldsnum=5;

    private int rowHeight;
    private RowView rowView;

    private static String TAG="mysql111111";

    /**
     * Holds a row's TextViews plus the vertical and bottom line views returned with it from
     * FuGrid.createRowItems.
     */
    class FgridViewHolder extends RecyclerView.ViewHolder {
        public View rowBottomLine = null;
        private final List<TextView> tvList = new ArrayList<>();
        private final ConstraintLayout mRoot;
        private List<View> vLineList;
        private List<View> bLineList;
        public FgridViewHolder(View itemView) {
            super(itemView);
            ViewGroup vg = (ViewGroup) itemView;
            if (vg.getChildCount() >= 1) {
                // collect the TextView children of the row
                int i = 0;
                for (; i < vg.getChildCount(); i++) {
                    View tmpView = vg.getChildAt(i);
                    if (tmpView == null)
                        continue;
                    // Any child whose runtime class name contains "TextView" is kept and other
                    // children are skipped, so tvList index i is the i-th TextView, not the i-th
                    // child.
                    if (tmpView.getClass().toString().indexOf("TextView") >= 0) {
                        tvList.add((TextView) tmpView);
                    }
                }
            }
            mRoot = (ConstraintLayout) itemView;
        }


    }

    public FGridAdapter( Context context, FGridColumnSetting fsetting) {
        mContext = context;
        fClmnSet = fsetting;
    }



    public void setOnItemClickLitener(FGridAdapter.OnItemClickLitener itemClickLitener) {
        mOnItemClickLitener = itemClickLitener;
    }



    /**
     * Both callbacks receive the row view and the row's layout position at the moment of the
     * touch.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    @Override
    public FgridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        try {
            // Each holder gets a new row built from the column setting with the setting's row
            // height; the setting returned with the row replaces the adapter's own.
            rowView=FuGrid.createRowItems(mContext,fClmnSet,false,fClmnSet.rowHeight);
            fClmnSet=rowView.fClmnSet;
            FgridViewHolder holder = new FgridViewHolder(rowView.constraintLayout);

            // bLineList index i is read together with tvList index i in onBindViewHolder, so both
            // lists follow column order.
            holder.vLineList=rowView.vlineList;
            holder.bLineList=rowView.blineList;

            Log.i(TAG, "onCreateViewHolder: 1");
            return holder;
        }catch(Exception e){
            Log.e(TAG, "onCreateViewHolder", e);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(final FgridViewHolder holder, int position) {
        int i = 0;

        if (mmData==null)  {
            FuGrid.createRowItems(mContext,new FGridColumnSetting ("|数据库访问超时，请重试=1|"),true,160);
            return;
        }

        // Binds only the cells that both the query and the row provide; for example, fieldsnum 5
        // with 4 TextViews binds 4 cells.
        int min=Math.min(fieldsnum,holder.tvList.size());
        for (i = 0; i < min; i++) {

            holder.tvList.get(i).setText(mmData.get(position).get(i));
            // The selected row is translucent red. Otherwise columns 0–2 get 0xffffff, whose alpha
            // is 0 so the cell is transparent, and columns from 3 on alternate: transparent on
            // even positions, cyan on odd.
            if (position == mcurPosition) {
                holder.tvList.get(i).setBackgroundColor(0x99FF0000);
            } else {
                if (i >= 3)
                    holder.tvList.get(i).setBackgroundColor((position % 2) == 0 ? 0 : 0xFF03FFFF);
                else
                    holder.tvList.get(i).setBackgroundColor(0xffffff);
            }

            View vtmp = holder.bLineList.get(i);
            // When a cell equals the cell directly below it, its bottom line is hidden so that
            // runs of equal values look merged, and the last row always shows its line. Visibility
            // is set both ways because holders are reused for other rows.
            if (fClmnSet.get(i).linksamedatarows) {
                if (position < mmData.size() - 1) {
                    if ((mmData.get( position).get( i))
                            .equals(mmData.get( position + 1).get( i))) {
                        try {
                            if ((vtmp != null) && (vtmp.getVisibility() == View.VISIBLE)) {
                                vtmp.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        if ((vtmp != null) && (vtmp.getVisibility() == View.INVISIBLE)) {
                            vtmp.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else {
                    if ((vtmp != null) && (vtmp.getVisibility() == View.INVISIBLE)) {
                        vtmp.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Today's day is kept as a two-digit string, and today's month and year as ints, for
            // the marktoday test below.
            DateFormat dateFormat = new SimpleDateFormat("dd");
            Date now=new Date();
            String todayDay=dateFormat.format(now);
            dateFormat = new SimpleDateFormat("MM");
            int todayMonth = Integer.valueOf(dateFormat.format(now));
            dateFormat = new SimpleDateFormat("yyyy");
            int todayYear = Integer.valueOf(dateFormat.format(now));

            TextView tmptx=holder.tvList.get(i);
            // A cell counts as today when the setting's year and month match the current ones and
            // the text, with or without a leading "0", equals todayDay; "5" matches on the 05th.
            // Every bottom line of the holder is recoloured, so when several columns are marked,
            // the last one bound decides the colour.
            if(fClmnSet. get(i).marktoday){
                int bottomLineColor;
                if((todayMonth==fClmnSet.month)&&(todayYear==fClmnSet.year)&&((mmData.get(position).get(i).equals(todayDay))
                        || (("0"+mmData.get(position).get(i)).equals(todayDay)))){ //more '0' so that 5/9 can match 05
                    tmptx.setText("今天" + mmData.get(position).get(i));
                    tmptx.setTextColor(0xFFFF0000);
                    tmptx.setTypeface(tmptx.getTypeface(), Typeface.BOLD_ITALIC);
                    bottomLineColor=0xFFFF0000; //mark bottom line
                }else{
                    tmptx.setTextColor(0xE3000000);
                    tmptx.setTypeface(null, Typeface.NORMAL);
                    bottomLineColor=0x73000000; //bottom line back to its own colour
                }
                for(int j=0;j<holder.bLineList.size();j++) {
                    View tmpView=holder.bLineList.get(j);
                    if(tmpView != null)
                        tmpView.setBackgroundColor(bottomLineColor);
                }
            }

            //first column of a child node row is right-aligned and underlined; other rows are centred
            if((i==0)&&(mmData.get( position).get(i)).substring(0,1).equals(sonNodeMark)){
                holder.tvList.get(i).setGravity(Gravity.RIGHT);
                holder.tvList.get(i).setPaintFlags(holder.tvList.get(i).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //给TextView加下划线
            }else if(i==0){
                holder.tvList.get(i).setGravity(Gravity.CENTER);
                holder.tvList.get(i).setPaintFlags(holder.tvList.get(i).getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            }
        }

        // A do-nothing listener is put in place when none was set, so the check below always
        // passes and each row gets click handlers.
        if (mOnItemClickLitener == null) mOnItemClickLitener=new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        };

 if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The layout position is read at click time, not the position captured at
                    // bind, so the callback gets the row's current place.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);

                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the View may still
                    // deliver a normal click afterwards.
                    return false;
                }
            });
        }


    }

    /**
     * With listeverydayofthemonth set, the list is made to hold day i+1 at row i in
     * dateColumnIndex, for every day of the setting's month. Rows must be sorted by day, with one
     * row per day and the day written without a leading zero. Each missing day gets a row of " "
     * cells that carries only its day number.
     */
    public void setData(List<List<String>> al) {
        mmData =al;
        if(fClmnSet.listeverydayofthemonth){
            int dateColumnIndex=fClmnSet.dateColumnIndex;
             int daysOfTheMonth= fu.getDaysByYearMonth(fClmnSet.year,fClmnSet.month);
             for(int i=0;i<daysOfTheMonth;i++){
                if(i<mmData.size()){
                    // Example: 30 days and data for days 1 and 3. At i=1, "3" is not "2", so a
                    // day-2 row is inserted and the day-3 row moves to index 2 and matches. Days
                    // 4–30 are then appended, because the list size grows with each insert.
                    if(!( mmData.get(i).get(dateColumnIndex)).equals(String.valueOf(i+1))){
                         List<String> rowTmp= new ArrayList<>();
                        for(int k=0; k<fClmnSet.columnNames.length;k++) {
                            rowTmp.add(" ");
                        }
                        rowTmp.set(dateColumnIndex,String.valueOf(i+1));
                        mmData.add(i, rowTmp );
                    }
                }else if(i>=mmData.size()){ //add data to the end of list
                   List<String> rowTmp= new ArrayList<>();
                    for(int k=0; k<fClmnSet.columnNames.length;k++) {
                        rowTmp.add(" ");
                    }
                    rowTmp.set(dateColumnIndex,String.valueOf(i+1));
                    mmData.add(rowTmp);
                }
             }
        }
        // Redraws every row, since rows may have been inserted anywhere.
        notifyDataSetChanged();
        Log.i(TAG, "setData: after notifyDataSetChanged();  data.size="+al.size());
    }

    @Override
    public int getItemCount() {
        return mmData == null ? 0 : mmData.size();
    }

    /**
     * Stores columnStr, then runs the query exactly as the two-argument overload does.
     */
    public boolean  loadData(String columnStr,Databack dback,String sqlstr){
        this.columnStr=columnStr;
        return loadData(dback,sqlstr);
    }
    /**
     * Always returns true. On any exception a toast is shown and the grid still receives the rows
     * read before the failure, which may be none.
     */
    public boolean loadData(Databack dback,String sqlstr) {
        boolean parentidExist=false;
        List<List<String>> allList= new ArrayList<List<String>>();

        fieldsnum= getFieldNumfromSqlStr(sqlstr);

        // Needs " parentid " with spaces on both sides: "select name, parentid from t" matches,
        // while "select a,parentid from t" does not.
        if(sqlstr.toLowerCase().indexOf(" parentid ")>0)
            parentidExist=true;

        int otherparentid;

        Log.i(TAG, "loadData: 0");
        try {
            // With no worker thread in dback.theardin, the request goes to ConnectMYSQL.rwmysql;
            // otherwise status is set to 100 and that thread is unparked.
            if(dback!=null){
                dback.status=0;
                dback.sqlstr=sqlstr;
                if(dback.theardin==null) {
                    ConnectMYSQL.rwmysql(dback);
                }else {
                    dback.status=100;
                    LockSupport.unpark(dback.theardin);
                }
                ResultSet rs=null;
                if(waitForNetData(dback))
                    rs=dback.rSet;

                Log.i("mysql11111", "loadData: 8   haveparentid="+parentidExist);
                // Rows with an empty first column are skipped. JDBC columns 1..fieldsnum are
                // copied in order, and the first cell gets sonNodeMark when parentid is above 0.
                while(rs.next()){
                    // A parentid that is not an integer throws here and ends reading through the
                    // catch below.
                    otherparentid=parentidExist?Integer.valueOf(rs.getString("parentid")):0;
                    if(!rs.getString(1).isEmpty()){
                        ArrayList <String> rowTmp= new ArrayList<String>();
                        for(int i=1;i<fieldsnum+1;i++){
                            String tmpstr=rs.getString(i);
                            if((i==1)&&parentidExist&&(otherparentid>0)){
                                tmpstr=sonNodeMark+tmpstr;
                            }
                            rowTmp.add(tmpstr);
                        }
                        allList.add(rowTmp);
                        Log.i("mysql11111", "loadData: 9");
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            Log.i(TAG, "loadData: 11");
            Toast.makeText(mContext, "FGridAdapter.loadData 数据库请求超时" , Toast.LENGTH_LONG).show();

        }
        Log.i(TAG, "loadData: 12");
        // Called on success and on failure alike, so the grid always shows the latest attempt.
        setData(allList);
        Log.i(TAG, "loadData: 13 (data==null)="+(allList==null));
      return true;
    }


    /**
     * Counts selected columns by splitting the text between "select " and " from " on commas.
     * Innermost parentheses are collapsed first, so commas inside simple function calls do not
     * count; for example, "select a, concat(b,c) from t" gives 2.
     */
    public int getFieldNumfromSqlStr(String sqlstr){
        int filedNum=0;
        sqlstr = sqlstr.trim().toLowerCase().replaceAll("\\s{1,}", " ");
        Log.i(TAG, "getFieldNumfromSqlStr:  1 str=" + sqlstr);
        // One pass replaces each innermost "(...)" with "()", so nesting still leaks commas.
        // "select a, f(g(x,y),z) from t" becomes "select a, f((),z) from t", which gives 3.
        sqlstr = sqlstr.replaceAll("\\([^\\(^\\)]*\\)", "()");
        Log.i(TAG, "getFieldNumfromSqlStr:  2 str=" + sqlstr);
        // indexOf returns -1 when the text is absent, so idx is at least 6 and the test below
        // depends only on whether " from " is found.
        int idx = sqlstr.indexOf("select ") + "select ".length();
        int idx2 = sqlstr.indexOf(" from ");
        if((idx>=0)&&(idx2>=0)) {
            String fields = sqlstr.substring(idx, idx2);
            String fdsString[] = fields.split(",");
            filedNum = fdsString.length;
            Log.i(TAG, "getFieldNumfromSqlStr: filedNum=" + filedNum+" fields: "+fields);
        }
        return filedNum;
    }

    /**
     * The dialog is built on mContext before the wait, shown only on timeout and cancelled on
     * success.
     */
    public boolean waitForNetData(Databack dback) {
        AlertDialog alertDialog2 = new AlertDialog.Builder(mContext)
                .setTitle("提示：")
                .setMessage("网络连接超时，请重新登录或退出。")
                .setIcon(R.drawable.ic_launcher_foreground)
                .setPositiveButton("确定", null).create();
        // Databack's own wait (about four seconds, past the three-second statement timeout); when
        // it runs out, the dialog and toast are shown and false is returned.
        if (!dback.waitForNetData()) {
            alertDialog2.show();
            Toast.makeText(mContext, "数据库请求超时", Toast.LENGTH_LONG).show();
            return false;
        }
        alertDialog2.cancel();
        return true;
    }
}
