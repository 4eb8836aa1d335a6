/*
 * Adds nothing to SelectPlot1Adapter; its constructor only passes context and picMax to the
 * parent.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;

/**
 * 评价、意见反馈页的选图网格（最多 picMax 张，未满时末尾为添加格），行为同 SelectPlot1Adapter
 */
public class SelectPlotAdapter extends SelectPlot1Adapter {

    public SelectPlotAdapter(Context context, int picMax) {
        super(context, picMax);
    }
}
