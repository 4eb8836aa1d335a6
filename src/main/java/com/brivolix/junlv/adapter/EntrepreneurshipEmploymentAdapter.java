/*
 * Fills a ListView with recruitment entries, each showing a project name, up to six job titles
 * laid out three per row, a contact line, a telephone number and a tap target that opens the
 * detail screen for that entry. getView inflates a row only when no recycled view is given, and it
 * stores the looked-up views in a ViewHolder kept as the view's tag. setData swaps in a new list
 * and calls notifyDataSetChanged, so the ListView asks for its rows again. The Context given to
 * the constructor is cast to Activity on tap, so it has to be one.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.EntrepreneurshipEmploymentDetailsActivity;
import com.brivolix.junlv.bean.RecruitOnBean;

import java.util.ArrayList;

/*
 * 功能：创业招聘适配器
 */
public class EntrepreneurshipEmploymentAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; getCount and getView read it directly, so it must not be null.
     */
    private ArrayList<RecruitOnBean> mList;

    public EntrepreneurshipEmploymentAdapter(Context mContext, ArrayList<RecruitOnBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Replaces the list reference rather than copying it, then tells the ListView to rebuild its
     * rows from the new list.
     */
    public void setData(ArrayList<RecruitOnBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mviewHolder;
        if (convertView == null) {
            // Inflated with no parent. The ViewHolder finds every child view once here, so a
            // recycled row skips the lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_entrepreneurship_employment, null);
            mviewHolder = new ViewHolder(convertView);
            convertView.setTag(mviewHolder);
        } else {
            mviewHolder = (ViewHolder) convertView.getTag();
        }
        final RecruitOnBean mBean = mList.get(position);
        if (mBean != null) {
            // An empty project name sets nothing, so the row keeps the text the recycled view last
            // showed.
            if (!TextUtils.isEmpty(mBean.getProjectName())) {
                mviewHolder.tv_projectName.setText(mBean.getProjectName());
            }
            // Both title rows start hidden, so a record without titles shows none.
            mviewHolder.ll_jobTitle1.setVisibility(View.GONE);
            mviewHolder.ll_jobTitle2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mBean.getJobTitle())) {
                // Titles arrive as one comma-separated string. split drops trailing empty strings,
                // so "A,B," yields two titles.
                String[] codeList = mBean.getJobTitle().split("\\,");
                // The six checks below run in turn, and each later one overwrites the visibility
                // the earlier ones set, so the final state depends only on the count. With n
                // titles, slots 1 to min(n, 6) end up VISIBLE and the rest INVISIBLE, which keeps
                // their width so the shown slots stay aligned. For "A,B,C,D", row one shows A, B
                // and C, and row two shows D with slots five and six invisible. Titles after the
                // sixth are never shown.
                if(codeList.length>0) {
                    mviewHolder.ll_jobTitle1.setVisibility(View.VISIBLE);
                    mviewHolder.ll_jobTitle2.setVisibility(View.GONE);
                    mviewHolder.tv_jobTitle1.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle2.setVisibility(View.INVISIBLE);
                    mviewHolder.tv_jobTitle3.setVisibility(View.INVISIBLE);
                    mviewHolder.tv_jobTitle4.setVisibility(View.INVISIBLE);
                    mviewHolder.tv_jobTitle5.setVisibility(View.INVISIBLE);
                    mviewHolder.tv_jobTitle6.setVisibility(View.INVISIBLE);
                    mviewHolder.tv_jobTitle1.setText(codeList[0]);
                }
                if(codeList.length>1){
                    mviewHolder.ll_jobTitle1.setVisibility(View.VISIBLE);
                    mviewHolder.ll_jobTitle2.setVisibility(View.GONE);
                    mviewHolder.tv_jobTitle1.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle2.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle3.setVisibility(View.INVISIBLE);
                    mviewHolder.tv_jobTitle4.setVisibility(View.INVISIBLE);
                    mviewHolder.tv_jobTitle5.setVisibility(View.INVISIBLE);
                    mviewHolder.tv_jobTitle6.setVisibility(View.INVISIBLE);
                    mviewHolder.tv_jobTitle2.setText(codeList[1]);
                }
                if(codeList.length>2){
                    mviewHolder.ll_jobTitle1.setVisibility(View.VISIBLE);
                    mviewHolder.ll_jobTitle2.setVisibility(View.GONE);
                    mviewHolder.tv_jobTitle1.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle2.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle3.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle4.setVisibility(View.INVISIBLE);
                    mviewHolder.tv_jobTitle5.setVisibility(View.INVISIBLE);
                    mviewHolder.tv_jobTitle6.setVisibility(View.INVISIBLE);
                    mviewHolder.tv_jobTitle3.setText(codeList[2]);
                }
                // From the fourth title on, the second row (slots four to six) becomes visible;
                // with three or fewer titles it stays GONE and takes no space.
                if(codeList.length>3){
                    mviewHolder.ll_jobTitle1.setVisibility(View.VISIBLE);
                    mviewHolder.ll_jobTitle2.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle1.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle2.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle3.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle4.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle5.setVisibility(View.INVISIBLE);
                    mviewHolder.tv_jobTitle6.setVisibility(View.INVISIBLE);
                    mviewHolder.tv_jobTitle4.setText(codeList[3]);
                }
                if(codeList.length>4){
                    mviewHolder.ll_jobTitle1.setVisibility(View.VISIBLE);
                    mviewHolder.ll_jobTitle2.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle1.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle2.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle3.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle4.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle5.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle6.setVisibility(View.INVISIBLE);
                    mviewHolder.tv_jobTitle5.setText(codeList[4]);
                }
                if(codeList.length>5){
                    mviewHolder.ll_jobTitle1.setVisibility(View.VISIBLE);
                    mviewHolder.ll_jobTitle2.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle1.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle2.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle3.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle4.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle5.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle6.setVisibility(View.VISIBLE);
                    mviewHolder.tv_jobTitle6.setText(codeList[5]);
                }
            }
            // The position is shown only together with the contacts, joined by a middle dot. A
            // position on its own sets nothing, and neither does a missing contact, so the view
            // keeps its previous text.
            if (!TextUtils.isEmpty(mBean.getPosition()) && !TextUtils.isEmpty(mBean.getContacts())) {
                mviewHolder.tv_contacts.setText(mBean.getPosition()+"·"+mBean.getContacts());
            }else if(!TextUtils.isEmpty(mBean.getContacts())) {
                mviewHolder.tv_contacts.setText(mBean.getContacts());
            }
            if (!TextUtils.isEmpty(mBean.getTelephone())) {
                mviewHolder.tv_telephone.setText(mBean.getTelephone());
            }
            // The listener is set again on every bind, so a recycled row always opens the entry it
            // currently shows. mBean is final so that the anonymous listener can capture it, and
            // its id is passed as the "recruitId" extra.
            mviewHolder.ll_details.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) mContext).startActivity(new Intent(mContext, EntrepreneurshipEmploymentDetailsActivity.class).putExtra("recruitId", mBean.getId()));
                }
            }));
        }
        return convertView;
    }

    /**
     * Caches the row's views so getView does not search the view tree on each bind. ll_jobTitle1
     * and ll_jobTitle2 are the two rows of title slots, 1–3 and 4–6, and ll_details is the tap
     * target.
     */
    class ViewHolder {
        public TextView tv_projectName;
        public TextView tv_jobTitle1;
        public TextView tv_jobTitle2;
        public TextView tv_jobTitle3;
        public TextView tv_jobTitle4;
        public TextView tv_jobTitle5;
        public TextView tv_jobTitle6;
        public TextView tv_contacts;
        public TextView tv_telephone;
        private LinearLayout ll_jobTitle1;
        private LinearLayout ll_jobTitle2;
        private LinearLayout ll_details;

        public ViewHolder(View view) {
            tv_projectName = view.findViewById(R.id.tv_projectName);
            tv_jobTitle1 = view.findViewById(R.id.tv_jobTitle1);
            tv_jobTitle2 = view.findViewById(R.id.tv_jobTitle2);
            tv_jobTitle3 = view.findViewById(R.id.tv_jobTitle3);
            tv_jobTitle4 = view.findViewById(R.id.tv_jobTitle4);
            tv_jobTitle5 = view.findViewById(R.id.tv_jobTitle5);
            tv_jobTitle6 = view.findViewById(R.id.tv_jobTitle6);
            tv_contacts = view.findViewById(R.id.tv_contacts);
            tv_telephone = view.findViewById(R.id.tv_telephone);
            ll_jobTitle1 = view.findViewById(R.id.ll_jobTitle1);
            ll_jobTitle2 = view.findViewById(R.id.ll_jobTitle2);
            ll_details = view.findViewById(R.id.ll_details);
        }
    }

}
