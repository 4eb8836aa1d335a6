/*
 * Shows the share screen. setRootView finds the banner image and wires two tappable parts to
 * onClick. initData then loads the banner with Glide from the file base URL joined to the banner
 * path in WholeConfig.configBean. A tap on part_1 opens PromotionActivity and a tap on part_3
 * opens RegisterActivity.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brivolix.junlv.activity.PromotionActivity;
import com.brivolix.junlv.activity.RegisterActivity;
import com.brivolix.junlv.bean.CarouselBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.PromotionContract;
import com.brivolix.junlv.mvp.presenter.PromotionPresenter;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

public class ShareView extends BaseView implements View.OnClickListener, PromotionContract.View {

    private View mView;
    private PromotionPresenter mPresenter;
    private LayoutInflater mInflater = LayoutInflater.from(mContext);
    private ImageView mShareBanner;


    public ShareView(Context context, Activity activity) {
        super(context);
    }


    public void setPresenter(PromotionPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setRootView(View view) {
        super.setRootView(view);
        mView = view;
        initView();
        initData();
    }


    private void initView() {

        mShareBanner = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "shareBanner"));
        //设置点击监听
        SlcOnClickListenerProxy listenerProxy = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "part_1"), listenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "part_3"), listenerProxy);
    }

    private void initData() {
        // The URL is plain string concatenation, e.g. base "files/" plus banner "a.png" gives
        // "files/a.png". With an empty banner path nothing is loaded, and the image keeps what its
        // layout sets.
        if (!TextUtils.isEmpty(WholeConfig.configBean.getShareBanner())) {
            Glide.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + WholeConfig.configBean.getShareBanner())
                    .into(mShareBanner);
        }
    }

    @Override
    public void onClick(View v) {
        // Activities are started straight from mContext without a new-task flag, which works when
        // mContext is an activity.
        if (v.getId() == MResource.getIdByName(mContext, "id", "part_1")) {
            mContext.startActivity(new Intent(mContext, PromotionActivity.class));
        } else if (v.getId() == MResource.getIdByName(mContext, "id", "part_3")) {
            mContext.startActivity(new Intent(mContext, RegisterActivity.class));
        }
    }
    /**
     * Carousel data from the presenter is ignored; the banner comes only from the config.
     */
    @Override
    public void getCarousel(ArrayList<CarouselBean> carouselBeans) {

    }

}
