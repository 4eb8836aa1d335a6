/*
 * Fills a BaseAdapter list with ImageTextCommentListBean comments. Each row shows the commenter's
 * avatar, name, time and text, an optional platform reply block with the manager's name and
 * avatar, and a like icon. Rows are recycled through convertView, with the child views kept in the
 * row's tag, and IDs and icons are resolved by name with MResource.getIdByName. A like tap with a
 * session present reports the bean to the OnChangeCountListener, flips the bean's userLikeRecord
 * locally and redraws. Without a session, the tap goes to CommonUtils.checkLogin.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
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
import com.brivolix.junlv.bean.ImageTextCommentListBean;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.CommonUtils;
import com.brivolix.junlv.utils.MResource;

import java.util.ArrayList;

/**
 * 爱国热心评论
 */
public class PatrioticSentimentDetailsCommentAdapter extends BaseAdapter {
    /**
     * The list is public and replaced by setData, and getView reads it on every call.
     */
    public ArrayList<ImageTextCommentListBean> mList;
    private Context mContext;

    public PatrioticSentimentDetailsCommentAdapter(Context context, ArrayList<ImageTextCommentListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setData(ArrayList<ImageTextCommentListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Throws if the current list is null.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the comment bean, so beans have to be read from mList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            // With a null parent, the layout_ attributes on the XML root are not applied.
            v = LayoutInflater.from(mContext).inflate(R.layout.adapter_patriotic_sentiment_details_comment, null);

            viewHolder.iv_userImage = (ImageView) v.findViewById(MResource.getIdByName(mContext, "id", "iv_userImage"));
            viewHolder.iv_manageUrl = (ImageView) v.findViewById(MResource.getIdByName(mContext, "id", "iv_manageUrl"));

            viewHolder.tv_userName = (TextView) v.findViewById(MResource.getIdByName(mContext, "id", "tv_userName"));
            viewHolder.tv_manageName = (TextView) v.findViewById(MResource.getIdByName(mContext, "id", "tv_manageName"));

            viewHolder.tv_createTime = (TextView) v.findViewById(MResource.getIdByName(mContext, "id", "tv_createTime"));
            viewHolder.tv_commentContent = (TextView) v.findViewById(MResource.getIdByName(mContext, "id", "tv_commentContent"));
            viewHolder.tv_platformComment = (TextView) v.findViewById(MResource.getIdByName(mContext, "id", "tv_platformComment"));
            viewHolder.ll_platform_response = (LinearLayout) v.findViewById(MResource.getIdByName(mContext, "id", "ll_platform_response"));
            viewHolder.ll_commentLike = (ImageView) v.findViewById(MResource.getIdByName(mContext, "id", "ll_commentLike"));

            // The tag keeps the ViewHolder, so a recycled convertView skips every findViewById
            // lookup.
            v.setTag(viewHolder);

        } else {
            v = convertView;
            viewHolder = (ViewHolder) v.getTag();
        }


        // A null entry leaves the recycled row's earlier content unchanged.
        final ImageTextCommentListBean mBean = mList.get(position);
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getUserImage())){
                // Picasso decodes the image at 400x400 and center-crops it, and a failed download
                // shows the logo. An empty user image path loads the bundled icon_my_avatar
                // instead.
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + mBean.getUserImage())
                        .error(R.mipmap.logo)
                        .resize(400, 400)
                        .centerCrop()
                        .into(viewHolder.iv_userImage);
            }else {
                Picasso.with(mContext).load(R.mipmap.icon_my_avatar)
                        .error(R.mipmap.icon_my_avatar)
                        .resize(400, 400)
                        .centerCrop()
                        .into(viewHolder.iv_userImage);
            }

            // Only the value 1 counts as liked. Any other value, such as 0 or 2, shows the
            // not-liked icon.
            if (mBean.getUserLikeRecord()==1){
                viewHolder.ll_commentLike.setImageResource(MResource.getIdByName(mContext,"mipmap","details_bottom_yes_like"));
            }else {
                viewHolder.ll_commentLike.setImageResource(MResource.getIdByName(mContext,"mipmap","details_bottom_not_like"));
            }
            viewHolder.ll_commentLike.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A session counts as present when OkHttps.apiToken is non-empty and
                    // WholeConfig.mUserInfoBean is non-null.
                    if (!TextUtils.isEmpty(OkHttps.apiToken) && WholeConfig.mUserInfoBean!=null) {
                        // The listener runs before the flip, so it sees the state at the moment of
                        // the tap. A record of 1 reaches the listener as 1 and then becomes 0,
                        // while any other value reaches it unchanged and then becomes 1.
                        mChangeCountListener.onChangeCount(mBean);
                        if (mBean.getUserLikeRecord()==1){
                            mBean.setUserLikeRecord(0);
                        }else {
                            mBean.setUserLikeRecord(1);
                        }

                        // The flip changes only the local bean, and redrawing all rows makes the
                        // icon match it.
                        notifyDataSetChanged();
                    } else {
                        CommonUtils.checkLogin(mContext);
                    }
                }
            }));

            if (!TextUtils.isEmpty(mBean.getUserName())){
                viewHolder.tv_userName.setText(mBean.getUserName());
            }else {
                viewHolder.tv_userName.setText("");
            }

            if (!TextUtils.isEmpty(mBean.getCreateTime())){
                viewHolder.tv_createTime.setText(mBean.getCreateTime());
            }else {
                viewHolder.tv_createTime.setText("");
            }

            if (!TextUtils.isEmpty(mBean.getCommentContent())){
                viewHolder.tv_commentContent.setText(mBean.getCommentContent());
            }else {
                viewHolder.tv_commentContent.setText("");
            }

            // The reply block is hidden when there is no platform text, so a recycled row drops an
            // earlier item's reply.
            if (!TextUtils.isEmpty(mBean.getPlatformComment())){
                viewHolder.ll_platform_response.setVisibility(View.VISIBLE);
                viewHolder.tv_platformComment.setText(mBean.getPlatformComment());
            }else {
                viewHolder.ll_platform_response.setVisibility(View.GONE);
            }

            // The manager name comes from config and is the same on every row, with fixed text as
            // the fallback.
            if (!TextUtils.isEmpty(WholeConfig.configBean.getManageName())){
                viewHolder.tv_manageName.setText(WholeConfig.configBean.getManageName());
            }else {
                viewHolder.tv_manageName.setText("猫耳洞官方");
            }

            // The manager avatar is the config URL joined to the base URL, decoded at 400x400 and
            // center-cropped. An empty URL or a failed load shows the bundled logo.
            if (!TextUtils.isEmpty(WholeConfig.configBean.getManageUrl())){
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + WholeConfig.configBean.getManageUrl())
                        .error(R.mipmap.logo)
                        .resize(400, 400)
                        .centerCrop()
                        .into(viewHolder.iv_manageUrl);
            }else {
                Picasso.with(mContext).load(R.mipmap.logo)
                        .error(R.mipmap.logo)
                        .resize(400, 400)
                        .centerCrop()
                        .into(viewHolder.iv_manageUrl);
            }
        }
        return v;
    }

    /**
     * An inner class that holds the row's child views, stored as the row view's tag.
     */
    class ViewHolder {
        public ImageView iv_userImage;
        public ImageView iv_manageUrl;
        public TextView tv_userName;
        public TextView tv_manageName;
        public TextView tv_createTime;
        public TextView tv_commentContent;
        public TextView tv_platformComment;
        public LinearLayout ll_platform_response;
        public ImageView ll_commentLike;
    }

    /**
     * 通知列表改变监听
     */
    private PatrioticSentimentDetailsCommentAdapter.OnChangeCountListener mChangeCountListener;

    /**
     * Must be set before a logged-in user taps like, because the click handler calls the listener
     * directly.
     */
    public void setOnChangeCountListener(PatrioticSentimentDetailsCommentAdapter.OnChangeCountListener listener) {
        this.mChangeCountListener = listener;
    }

    /**
     * Called with the tapped comment before its like state is flipped.
     */
    public interface OnChangeCountListener {
        public void onChangeCount(ImageTextCommentListBean commentBean);
    }
}
