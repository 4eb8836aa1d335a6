/*
 * Shows the user's medal level: one badge icon per grade, the medal explanation, the points still
 * needed for the next grade, and the full list of levels. Setting the root view requests the
 * user's medal details. That callback fills the badge area and only then requests the level list,
 * so the user's details are already stored when the list arrives. The level list is then shown in
 * a ListView whose height is set to the sum of its rows.
 */
package com.brivolix.junlv.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivolix.junlv.R;
import com.brivolix.junlv.adapter.MedalLevelListAdapter;
import com.brivolix.junlv.bean.MedalLevelListBean;
import com.brivolix.junlv.bean.UserMedalLevelDetailsBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.LevelEquityDescriptionContract;
import com.brivolix.junlv.mvp.presenter.LevelEquityDescriptionPresenter;
import com.brivolix.junlv.utils.DensityUtil;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

public class LevelEquityDescriptionView extends BaseView implements LevelEquityDescriptionContract.View {
    private LayoutInflater mInflater;
    private LevelEquityDescriptionPresenter mPresenter;
    private View mView;
    private LinearLayout mLLMyBadge;
    private TextView tv_none,//无徽章
            tv_integral,//距离下一等级需要积分
            tv_medalExplain;//徽章说明
    private ListView lv_medalLevelList;
    private MedalLevelListAdapter mAdapter;//徽章等级列表
    /**
     * Set by the details callback and read by getMedalLevelList to work out the points still
     * needed.
     */
    private UserMedalLevelDetailsBean mUserMedalLevelDetailsBean;//用户目前的徽章信息

    public LevelEquityDescriptionView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Must be called before setRootView, because initData calls mPresenter right away.
     */
    public void setPresenter(LevelEquityDescriptionPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setRootView(View rootview) {
        super.setRootView(rootview);
        mView = rootview;
        initView();
        initData();
    }

    private void initView() {
        mLLMyBadge = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ll_my_badge"));
        tv_none = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_none"));
        tv_integral = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_integral"));
        tv_medalExplain = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_medalExplain"));
        lv_medalLevelList = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "lv_medalLevelList"));
    }

    private void initData() {
        mPresenter.getUserMedalLevelDetails();
    }

    @Override
    public void getUserMedalLevelDetails(UserMedalLevelDetailsBean bean) {
        if (bean != null) {
            mUserMedalLevelDetailsBean = bean;
            if (bean.getAppMedalLevelEntity() != null && bean.getAppMedalLevelEntity().getGrade() > 0) {
                tv_none.setVisibility(View.GONE);
                // Existing icons are removed first, so a repeated callback does not add more
                // icons.
                mLLMyBadge.removeAllViews();
                mLLMyBadge.setVisibility(View.VISIBLE);
                // One icon is added per grade; for example, grade 3 gives three 24dp icons, each
                // with a 6dp right margin.
                for (int i = 0; i < bean.getAppMedalLevelEntity().getGrade(); i++) {
                    ImageView image=new ImageView(mContext);
                    LinearLayout.LayoutParams linearParams=new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext,24),DensityUtil.dip2px(mContext,24));
                    linearParams.setMargins(0,0,DensityUtil.dip2px(mContext,6),0);
                    image.setLayoutParams(linearParams);
                    image.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_my_badge));
                    mLLMyBadge.addView(image);
                }
                if (!TextUtils.isEmpty(bean.getAppMedalLevelEntity().getMedalExplain())) {
                    tv_medalExplain.setText(bean.getAppMedalLevelEntity().getMedalExplain());
                } else {
                    tv_medalExplain.setText("暂无说明");
                }
            } else {
                tv_none.setVisibility(View.VISIBLE);
                mLLMyBadge.setVisibility(View.GONE);
                tv_medalExplain.setText("暂无说明");
            }
        }
        // The level list is requested even when the bean is null, so the points text and level
        // list are always filled.
        mPresenter.getMedalLevelList();
    }

    @Override
    public void getMedalLevelList(ArrayList<MedalLevelListBean> data) {
        if (data != null && data.size() > 0) {
            if (mUserMedalLevelDetailsBean != null && mUserMedalLevelDetailsBean.getAppMedalLevelEntity() != null && mUserMedalLevelDetailsBean.getAppMedalLevelEntity().getGrade() > 0) {
                // The user's grade is compared with the grade of the last entry; if it is not
                // lower, the points needed are shown as 0.
                if (mUserMedalLevelDetailsBean.getAppMedalLevelEntity().getGrade() < data.get(data.size() - 1).getGrade()) {
                    for (int i = 0; i < data.size(); i++) {
                        // Finds the entry one grade above the user's. For example, if the next
                        // grade needs 500 points and the user has 320, this shows 180; if the
                        // difference is 0 or less, it shows the full 500.
                        if (data.get(i).getGrade() == mUserMedalLevelDetailsBean.getAppMedalLevelEntity().getGrade() + 1) {
                            int integral = data.get(i).getIntegral() - mUserMedalLevelDetailsBean.getAppUserMedalLevelEntity().getUserIntegral();
                            if (integral > 0) {
                                tv_integral.setText("" + integral);
                            } else {
                                tv_integral.setText("" + data.get(i).getIntegral());
                            }
                        }
                    }
                } else {
                    tv_integral.setText("0");
                }
            } else {
                tv_integral.setText("0");
            }
            mAdapter=new MedalLevelListAdapter(mContext,data);
            lv_medalLevelList.setAdapter(mAdapter);
            int totalHeight = 0;
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // Each row is built and measured with unspecified size (measure(0, 0)) to get its
                // natural height.
                View listItem = mAdapter.getView(i, null, lv_medalLevelList);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight(); //统计所有子项的总高度
            }
            ViewGroup.LayoutParams params = lv_medalLevelList.getLayoutParams();
            // The row heights plus a divider between each pair of rows; for example, 4 rows of
            // 60px with 1px dividers give 243px, so the list takes up the height of all its rows.
            params.height = totalHeight + (lv_medalLevelList.getDividerHeight() * (mAdapter.getCount() - 1));
            lv_medalLevelList.setLayoutParams(params);
        }
    }
}
