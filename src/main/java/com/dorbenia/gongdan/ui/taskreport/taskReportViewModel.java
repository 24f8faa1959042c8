/*
 * Holds one fixed label in a MutableLiveData, set once in the constructor, and exposes it
 * read-only as LiveData through getText.
 */
package com.dorbenia.gongdan.ui.taskreport;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class taskReportViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public taskReportViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("设置 fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
