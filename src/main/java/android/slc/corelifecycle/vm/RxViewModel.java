/*
 * Holds one Rx scope per ViewModel, started at construction, and hands out converters that bind
 * streams to it; onCleared stops the scope only after the base class's cleanup has run.
 */
package android.slc.corelifecycle.vm;

import android.app.Application;
import android.slc.core.vm.BaseViewModel;
import android.slc.rxlifecycle.SimpleLifecycleScopeProvider;

import androidx.annotation.NonNull;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;

/**
 * 带 Rx 生命周期的 ViewModel：onCleared 时自动解除订阅
 */
public class RxViewModel extends BaseViewModel {
    /**
     * Every converter from bindToLifecycle shares this single scope, so stopping it once reaches
     * all bound streams.
     */
    private final SimpleLifecycleScopeProvider scopeProvider = SimpleLifecycleScopeProvider.createStart();

    public RxViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 用法：observable.to(bindToLifecycle())
     */
    public <T> AutoDisposeConverter<T> bindToLifecycle() {
        return AutoDispose.autoDisposable(scopeProvider);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        scopeProvider.tryStop();
    }
}
