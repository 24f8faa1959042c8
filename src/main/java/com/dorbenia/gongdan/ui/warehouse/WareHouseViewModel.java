/*
 * Holds one fixed label in a MutableLiveData, set when constructed, and exposes it read-only as
 * LiveData through getText.
 */
package com.dorbenia.gongdan.ui.warehouse;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class WareHouseViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public WareHouseViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("仓库管理 fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
