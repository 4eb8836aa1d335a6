/*
 * Renders a category list where each entry is either a section header or a clickable category with
 * an icon and name. Both kinds share one layout and are switched by visibility, based on the
 * bean's viewType rather than the adapter's own view types. Data comes in through setListData, and
 * tapping a category opens a product list for it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.SingleProductListActivity;
import com.brivolix.junlv.bean.OneClassification1Bean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.RoundTransform;

import java.util.List;

public class RvCategoryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OneClassification1Bean> dataList;
    private final Context context;

    public RvCategoryRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the reference and does not notify the adapter. Call it before the list is first
     * measured, because getItemCount reads dataList directly, and notify the adapter after any
     * later change.
     */
    public void setListData(List<OneClassification1Bean> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_right_big_sort, parent, false);
        return new RvCategoryRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RvCategoryRecyclerAdapter.ViewHolder mHolder = (RvCategoryRecyclerAdapter.ViewHolder) holder;
        OneClassification1Bean mBean = dataList.get(position);
        // viewType 0 marks a header. It shows only the title and hides the icon-and-name block, so
        // any other value is drawn as a category entry.
        if(mBean.viewType == 0){
            mHolder.ll_content.setVisibility(View.GONE);
            mHolder.tv_title.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mBean.getClassificationName())){
                mHolder.tv_title.setText(mBean.getClassificationName());
            }

        }else{
            mHolder.ll_content.setVisibility(View.VISIBLE);
            mHolder.tv_title.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mBean.getClassificationIcon())){
                // The icon path is relative to the configured file base URL, and the image is
                // drawn through a rounding transformation.
                Picasso.with(context)
                        .load(WholeConfig.configBean.getFileBaseUrl() + mBean.getClassificationIcon())
                        .transform(new RoundTransform(context))
                        .into(mHolder.iv_icon);
            } else {
                // Cancels any pending load into this recycled ImageView and clears it, so an icon
                // from an earlier row cannot appear or arrive late here.
                Picasso.with(context).cancelRequest(mHolder.iv_icon);
                mHolder.iv_icon.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(mBean.getClassificationName())){
                mHolder.tv_name.setText(mBean.getClassificationName());
            }

        }
        // This is set for every row, but header rows hide ll_content, so only category entries can
        // actually be tapped. The Context must be an Activity for the cast to hold.
        mHolder.ll_content.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).startActivity(new Intent(context, SingleProductListActivity.class)
                        .putExtra("OneClassification1Bean", mBean));

            }
        }));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_name;
        LinearLayout ll_content;
        ImageView iv_icon;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_name = view.findViewById(R.id.tv_name);
            ll_content = view.findViewById(R.id.ll_content);
            iv_icon = view.findViewById(R.id.iv_icon);
        }

    }
}
