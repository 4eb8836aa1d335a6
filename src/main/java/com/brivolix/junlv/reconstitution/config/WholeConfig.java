/*
 * Process-wide mutable state kept in static fields: app configuration, user info, location, screen
 * size, lists of open activities and a few flags. Any code can read or overwrite these values. The
 * lists start empty, and the object fields start null until something assigns them.
 */
package com.brivolix.junlv.reconstitution.config;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.brivolix.junlv.bean.ConfigBean;
import com.brivolix.junlv.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class WholeConfig {

    public static ConfigBean configBean;

    /**
     * 存储FragmentActivity
     */
    public static List<FragmentActivity> FragmentOList = new ArrayList<>();

    /**
     * 存储Activity
     */
    public static List<Activity> ActivityOList = new ArrayList<>();

    /**
     * 是否第一次
     */
    public static boolean mIsFirstTime = false;

    /**
     * 用户信息
     */
    public static UserInfoBean mUserInfoBean;

    /**
     * 定位使用
     */
    public static Double mLatitude, mLongitude;
    public static String mCityAddress;

    /**
     * Zero until assigned.
     */
    public static int mScreenWidth;
    public static int mScreenHigth;

    /**
     * 页面显示隐藏使用
     */
    public static boolean mHidden = false;

    public static boolean mUpdated = false;
}
