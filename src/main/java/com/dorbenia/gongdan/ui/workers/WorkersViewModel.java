/*
 * Keeps a fixed label in a MutableLiveData, assigned once in the constructor, and hands it out
 * read-only as LiveData through getText.
 */
package com.dorbenia.gongdan.ui.workers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class WorkersViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public WorkersViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("员工表 fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }

//    Model层：实体类
//    View层：适配器
//    Controller层：是activity或者fragment，在里面连接模型和视图层
}
