/*
 * Turns a list of commodity beans into product cards in a RecyclerView. Each card gets an image
 * about half the screen wide, the name, the price with two decimals and a sales count, and a click
 * that opens ProductDetailsActivity with that bean. setData swaps the list reference and asks for
 * a full rebind. Each ViewHolder looks up its child views once, when its layout is inflated, and
 * onBindViewHolder then only fills them.
 */
package com.brivolix.junlv.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.slc.appbase.utils.GlideUtils;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.slc.appbase.utils.target.AutoHeightViewTarget;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.ProductDetailsActivity;
import com.brivolix.junlv.bean.CommodityInfosBean;
import com.brivolix.junlv.reconstitution.api.NetUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 单个产品列表Adapter
 */
public class SingleProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<CommodityInfosBean> list;
    private String[] UrlImages;

    /**
     * The context is used for inflating, for Glide and for starting the detail screen, and it is
     * cast to Activity on click, so it must be an Activity. The list must be non-null because
     * getItemCount reads its size directly.
     */
    public SingleProductListAdapter(Context mContext, ArrayList<CommodityInfosBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Replaces the list by reference rather than copying it and rebinds every visible card, so
     * later changes to the passed list show up on the next bind.
     */
    public void setData(ArrayList<CommodityInfosBean> mList) {
        this.list = mList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_single_product_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder myHolder = (ViewHolder) holder;
        // The width is reset on every bind to half the app screen width minus 24dp. For example, a
        // 1080px screen at density 3 gives 540 - 72 = 468px. The height is left to
        // AutoHeightViewTarget.
        myHolder.iv_imageUrl.getLayoutParams().width = ScreenUtils.getAppScreenWidth() / 2 - SizeUtils.dp2px(24f);
        CommodityInfosBean mBean = list.get(position);
        // A null entry is skipped entirely, so no text, image or click listener is set for that
        // position.
        if (mBean != null) {
            //商品logo
            if (!TextUtils.isEmpty(mBean.getImageUrl())) {
                Glide.with(mContext).asBitmap().load(NetUtil.fullFileDownload(mBean.getImageUrl()))
                        .apply(GlideUtils.getPhotoReviewOptions())
                        .into(new AutoHeightViewTarget(myHolder.iv_imageUrl));
            } else {
                // Clearing cancels any Glide request still pending for this ImageView, so a
                // recycled card does not later receive the image meant for its previous item.
                Glide.with(mContext).clear(myHolder.iv_imageUrl);
                myHolder.iv_imageUrl.setImageDrawable(null);
            }
            //商品名称
            if (!TextUtils.isEmpty(mBean.getCommodityName())) {
                myHolder.tv_commodity_name.setText(mBean.getCommodityName());
            } else {
                myHolder.tv_commodity_name.setText("");
            }

            //商品价格
            DecimalFormat df = new DecimalFormat("0.00");
            // The "0.00" pattern always shows two decimals: a price of 12.5 becomes "¥12.50" and 0
            // becomes "¥0.00".
            myHolder.tv_price.setText("¥" + df.format(mBean.getPrice()));

            //商品销量
            if (mBean.getCommoditySales() > 0) {
                // Any positive count gets a trailing "+", so 35 shows as "已售35+", while 0 shows as
                // "已售0" with no plus.
                myHolder.tv_commodity_sales.setText("已售" + mBean.getCommoditySales() + "+");
            } else {
                myHolder.tv_commodity_sales.setText("已售" + mBean.getCommoditySales());
            }

            // A new listener is made on every bind and captures this position's bean, so a
            // recycled card always opens the item it currently shows. The bean is passed as an
            // Intent extra, which needs it to be Parcelable or Serializable.
            myHolder.ll_product_details.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) mContext).startActivity(new Intent(mContext, ProductDetailsActivity.class).
                            putExtra("CommodityInfosBean",mBean));
                }
            }));

        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public long getItemId(int position) {
        // The ID is just the position, so it changes whenever items are inserted or removed ahead
        // of it.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_product_details;            //商品详情
        ImageView iv_imageUrl;                      //商品logo
        TextView tv_commodity_name;                 //商品名称
        TextView tv_price;                          //商品价格
        TextView tv_commodity_sales;                //商品销量
        ImageView iv_userImage1,iv_userImage2,iv_userImage3,iv_userImage4,iv_userImage5; //用户图片
        LinearLayout ll_userImage;                  //用户图片布局

        public ViewHolder(View itemView) {
            super(itemView);
            ll_product_details = itemView.findViewById(R.id.ll_product_details);
            iv_imageUrl = itemView.findViewById(R.id.iv_imageUrl);
            tv_commodity_name = itemView.findViewById(R.id.tv_commodity_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_commodity_sales = itemView.findViewById(R.id.tv_commodity_sales);
            iv_userImage1 = itemView.findViewById(R.id.iv_userImage1);
            iv_userImage2 = itemView.findViewById(R.id.iv_userImage2);
            iv_userImage3 = itemView.findViewById(R.id.iv_userImage3);
            iv_userImage4 = itemView.findViewById(R.id.iv_userImage4);
            iv_userImage5 = itemView.findViewById(R.id.iv_userImage5);
            ll_userImage = itemView.findViewById(R.id.ll_userImage);
        }
    }
}
