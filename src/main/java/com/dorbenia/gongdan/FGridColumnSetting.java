/*
 * Parses a column spec such as "|name=weight,flag|…" into one ColumnDetail per column, in order,
 * and holds grid-wide values the adapter reads. Each "|" segment is split on "=" or ","; the first
 * part is the header, the second the width weight, and the rest are flags or a year-month. The
 * column flagged listeverydayofthemonth supplies dateColumnIndex, year and month, which drive row
 * padding and today marking.
 */
package com.dorbenia.gongdan;

import android.util.Log;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * get(i) returns column i's detail, the same index the adapter uses for tvList and bLineList.
 */
public class FGridColumnSetting extends ArrayList<FGridColumnSetting.ColumnDetail> {
    private String TAG="mysql111111" ;
    public String columnString;
    public String []columnNames;
    public int rowHeight;
    public int dateColumnIndex=-1;
    public boolean listeverydayofthemonth=false;
    public int year=-1,month=-1;


    public TextView dateTextHead=null;
    public ConstraintLayout constraintLayout;

    class ColumnDetail
    {
        public boolean linksamedatarows;
        public boolean marktoday;
        public boolean listeverydayofthemonth;
        public int year=-1;
        public int month=-1;



        public float weight; // column width weight rate
        public String headString,originSettingStr; // column Title string;
        public ColumnDetail(String str){
            this.originSettingStr=str;
            headString="";
            weight=0;
            marktoday=false;
            listeverydayofthemonth=false;

            // "日期=1,listeverydayofthemonth,24年5月" yields header 日期, weight 1.0, the flag set, year
            // 2024 and month 5. A second part that is not a number throws from Float.valueOf.
            String[] coTitleWeight = str.split("=|,");
            if(coTitleWeight.length>=1) {
                headString = coTitleWeight[0];
            }
            if(coTitleWeight.length>=2) {
                weight = Float.valueOf(coTitleWeight[1]);
            }
            Log.i(TAG, "ColumnDetail: coTitleWeight= "+ Arrays.toString(coTitleWeight));
            int i=2;
            Pattern pattern=null;
            Matcher matcher=null;
            for(; i < coTitleWeight.length; i++) {
                if( coTitleWeight[i].equals("linksamedatarows") ) {
                    linksamedatarows=true;
                } else if( coTitleWeight[i].equals("marktoday") ) {
                    marktoday=true;
                } else if( coTitleWeight[i].equals("listeverydayofthemonth") ) {
                    listeverydayofthemonth=true;
                    Log.i(TAG, "ColumnDetail: ");
                    continue;
                }else if(coTitleWeight[i].matches("(\\d{2}|\\d{4})年(\\d{1,2})月")){
                    pattern = Pattern.compile("(\\d{2}|\\d{4})年(\\d{1,2})月");/* match column date settting string */
                    matcher = pattern.matcher(coTitleWeight[i]);
                    if(matcher.matches()) {
                        // A two-digit year is taken as 2000 onwards, so "24" becomes 2024.
                        this.year=Integer.valueOf(matcher.group(1))+(matcher.group(1).length()==2?2000:0);
                        this.month=Integer.valueOf(matcher.group(2));
                        Log.i(TAG, "ColumnDetail: match: coTitleWeight[i]="+coTitleWeight[i]+" this.year="+year+" this.month= "+ month);
                    }
                    continue;
                }
            }
        }
    }


    public FGridColumnSetting(String columnStr,int rowheightPixel){
        this.columnString=columnStr;
        this.rowHeight=rowheightPixel;
        String names=this.columnString;
        // A leading "|" is dropped, and split discards trailing empty parts, so "|a=1|b=2|" gives
        // two columns.
        if(names.substring(0,1).equals("|"))//ignore the first char "|";
            names=names.substring(1);
        this.columnNames=names.split("\\|");
        Log.i(TAG, "FGridColumnSetting: 3 columnNames.tostring="+ Arrays.toString(this.columnNames));

        for(int i=0;i<columnNames.length;i++){
            ColumnDetail columnDetail = new ColumnDetail(columnNames[i]);
            this.add(columnDetail);
            Log.i("mysql11111","FGridColumnSetting:  columnDetail.toString()="+ columnDetail.toString() );
            // If several columns carry the flag, the last one sets dateColumnIndex; year and month
            // are copied only from flagged columns.
            if(columnDetail.listeverydayofthemonth){
                this.listeverydayofthemonth=true;
                this.dateColumnIndex=i;
                if(columnDetail.year>=0) { this.year=columnDetail.year;}
                if(columnDetail.month>=1){ this.month=columnDetail.month;}
                Log.i(TAG, "FGridColumnSetting: columnDetail.listeverydayofthemonth="+columnDetail.listeverydayofthemonth);
            }
        }

    }

    /**
     * Defaults the row height to 40 pixels.
     */
    public   FGridColumnSetting(String columnStr){
        this(columnStr,40);
    }

}
