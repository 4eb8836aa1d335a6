/*
 * Renders first-level classification items as tappable labels and reports each tap to a
 * caller-supplied listener. Each item's isClick flag chooses the highlighted style (white text,
 * home_level_1 background) or the plain style (black text, home_level_1s), with resources resolved
 * by name through MResource. A tap passes the bound item to OnChangeCountListener.onChangeCount.
 * The adapter never changes isClick itself: a new style appears only after the flags change and
 * the rows are rebound, for example through setData. setOnChangeCountListener must be called
 * before any label is tapped.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.OneClassificationBean;
import com.brivolix.junlv.utils.MResource;

import java.util.ArrayList;

public class HomeLevel1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<OneClassificationBean.OneClassificationItem> mList;
    /**
     * This is set by setOnChangeCountListener. It is read only when a label is clicked, not while
     * binding.
     */
    private OnChangeCountListener mChangeCountListener;

    public HomeLevel1Adapter(Context context, ArrayList<OneClassificationBean.OneClassificationItem> data) {
        this.mContext = context;
        this.mList = data;
    }

    /**
     * Swaps in the new list reference and rebinds every row through notifyDataSetChanged, so
     * changed names and isClick flags reach the screen.
     */
    public void setData(ArrayList<OneClassificationBean.OneClassificationItem> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.adapter_home_level_1,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        final OneClassificationBean.OneClassificationItem mBean = mList.get(position);
        if (mBean != null) {
            // An empty name clears the text the recycled view last held.
            if (!TextUtils.isEmpty(mBean.getClassificationName())) {
                mHolder.tv_classificationName.setText(mBean.getClassificationName());
            } else {
                mHolder.tv_classificationName.setText("");
            }
            // Both branches set the text colour and the background, so a recycled view never keeps
            // the previous row's style.
            if (mBean.isClick()){
                mHolder.tv_classificationName.setTextColor(mContext.getResources().getColor(
                        MResource.getIdByName(mContext,"color","z_white")));
                mHolder.tv_classificationName.setBackgroundResource(
                        MResource.getIdByName(mContext,"drawable","home_level_1"));
            } else {
                mHolder.tv_classificationName.setTextColor(mContext.getResources().getColor(
                        MResource.getIdByName(mContext,"color","z_black")));
                mHolder.tv_classificationName.setBackgroundResource(
                        MResource.getIdByName(mContext,"drawable","home_level_1s"));
            }
            // A new listener, wrapped in SlcOnClickListenerProxy, is attached on every bind. It
            // captures this item, so the callback receives the bean rather than a position that
            // could shift later.
            mHolder.tv_classificationName.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mChangeCountListener.onChangeCount(mBean);
                }
            }));
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an id changes whenever the list order changes.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_classificationName;
        public ViewHolder(View view) {
            super(view);
            tv_classificationName = (TextView) view.findViewById(R.id.tv_classificationName);
        }
    }

    public void setOnChangeCountListener(OnChangeCountListener listener){
        this.mChangeCountListener = listener;
    }

    /**
     * This is the callback through which a tapped label reports the item it shows.
     */
    public interface OnChangeCountListener {
        void onChangeCount(OneClassificationBean.OneClassificationItem mBean);
    }
}
