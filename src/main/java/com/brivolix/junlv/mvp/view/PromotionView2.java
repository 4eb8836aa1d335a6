/*
 * Shows promotional cards in a ViewPager through PromotionCardAdapter and saves the card on screen
 * as a PNG. setRootView binds the title-bar buttons and the pager, requests storage permission if
 * needed, and asks the presenter for carousel data. getCarousel then installs the adapter. The
 * save button snapshots the current card's content layout, writes it to external storage and asks
 * the system to scan the new file.
 */
package com.brivolix.junlv.mvp.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.brivolix.junlv.R;
import com.brivolix.junlv.adapter.PromotionCardAdapter;
import com.brivolix.junlv.bean.CarouselBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.PromotionContract;
import com.brivolix.junlv.mvp.presenter.PromotionPresenter;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * 推广界面
 **/
public class PromotionView2 extends BaseView implements View.OnClickListener, PromotionContract.View {

    private View mView;

    /**
     * 标题栏
     */
    private LinearLayout left_title, left_save;


    /**
     * 轮播
     */
    private ViewPager viewCard;


    private PromotionPresenter mPresenter;

    private PromotionCardAdapter adapter;

    private ArrayList<CarouselBean> carouselBeanList = new ArrayList<>();


    public PromotionView2(Context context) {
        super(context);
    }

    /**
     * Must be called before setRootView, since initData calls the presenter right away.
     */
    public void setPresenter(PromotionPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);

        this.mView = rootView;

        initView();
        initData();
    }

    private void initView() {
        left_title = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "left_title"));
        left_save = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "left_save"));

        viewCard = mView.findViewById(R.id.vp_card);

        SlcOnClickListenerProxy slcOnClickListenerProxy = new SlcOnClickListenerProxy(this);
        left_save.setOnClickListener(slcOnClickListenerProxy);
        left_title.setOnClickListener(slcOnClickListenerProxy);

    }

    private void initData() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        mPresenter.getCarousel(2);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == MResource.getIdByName(mContext, "id", "left_title")) {
            Toast.makeText(mContext, "敬请期待", Toast.LENGTH_SHORT).show();
        } else if (view.getId() == MResource.getIdByName(mContext, "id", "left_save")) {
            // 轮播数据未加载时没有适配器
            View childView = adapter != null ? adapter.getViewByPosition(viewCard.getCurrentItem()) : null;
            if (childView != null) {
                // Only the cl_content subtree is captured, not the whole page view.
                View bannerRoot = childView.findViewById(R.id.cl_content);
                saveViewToPic(bannerRoot, viewCard.getCurrentItem());
            } else {
                Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /*将布局存为png图片*/
    private void saveViewToPic(View view, int viewPagerIndex) {
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The file name uses the raw pager position, so saving at the same position again reuses
        // the same file.
        final File file = new File(path, "JunLvShare" + viewPagerIndex + ".png");
        Bitmap bitmap = ImageUtils.view2Bitmap(view);
        // When ImageUtils.save reports failure, the media scan and the success toast are both
        // skipped.
        if (!ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) {
            Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Asks the media scanner to index the new file so gallery apps can list it.
        FileUtils.notifySystemToScan(file);
        Toast.makeText(mContext, "图片保存在" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
    }


    @Override
    public void getCarousel(ArrayList<CarouselBean> carouselBeanList) {
        // A null or empty result keeps the previous adapter, if there is one.
        if (carouselBeanList != null && carouselBeanList.size() > 0) {
            this.carouselBeanList = carouselBeanList;

            adapter = new PromotionCardAdapter(mContext, carouselBeanList);//创建中间部分轮播适配器
            viewCard.setAdapter(adapter);
        }
    }
}
