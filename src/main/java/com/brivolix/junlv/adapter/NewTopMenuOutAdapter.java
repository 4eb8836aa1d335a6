/*
 * Feeds a RecyclerView of news category tiles, each showing a name and an icon loaded from the
 * configured file base URL. Each tile's width is set to a quarter of the screen width passed to
 * the constructor. Tapping a tile hands its NewsClassBean to the OnCallback set through
 * setOnCallbackListener. That callback must be registered before any tap, because the listener
 * calls it without a null check.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.NewsClassBean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;

import java.util.List;

public class NewTopMenuOutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<NewsClassBean> mBeanList;
    private OnCallback mOnCallback;
    /**
     * Screen width in pixels as supplied by the caller; it is used only to size the tiles.
     */
    private int terminalWidth;

    public NewTopMenuOutAdapter(List<NewsClassBean> beanList, Context context,int ScreenWidth) {
        mBeanList = beanList;
        mContext = context;
        terminalWidth = ScreenWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_new_top_menu_out, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final NewsClassBean mBean = mBeanList.get(position);
        // A null bean leaves the recycled tile's earlier content and listener in place.
        if (mBean != null){
            if(!TextUtils.isEmpty(mBean.getName())){
                viewHolder.mTvClassificationName.setText(mBean.getName());
            }else {
                viewHolder.mTvClassificationName.setText("");
            }
            // With no icon path, any pending Picasso load for this ImageView is cancelled and the
            // image is cleared. This stops a recycled tile from showing, or later receiving,
            // another category's icon.
            if(!TextUtils.isEmpty(mBean.getNewsIcon())){
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + mBean.getNewsIcon()).into(viewHolder.mIvClassificationIcon);
            }else {
                Picasso.with(mContext).cancelRequest(viewHolder.mIvClassificationIcon);
                viewHolder.mIvClassificationIcon.setImageDrawable(null);
            }


            // Integer division gives each tile a quarter of the width: 1080 gives 270, so four
            // tiles span the given width, and 1081 also gives 270.
            viewHolder.ll_terminal_mall.getLayoutParams().width = (terminalWidth) / 4;
            viewHolder.ll_terminal_mall.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewTopMenuOutAdapter.this.mOnCallback.onCallback(mBean);
                }
            }));
        }

    }

    @Override
    public int getItemCount() {
        return mBeanList.size();
    }


    public void setOnCallbackListener(OnCallback onCallback) {
        mOnCallback = onCallback;
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id; RecyclerView only uses ids when stable ids are enabled.
        return position;
    }

    /**
     * Implemented by the host to react to a tapped category tile.
     */
    public interface OnCallback {
        void onCallback(NewsClassBean bean) ;
    }

    /**
     * Looks up the tile container, icon and name once, when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_terminal_mall;
        ImageView mIvClassificationIcon;
        TextView mTvClassificationName;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_terminal_mall = itemView.findViewById(R.id.ll_terminal_mall);
            mIvClassificationIcon = itemView.findViewById(R.id.iv_classification_icon);
            mTvClassificationName = itemView.findViewById(R.id.tv_classification_name);
        }
    }
}
