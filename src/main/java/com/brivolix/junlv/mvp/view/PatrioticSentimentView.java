/*
 * Builds a tabbed screen of image-text pages whose layout depends on the integer "type" extra in
 * the activity's intent. After setRootView finds the tab strip and pager, types 3 and 4 show a
 * single fixed page with the tab strip hidden. Any other type asks the presenter for categories.
 * The presenter answers through getImageTextClass, which builds one tab and one fragment per
 * category and binds the strip to the pager. setPresenter has to be called before setRootView,
 * because initData may call the presenter at once.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.slc.appbase.ui.adapter.BaseFragmentPagerAdapter;
import android.slc.commonlibrary.util.compat.SlcAttrUtils;
import android.slc.widget.SlcClickProxy;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.PatrioticSentimentActivity;
import com.brivolix.junlv.bean.ImageTextClassBean;
import com.brivolix.junlv.bean.ImageTextCommentListBean;
import com.brivolix.junlv.bean.ImageTextContentBean;
import com.brivolix.junlv.bean.ImageTextContentDetailsBean;
import com.brivolix.junlv.fragment.PatrioticSentimentFragment;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.PatrioticSentimentContract;
import com.brivolix.junlv.mvp.presenter.PatrioticSentimentPresenter;
import com.brivolix.junlv.utils.adapter.RealTimeInfoAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PatrioticSentimentView extends BaseView implements PatrioticSentimentContract.View {
    /**
     * Tab strip: hidden in the single-page modes, and given a navigator and bound to the pager
     * only once categories arrive.
     */
    private MagicIndicator magicIndicator;
    private ViewPager mViewPager;
    /**
     * Holds the fragments only for the single-page modes; the category mode builds its own list in
     * getImageTextClass.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles handed to RealTimeInfoAdapter in the single-page modes; it starts empty and gets
     * exactly one entry there.
     */
    private String[] mTitles = {};
    /**
     * Page mode read from the intent: 3 and 4 pick a single fixed page, and any other value
     * (including a missing extra, read as 0) loads categories.
     */
    private int type = 0;
    private PatrioticSentimentActivity mActivity;
    private LayoutInflater mInflater;
    private View mView;

    public PatrioticSentimentView(PatrioticSentimentActivity activity) {
        super(activity);
        this.mActivity = activity;
        mInflater = activity.getLayoutInflater();
    }

    /**
     * Must be set before setRootView whenever the type is neither 3 nor 4, since initData calls it
     * in that case.
     */
    private PatrioticSentimentPresenter mPresenter;

    public void setPresenter(PatrioticSentimentPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Stores the root and finds the views before initData, because initData reads the intent and
     * fills those views straight away.
     */
    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        mView = rootView;
        initView();
        initData();
    }

    /**
     * init的方法
     */
    private void initView() {
        magicIndicator = mView.findViewById(R.id.magicIndicator);
        mViewPager = mView.findViewById(R.id.viewPager);
    }

    /**
     * init的方法
     */
    private void initData() {
        // mContext is cast to Activity here, so this view only works when built with an activity
        // context.
        type = ((Activity) mContext).getIntent().getIntExtra("type", 0);
        // The type 3 and type 4 branches differ only in the value passed to
        // PatrioticSentimentFragment.newInstance.
        if (type == 3) {
            magicIndicator.setVisibility(View.GONE);
            mTitles = new String[1];
            mTitles[0] = "尊崇英雄";
            mFragments.add(PatrioticSentimentFragment.newInstance(3));
            // With one fragment in the list, both offscreen-limit calls give a limit of 1.
            mViewPager.setOffscreenPageLimit(mFragments.size());
            mViewPager.setAdapter(new RealTimeInfoAdapter(mActivity.getSupportFragmentManager(), mTitles, mFragments));
            mViewPager.setOffscreenPageLimit(1);
            mViewPager.setCurrentItem(0);
        } else if (type == 4) {
            magicIndicator.setVisibility(View.GONE);
            mTitles = new String[1];
            mTitles[0] = "尊崇英雄";
            mFragments.add(PatrioticSentimentFragment.newInstance(4));
            mViewPager.setOffscreenPageLimit(mFragments.size());
            mViewPager.setAdapter(new RealTimeInfoAdapter(mActivity.getSupportFragmentManager(), mTitles, mFragments));
            mViewPager.setOffscreenPageLimit(1);
            mViewPager.setCurrentItem(0);
        } else {
            // The result comes back asynchronously through getImageTextClass; nothing else is set
            // up on the pager in this branch.
            mPresenter.getImageTextClass();
        }
    }

    /**
     * Titles come from getName and fragments from getId, both in list order, so tab i always opens
     * page i. An empty list gives zero tabs and zero pages.
     */
    @Override
    public void getImageTextClass(ArrayList<ImageTextClassBean> mImageTextCommentList) {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSmoothScroll(true);
        // The titles are copied into a fixed array so that getCount and getTitleView read the same
        // snapshot.
        String[] titleArray = new String[mImageTextCommentList.size()];
        for (int i = 0; i < mImageTextCommentList.size(); i++) {
            titleArray[i] = mImageTextCommentList.get(i).getName();
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArray.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A selected title grows to 16 and a deselected one returns to 14, matching the
                // starting size set below.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setTextSize(16);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTextSize(14);
                    }
                };
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.colorPrimary));
                simplePagerTitleView.setNormalColor(SlcAttrUtils.getColor(mContext, android.R.attr.textColorPrimary));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.getTag(index);
                simplePagerTitleView.setText(titleArray[index]);
                simplePagerTitleView.setBackgroundResource(R.drawable.bg_action_color_transparent);
                // A tap on tab index moves the pager to the same index. The indicator then follows
                // through the pager binding.
                simplePagerTitleView.setOnClickListener(new SlcClickProxy(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                }));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws a fixed 24dp line under the selected tab, 3dp high with 2dp
                // rounded corners, whatever the title's width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ColorUtils.getColor(R.color.colorPrimary));
                indicator.setLineHeight(SizeUtils.dp2px(3));
                indicator.setLineWidth(SizeUtils.dp2px(24));
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scrolling and page changes to the tab strip, so swiping the pager also moves
        // the indicator.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mImageTextCommentList.size(); i++) {
            fragments.add(PatrioticSentimentFragment.newInstance(mImageTextCommentList.get(i).getId()));
        }
        // A new adapter replaces any earlier one, using the activity's fragment manager with the
        // per-category fragments.
        BaseFragmentPagerAdapter mainPageAdapter = new BaseFragmentPagerAdapter(mActivity.getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mainPageAdapter);
    }

    /**
     * This callback and the other contract callbacks below have empty bodies in this view.
     */
    @Override
    public void getImageTextCommentList(ArrayList<ImageTextCommentListBean> mCommentDataBeans, int totalPage) {

    }

    @Override
    public void getImageTextContentDetails(ImageTextContentDetailsBean mImageTextContentDetailsBean) {

    }

    @Override
    public void getCancelImageTextCommentLikeRecord() {

    }

    @Override
    public void getImageTextCommentLikeRecord() {

    }

    @Override
    public void getCancelImageTextLikeRecord() {

    }

    @Override
    public void getImageTextLikeRecord() {

    }

    @Override
    public void getImageTextComment() {

    }

    @Override
    public void getImageTextContent(ArrayList<ImageTextContentBean> mPageListBeans, int totalPage) {

    }

    @Override
    public void getImageTextContentPageView() {

    }

}
