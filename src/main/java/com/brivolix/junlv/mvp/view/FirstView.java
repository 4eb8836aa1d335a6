/*
 * Builds the four-tab main screen. obtainRootView inflates the layout, binds the tab icons, labels
 * and click areas, then fills a pager with the home, cart, help and my fragments in that order.
 * mOldPosition holds the highlighted tab. Taps on part_1 to part_4 and the callback registered
 * with GlobalParms both call changeTab only when the tab changes, then set mOldPosition to the new
 * index.
 */
package com.brivolix.junlv.mvp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivolix.junlv.FirstActivity;
import com.brivolix.junlv.fragment.CartFragment;
import com.brivolix.junlv.fragment.HelpFragment;
import com.brivolix.junlv.fragment.HomeFragment;
import com.brivolix.junlv.fragment.MyFragment;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.utils.ChangeFragment;
import com.brivolix.junlv.utils.GlobalParms;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;
import com.brivolix.junlv.utils.adapter.MyFrageStatePagerAdapter;
import com.brivolix.junlv.utils.weight.NoScrollowViewPager;

import java.util.ArrayList;
import java.util.List;

public class FirstView extends BaseView implements View.OnClickListener {

    /**
     * Field initializers run after super(context) returns, so this needs mContext to be set by
     * BaseView's constructor.
     */
    private LayoutInflater mInflater = LayoutInflater.from(mContext);
    private FirstActivity mActivity;
    private View mView;
    private NoScrollowViewPager mViewPager;
    private ImageView mImage1, mImage2, mImage3, mImage4;
    private TextView mTxt1, mTxt2, mTxt3, mTxt4;
    private List<Fragment> mFragmentList;

    private HomeFragment mHomeFragment;//home
    private CartFragment mCartFragment;//shopping
    private HelpFragment mHelpFragment;
    private MyFragment mMyFragment;
    /**
     * Index 0 to 3 of the highlighted tab; it starts at 0, matching the first page.
     */
    private int mOldPosition = 0;
    /**
     * Page shown first. changeTab runs for it only when it is non-zero, because at 0 it already
     * equals mOldPosition.
     */
    private int mType = 0;

    public FirstView(Context context, FirstActivity activity) {
        super(context);
        mActivity = activity;
    }

    @Override
    public View obtainRootView() {
        // Order matters: initView needs mView, and initData needs the mViewPager found by
        // initView.
        mView = mInflater.inflate(MResource.getIdByName(mContext, "layout", "activity_first"), null);
        initView();
        initData();
        return mView;
    }

    private void initView() {
        mViewPager = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "viewpager"));
        mImage1 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "img_1"));
        mImage2 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "img_2"));
        mImage3 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "img_3"));
        mImage4 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "img_4"));
        mTxt1 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "txt_1"));
        mTxt2 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "txt_2"));
        mTxt3 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "txt_3"));
        mTxt4 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "txt_4"));
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "part_1"), this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "part_2"), this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "part_3"), this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "part_4"), this);

    }

    private void initData() {

        mFragmentList = new ArrayList<>();
        mHomeFragment = new HomeFragment();
        mCartFragment = new CartFragment();
        mHelpFragment = new HelpFragment();
        mMyFragment = new MyFragment();

        // The order of adds sets the page indexes 0 to 3 that changeTab passes to setCurrentItem.
        mFragmentList.add(mHomeFragment);
        mFragmentList.add(mCartFragment);
        mFragmentList.add(mHelpFragment);
        mFragmentList.add(mMyFragment);


        mViewPager.setNoScroll(true);
        // With four pages, a limit of 4 keeps every page's fragment attached, so switching tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new MyFrageStatePagerAdapter(mActivity.getSupportFragmentManager(), mContext, mFragmentList));
        mViewPager.setCurrentItem(mType, false);

        if (mType != 0) {
            changeTab(mType);
            mOldPosition = mType;
        }
        // Other code can switch tabs through this callback, with the same guard as onClick. A type
        // outside 0 to 3, for example 5, highlights nothing, greys the old tab and sets
        // mOldPosition to 5, so the next change greys no tab.
        GlobalParms.setFragmentSelected(new ChangeFragment() {
            @Override
            public void changge(int type) {
                if (mOldPosition != type) {
                    changeTab(type);
                    mOldPosition = type;
                }
            }
        });
    }

    /**
     * Highlights the selected tab and greys out the previously selected one.
     */
    public void changeTab(int type) {
        // This reads mOldPosition but never updates it, so callers must assign it afterwards. Page
        // changes use no animation.
        if (type == 0) {
            mImage1.setImageResource(MResource.getIdByName(mContext, "mipmap", "icon_home_yes"));
            mTxt1.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_green")));
            mViewPager.setCurrentItem(0, false);
        } else if (type == 1) {
            mImage2.setImageResource(MResource.getIdByName(mContext, "mipmap", "icon_cart_yes"));
            mTxt2.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_green")));
            mViewPager.setCurrentItem(1, false);

        } else if (type == 2) {
            mImage3.setImageResource(MResource.getIdByName(mContext, "mipmap", "icon_help_yes"));
            mTxt3.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_green")));
            mViewPager.setCurrentItem(2, false);

        } else if (type == 3) {
            mImage4.setImageResource(MResource.getIdByName(mContext, "mipmap", "icon_my_yes"));
            mTxt4.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_green")));
            mViewPager.setCurrentItem(3, false);
        }

        // Greying comes after highlighting, so a call with type equal to mOldPosition would end
        // with that tab grey; this is why every caller checks for a change first.
        if (mOldPosition == 0) {
            mImage1.setImageResource(MResource.getIdByName(mContext, "mipmap", "icon_home_no"));
            mTxt1.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_grey")));
        } else if (mOldPosition == 1) {
            mImage2.setImageResource(MResource.getIdByName(mContext, "mipmap", "icon_cart_no"));
            mTxt2.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_grey")));
        } else if (mOldPosition == 2) {
            mImage3.setImageResource(MResource.getIdByName(mContext, "mipmap", "icon_help_no"));
            mTxt3.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_grey")));
        } else if (mOldPosition == 3) {
            mImage4.setImageResource(MResource.getIdByName(mContext, "mipmap", "icon_my_no"));
            mTxt4.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_grey")));
        }
    }

    @Override
    public void onClick(View v) {
        // Each click looks up the part ids again by name and compares them with the clicked view's
        // id.
        if (v.getId() == MResource.getIdByName(mContext, "id", "part_1")) {
            if (mOldPosition != 0) {
                changeTab(0);
                mOldPosition = 0;
            }
        } else if (v.getId() == MResource.getIdByName(mContext, "id", "part_2")) {
            if (mOldPosition != 1) {
                changeTab(1);
                mOldPosition = 1;
            }
        } else if (v.getId() == MResource.getIdByName(mContext, "id", "part_3")) {
            if (mOldPosition != 2) {
                changeTab(2);
                mOldPosition = 2;
            }
        } else if (v.getId() == MResource.getIdByName(mContext, "id", "part_4")) {
            if (mOldPosition != 3) {
                changeTab(3);
                mOldPosition = 3;
            }
        }

    }
}
