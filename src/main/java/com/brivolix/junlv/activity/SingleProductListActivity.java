/*
 * Shows a product list titled from the launching intent, using a serialized
 * OneClassification1Bean's name when it is present and otherwise a plain string extra. The
 * SingleProductListView is linked to its presenter and a new model in initPresenters. onBindView
 * hands it the root view before reading the extras.
 */
package com.brivolix.junlv.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.OneClassification1Bean;
import com.brivolix.junlv.mvp.base.BaseActivity;
import com.brivolix.junlv.mvp.model.SingleProductListModel;
import com.brivolix.junlv.mvp.presenter.SingleProductListPresenter;
import com.brivolix.junlv.mvp.view.SingleProductListView;

/**
 * 单个商品列表页
 */

public class SingleProductListActivity extends BaseActivity {

    // 传递过来的实体类
    private OneClassification1Bean mOneClassificationBean;
    /**
     * Fallback title text, read only when the intent carries no OneClassification1Bean.
     */
    private String mEtVeteranName;

    private SingleProductListPresenter mPresenter;
    private SingleProductListView mView;

    @Override
    public Object setContentView() {
        return R.layout.activity_single_product_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());

        // 获取传递过来的分类数据
        mOneClassificationBean = (OneClassification1Bean) getIntent().getSerializableExtra("OneClassification1Bean");
        // Title choice, traced: a bean named "Tea" gives the title Tea, and a bean with a null or
        // empty name gives 商品. With no bean, the title is the mEtVeteranName string extra, passed
        // as is and null if that extra is absent.
        if (mOneClassificationBean != null){
            if (!TextUtils.isEmpty(mOneClassificationBean.getClassificationName())){
                customizeToolBarVd.setTitle(mOneClassificationBean.getClassificationName(),"",true);
            }else {
                customizeToolBarVd.setTitle("商品","",true);
            }
        }else {
            mEtVeteranName = getIntent().getStringExtra("mEtVeteranName");
            customizeToolBarVd.setTitle(mEtVeteranName,"",true);
        }

    }

    @Override
    protected void initPresenters() {
        mView = new SingleProductListView(this);
        mPresenter = new SingleProductListPresenter();
        mPresenter.setContext(this);
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView,new SingleProductListModel());
    }

}
