/*
 * Shares the current app user between components through an observable field, and getUser returns
 * its present value, which stays null until something sets it.
 */
package android.slc.extras.user.domain;

import android.slc.appbase.vmbox.AffiliatedVmBox;
import android.slc.extras.user.entity.UserInfo;

import androidx.databinding.ObservableField;

/**
 * 获取用户信息数据共用模型类
 */
public class UserVmBox extends AffiliatedVmBox {
    /*
     * 接受用户信息
     * */
    public final ObservableField<UserInfo> userOf = new ObservableField<>();


    /**
     * 获取APP用户信息
     */
    public UserInfo getUser() {
        return userOf.get();
    }


}
