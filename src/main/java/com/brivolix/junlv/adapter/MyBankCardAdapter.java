/*
 * Binds a list of saved bank cards to swipeable rows in a BaseAdapter. getView reuses a ViewHolder
 * stored in the row's tag, shows the last four card characters, picks a background by matching the
 * bank name, and styles the action button by the default flag. Delete and modify taps go out
 * through OnChangeCountListener with the card id and an action code. A tap on the card body hands
 * the whole bean to OnChooseBankCardListener. One field shared by all rows tracks the last fully
 * opened swipe layout, so that opening another row closes it.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.ListBankUserInfoBean;
import com.brivolix.junlv.utils.MResource;

import java.util.ArrayList;

public class MyBankCardAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept as given, not copied, so edits the caller makes to this list change what getCount and
     * the next getView read.
     */
    public ArrayList<ListBankUserInfoBean> mList;
    /**
     * Swipe layout of the row that last finished opening; every row's swipe listener shares it so
     * that starting to open one row closes another that is still open.
     */
    private SwipeLayout currentExpandedSwipeLayout;
    private OnChangeCountListener mChangeCountListener;
    public OnChooseBankCardListener mChooseBankCardListener;

    public MyBankCardAdapter(Context mContext, ArrayList<ListBankUserInfoBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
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
        ViewHolder holder = null;
        // A new row view gets its ViewHolder stored as the tag and a recycled one already carries
        // it, so the id lookups run once per inflated view rather than once per bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_my_bank_card, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ListBankUserInfoBean mBean = mList.get(position);
        if (mBean != null) {
            // The listener is added once per row view, on its first bind.
            if (!holder.mSwipeListenerAdded) {
                // The flag is set before adding, so when a recycled row view comes back here it
                // never stacks a second listener that would fire on every swipe.
                holder.mSwipeListenerAdded = true;
                holder.mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                    @Override
                    public void onStartOpen(SwipeLayout layout) {
                        // When a different row starts opening, the row recorded as open is closed
                        // with animation; the same layout reopening is left alone.
                        if (currentExpandedSwipeLayout != null && currentExpandedSwipeLayout != layout) {
                            currentExpandedSwipeLayout.close(true);
                        }
                    }

                    @Override
                    public void onOpen(SwipeLayout layout) {
                        // The layout is recorded only once it is fully open, so a swipe that
                        // starts and springs back does not replace the record.
                        currentExpandedSwipeLayout = layout;
                    }

                    @Override
                    public void onStartClose(SwipeLayout layout) {

                    }

                    @Override
                    public void onClose(SwipeLayout layout) {

                    }

                    @Override
                    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                    }

                    @Override
                    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                    }
                });
            }

            if (!TextUtils.isEmpty(mBean.getCardNo())) {
                // Only the last four characters are shown, e.g. a 16-character number gives
                // substring(12, 16), its final four digits. An empty or null number leaves the
                // text view as it was.
                int length = mBean.getCardNo().length();//总长度
                String mCardNo = mBean.getCardNo().substring((length - 4), length);
                holder.tv_cardNo.setText(mCardNo);
            }

            if (!TextUtils.isEmpty(mBean.getBankName())) {
                // The first key in this chain that the bank name contains wins, so order matters
                // where one key sits inside a longer name. A nonempty name matching none gets
                // qt_cx, and an empty name keeps the current background.
                if (mBean.getBankName().contains("工商银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.gs_cx);
                } else if (mBean.getBankName().contains("农业银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.ny_cx);
                } else if (mBean.getBankName().contains("建设银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.js_cx);
                } else if (mBean.getBankName().contains("交通银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.jt_cx);
                } else if (mBean.getBankName().contains("招商银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.zs_cx);
                } else if (mBean.getBankName().contains("光大银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.gd_cx);
                } else if (mBean.getBankName().contains("华夏银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.hx_cx);
                } else if (mBean.getBankName().contains("浦发银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.pf_cx);
                } else if (mBean.getBankName().contains("民生银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.ms_cx);
                } else if (mBean.getBankName().contains("广发银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.gf_cx);
                } else if (mBean.getBankName().contains("平安银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.pa_cx);
                } else if (mBean.getBankName().contains("中国银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.zg_cx);
                } else if (mBean.getBankName().contains("中信银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.zx_cx);
                } else if (mBean.getBankName().contains("兴业银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.xy_cx);
                } else if (mBean.getBankName().contains("广州银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.gz_cx);
                } else if (mBean.getBankName().contains("邮政银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.yz_cx);
                } else if (mBean.getBankName().contains("浙商银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.zsy_cx);
                } else if (mBean.getBankName().contains("上海银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.sh_cx);
                } else if (mBean.getBankName().contains("恒丰银行")) {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.hf_cx);
                } else {
                    holder.ll_bank_background.setBackgroundResource(R.mipmap.qt_cx);
                }
            }

            // Only the value 1 counts as default. Other rows get back the label from the layout.
            if (mBean.getIsDefault() == 1) {
                holder.tv_modify_address.setText("默认\n银行卡");
                // The color id is looked up by its resource name through MResource, here b_grey
                // for the default card and b_orange in the other branch.
                holder.tv_modify_address.setBackgroundColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "b_grey")));
            } else {
                holder.tv_modify_address.setText(holder.modifyLabel);
                holder.tv_modify_address.setBackgroundColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "b_orange")));
            }

            //删除
            holder.tv_delete_address.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Action code 2 marks a delete; the host gets only the card id, not the row
                    // position.
                    mChangeCountListener.onChangeCount(mBean.getId(), 2);
                }
            }));

            //修改
            holder.tv_modify_address.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the flag of the bean bound in this pass; every bind replaces the click
                    // listener, so a recycled row never acts on the card it showed before.
                    if (mBean.getIsDefault() == 1) {
                        //已经是默认银行卡
                        Toast.makeText(mContext, "已经是默认银行卡!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Action code 1 comes from this button on a card that is not the default.
                        mChangeCountListener.onChangeCount(mBean.getId(), 1);
                    }
                }
            }));

            holder.ll_bank_background.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole bean, so the chooser gets all the card's fields, not just
                    // its id.
                    mChooseBankCardListener.onChangeCount(mBean);
                }
            }));
        }
        return convertView;
    }

    /**
     * Holds the row's looked-up views plus per-view state that must survive recycling: the button
     * label from the layout and whether the swipe listener is attached.
     */
    class ViewHolder {
        public SwipeLayout mSwipeLayout;
        public TextView tv_delete_address;
        public TextView tv_modify_address;
        public TextView tv_cardNo;
        public RelativeLayout ll_bank_background;
        public CharSequence modifyLabel;
        public boolean mSwipeListenerAdded;

        public ViewHolder(View mView) {
            mSwipeLayout = (SwipeLayout) mView.findViewById(R.id.swipe);
            tv_delete_address = (TextView) mView.findViewById(R.id.tv_delete_address);
            tv_modify_address = (TextView) mView.findViewById(R.id.tv_modify_address);
            // Read right after lookup, before any bind rewrites the text, so it keeps the layout's
            // label that non-default rows are given back.
            modifyLabel = tv_modify_address.getText();
            ll_bank_background = (RelativeLayout) mView.findViewById(R.id.ll_bank_background);
            tv_cardNo = (TextView) mView.findViewById(R.id.tv_cardNo);
        }
    }

    public interface OnChangeCountListener {
        /**
         * isModify is 1 from the modify button and 2 from the delete button, as getView passes
         * them.
         */
        void onChangeCount(int id, int isModify);
    }

    /**
     * getView's delete and modify handlers call this listener directly, so it has to be set before
     * rows are shown.
     */
    public void setOnChangeCountListener(OnChangeCountListener mChangeCountListener) {
        this.mChangeCountListener = mChangeCountListener;
    }

    //选择银行卡
    public interface OnChooseBankCardListener {
        /**
         * Called with the bean of the tapped card body.
         */
        void onChangeCount(ListBankUserInfoBean mBean);
    }

    public void setOnChooseBankCardListener(OnChooseBankCardListener mChooseBankCardListener) {
        this.mChooseBankCardListener = mChooseBankCardListener;
    }
}
