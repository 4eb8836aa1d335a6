/*
 * Holds whether the status bar should use light mode as observable state.
 */
package android.slc.core.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 状态栏配置
 */
public class BarVm extends ViewModel {
    /**
     * Starts at false so observers get a defined value at once.
     */
    private final MutableLiveData<Boolean> barLightModeOb = new MutableLiveData<>(false);

    public LiveData<Boolean> getBarLightModeOb() {
        return barLightModeOb;
    }

    public boolean getBarLightMode() {
        // Also treats a null value as false.
        return Boolean.TRUE.equals(barLightModeOb.getValue());
    }

    public void setStatusBarLightMode(boolean lightMode) {
        // setValue must be called on the main thread.
        barLightModeOb.setValue(lightMode);
    }
}
