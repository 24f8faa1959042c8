/*
 * Wraps an Android PopupWindow behind a fluent builder, and also builds ConstraintLayout forms in
 * code. PopupWindowBuilder writes its settings straight into the fields of a private
 * FuPopupWindow. create() then calls build(), which takes or inflates the content view, can dim
 * the host activity window, constructs the PopupWindow, applies the optional settings and measures
 * a wrap-content size. It then wires either dismiss-on-outside-touch or an interceptor that
 * swallows outside touches. The show methods do nothing until create() has run, and each dismissal
 * passes through dissmiss() to restore the window alpha.
 */
package com.dorbenia.gongdan;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public class FuPopupWindow implements PopupWindow.OnDismissListener {

    private static final String TAG = "FuPopupWindow";
    private Context mContext;
    private PopupWindow mPopupWindow;
    private boolean mIsFocusable = true;
    private boolean mIsOutside = true;
    /**
     * A value of 0 in either dimension means wrap content; build() replaces both with the measured
     * size, and the touch interceptor reads them as the hit-test bounds.
     */
    private int mWidth;
    private int mHeight;
    /**
     * -1 means no layout resource; setView(View) resets it to -1, so only the last setView call
     * takes effect.
     */
    private int mResLayoutId = -1;
    private int mAnimationStyle = -1;
    private boolean mClippEnable = true;
    private boolean mIgnoreCheekPress = false;
    /**
     * For this field, the one below and mAnimationStyle, -1 means "not set", and apply()/build()
     * then leave the PopupWindow default in place.
     */
    private int mInputMode = -1;
    private int mSoftInputMode = -1;
    private boolean mTouchable = true;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private View.OnTouchListener mOnTouchListener;
    private View mContentView;
    private boolean mIsBackgroundDark=false;
    /**
     * Used only when it lies strictly between 0 and 1; any other value falls back to
     * DEFAULT_ALPHA.
     */
    private float mBackgroundDrakValue = 0.0f;
    /**
     * Non-null only after build() has dimmed the activity window; dissmiss() uses it to put the
     * alpha back to 1.0.
     */
    private Window mWindow;
    private static final float DEFAULT_ALPHA = 0.7f;
    private boolean enableOutsideTouchDisMiss = true;   // 为 false 时点击弹窗外部不会使其消失，事件被拦截

    /**
     * Private, so instances come only from PopupWindowBuilder.
     */
    private FuPopupWindow(Context context) {
        mContext = context;
    }

    public int getWidth(){
        return mWidth;
    }
    public int getHeight(){
        return mHeight;
    }

    /**
     * The show methods are no-ops until create() has built mPopupWindow, and they return this so
     * calls can be chained.
     */
    public FuPopupWindow showAsDropDown(View anchor, int xoff, int yoff) {
        if (mPopupWindow != null)
            mPopupWindow.showAsDropDown(anchor, xoff, yoff);
        return this;
    }

    public FuPopupWindow showAsDropDown(View anchor) {
        if (mPopupWindow != null)
            mPopupWindow.showAsDropDown(anchor);
        return this;
    }
    public FuPopupWindow showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (mPopupWindow != null)
            mPopupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
        return this;
    }



    public FuPopupWindow showAtLocation(View parent, int gravity, int x, int y) {

        if (mPopupWindow != null) mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    /**
     * Copies the optional settings onto the window, skipping -1 and null so the PopupWindow
     * defaults stay. build() calls it before its own listener and interceptor setup, so that setup
     * is applied last.
     */
    private void apply(PopupWindow popupWindow) {

        popupWindow.setClippingEnabled(mClippEnable);
        if (mIgnoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }

        if (mInputMode != -1) {
            popupWindow.setInputMethodMode(mInputMode);
        }


        if (mSoftInputMode != -1) {
            popupWindow.setSoftInputMode(mSoftInputMode);
        }
        if (mOnDismissListener != null) {
            popupWindow.setOnDismissListener(mOnDismissListener);
        }
        if (mOnTouchListener != null)
            popupWindow.setTouchInterceptor(mOnTouchListener);


        popupWindow.setTouchable(mTouchable);

    }



    /**
     * Uses mContentView if set, otherwise inflates mResLayoutId with no parent. Dims the window,
     * sizes and configures the PopupWindow, then sets up outside-touch behaviour according to
     * enableOutsideTouchDisMiss.
     */
    private PopupWindow build() {
        if (mContentView == null)
            mContentView = LayoutInflater.from(mContext).inflate(mResLayoutId, null);
        // The content view's context must be an Activity for this cast to succeed.
        Activity activity = (Activity) mContentView.getContext();
        if (activity != null && mIsBackgroundDark) {
            // Example: setBgDarkAlpha(0.5f) gives alpha 0.5, while 0, 1.0 or 1.5 keep 0.7.
            float alpha = DEFAULT_ALPHA;
            if (mBackgroundDrakValue > 0 && mBackgroundDrakValue < 1.0f) {
                alpha = mBackgroundDrakValue;
            }

            mWindow = activity.getWindow();
            WindowManager.LayoutParams params = mWindow.getAttributes();
            // Lowers the alpha of the host activity window and adds FLAG_DIM_BEHIND; dissmiss()
            // restores the alpha only.
            params.alpha = alpha;
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mWindow.setAttributes(params);

        }

        // Both sizes must be non-zero for a fixed size. For example, size(300, 0) falls to the
        // else branch and wraps content in both directions.
        if (mWidth != 0 && mHeight != 0) {
            mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);

        } else {
            mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }

        apply(mPopupWindow);

        // Measures the content with unspecified specs so that mWidth/mHeight hold real pixel sizes
        // for getWidth()/getHeight() and for the hit test below.
        if (mWidth == 0 || mHeight == 0) {
            mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mWidth = mPopupWindow.getContentView().getMeasuredWidth();
            mHeight = mPopupWindow.getContentView().getMeasuredHeight();
        }

        // Registers this object as the dismiss listener, so every dismissal reaches dissmiss(),
        // which runs the user's listener and resets the alpha.
        mPopupWindow.setOnDismissListener(this);
        // With outside dismissal disabled, the window takes focus so the back key reaches the
        // content view, and outside touches are consumed instead of closing it.
        if (!enableOutsideTouchDisMiss) {
            // 点击外部不消失

            mPopupWindow.setFocusable(true); // 设置pop获得焦点，

            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setBackgroundDrawable(null);

            /**
             * 下面对所有的空区域，返回true拦截
             */
            mPopupWindow.getContentView().setFocusable(true);
            mPopupWindow.getContentView().setFocusableInTouchMode(true);
            // Because the popup holds focus, the back key reaches this listener, which gives a way
            // to close it.
            mPopupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    if (keyCode == KeyEvent.KEYCODE_BACK) {// 监听返回键
                        mPopupWindow.dismiss();
                        return true;
                    }
                    return false;

                }

            });

            /**
             *  对任何位置对事件拦截
             */
            mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int x = (int) event.getX();
                    final int y = (int) event.getY();

                    // A touch that goes down outside [0, mWidth) x [0, mHeight) is consumed; e.g.
                    // with mWidth 300, a down at x = 310 returns true. ACTION_OUTSIDE is consumed
                    // too, and any other event returns false so normal touch handling goes on.
                    if ((event.getAction() == MotionEvent.ACTION_DOWN)
                            && (x < 0 || x >= mWidth || y < 0 || y >= mHeight)) {

                        Log.e(TAG, "out side ");
                        Log.e(TAG, "width:" + mPopupWindow.getWidth() + "height:" + mPopupWindow.getHeight() + " x:" + x + " y  :" + y);

                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        Log.e(TAG, "out side ...");
                        return true;
                    }

                    return false;
                }
            });
        } else {
            //  点击外部消失
            mPopupWindow.setFocusable(mIsFocusable);
            // Sets a transparent background, with focus and outside-touchable taken from the
            // builder.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            mPopupWindow.setOutsideTouchable(mIsOutside);
        }

        // Applies the focus, touch and background settings set above to the window.
        mPopupWindow.update();
        return mPopupWindow;
    }



    @Override
    public void onDismiss() {
        dissmiss();
    }

    /**
     * Runs both when called directly and from onDismiss. Called directly while the window shows,
     * it leaves the user's listener to the onDismiss that the window's dismiss brings back here, so
     * that listener runs once. Screen alpha is reset to 1.0 only if dimming was applied.
     */
    public void dissmiss() {

        if (mOnDismissListener != null && (mPopupWindow == null || !mPopupWindow.isShowing()))
            mOnDismissListener.onDismiss();
        if (mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = 1.0f;
            mWindow.setAttributes(lp);
        }
        if (mPopupWindow != null) if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Returns null until create() has run.
     */
    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }


    /**
     * Builds a form with a title strip at the top. Below it, label and edit-field pairs fill two
     * columns split by a vertical guideline at half the width. At the bottom come a submit button,
     * added only with a listener, and a return button. columnlist holds cells separated by '|',
     * each "label=value" or "label,value" (ASCII or full-width comma); a cell with no separator
     * gives an empty field.
     */
    public static ConstraintLayout CreateView(String strTitle,String columnlist,View.OnClickListener btSubmitClick,View.OnClickListener btCancelClick){
        Context context = fu.getContext();
        ConstraintLayout rootlayout = new ConstraintLayout(context);
        rootlayout.setBackgroundColor(0xF8EEEEEE);
        rootlayout.setLayoutParams(fu.lps(0,0));
        int RootLayoutID = View.generateViewId();
        rootlayout.setId(RootLayoutID);

        View v1 = new View(context);
        v1.setBackgroundColor(0xFFDDFFDD);
        rootlayout.addView(v1,fu.lps(fu.getwidthdp(),40,RootLayoutID,RootLayoutID));
        int v1id = View.generateViewId();
        v1.setId(v1id);

        TextView tvtitle = new TextView(context);
        tvtitle.setText(strTitle);
        tvtitle.setTextSize(20);
        rootlayout.addView(tvtitle,fu.lpsww(v1id,v1id,v1id,15));

        Guideline midline = new Guideline(context);
        midline.setId(View.generateViewId());
        ConstraintLayout.LayoutParams midlinelp = fu.lps(1,400);
        midlinelp.orientation = ConstraintLayout.LayoutParams.VERTICAL;
        midlinelp.guidePercent = 0.5f;
        rootlayout.addView(midline,midlinelp);

        // Strips a leading '|' so the split does not produce an empty first cell; "|a=1|b=2|c"
        // becomes ["a=1", "b=2", "c"].
        if(columnlist.startsWith("|"))  columnlist= columnlist.substring(1);
        String celllist[] = columnlist.split("\\|");
        Log.i(TAG, "CreateView: columnlist.length="+celllist.length+" (columnlist.length+1)/2="+((celllist.length+1)/2));

        int LastTvID = v1.getId();
        int i = -1;
        // Each pass consumes two cells, left then right, so there are (n+1)/2 rows: with 3 cells
        // there are 2 rows, and the second row has only a left pair.
        for(int j=0;j<(celllist.length+1)/2;j++) {
            i++;
            TextView tv = new TextView(context);
            Log.i(TAG, "CreateView: listi="+i);
            if(  i <= celllist.length-1 ) {
                // Splits on '=', ',' or '，'. Only the first two pieces are used, so "a=1,2" gives
                // label "a" and value "1".
                String[] cellcolumn = celllist[i].split("=|,|，");
                Log.i(TAG, "CreateView:  columnlist[listi]=" + celllist[i]+" celllist.length="+cellcolumn.length);
                if(cellcolumn.length>=1){
                    tv.setText(cellcolumn[0]);
                    float tvTextSize = 15;
                    tv.setTextSize(tvTextSize);
                    tv.setId(View.generateViewId());
                    ConstraintLayout.LayoutParams tvlp1 = fu.lps(-2, -2);
                    tvlp1.leftToLeft = 0;
                    // Each left label sits under the previous row's left label; the first row sits
                    // under the title strip.
                    tvlp1.topToBottom = LastTvID;

                    tvlp1.setMargins(fu.diptopx(10), fu.diptopx(20), fu.diptopx(0), 0);
                    EditText et = new EditText(context);
                    et.setText((cellcolumn.length>=2)?cellcolumn[1]:"");
                    et.setTextSize(tvTextSize);
                    et.setId(View.generateViewId());
                    ConstraintLayout.LayoutParams etlp1 = fu.lps(0, -2);
                    etlp1.leftToRight = tv.getId();
                    etlp1.baselineToBaseline = tv.getId();
                    // The label's right edge is chained to the field, and the field (width 0,
                    // match constraints) stretches up to the guideline.
                    tvlp1.rightToLeft = et.getId();
                    etlp1.rightToLeft = midline.getId();
                    rootlayout.addView(tv, tvlp1);
                    rootlayout.addView(et, etlp1);
                    LastTvID = tv.getId();
                }
            }

            i++;

            if(  i <= celllist.length-1 ) {
                String[] cellcolumn = celllist[i].split("=|,|，");
                if(cellcolumn.length>=1){
                    TextView tvb = new TextView(context);
                    tvb.setText(cellcolumn[0]);
                    float tvTextSize = 15;
                    tvb.setTextSize(tvTextSize);
                    tvb.setId(View.generateViewId());
                    ConstraintLayout.LayoutParams tvlp2 = fu.lps(-2, -2,midline.getId(),0);
                    // Aligned to the baseline of this row's left label so both columns share a
                    // line.
                    tvlp2.baselineToBaseline = tv.getId();
                    tvlp2.setMargins(fu.diptopx(10), fu.diptopx(10), fu.diptopx(5), 0);
                    EditText etb = new EditText(context);
                    etb.setText((cellcolumn.length>=2)?cellcolumn[1]:"");
                    etb.setTextSize(tvTextSize);
                    etb.setId(View.generateViewId());
                    ConstraintLayout.LayoutParams etblp1 = fu.lps(0, -2);
                    etblp1.leftToRight = tvb.getId();
                    etblp1.baselineToBaseline = tvb.getId();
                    // 0 is the ConstraintLayout parent id, so the right-hand field stretches to
                    // the layout's right edge.
                    etblp1.rightToRight=0;
                    tvlp2.rightToLeft = etb.getId();
                    rootlayout.addView(tvb,tvlp2);
                    rootlayout.addView(etb,etblp1);
                }
            }

        }

        if(btSubmitClick!=null){
            Button btSubmit = new Button(context);
            btSubmit.setText("提交");
            btSubmit.setTextSize(18);
            ConstraintLayout.LayoutParams btSubmitlp = fu.lps(100,40);
            btSubmitlp.leftToLeft=0;
            btSubmitlp.rightToRight = midline.getId();
            // Both buttons are placed under the last left label, on either side of the guideline.
            btSubmitlp.topToBottom = LastTvID;
            btSubmitlp.topMargin=fu.diptopx(10);
            btSubmitlp.bottomMargin=fu.diptopx(40);
            rootlayout.addView(btSubmit,btSubmitlp);
            btSubmit.setOnClickListener(btSubmitClick);
        }


        {   // 返回：有取消回调时执行回调，否则删除本身layout
            Button btCancel = new Button(context);
            btCancel.setText("返回");
            btCancel.setTextSize(18);
            ConstraintLayout.LayoutParams btCancellp = fu.lps(100, 40);
            btCancellp.leftToLeft = midline.getId();
            btCancellp.rightToRight = 0;
            btCancellp.topToBottom = LastTvID;
            btCancellp.topMargin=fu.diptopx(10);
            btCancellp.bottomMargin=fu.diptopx(40);
            rootlayout.addView(btCancel, btCancellp);
            if(btCancelClick!=null) btCancel.setOnClickListener(btCancelClick);
            else btCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(v!=null){
                        Log.i(TAG, "onClick: v.getRootView().toString()="+v.getRootView().toString());
                        ((ViewGroup)rootlayout.getParent()).removeView(rootlayout);  //删除本身layout
                    }
                }
            });
        }

        return rootlayout;
    }

    /**
     * Same layout with no close button.
     */
    public static ConstraintLayout CreateViewWithTitle(String strTitle){
        return CreateViewWithTitle(strTitle,null);
    }

    /**
     * Title strip as in CreateView. A close button pinned to the bottom centre is added only when
     * a listener is given; otherwise the layout carries just the title.
     */
    public static ConstraintLayout CreateViewWithTitle(String strTitle,View.OnClickListener btCloseClick){

        Context context = fu.getContext();
        ConstraintLayout rootlayout = new ConstraintLayout(context);
        rootlayout.setBackgroundColor(0xF8EEEEEE);
        rootlayout.setLayoutParams(fu.lpsm(40));
        int RootLayoutID = View.generateViewId();
        rootlayout.setId(RootLayoutID);

        View v1 = new View(context);
        v1.setBackgroundColor(0xFFDDFFDD);
        rootlayout.addView(v1,fu.lpsm(40,RootLayoutID,RootLayoutID));
        int v1id = View.generateViewId();
        v1.setId(v1id);

        TextView tvtitle = new TextView(context);
        tvtitle.setText(strTitle);
        tvtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        rootlayout.addView(tvtitle,fu.lpsww(v1id,v1id,v1id,15));

        if(btCloseClick!=null) {
            Button btClose = new Button(context);
            btClose.setText("关闭");
            btClose.setTextSize(TypedValue.COMPLEX_UNIT_PX, fu.sptopx(8));
            ConstraintLayout.LayoutParams btCloselp = fu.lps(150, 50);
            btCloselp.leftToLeft = RootLayoutID;
            btCloselp.rightToRight = RootLayoutID;
            btCloselp.bottomToBottom = RootLayoutID;
            btCloselp.bottomMargin=fu.diptopx(40);
            rootlayout.addView(btClose, btCloselp);
            btClose.setOnClickListener(btCloseClick);
        }

        return rootlayout;
    }
    /**
     * Each setter writes directly into the wrapped instance's fields, and create() builds the
     * window from whatever values were set before it.
     */
    public static class PopupWindowBuilder {
        private FuPopupWindow mFuPopupWindow;

        public PopupWindowBuilder(Context context) {

            mFuPopupWindow = new FuPopupWindow(context);
        }

        public PopupWindowBuilder size(int width, int height) {
            mFuPopupWindow.mWidth = width;
            mFuPopupWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mFuPopupWindow.mIsFocusable = focusable;
            return this;
        }

        /**
         * Clears any view set earlier so build() inflates this resource.
         */
        public PopupWindowBuilder setView(int resLayoutId) {
            mFuPopupWindow.mResLayoutId = resLayoutId;
            mFuPopupWindow.mContentView = null;
            return this;
        }
        public PopupWindowBuilder setView(View mView){
            mFuPopupWindow.mContentView =mView;
            mFuPopupWindow.mResLayoutId =-1;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mFuPopupWindow.mIsOutside = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mFuPopupWindow.mAnimationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setClippingEnable(boolean enable) {
            mFuPopupWindow.mClippEnable = enable;
            return this;
        }

        public PopupWindowBuilder setIgnoreCheekPress(boolean ignoreCheekPress) {
            mFuPopupWindow.mIgnoreCheekPress = ignoreCheekPress;
            return this;
        }

        public PopupWindowBuilder setInputMethodMode(int mode) {
            mFuPopupWindow.mInputMode = mode;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDissmissListener) {

            mFuPopupWindow.mOnDismissListener = onDissmissListener;
            return this;
        }

        public PopupWindowBuilder setSoftInputMode(int softInputMode) {
            mFuPopupWindow.mSoftInputMode = softInputMode;
            return this;
        }

        public PopupWindowBuilder setTouchable(boolean touchable) {
            mFuPopupWindow.mTouchable = touchable;
            return this;
        }

        public PopupWindowBuilder setTouchIntercepter(View.OnTouchListener touchIntercepter) {
            mFuPopupWindow.mOnTouchListener = touchIntercepter;
            return this;
        }
        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mFuPopupWindow.mIsBackgroundDark = isDark;
            return this;

        }
        /**
         * Only values strictly between 0 and 1 are used, and only when enableBackgroundDark(true)
         * is also set.
         */
        public PopupWindowBuilder setBgDarkAlpha(float darkAlpha) {
            mFuPopupWindow.mBackgroundDrakValue = darkAlpha;
            return this;

        }
        /**
         * false makes build() swallow outside touches, so the popup closes only through the back
         * key or a direct dismiss.
         */
        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean enable) {
            mFuPopupWindow.enableOutsideTouchDisMiss = enable;
            return this;

        }
        /**
         * Each call runs build() again and replaces mPopupWindow with a new window.
         */
        public FuPopupWindow create() {
            //根据设置的属性构造 PopupWindow
            mFuPopupWindow.build();
            return mFuPopupWindow;
        }


    }


}
