/*
 * Builds ViewPager pages from CarouselBean items. Each page shows the item's image, the signed-in
 * user's account with its middle masked, and a QR code of the configured share URL followed by
 * that account. Every page reads the same user and config from WholeConfig, so only the cover
 * image differs between pages. Pages are stored by position in itemViewMap from instantiateItem
 * until destroyItem, so getViewByPosition returns null for pages the pager has not built or has
 * released.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.slc.appbase.utils.GlideUtils;
import android.slc.rx.SimpleSingleObserver;
import android.slc.rx.SlcRxJavaUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.brivolix.junlv.bean.CarouselBean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.Is;
import com.brivolix.junlv.utils.Tool;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PromotionCardAdapter extends PagerAdapter {

    private final ArrayList<CarouselBean> itemList;
    /**
     * Holds only pages currently added to the container, keyed by pager position.
     */
    private Map<Integer, View> itemViewMap = new HashMap<>();

    private LayoutInflater inflater;

    public PromotionCardAdapter(Context context, ArrayList<CarouselBean> itemList) {
        inflater = LayoutInflater.from(context);
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CarouselBean member = itemList.get(position);
        // Inflated without a parent because the view is added to the container explicitly further
        // down.
        View view = inflater.inflate(com.brivolix.junlv.R.layout.biz_item_promotion_view, null);

        ImageView coverIv = view.findViewById(com.brivolix.junlv.R.id.iv_cover);
        Glide.with(coverIv)
                .load(WholeConfig.configBean.getFileBaseUrl() + member.getImageUrl())
                .apply(GlideUtils.getCenterCropOptions())
                .into(coverIv);

        // Needs WholeConfig.mUserInfoBean set. Masking keeps the first 3 and last 4 characters and
        // puts Tool.getxing(length - 7) between them, so an 11-character account gives 3
        // characters, then getxing(4), then 4 characters. An account shorter than 4 characters
        // makes substring throw.
        String userAccount = WholeConfig.mUserInfoBean.getUserAccount();
        int account = userAccount.length();
        String phone = userAccount.substring(0, 3) + Tool.getxing(account - 7) +
                userAccount.substring(account - 4, account);

        TextView titleTv = view.findViewById(com.brivolix.junlv.R.id.tv_title);
        titleTv.setText("手机号：" + phone);

        ImageView ivOrCode = view.findViewById(com.brivolix.junlv.R.id.iv_or_code);
        String url = WholeConfig.configBean.getShareUrl() +
                WholeConfig.mUserInfoBean.getUserAccount();
        // The QR bitmap is built inside map, and the threads used come from
        // SlcRxJavaUtils.applyOsAndroidSchedulers. The emitted string is ignored because url is
        // checked again inside. The code is 100dp square, converted to pixels.
        Single.just(Is.isNoEmptyAll(url) ? url : "")
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String s) throws Exception {
                        return QRCodeEncoder.syncEncodeQRCode(
                                Is.isNoEmptyAll(url) ? url : "",
                                SizeUtils.dp2px(100));
                    }
                })
                .compose(SlcRxJavaUtils.applyOsAndroidSchedulers())
                .subscribe(new SimpleSingleObserver<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap response) {
                        super.onSuccess(response);
                        // ivOrCode is captured per page, so each subscription fills its own page's
                        // image.
                        ivOrCode.setImageBitmap(response);
                    }
                });

        container.addView(view);

        // Registered after the view is added, so getViewByPosition sees only views already in the
        // container.
        itemViewMap.put(position, view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Dropping the entry keeps the map limited to pages the pager currently holds.
        itemViewMap.remove(position);
    }

    /**
     * 获取指定position的itemView
     */
    public View getViewByPosition(int position) {
        return itemViewMap.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key object, so identity is the
        // match.
        return view == object;
    }
}
