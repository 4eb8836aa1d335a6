/*
 * Shows ListUeditorBean articles in an AdapterView, each row with a list image, title, creation
 * time and read count, and opens NewsDetailActivity with type 1 when the row's container is
 * tapped. The caller owns mList: the constructor and setData keep its reference, and getCount and
 * getView both read whatever list is current. getView reuses rows through a ViewHolder kept in the
 * row's tag, then, for a non-null bean, rebinds every field so a reused row shows only the new
 * bean.
 */
package com.brivolix.junlv.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.NewsDetailActivity;
import com.brivolix.junlv.bean.ListUeditorBean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.MResource;

import java.util.ArrayList;

public class PolicyInterpretationAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ListUeditorBean> mList;

    public PolicyInterpretationAdapter(Context context, ArrayList<ListUeditorBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    //刷新数据
    public void setData(ArrayList<ListUeditorBean> mList) {
        // Keeps the caller's list rather than a copy, so later edits to that list appear after the
        // next redraw.
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty list gives zero rows.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position as given, not the bean; getView reads beans from mList directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder {
        TextView tv_title;
        TextView tv_createTime;
        TextView tv_readNum;
        ImageView iv_listImage;//图片
        LinearLayout ll_product_details;//商品详情
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // With nothing to reuse, the layout is inflated once and its views are resolved by name
        // through MResource, then cached in the tag for later binds.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_policy_interpretation, null);
            mHolder.ll_product_details = (LinearLayout) convertView.findViewById(MResource.getIdByName(mContext, "id", "ll_product_details"));
            mHolder.tv_title = (TextView) convertView.findViewById(MResource.getIdByName(mContext, "id", "tv_title"));
            mHolder.tv_createTime = (TextView) convertView.findViewById(MResource.getIdByName(mContext, "id", "tv_createTime"));
            mHolder.tv_readNum = (TextView) convertView.findViewById(MResource.getIdByName(mContext, "id", "tv_readNum"));
            mHolder.iv_listImage = (ImageView) convertView.findViewById(MResource.getIdByName(mContext, "id", "iv_listImage"));
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Null entries are skipped, so that position gets no field updates and no click listener.
        ListUeditorBean mBean = mList.get(position);
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getListImage())) {
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + mBean.getListImage()).into(mHolder.iv_listImage);
            } else {
                // Cancelling first stops a still-pending load from an earlier bind of this reused
                // ImageView from landing after the image is cleared.
                Picasso.with(mContext).cancelRequest(mHolder.iv_listImage);
                mHolder.iv_listImage.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(mBean.getTitle())) {
                mHolder.tv_title.setText(mBean.getTitle());
            } else {
                mHolder.tv_title.setText("");
            }
            if (!TextUtils.isEmpty(mBean.getCreateTime())) {
                mHolder.tv_createTime.setText(mBean.getCreateTime());
            } else {
                mHolder.tv_createTime.setText("");
            }
            // The read count is appended to the 浏览 prefix without an empty check, e.g. a count of
            // 12 shows 浏览12.
            mHolder.tv_readNum.setText("浏览" + mBean.getReadNum());
            // A new listener is set on every bind so the captured mBean matches the row's current
            // position, not the one the view was first built for.
            mHolder.ll_product_details.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, NewsDetailActivity.class);
                    // Type 1 here, while RedTourismAdapter passes 2. The bean goes as an extra, so
                    // ListUeditorBean must be Parcelable or Serializable for putExtra to accept
                    // it.
                    intent.putExtra("type", 1);
                    // startActivityForResult is reached through a cast, so mContext must be an
                    // Activity; the host receives request code 1 back.
                    intent.putExtra("listUeditorBean", mBean);
                    ((Activity) mContext).startActivityForResult(intent, 1);

                }
            }));
        }
        return convertView;
    }

}
