/*
 * Gives the box one Rx scope, started when the box is made; every converter from bindToLifecycle
 * binds its stream to that same scope, and onCleared ends it.
 */
package android.slc.corelifecycle.domain;

import android.slc.core.domain.VmBox;
import android.slc.rxlifecycle.SimpleLifecycleScopeProvider;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;

/**
 * 带 Rx 生命周期的 VmBox：ViewModel 清理时自动解除订阅
 */
public class RxVmBox extends VmBox {
    private final SimpleLifecycleScopeProvider scopeProvider = SimpleLifecycleScopeProvider.createStart();

    /**
     * 用法：observable.to(bindToLifecycle())
     */
    public <T> AutoDisposeConverter<T> bindToLifecycle() {
        return AutoDispose.autoDisposable(scopeProvider);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Runs after the ViewModel reference is dropped, so the scope stops as the last cleanup
        // step.
        scopeProvider.tryStop();
    }
}
