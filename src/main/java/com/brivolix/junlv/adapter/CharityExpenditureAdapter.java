/*
 * Binds AppHelpProjectListBean items to charity project rows in a RecyclerView. The main image is
 * loaded through Picasso from the configured file base URL with a rounded transform. The name and
 * introduction fall back to empty text, the participant count is shown as a number and the payment
 * with two decimals. Tapping a row's detail container starts HelpExpenditureDetailsActivity with
 * that bean as the AppHelpProjectListBean extra. setData swaps the whole list and redraws every
 * row.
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

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.HelpExpenditureDetailsActivity;
import com.brivolix.junlv.bean.AppHelpProjectListBean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.RoundTransform;

import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CharityExpenditureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<AppHelpProjectListBean> mList;

    public CharityExpenditureAdapter(ArrayList<AppHelpProjectListBean> mList, Context context) {
        this.mContext = context;
        this.mList = mList;
    }

    public void setData(ArrayList<AppHelpProjectListBean> List) {
        this.mList = List;
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_charity_expenditure, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        AppHelpProjectListBean mBean = mList.get(position);
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getProjectMainImage())) {
                // The stored image value is a path relative to
                // WholeConfig.configBean.getFileBaseUrl(), so the two are concatenated to form the
                // full address.
                Picasso.with(mContext)
                        .load(WholeConfig.configBean.getFileBaseUrl() + mBean.getProjectMainImage())
                        .transform(new RoundTransform(mContext))
                        .into(viewHolder.iv_projectMainImage);
            } else {
                // Cancelling and clearing stops a recycled row from showing, or later receiving,
                // the image requested for an earlier project.
                Picasso.with(mContext).cancelRequest(viewHolder.iv_projectMainImage);
                viewHolder.iv_projectMainImage.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(mBean.getProjectName())) {
                viewHolder.tv_projectName.setText(mBean.getProjectName());
            } else {
                viewHolder.tv_projectName.setText("");
            }
            if (!TextUtils.isEmpty(mBean.getProjectIntroduction())) {
                viewHolder.tv_projectIntroduction.setText(mBean.getProjectIntroduction());
            } else {
                viewHolder.tv_projectIntroduction.setText("");
            }

            // Concatenating with an empty string turns the count into its text form before it
            // reaches setText.
            viewHolder.tv_numberParticipants.setText("" + mBean.getNumberParticipants());

            // The pattern always gives two decimals and at least one integer digit, for example
            // 12.5 becomes 12.50 and 0.3 becomes 0.30.
            DecimalFormat f2 = new DecimalFormat("0.00");
            viewHolder.tv_projectPayment.setText(f2.format(mBean.getProjectPayment()));
        }

        // This listener is set even when the bean is null, and the click then starts the details
        // screen with a null extra. mContext must be an Activity, since it is cast for
        // startActivity.
        viewHolder.ll_help_expenditure_details.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).startActivity(new Intent(mContext, HelpExpenditureDetailsActivity.class)
                        .putExtra("AppHelpProjectListBean", mBean));
            }
        }));
    }

    /*
     *获取适配器中数据的数量
     * */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /*
     *获取position对应的item的id
     *
     * */
    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when the list is reordered or replaced.
        return position;
    }

    /*
     *里面view控件都是通过ViewHolder类来进行数据绑定
     *
     * */
    static class ViewHolder extends RecyclerView.ViewHolder {


        LinearLayout ll_help_expenditure_details;

        ImageView iv_projectMainImage;
        TextView tv_projectName;
        TextView tv_projectIntroduction;
        TextView tv_numberParticipants;
        TextView tv_projectPayment;

        public ViewHolder(View itemView) {
            super(itemView);

            ll_help_expenditure_details = (LinearLayout) itemView.findViewById(R.id.ll_help_expenditure_details);

            tv_projectName = itemView.findViewById(R.id.tv_projectName);
            tv_projectIntroduction = itemView.findViewById(R.id.tv_projectIntroduction);
            tv_numberParticipants = itemView.findViewById(R.id.tv_numberParticipants);
            tv_projectPayment = itemView.findViewById(R.id.tv_projectPayment);
            iv_projectMainImage = itemView.findViewById(R.id.iv_projectMainImage);
        }
    }


}
