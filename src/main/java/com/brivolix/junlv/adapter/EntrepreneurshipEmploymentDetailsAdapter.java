/*
 * Binds the job entries of one recruitment detail into a RecyclerView, with each row showing a job
 * title and its requirements. onCreateViewHolder inflates the row layout against the parent
 * without attaching it, and the ViewHolder finds both text views once, so binding only sets text.
 * The list is held by reference and every entry in it is shown; getItemCount reads its size, so
 * the list must not be null.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.RecruitDetailsOnBean;

import java.util.ArrayList;

/*
 * 功能：创业招聘适配器
 */
public class EntrepreneurshipEmploymentDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<RecruitDetailsOnBean.appRecruitProductJobEntityList> mList;

    public EntrepreneurshipEmploymentDetailsAdapter(Context mContext, ArrayList<RecruitDetailsOnBean.appRecruitProductJobEntityList> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_entrepreneurship_employment_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mviewHolder = (ViewHolder) holder;
        // position always stays below getItemCount(), the list size, so get stays in range while
        // the list is unchanged.
        RecruitDetailsOnBean.appRecruitProductJobEntityList mBean = mList.get(position);
        // A null entry leaves the bound view's text unchanged; an empty field clears it.
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getJobTitle())) {
                mviewHolder.tv_jobTitle.setText(mBean.getJobTitle());
            } else {
                mviewHolder.tv_jobTitle.setText("");
            }
            if (!TextUtils.isEmpty(mBean.getJobRequirements())) {
                mviewHolder.tv_jobRequirements.setText(mBean.getJobRequirements());
            } else {
                mviewHolder.tv_jobRequirements.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Static, so it holds no reference to the adapter; it keeps the two text views found in its
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_jobTitle;
        public TextView tv_jobRequirements;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_jobTitle = itemView.findViewById(R.id.tv_jobTitle);
            tv_jobRequirements = itemView.findViewById(R.id.tv_jobRequirements);
        }
    }

}
