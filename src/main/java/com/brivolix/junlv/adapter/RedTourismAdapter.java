/*
 * Lists ListUeditorBean articles with an image, a title, and a one-line summary taken from the
 * first p element of each bean's HTML content. A tap opens NewsDetailActivity with type 2. Rows
 * are reused through a ViewHolder kept in the view tag, and setData swaps the list reference and
 * redraws. mList is public, so other code can read or replace it, but such changes show only after
 * notifyDataSetChanged.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.brivolix.junlv.activity.NewsDetailActivity;
import com.brivolix.junlv.bean.ListUeditorBean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.MResource;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class RedTourismAdapter extends BaseAdapter {

    public ArrayList<ListUeditorBean> mList;
    private Context mContext;

    public RedTourismAdapter(Context context, ArrayList<ListUeditorBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    //刷新数据
    public void setData(ArrayList<ListUeditorBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty list gives zero rows.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position as given, not the bean; getView reads mList directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder {
        TextView tv_title;
        TextView tv_title1;
        ImageView iv_listImage;//图片
        LinearLayout ll_product_details;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            // Inflated once per new row; ids are resolved by name through MResource and cached in
            // the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_red_tourism, null);
            mHolder.tv_title = (TextView) convertView.findViewById(MResource.getIdByName(mContext, "id", "tv_title"));
            mHolder.tv_title1 = (TextView) convertView.findViewById(MResource.getIdByName(mContext, "id", "tv_title1"));
            mHolder.iv_listImage = (ImageView) convertView.findViewById(MResource.getIdByName(mContext, "id", "iv_listImage"));
            mHolder.ll_product_details = (LinearLayout) convertView.findViewById(MResource.getIdByName(mContext, "id", "ll_product_details"));
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        ListUeditorBean mBean = mList.get(position);
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getListImage())) {
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + mBean.getListImage()).into(mHolder.iv_listImage);
            } else {
                // Cancelling first keeps a pending load from an earlier bind of this reused view
                // from landing after the image is cleared.
                Picasso.with(mContext).cancelRequest(mHolder.iv_listImage);
                mHolder.iv_listImage.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(mBean.getTitle())) {
                mHolder.tv_title.setText(mBean.getTitle());
            }
            // Cleared up front so a reused row shows no earlier bean's summary when this bean's
            // content is empty.
            mHolder.tv_title1.setText("");
            if (!TextUtils.isEmpty(mBean.getUeditorContent())) {
                // Parses the whole HTML on every bind. text() drops tags. With no p element the
                // summary view is left empty.
                Document doc = Jsoup.parse(mBean.getUeditorContent());
                // 正文的第一段作为摘要
                Element paragraph = doc.select("p").first();
                // For content <div>x</div><p>Hello <b>world</b></p> the summary becomes Hello
                // world.
                if (paragraph != null) {
                    mHolder.tv_title1.setText(paragraph.text());
                }
            }

            // A new listener on every bind keeps the captured mBean in step with the row's current
            // position.
            mHolder.ll_product_details.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends type 2 with the bean as an extra, without requesting a result, unlike
                    // PolicyInterpretationAdapter.
                    mContext.startActivity(new Intent(mContext, NewsDetailActivity.class).putExtra("type", 2).putExtra("listUeditorBean", mBean));
                }
            }));

        }
        return convertView;
    }
}
