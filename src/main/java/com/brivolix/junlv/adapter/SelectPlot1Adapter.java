/*
 * Drives an image-picker grid of selected picture paths with at most picMax cells. While there is
 * room, one extra trailing cell acts as the "add" tile. Taps are forwarded to a CallbackListener
 * that the host must set, and the host hands in new path lists through setImageList.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.R;
import com.brivolix.junlv.utils.Tools;

import java.util.List;

public class SelectPlot1Adapter extends RecyclerView.Adapter<SelectPlot1Adapter.SelectHolder> {

    private Context mContext;
    private CallbackListener listener;
    private int picMax;
    private List<String> mediaDtoList;

    public void setImageList(List<String> mediaDtoList) {
        this.mediaDtoList = mediaDtoList;
        // Rebinds every cell, which also refreshes the positions captured by the click lambdas.
        notifyDataSetChanged();
    }

    public SelectPlot1Adapter(Context context, int picMax) {
        this.mContext = context;
        this.picMax = picMax;
    }

    @NonNull
    @Override
    public SelectHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SelectHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gallery1, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectHolder holder, final int position) {
        //检测是否是最后一个,设置加号
        if ((mediaDtoList == null || position >= mediaDtoList.size()) && position <= picMax - 1) {
            // A cell past the end of the list but still within picMax is the add tile. It is given
            // an empty path and shows no delete button.
            Tools.showGlide(mContext, holder.gallery, "");
            holder.delete.setVisibility(View.GONE);
        } else {
            Tools.showGlide(mContext, holder.gallery, mediaDtoList.get(position));
            holder.delete.setVisibility(View.VISIBLE);
        }
        // The delete and cell taps call the listener when the tap happens, so setListener must
        // have been called before the user can touch a cell.
        holder.delete.setOnClickListener(new SlcOnClickListenerProxy(view -> listener.delete(position)));
        holder.gallery.setOnClickListener(new SlcOnClickListenerProxy(view -> {
            // Repeats the add-tile test from binding, so the add tile calls add() and every image
            // cell reports its position along with the whole list.
            if ((mediaDtoList == null || position >= mediaDtoList.size()) && position <= picMax - 1) {
                listener.add();
            } else {
                listener.item(position, mediaDtoList);
            }
        }));

    }

    @Override
    public int getItemCount() {
        // For example, with picMax 9: no images gives 1 cell (just the add tile), 3 images give 4
        // cells, and 9 or more images give 9 cells with no add tile. Paths beyond picMax are never
        // shown.
        if (mediaDtoList == null || mediaDtoList.size() == 0) {
            return 1;
        } else if (mediaDtoList.size() < picMax) {
            return mediaDtoList.size() + 1;
        } else {
            return picMax;
        }
    }

    public void setListener(CallbackListener listener) {
        this.listener = listener;
    }

    public interface CallbackListener {
        void add();

        void item(int position, List<String> list);

        void delete(int position);
    }

    public class SelectHolder extends RecyclerView.ViewHolder {
        private ImageView gallery;
        private ImageView delete;

        public SelectHolder(@NonNull View view) {
            super(view);
            gallery = view.findViewById(R.id.im_show_gallery);
            delete = view.findViewById(R.id.iv_del);
        }
    }
}
