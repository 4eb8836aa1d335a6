/*
 * ListView adapter for a table of medal levels. Each row gets a green background that alternates
 * by position, one badge icon per grade level, and the integral value followed by its suffix. Rows
 * reuse views through a holder stored in the view's tag, with the views found by name through
 * MResource. Badge icons are created in code during each bind instead of coming from the layout.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.MedalLevelListBean;
import com.brivolix.junlv.utils.DensityUtil;
import com.brivolix.junlv.utils.MResource;

import java.util.ArrayList;

public class MedalLevelListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<MedalLevelListBean> mList;

    public MedalLevelListAdapter(Context context, ArrayList<MedalLevelListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the position, not the MedalLevelListBean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder mHolder;
        if (view == null) {
            mHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_medal_level_list,null);
            mHolder.ll_my_badge = (LinearLayout) view.findViewById(MResource.getIdByName(mContext,"id","ll_my_badge"));
            mHolder.tv_integral = (TextView) view.findViewById(MResource.getIdByName(mContext,"id","tv_integral"));
            mHolder.ll_background = (LinearLayout) view.findViewById(MResource.getIdByName(mContext,"id","ll_background"));
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        MedalLevelListBean mBean = mList.get(i);
        if (mBean != null) {
            // Even positions (0, 2, ...) get b_green5 and odd positions get b_green6, so
            // neighbouring rows differ.
            if (i % 2 == 0){
                mHolder.ll_background.setBackgroundColor(mContext.getResources().getColor(
                        MResource.getIdByName(mContext,"color","b_green5")));
            } else {
                mHolder.ll_background.setBackgroundColor(mContext.getResources().getColor(
                        MResource.getIdByName(mContext,"color","b_green6")));
            }

            if (mBean.getGrade() > 0) {
                // Clearing comes first because a reused row still holds the icons of the row it
                // showed before. Without it, a grade-2 row reused for grade 3 would show five
                // icons.
                mHolder.ll_my_badge.removeAllViews();
                // One icon is added per grade level: grade 3 adds three ImageViews.
                for (int j = 0; j < mBean.getGrade(); j++) {

                    ImageView imageView = new ImageView(mContext);
                    // Each icon is a square whose side is DensityUtil.dip2px(mContext,18). A right
                    // margin of dip2px(mContext,4) spaces the icons along the row.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext,18)
                            ,DensityUtil.dip2px(mContext,18));
                    params.setMargins(0,0,DensityUtil.dip2px(mContext,4),0);
                    imageView.setLayoutParams(params);
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_my_badge));
                    mHolder.ll_my_badge.addView(imageView);
                }
            }

            // Shows the integral value followed by the fixed suffix text.
            mHolder.tv_integral.setText(mBean.getIntegral() + "积分");
        }

        return view;
    }

    class ViewHolder {
        public LinearLayout ll_background;
        public LinearLayout ll_my_badge;
        public TextView tv_integral;
    }
}
