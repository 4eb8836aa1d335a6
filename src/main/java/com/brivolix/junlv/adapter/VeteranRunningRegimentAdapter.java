/*
 * Fills a ListView with veteran profile rows. getView reuses convertView, keeping its ViewHolder
 * in the view tag, loads the avatar with Picasso from the file base URL or falls back to a default
 * icon, and fills the name, unit, service dates, address and introduction. Each text field is
 * blanked before it is conditionally set, so a reused row never keeps text from another veteran.
 * Date strings are parsed as full timestamps and shown date-only through getTimes2. The contact
 * button only shows a toast.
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
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.VeteranListBean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 退役老兵列表Adapter
 */
public class VeteranRunningRegimentAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<VeteranListBean> mList;

    /**
     * The list must be non-null, because getCount and getView read it directly.
     */
    public VeteranRunningRegimentAdapter(Context mContext, ArrayList<VeteranListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setData(ArrayList<VeteranListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position itself, not the VeteranListBean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            // Inflating without a parent means the layout's own root layout_* attributes are not
            // applied. The holder is stored in the tag, so the else branch can recover it without
            // repeating the findViewById lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_veteran_running_regiment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VeteranListBean bean = mList.get(position);
        if (bean != null) {
            //退役老兵头像
            if (!TextUtils.isEmpty(bean.getHeadImage())) {
                // The URL is made by plain concatenation of the configured file base URL and the
                // stored path, with no separator added. WholeConfig.configBean must already be
                // set. Both branches use the same 400x400 centerCrop so avatars come out the same
                // size.
                Picasso.with(mContext).
                        load(WholeConfig.configBean.getFileBaseUrl() + bean.getHeadImage())
                        .error(R.mipmap.icon_my_avatar)
                        .resize(400, 400)
                        .centerCrop()
                        .into(holder.iv_headImage);
            } else {
                // Going through Picasso for the default icon, instead of setting it directly,
                // replaces any avatar request still pending on this reused ImageView.
                Picasso.with(mContext).
                        load(R.mipmap.icon_my_avatar)
                        .error(R.mipmap.icon_my_avatar)
                        .resize(400, 400)
                        .centerCrop()
                        .into(holder.iv_headImage);
            }
            //退役老兵名称
            holder.tv_veteranName.setText("");
            if (!TextUtils.isEmpty(bean.getVeteranName())) {
                holder.tv_veteranName.setText(bean.getVeteranName());
            }
            //部队原番号、军区
            holder.tv_originalUnitNumber.setText("");
            // This covers four cases. With both fields it shows "部队原番号：X\t\t军区：Y". With only one
            // field it shows just that label and value. With neither, the text stays blank from
            // the line above.
            if (!TextUtils.isEmpty(bean.getOriginalUnitNumber()) || !TextUtils.isEmpty(bean.getMilitaryRegion())) {
                if (!TextUtils.isEmpty(bean.getOriginalUnitNumber()) && !TextUtils.isEmpty(bean.getMilitaryRegion())) {
                    holder.tv_originalUnitNumber.setText("部队原番号：" + bean.getOriginalUnitNumber() + "\t\t" + "军区：" + bean.getMilitaryRegion());
                } else {
                    if (!TextUtils.isEmpty(bean.getOriginalUnitNumber())) {
                        holder.tv_originalUnitNumber.setText("部队原番号：" + bean.getOriginalUnitNumber());
                    } else {
                        if (!TextUtils.isEmpty(bean.getMilitaryRegion())) {
                            holder.tv_originalUnitNumber.setText("军区：" + bean.getMilitaryRegion());
                        }
                    }
                }
            }
            //入伍、退伍时间
            holder.tv_joinTime.setText("");
            // This is the same four-way choice for the join and exit times. Each present string
            // must match "yyyy-MM-dd HH:mm:ss" and is shown as its date part only, with the time
            // dropped.
            if (!TextUtils.isEmpty(bean.getJoinTime()) || !TextUtils.isEmpty(bean.getExitTime())) {
                if (!TextUtils.isEmpty(bean.getJoinTime()) && !TextUtils.isEmpty(bean.getExitTime())) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date joinTime = null, exitTime = null;
                    try {
                        joinTime = format.parse(bean.getJoinTime());
                        exitTime = format.parse(bean.getExitTime());
                    } catch (ParseException e) {
                        // A time string that does not match the pattern makes getView throw,
                        // wrapped in a RuntimeException, instead of showing a blank or raw value.
                        throw new RuntimeException(e);
                    }
                    holder.tv_joinTime.setText("入伍时间：" + getTimes2(joinTime) + "\t\t退伍时间：" + getTimes2(exitTime));
                } else {
                    if (!TextUtils.isEmpty(bean.getJoinTime())) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date joinTime = null;
                        try {
                            joinTime = format.parse(bean.getJoinTime());
                        } catch (ParseException e) {
                            throw new RuntimeException(e);
                        }
                        holder.tv_joinTime.setText("入伍时间：" + getTimes2(joinTime));
                    } else {
                        if (!TextUtils.isEmpty(bean.getExitTime())) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date exitTime = null;
                            try {
                                exitTime = format.parse(bean.getExitTime());
                            } catch (ParseException e) {
                                throw new RuntimeException(e);
                            }
                            holder.tv_joinTime.setText("退伍时间：" + getTimes2(exitTime));
                        }
                    }
                }
            }
            //现居住的地址
            holder.tv_userAddress.setText("");
            if (!TextUtils.isEmpty(bean.getUserAddress())) {
                holder.tv_userAddress.setText("地址：" + bean.getUserAddress());
            }
            //自我介绍
            holder.tv_selfIntroduction.setText("");
            if (!TextUtils.isEmpty(bean.getSelfIntroduction())) {
                holder.tv_selfIntroduction.setText("自我介绍：" + bean.getSelfIntroduction());
            }
            //联系TA
            holder.ll_contactHim.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(mContext, "敬请期待", Toast.LENGTH_SHORT).show();
                }
            }));
        }
        return convertView;
    }

    /**
     * Formats only the day as yyyy-MM-dd. Parsing and formatting both use the default time zone,
     * so the calendar day shown matches the day in the source string.
     */
    private String getTimes2(Date createTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(createTime);
    }


    /**
     * Holds the row's child views, found once when the row is inflated and reused through the
     * convertView tag.
     */
    class ViewHolder {
        public ImageView iv_headImage;              //退役老兵头像
        public TextView tv_veteranName;             //退役老兵名称
        public TextView tv_originalUnitNumber;      //部队原番号、军区
        public TextView tv_joinTime;                //入伍、退伍时间
        public TextView tv_userAddress;             //现居住的地址
        public TextView tv_selfIntroduction;        //自我介绍
        private LinearLayout ll_contactHim;         //联系TA

        public ViewHolder(View view) {
            iv_headImage = view.findViewById(R.id.iv_headImage);
            tv_veteranName = view.findViewById(R.id.tv_veteranName);
            tv_originalUnitNumber = view.findViewById(R.id.tv_originalUnitNumber);
            tv_joinTime = view.findViewById(R.id.tv_joinTime);
            tv_userAddress = view.findViewById(R.id.tv_userAddress);
            tv_selfIntroduction = view.findViewById(R.id.tv_selfIntroduction);
            ll_contactHim = view.findViewById(R.id.ll_contactHim);
        }
    }
}
