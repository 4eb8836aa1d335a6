/*
 * Process-wide static state that any class can read or overwrite: server address, location, token,
 * config and user beans, lists of open activities, screen size and flags. The fields have no
 * locking and keep their values until the process ends.
 */
package com.brivolix.junlv.utils.config;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.brivolix.junlv.bean.ConfigBean;
import com.brivolix.junlv.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class WholeConfig

{
    /*接口地址*/
    public static String mURI = "";

    /**
     * 经度
     */
    public static Double mLongitude;

    /**
     * 纬度
     */
    public static Double mLatitude;

    public static String mToken;

    public static ConfigBean mConfigBean;

    public static UserInfoBean mUserInfoBean;

    /**
     * BaseActivity.checkBean finishes every activity in this list when the user chooses to log in.
     */
    public static List<FragmentActivity> FragmentOList = new ArrayList<>();

    public static List<Activity> ActivityOList = new ArrayList<>();

    public static String mCityAddress;

    public static boolean mIsFirstTime = false;

    public static int mSaturation = 0;

    public static int mScreenWidth, mScreenHigth;

    public static boolean mHidden = false;

    public static boolean mUpdated = false;

}
