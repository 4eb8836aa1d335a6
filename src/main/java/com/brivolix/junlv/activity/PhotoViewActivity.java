/*
 * Full-screen image viewer. It receives a serializable list of image entries and a start position
 * through the intent, shows them in a ViewPager through MyImageAdapter, and keeps a
 * "current/total" counter in sync. While alive it stays registered in WholeConfig.ActivityOList
 * and applies GrayManager's layer type to its window. Any JzvdStd playback is paused when the page
 * changes or the activity pauses.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JzvdStd;

import com.brivolix.junlv.R;
import com.brivolix.junlv.adapter.MyImageAdapter;
import com.brivolix.junlv.bean.ImageTextContentDetailsBean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.GrayManager;

import java.util.ArrayList;

/**
 * 大图查看
 */

public class PhotoViewActivity extends AppCompatActivity {

    private ViewPager viewpager;
    private TextView mTvImageCount;
    private int currentPosition;
    private ArrayList<ImageTextContentDetailsBean.appImageAnnexEntities> mList;
    private RelativeLayout ll_return;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity is added before super.onCreate and removed in onDestroy, so the list holds
        // it for its whole lifetime.
        WholeConfig.ActivityOList.add(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        // The gray type is applied to the decor view after setContentView, so it covers the whole
        // window including the content.
        GrayManager.getInstance().setLayerGrayType(getWindow().getDecorView());

        //查找控件
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        mTvImageCount = (TextView) findViewById(R.id.mTvImageCount);
        ll_return=(RelativeLayout) findViewById(R.id.ll_return);

        ll_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //处理数据
        initData();
    }

    private void initData() {
        if (mList == null)
            mList = new ArrayList<>();
        // The start position defaults to 0 when the extra is missing.
        currentPosition = getIntent().getIntExtra("position", 0);
        // The caller must supply the "appImageAnnexEntities" extra. Without it, mList is null here
        // and the mList.size() calls below throw.
        mList = (ArrayList<ImageTextContentDetailsBean.appImageAnnexEntities>) getIntent().getSerializableExtra("appImageAnnexEntities");
        MyImageAdapter adapter = new MyImageAdapter(this, mList);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(currentPosition);
        // The counter is 1-based: position 0 of 5 images shows "1/5".
        mTvImageCount.setText(currentPosition + 1 + "/" + mList.size());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Switching pages pauses any video that was playing before the counter updates.
                // For example, page index 2 of 5 shows "3/5".
                JzvdStd.goOnPlayOnPause();
                mTvImageCount.setText(i + 1 + "/" + mList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen also pauses any playing video.
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        WholeConfig.ActivityOList.remove(this);
        super.onDestroy();
    }
}
