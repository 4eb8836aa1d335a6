/*
 * Feeds a ViewPager one page per MemberlistBean. instantiateItem inflates item_image, shows the
 * bean's background bitmap, shows or hides the current-level marker, and then adds the page to the
 * container. The inflated View is itself the key object, so isViewFromObject compares by identity
 * and destroyItem removes it directly. setData swaps the list reference and notifies the pager.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.MemberlistBean;

import java.util.ArrayList;

/**
 * 功能描述 : 会员等级切换页适配器
 */
public class BannerAdapter extends PagerAdapter {
    private ProgressBar send_progress;

    private Context mContext; // 上下文
    private ArrayList<MemberlistBean> mList = new ArrayList<>(); // 集合
    private LayoutInflater mInflater; // 填充器




    // 构造
    public BannerAdapter(Context context,ArrayList<MemberlistBean> list) {
        mContext = context;
        // The caller's list is kept by reference, so changes the caller makes to it appear once
        // the pager is refreshed.
        mList = list;

        // 根据上下文来获得布局填充器
        mInflater = LayoutInflater.from(context);
    }

    // 刷新
    public void setData(ArrayList<MemberlistBean> list){
        mList=list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // 返回集合个数
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // True only for the View that instantiateItem returned for that page, since that View is
        // the key.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // 将布局转成View，相当于实例化了
        View view = mInflater.inflate(R.layout.item_image,null);
        // 找到View中的组件
        ImageView currentLevel = (ImageView) view.findViewById(R.id.current_level);
        ImageView image = (ImageView) view.findViewById(R.id.item_image);
        // 获得集合中对应位置的对象
        MemberlistBean memberlistBean=mList.get(position);


        // A null entry still produces a page, with the image and marker left as the layout
        // inflated them.
        if (memberlistBean != null) {

            image.setImageBitmap(memberlistBean.getBackgroundImage());
            if (memberlistBean.isCurrentLevel()){
                currentLevel.setVisibility(View.VISIBLE);
            }else {
                currentLevel.setVisibility(View.GONE);
            }
        }



        // The page has to be in the container before it is returned, since the pager shows only
        // views the adapter added there.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 移除
        container.removeView((View) object);
    }




}
