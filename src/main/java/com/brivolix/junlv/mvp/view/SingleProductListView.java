/*
 * Shows a two-column staggered list of commodities fetched page by page through the presenter,
 * filtered either by a category object from the launching intent or by a name string plus the
 * device model. Pull-to-refresh goes back to page 1, and load-more asks for the next page while
 * the server's page count allows it. Two sort headers change the price and sales order: one opens
 * a picker, the other resets to sales order. Every request ends in the presenter calling
 * getCommodityInfos, which replaces the list on page 1 and appends on later pages. setPresenter
 * must be called before setRootView, because setting the root view already sends the first
 * request.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.color.MaterialColors;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.R;
import com.brivolix.junlv.adapter.SingleProductListAdapter;
import com.brivolix.junlv.bean.CommodityInfosBean;
import com.brivolix.junlv.bean.CommodityInfosOnBran;
import com.brivolix.junlv.bean.OneClassification1Bean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.SingleProductListContract;
import com.brivolix.junlv.mvp.presenter.SingleProductListPresenter;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

public class SingleProductListView extends BaseView implements View.OnClickListener,SingleProductListContract.View {

    private View mView;
    private SingleProductListAdapter mHomeProductionAdapter;
    private RecyclerView mRecyclerViewLike;
    /**
     * Row chosen in the sort picker, from 0 to 2; it preselects that row when the picker reopens
     * and is reset to 0 by the sales header.
     */
    private int mIndex = 0;
    private TextView mTvSalesVolume,mTvComprehensive;
    private ArrayList<String> sortItemList = new ArrayList<>();
    private SingleProductListPresenter mPresenter;
    private RefreshLayout refreshLayout;
    /**
     * Starts at 1 and is set back to 1 before any refresh or re-sort, so the next response
     * replaces the list instead of appending to it.
     */
    private int currPage = 1; //页码
    private int pageSize = 10;
    /**
     * Stays 0 until the first response arrives, so a load-more before then only shows the end
     * toast.
     */
    private int totalPage = 0; //总页码数
    /**
     * Sort orders sent with every request; price changes only through the picker, and
     * commoditySales is reset only by the sales header.
     */
    private String price = "ASC";
    private String commoditySales = "DESC";
    /**
     * One list shared across pages and handed to the adapter, which sees every clear and append.
     */
    private ArrayList<CommodityInfosBean> mCommodityInfosBean = new ArrayList<>();
    private String mEtVeteranName = null;
    private String mDeviceId = null;
    private OneClassification1Bean mOneClassificationBean;
    private String OneClassificationBeanId = null;


    public void setPresenter(SingleProductListPresenter presenter) {
        this.mPresenter = presenter;
    }

    public SingleProductListView(Context context) {
        super(context);
    }

    /**
     * The views must be found before initData runs, because initData configures refreshLayout and
     * mRecyclerViewLike and sends the first request.
     */
    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        this.mView = rootView;
        initView();
        initData();
    }

    private void initView() {
        // View ids are resolved by resource name at runtime through MResource instead of generated
        // R constants.
        mRecyclerViewLike = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "recyclerView_like"));
        mTvComprehensive = ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","tv_comprehensive"));
        mTvSalesVolume = ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","tv_sales_volume"));
        refreshLayout = ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","refreshLayout"));

        // One proxy wrapping this class serves both sort headers; onClick tells them apart by id.
        SlcOnClickListenerProxy listener = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView,MResource.getIdByName(mContext,"id","ll_comprehensive"),listener);
        ViewHelper.setOnClickListener(mView,MResource.getIdByName(mContext,"id","ll_sales_volume"),listener);
    }

    private void initData() {
        sortItemList.add("综合");
        sortItemList.add("价格降序");
        sortItemList.add("价格升序");
        // Assumes mContext is an Activity; any other Context makes this cast throw.
        mOneClassificationBean = (OneClassification1Bean) ((Activity)mContext).getIntent().getSerializableExtra("OneClassification1Bean");
        // A category in the intent filters by its id, turned into a string by concatenation.
        // Without one, the name extra and Build.MODEL are used instead, and the id stays null.
        if (mOneClassificationBean!=null){
            OneClassificationBeanId = mOneClassificationBean.getId()+"";
        }else {
            mEtVeteranName = ((Activity)mContext).getIntent().getStringExtra("mEtVeteranName");
            mDeviceId = Build.MODEL;
        }
        // The first request is the only one that sends mDeviceId; refresh, load-more and re-sort
        // pass null in that position.
        mPresenter.getCommodityInfos(new CommodityInfosOnBran(OneClassificationBeanId,commoditySales,currPage,pageSize,price,mEtVeteranName,mDeviceId));

        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared at once so the refreshed page 1 replaces the old rows.
                // finishRefresh runs right away and does not wait for the response.
                if (mCommodityInfosBean != null) {
                    mCommodityInfosBean.clear();
                }
                currPage = 1;
                mPresenter.getCommodityInfos(new CommodityInfosOnBran(OneClassificationBeanId,commoditySales,currPage,pageSize,price,mEtVeteranName,null));
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with totalPage 3 and currPage 2, page 3 is requested; with currPage
                // 3, only the "already at the bottom" toast is shown.
                if (totalPage > currPage) {
                    currPage = currPage + 1;
                    mPresenter.getCommodityInfos(new CommodityInfosOnBran(OneClassificationBeanId,commoditySales,currPage,pageSize,price,mEtVeteranName,null));
                } else {
                    Toast.makeText(mContext, "已经到底了！", Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishLoadMore(true);
            }
        });

        // Two vertical columns; the override always allows vertical scrolling.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerViewLike.setLayoutManager(manager);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each click recomputes the id lookups to compare them with the clicked view.
        if (id == MResource.getIdByName(mContext,"id","ll_comprehensive")){
            comprehensive();
        }else if (id == MResource.getIdByName(mContext,"id","ll_sales_volume")){
            // The sales header puts the picker back on its first row, restores the default orders
            // ASC and DESC, and turns the sales label green and the other label black.
            mIndex = 0;
            this.price = "ASC";
            this.commoditySales = "DESC";
            mTvComprehensive.setText("综合");
            mTvComprehensive.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext,"color","z_black")));
            mTvSalesVolume.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext,"color","z_green")));
            currPage = 1;
            mPresenter.getCommodityInfos(new CommodityInfosOnBran(OneClassificationBeanId,commoditySales,1,pageSize,price,mEtVeteranName,null));
        }
    }

    @Override
    public void getCommodityInfos(ArrayList<CommodityInfosBean> commodityInfosBean, int totalPage) {
        // A page-1 response drops the old rows; any later page is added after them, which keeps
        // the order in which the pages arrived.
        if (currPage == 1) {
            if (mCommodityInfosBean != null) {
                mCommodityInfosBean.clear();
            }
        }
        this.totalPage = totalPage;
        if (mCommodityInfosBean != null) {
            mCommodityInfosBean.addAll(commodityInfosBean);
        } else {
            mCommodityInfosBean = commodityInfosBean;
        }

        // The adapter is created on the first response; later responses pass the same list back
        // through setData.
        if (mHomeProductionAdapter == null) {
            mHomeProductionAdapter = new SingleProductListAdapter(mContext, mCommodityInfosBean);
            mRecyclerViewLike.setAdapter(mHomeProductionAdapter);
        } else {
            mHomeProductionAdapter.setData(mCommodityInfosBean);
        }
    }


    /**
     * Builds a fresh single-level picker over sortItemList each time, preselected at mIndex, with
     * the confirm and cancel text and colors set on the builder.
     */
    private void comprehensive() {
        OptionsPickerView pickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                try {
                    // Ignores a picked index outside the three labels.
                    if (sortItemList.size() > options1) {
                        mIndex = options1;
                        mTvComprehensive.setText(sortItemList.get(mIndex));
                        mTvComprehensive.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_green")));
                        mTvSalesVolume.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_black")));
                        // Only row 1, the price-descending label, sends DESC; rows 0 and 2 both
                        // send ASC. commoditySales keeps its last value.
                        if (mIndex == 1){
                            price = "DESC";
                        }else {
                            price = "ASC";
                        }
                        currPage = 1;
                        mPresenter.getCommodityInfos(new CommodityInfosOnBran(OneClassificationBeanId,commoditySales,currPage,pageSize,price,mEtVeteranName,null));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("")//标题
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(mContext.getResources().getColor(R.color.z_grey))
                .setSubmitColor(MaterialColors.getColor(mContext,R.attr.colorPrimary,""))//确定按钮文字颜色
                .setCancelColor(MaterialColors.getColor(mContext, android.R.attr.textColorSecondary, ColorUtils.getColor(R.color.androidTextColorSecondary)))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.b_white))
                .setBgColor(mContext.getResources().getColor(R.color.b_white))
                .setContentTextSize(16)//滚轮文字大小
                .setSelectOptions(mIndex)//默认选中项
                .setLabels("", "", "")//设置选择的三级单位
                .setCyclic(false, false, false)//循环与否
                .isDialog(false) // 是否显示为对话框样式
                .build();
        // Only one options level is supplied, so options2 and options3 in the callback are not
        // used.
        pickerView.setPicker(sortItemList);//一级选择器
        pickerView.show();

    }
}
