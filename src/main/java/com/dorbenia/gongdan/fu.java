/*
 * Static helpers that convert between dp, sp and pixels, build ConstraintLayout.LayoutParams, pack
 * longs into byte arrays and read them back, and do year/month arithmetic and formatting. The
 * conversion and screen-size helpers read a static Context that only the constructor sets, so an
 * instance must be built first or they throw NullPointerException. The layout-param builders go
 * through diptopx whenever they convert a dp value. The date helpers use Calendar or plain
 * arithmetic and need no context.
 */
package com.dorbenia.gongdan;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class fu extends Application {
    private static Context context;
    public static MainActivity mActivity;

    /**
     * Stores the given context in the shared static fields; the cast throws ClassCastException
     * unless the context is a MainActivity.
     */
    public fu(Context context) {
        super.onCreate();
        this.context = context;
        this.mActivity = (MainActivity)context;
    }

    public static Context getContext() {
        return context;
    }
    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int diptopx(float dp ) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dp * scale + 0.5f);
    }
    /**
     * Rounds to the nearest dp: 100 px at density 3 gives 33.3 + 0.5, truncated to 33.
     */
    public static int pxtodip(float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }
    public static int sptopx(int sp) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f);
    }
    /**
     * Truncates the result, unlike sptopx, which adds 0.5 before the cast.
     */
    public static int pxtosp(int px) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / fontScale);
    }
    public static int getwidthpx() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
    public static int getwidthdp() {
        return pxtodip( context.getResources().getDisplayMetrics().widthPixels);
    }
    public static int getheightpx() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
    public static int getheightdp() {
        return pxtodip( context.getResources().getDisplayMetrics().heightPixels);
    }
    // positive sizes are dp, zero or negative values are passed through unchanged
    public static ConstraintLayout.LayoutParams lps(int width, int height) {
        width=(width>0 ? diptopx(width):width);
        height=(height>0 ? diptopx(height):height);
        return new ConstraintLayout.LayoutParams(width, height);
    }
    /**
     * Converts like the two-argument lps, then anchors the left and top edges to the given view
     * ids.
     */
    public static ConstraintLayout.LayoutParams lps(int width, int height, int ltl, int ttt) {
        width=(width>0 ? diptopx(width):width);
        height=(height>0 ? diptopx(height):height);
        ConstraintLayout.LayoutParams lps = new ConstraintLayout.LayoutParams( width, height);
        lps.leftToLeft=ltl;
        lps.topToTop=ttt;
        return lps;
    }
    /**
     * Sets all four edge anchors to the given ids.
     */
    public static ConstraintLayout.LayoutParams lps(int width, int height, int ltl, int ttt, int rtr, int bbt) {
        width=(width>0 ? diptopx(width):width);
        height=(height>0 ? diptopx(height):height);
        ConstraintLayout.LayoutParams lps = new ConstraintLayout.LayoutParams( width, height);
        lps.leftToLeft=ltl;
        lps.topToTop=ttt;
        lps.rightToRight =rtr;
        lps.bottomToBottom=bbt;
        return lps;
    }
    /**
     * Converts height on every call, with no check for zero or negative values, so callers pass a
     * dp height.
     */
    public static ConstraintLayout.LayoutParams lpsm(int height) {
        height=diptopx(height);
        return new ConstraintLayout.LayoutParams(MATCH_PARENT, height);
    }
    public static ConstraintLayout.LayoutParams lpsm(int height, int ttt, int ltl) {
        height=diptopx(height);
        ConstraintLayout.LayoutParams ll= new ConstraintLayout.LayoutParams(MATCH_PARENT, height);
        ll.topToTop=ttt;
        ll.leftToLeft=ltl;
        return ll;
    }
    public static ConstraintLayout.LayoutParams lpsmw() {
        return new ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
    }
    public static ConstraintLayout.LayoutParams lpsww() {
        return new ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    }
    /**
     * Only ids above zero are applied; ConstraintLayout.LayoutParams.PARENT_ID is 0, so the parent
     * can't be set as an anchor through these overloads.
     */
    public static ConstraintLayout.LayoutParams lpsww(int T, int L ) {
        ConstraintLayout.LayoutParams lps = new ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        if(T>0) lps.topToTop=T;
        if(L>0) lps.leftToLeft=L ;
        return lps;
    }
    public static ConstraintLayout.LayoutParams lpsww(int T, int L , int B) {
        ConstraintLayout.LayoutParams lps = new ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        if(T>0) lps.topToTop=T;
        if(L>0) lps.leftToLeft=L ;
        if(B>0) lps.bottomToBottom=B ;
        return lps;
    }
    public static ConstraintLayout.LayoutParams lpsww(int T, int L , int B, int lm) {
        ConstraintLayout.LayoutParams lps = new ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        if(T>0) lps.topToTop=T;
        if(L>0) lps.leftToLeft=L ;
        if(B>0) lps.bottomToBottom=B ;
        // The left margin is given in dp and converted to pixels.
        if(lm>0) lps.leftMargin= diptopx(lm) ;
        return lps;
    }
    /**
     * Returns one element per bit, least significant first, each 0 or 1: 5 gives 1, 0, 1, then
     * zeros.
     */
    public static byte[] longbitToBytes(long l) {
        byte[] bytes =new byte[64];
        for (int i=0; i<64; i++) {
            bytes[i] =(byte)((l >>i) & 0x1);
        }
        return bytes;
    }
    /**
     * Little-endian: 0x0102 gives 0x02, 0x01, then six zero bytes.
     */
    public static byte[] LongToBytes(long l) {
        byte a[] = new byte[8];
        for (int i=0; i<8; i++){
            a[i] = (byte) ((l >>8*i) & 0x0ff);
        }
        return a;
    }
    // bl true: little-endian, false: big-endian
    public static long getlongFrom8Bytes(byte[] mem, int index, boolean bl) {
        long value=0x0000000000000000L;
        if (bl) {
            for (int i=0; i<8; i++) {
                int offset=i<<3;
                // The cast sign-extends a negative byte, so 0xFF becomes -1L; the shifted 0xFF
                // mask keeps only that byte's eight bits.
                value |=( (0x00000000000000ffL<<offset)
                & (((long)mem[index + i]<<offset)) );
            }
        }
        else {
            for (int i=0; i<8; i++) {
                int offset=i<<3;
                value |=( (0x00000000000000ffL<<offset)
                & (((long)mem[index + 7 - i]<<offset)) );
            }
        }
        return value;
    }
    private static boolean getBit(long num, int i) {
        // Uses 1L so shifts up to 63 act on the full long.
        return ((num & (1L << i)) != 0);
    }
    public static boolean isMonthInt(int i) {
        if(i>=1 && i<=12) {return true;}
        return false;
    }
    public static int getMonthDeltaFromNow(int year, int month) {
        Calendar cale = Calendar.getInstance();
        int curYear=cale.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to match the 1 to 12 months callers pass.
        int curMonth=cale.get(Calendar.MONTH)+1;
        Log.i("mysql111111","getMonthDeltaFromNow: curMonth="+curMonth );
        // Same year, target month 2 and current month 11 gives 0*12 + (2 - 11) = -9.
        return (year-curYear)*12+(month-curMonth);
    }
    public static String getyyyyMMByYearMonth(int year, int month) {
        if(month> 0 && month<=12 ) {
            // Years below 100 get 2000 added and the month is padded to two digits: year 7, month
            // 3 gives "200703".
            return ((year<100)? year+2000:year) + ((month<10)? "0":"") + String.valueOf(month);
        }
        return "";
    }
    public static String getyynianMMyue(int year, int month) {
        if(month> 0 && month<=12 ) {
            // Keeps the last two digits and pads a single digit, so years 2009 and 9 both give
            // "09".
            String syear =String.valueOf((year<100)? year:(year%100));
            syear = (syear.length()==1)? "0"+syear:syear;
            String smonth =((month<10)? "0":"") + String.valueOf(month);
            return syear + "年" +smonth+"月";
        }
        return "";
    }
    public static int getYearIncMonth(int year, int month, int delta) {
        // Java division truncates toward zero, so each branch is offset to count crossed year
        // boundaries: month 11 + 3 gives 13/12 = 1, and month 2 - 3 gives -13/12 = -1.
        return year+ ((delta >=0) ? ((month+delta-1)/12):((month+delta-12)/12)) ;
    }
    public static int getMonthIncMonth(int month, int delta) {
        // The second modulo lifts negative remainders, and 0 maps to 12: month 2 - 3 gives -1,
        // then 11; month 11 + 1 gives 0, then 12.
        int m = ((month+delta)%12+12)%12;
        return (m==0) ? 12: m;
    }
    public static int getDaysByYearMonth(int year, int month) { //days in month
        // The thirteenth slot holds February's 29 days, picked by setting month to 13 when year is
        // divisible by 4.
        int daysOfMonth[] = {31,28,31,30,31,30,31,31,30,31,30,31,29};
        // Months outside 1 to 12 give 0 instead of an index error.
        if(month<=0 | month>12) {
            return 0;
        }
        if (month == 2) {
            if(year%4==0){
                month=13;
            }
        }
        return daysOfMonth[month-1];
    }
    public static String yynianMMYueToyyyyMM(String month) {  // -> 201812
        String rmonth = "";
        // Accepts a two- or four-digit year and a one- or two-digit month, and matches() requires
        // the whole string to fit.
        Pattern p= Pattern.compile("(\\d{2}|\\d{4})年(\\d{1,2})月");
        Matcher m = p.matcher(month);
        if (m.matches()){
            // A two-digit year gets 2000 added, so "18年7月" becomes year 2018 and month "07".
            int year =Integer.valueOf(m.group(1) ) + ((m.group(1).length()==2) ? 2000:0);
            int triggerMonth = Integer.valueOf(m.group(2));
            // Months outside 1 to 12 leave the result as the empty string.
            if (triggerMonth>=1 & triggerMonth<=12) {
                String v1=m.group(2) ;
                String v2=((v1.length()==1 )? "0":"") + m.group(2);
                rmonth = String.valueOf(year)+v2;
            }
        }
        return rmonth;
    }
    /**
     * Walks down the ContextWrapper chain through getBaseContext until it reaches an Activity; it
     * returns null for a null view or when no Activity is found.
     */
    public static Activity getActivityFromView(View view) {
        if (null != view) {
            Context context = view.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity)context;
                }
                context = ((ContextWrapper)context).getBaseContext();
            }
        }
        return null;
    }
    public static PopupWindow getPopupWindowFromView(View view) {
        if (null != view) {
            Context context = view.getContext();
            while (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }
}
