/*
 * ViewModel base that sends page actions (start an activity, set a result, finish) as single-use
 * events observed by the page, and owns VmBoxes whose onCleared it calls when it is cleared.
 */
package android.slc.core.vm;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.slc.core.domain.VmBox;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel 基类：管理 VmBox，并通过事件让页面返回结果、关闭
 */
public class BaseViewModel extends AndroidViewModel {
    /**
     * Boxes stay registered until onCleared, which detaches each one.
     */
    private final List<VmBox> vmBoxList = new ArrayList<>();
    /**
     * Single-use events, so a page rebuilt after rotation does not replay an old result, finish or
     * navigation.
     */
    private final SingleLiveEvent<Bundle> resultOf = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> finishOf = new SingleLiveEvent<>();
    private final SingleLiveEvent<Intent> startActivityOf = new SingleLiveEvent<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 注册 VmBox，使其随本 ViewModel 一起清理
     */
    protected void registerVmBox(VmBox vmBox) {
        // A box is added only once, but attachViewModel runs again each time.
        if (!vmBoxList.contains(vmBox)) vmBoxList.add(vmBox);
        vmBox.attachViewModel(this);
    }

    public LiveData<Bundle> getResultOf() {
        return resultOf;
    }

    public LiveData<Void> getFinishOf() {
        return finishOf;
    }

    public LiveData<Intent> getStartActivityOf() {
        return startActivityOf;
    }

    /**
     * 由页面打开目标 Activity
     */
    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        // Uses the application context; the observing page starts the intent with its own context.
        Intent intent = new Intent(getApplication(), clazz);
        if (bundle != null) intent.putExtras(bundle);
        // setValue must run on the main thread; LiveData throws otherwise.
        startActivityOf.setValue(intent);
    }

    /**
     * 设置页面返回结果（RESULT_OK）
     */
    public void fillResult(Bundle bundle) {
        resultOf.setValue(bundle);
    }

    public void fillResultAndFinish(Bundle bundle) {
        // The result is sent before the finish event so the page sets it before closing.
        fillResult(bundle);
        finish();
    }

    public void finish() {
        finishOf.call();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Each box drops its ViewModel reference so later calls on it do nothing.
        for (VmBox vmBox : vmBoxList) {
            vmBox.onCleared();
        }
        vmBoxList.clear();
    }
}
