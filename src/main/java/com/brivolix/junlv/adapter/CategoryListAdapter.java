/*
 * Shows the first-level classification items. The selected entry gets a visible flag,
 * primary-colour text and a 10%-alpha primary background, while the others get a hidden flag, the
 * default text colour and a transparent background. Each bind stores the item and its adapter
 * position as tags on the name view. A tap reads both back in onClick and passes them to the
 * OnChangeCountListener. The list must be supplied through setListData or setData before the first
 * layout, and the listener before the first tap.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.color.MaterialColors;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.OneClassificationBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<OneClassificationBean.OneClassificationItem> beanList;
    private OnChangeCountListener changeCountListener;

    public CategoryListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list without notifying, so the caller must trigger a refresh itself; setData
     * does both.
     */
    public void setListData(ArrayList<OneClassificationBean.OneClassificationItem> data) {

        this.beanList = data;
    }

    public void setData(ArrayList<OneClassificationBean.OneClassificationItem> data) {

        this.beanList = data;
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_category_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OneClassificationBean.OneClassificationItem bean = beanList.get(position);
        viewHolder.tvName.setText(bean.getClassificationName());
        if (bean.isSelected()) {
            viewHolder.vFlag.setVisibility(View.VISIBLE);
            viewHolder.tvName.setTextColor(MaterialColors.getColor(viewHolder.tvName, R.attr.colorPrimary));
            viewHolder.itemView.setBackgroundColor(ColorUtils.setAlphaComponent(MaterialColors.getColor(viewHolder.tvName, R.attr.colorPrimary), 0.1f));
        } else {
            // INVISIBLE rather than GONE keeps the flag's space, so the row's layout stays the
            // same whichever item is selected.
            viewHolder.vFlag.setVisibility(View.INVISIBLE);
            viewHolder.tvName.setTextColor(MaterialColors.getColor(viewHolder.tvName, android.R.attr.textColorPrimary));
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
        viewHolder.tvName.setTag(bean);
        // The position goes under a keyed tag so it can sit beside the bean in the plain tag;
        // onClick unboxes it back to an int.
        viewHolder.tvName.setTag(R.id.tag_adapter_position, holder.getBindingAdapterPosition());
        // A new proxy is made on every bind; it wraps this adapter, whose onClick does the actual
        // work.
        viewHolder.tvName.setOnClickListener(new SlcOnClickListenerProxy(this));
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvName) {
            // Requires a listener set through setOnChangeCountListener, because onClick calls it
            // without a null check.
            changeCountListener.onChangeCount((int) v.getTag(R.id.tag_adapter_position), (OneClassificationBean.OneClassificationItem) v.getTag());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        View vFlag;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            vFlag = itemView.findViewById(R.id.vFlag);
        }
    }

    public interface OnChangeCountListener {
        void onChangeCount(int position, OneClassificationBean.OneClassificationItem data);
    }

    public void setOnChangeCountListener(OnChangeCountListener changeCountListener) {
        this.changeCountListener = changeCountListener;
    }
}
