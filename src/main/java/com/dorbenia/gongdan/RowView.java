/*
 * Holds one row's ConstraintLayout, an FGridColumnSetting and three lists of Views and TextViews,
 * as package-visible fields with no behavior of their own.
 */
package com.dorbenia.gongdan;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

class RowView {
    ConstraintLayout constraintLayout;
    FGridColumnSetting fClmnSet;
    List<View> vlineList = new ArrayList<>();
    List<View> blineList = new ArrayList<>();
    List<TextView> textList = new ArrayList<>();
}
