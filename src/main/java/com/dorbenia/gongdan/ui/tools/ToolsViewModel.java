/*
 * Keeps a fixed label in a MutableLiveData, set in the constructor, and hands it out read-only via
 * getText.
 */
package com.dorbenia.gongdan.ui.tools;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ToolsViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public ToolsViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("工具管理 fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
