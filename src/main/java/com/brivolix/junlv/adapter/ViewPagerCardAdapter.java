/*
 * Serves ViewPager pages that seem endless by cycling through a list of bitmaps. getCount reports
 * Integer.MAX_VALUE, and instantiateItem maps each page position back onto the list with a modulo.
 * Each page is a freshly inflated view that is added to the container and also used as the page
 * key, so isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.brivolix.junlv.R;

import java.util.ArrayList;

public class ViewPagerCardAdapter extends PagerAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private Bitmap imgBitmap = null;
    private int index = 0;
    private int[] mIcon;
    private ArrayList<Bitmap> mList;
    private ArrayList<Bitmap> mBitmapList1 = new ArrayList<>();

    public ViewPagerCardAdapter(Context context, ArrayList<Bitmap> mList) {
        mContext = context;
        this.mList = mList;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 更新完成数据后，需要setData
     */
    public void setData(ArrayList<Bitmap> mList) {
        // With the default getItemPosition, pages already on screen keep their bitmap after this
        // call, and only pages created later read the new list.
        this.mList = mList;
        notifyDataSetChanged();

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View root = mInflater.inflate(R.layout.item_img2, null);
        ImageView imageView = root.findViewById(R.id.type_img);
        // 页数无限，按位置循环取图
        Bitmap mBitmap = mList.get(position % mList.size());
        if (mBitmap != null) {
            imageView.setImageBitmap(mBitmap);
        }
        // The returned view must be the one just added, because isViewFromObject and destroyItem
        // both depend on that identity.
        container.addView(root);
        return root;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
