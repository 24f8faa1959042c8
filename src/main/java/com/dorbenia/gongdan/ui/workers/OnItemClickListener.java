/*
 * Package-private callback that receives a clicked view and an int position.
 */
package com.dorbenia.gongdan.ui.workers;

import android.view.View;

interface OnItemClickListener {
    /**
     * 正常点击
     */
    public void onItemClick(View v, int position);
}
