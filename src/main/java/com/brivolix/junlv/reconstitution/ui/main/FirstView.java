/*
 * Drives a four-tab bottom bar over a pager that cannot be swiped. setRootView must run before
 * anything else, since it looks up the tab icons, labels and pager by resource name and then
 * builds the four fragments and the adapter. mOldPosition holds the highlighted tab: changeTab
 * colours the new tab and greys the one in mOldPosition, and each caller updates mOldPosition only
 * afterwards. Tab changes come from clicks on part_1 to part_4 and from the ChangeFragment
 * callback registered with GlobalParms.
 */
package com.brivolix.junlv.reconstitution.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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

/**
 * 功能描述：首页面
 */
public class FirstView extends BaseView implements View.OnClickListener {
    private NoScrollowViewPager mViewPager;
    private FirstActivity mActivity;
    private View mView;
    //Fragment集合
    private List<Fragment> mFragmentList;
    private HomeFragment mHomeFragment;
    private CartFragment mCartFragment;//购物车Fragment
    private HelpFragment mHelpFragment;
    private MyFragment mMyFragment;
    //底部图片
    private ImageView mImage1, mImage2, mImage3, mImage4;
    //底部文字
    private TextView mTxt1, mTxt2, mTxt3, mTxt4;
    //保存上次选择的索引
    private int mOldPosition = 0;
    /**
     * Starting tab index; the pager opens on it, and a nonzero value also runs changeTab so the
     * bar matches, with mOldPosition still 0 at that point so the home tab is greyed.
     */
    private int mType = 0;
    private LayoutInflater mInflater;

    public FirstView(FirstActivity activity) {
        super(activity);
        mActivity = activity;
        mInflater = LayoutInflater.from(mContext);

    }

    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        mView = rootView;
        // initView must come before initData, because initData uses the mViewPager that initView
        // finds.
        initView();
        initData();
    }


    /**
     * 初始化布局控件
     */
    private void initView() {
        // Each view is resolved through MResource.getIdByName with type "id" and the name used in
        // the layout, rather than through a generated R constant.
        mViewPager = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "viewpager"));
        mImage1 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "img_1"));
        mImage2 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "img_2"));
        mImage3 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "img_3"));
        mImage4 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "img_4"));
        mTxt1 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "txt_1"));
        mTxt2 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "txt_2"));
        mTxt3 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "txt_3"));
        mTxt4 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "txt_4"));
        // All four tab areas share this view as their listener; onClick tells them apart by ID.
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "part_1"), this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "part_2"), this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "part_3"), this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "part_4"), this);
    }


    /**
     * 初始化Fragment数据
     */
    private void initData() {
        mFragmentList = new ArrayList<>();
        mHomeFragment = new HomeFragment();
        mCartFragment = new CartFragment();
        mHelpFragment = new HelpFragment();
        mMyFragment = new MyFragment();

        // Insertion order fixes the page index: 0 home, 1 cart, 2 help, 3 my, matching the indexes
        // that changeTab and onClick use.
        mFragmentList.add(mHomeFragment);
        mFragmentList.add(mCartFragment);
        mFragmentList.add(mHelpFragment);
        mFragmentList.add(mMyFragment);

        mViewPager.setNoScroll(true);//禁止滑动
        // With only four pages, a limit of 4 keeps every page alive, so switching tabs does not
        // rebuild fragments.
        mViewPager.setOffscreenPageLimit(4);//设置缓存
        mViewPager.setAdapter(new MyFrageStatePagerAdapter(mActivity.getSupportFragmentManager(), mContext, mFragmentList));
        mViewPager.setCurrentItem(mType, false);//去掉切换动画

        if (mType != 0) {
            changeTab(mType);
            mOldPosition = mType;
        }

        GlobalParms.setFragmentSelected(new ChangeFragment() {
            @Override
            public void changge(int position) {
                // Same guard as onClick: selecting the current tab again is ignored, because
                // changeTab would highlight and then grey the same tab.
                if (mOldPosition != position) {
                    changeTab(position);
                    mOldPosition = position;
                }
            }
        });
    }

    /**
     * 底部 切换
     *
     * @param position 选中的索引
     */

    public void changeTab(int position) {
        // Highlights position first, then greys mOldPosition, so callers must call it before
        // updating mOldPosition and never with the same index, or the chosen tab ends up grey. For
        // a switch from 1 to 3, icon_my_yes and z_green go to tab 4, the pager jumps to page 3,
        // and tab 2 gets icon_cart_no and z_grey. An index outside 0 to 3 moves nothing and only
        // greys the old tab.
        if (position == 0) {
            mImage1.setImageResource(MResource.getIdByName(mContext, "mipmap", "icon_home_yes"));
            mTxt1.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_green")));
            mViewPager.setCurrentItem(0, false);//去掉滑动
        } else if (position == 1) {
            mImage2.setImageResource(MResource.getIdByName(mContext, "mipmap", "icon_cart_yes"));
            mTxt2.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_green")));
            mViewPager.setCurrentItem(1, false);//去掉滑动
        } else if (position == 2) {
            mImage3.setImageResource(MResource.getIdByName(mContext, "mipmap", "icon_help_yes"));
            mTxt3.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_green")));
            mViewPager.setCurrentItem(2, false);//去掉滑动
        } else if (position == 3) {
            mImage4.setImageResource(MResource.getIdByName(mContext, "mipmap", "icon_my_yes"));
            mTxt4.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_green")));
            mViewPager.setCurrentItem(3, false);//去掉滑动
        }

        // Only one of these branches runs, so only the previous tab is reset; the others keep
        // their current look.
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
        // IDs are resolved by name on every click and compared with the clicked view's ID; a click
        // on the already selected tab changes nothing.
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
