/*
 * Shows the shopping cart screen. Once setRootView supplies the layout, it binds the views. It
 * asks the presenter for the cart list only when a user token and user info are present, and
 * renders each result in an expandable list whose groups stay open. The presenter must be set
 * before the root view and before any refresh or load, because those paths call it directly.
 * Quantity changes and deletions made in the adapter become presenter requests, and a finished
 * removal triggers a fresh list request, so a deletion shows up by reloading the list.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.R;
import com.brivolix.junlv.adapter.ShoppingCarAdapter;
import com.brivolix.junlv.bean.CartShopListBean;
import com.brivolix.junlv.bean.RemoveCartShopBean;
import com.brivolix.junlv.bean.UpdateUserCartShopOnBean;
import com.brivolix.junlv.fragment.CartFragment;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.CartContract;
import com.brivolix.junlv.mvp.presenter.CartPresenter;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.CommonUtils;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

// 购物车页面
public class CartView extends BaseView implements View.OnClickListener, CartContract.View {

    private View mView;
    public ImageView mBack;
    public TextView mTitle;
    private RefreshLayout refreshLayout;
    private LayoutInflater mInflater;
    private LinearLayout mLLStatusBarHeight;
    public ExpandableListView mListViewCart;// 购物车列表
    public ShoppingCarAdapter mShoppingCarAdapter;// 购物车适配器
    private LinearLayout mLlSelectAll;// 全选依赖的容器
    private ImageView mIvSelectAll;// 全选
    public TextView mTvOrder;// 创建订单按钮
    public TextView mTvTotalPrice;// 总价
    private CartPresenter mPresenter;
    /**
     * Read from the launching intent in initData; true shows the back arrow, and false, the
     * default, hides it.
     */
    public boolean ChooseCome = false;

    private CartFragment mFragment;
    private int AddressId;

    /**
     * initData and onClick cast the context to Activity, so it must be an Activity.
     */
    public CartView(Context context, CartFragment mFragment) {
        super(context);
        mInflater = LayoutInflater.from(mContext);
        this.mFragment = mFragment;
    }

    public void setPresenter(CartPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * initView must run before initData, because initData sets visibility, the title and the
     * refresh header on the views that initView looked up.
     */
    @Override
    public void setRootView(View v) {
        super.setRootView(v);
        this.mView = v;
        initView();
        initData();
    }

    private void initView() {
        mBack = mView.findViewById(R.id.iv_back);
        mTitle = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "title"));
        mListViewCart = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "listView_cart"));
        refreshLayout = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "refreshLayout"));
        mLlSelectAll = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ll_select_all"));
        mIvSelectAll = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_select_all"));
        mTvTotalPrice = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_total_price"));
        mTvOrder = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_order"));
        mLLStatusBarHeight = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ll_status_bar_height"));

        // Tapping the return container closes the hosting activity through onClick.
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_return"), new SlcOnClickListenerProxy(CartView.this));
    }

    private void initData() {
        Intent intent = ((Activity) mContext).getIntent();
        ChooseCome = intent.getBooleanExtra("ChooseCome", false);
        if (ChooseCome) {
            mBack.setVisibility(View.VISIBLE);
        } else {
            mBack.setVisibility(View.GONE);
        }
        mTitle.setText("购物车");
        ClassicsHeader classicsHeader = new ClassicsHeader(mContext);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without a token and user info, a refresh only runs the login check. In either
                // case finishRefresh is called at once, so the header closes before any list
                // arrives.
                if (!TextUtils.isEmpty(OkHttps.apiToken) && WholeConfig.mUserInfoBean != null) {
                    mPresenter.getCartShopList();
                } else {
                    CommonUtils.checkLogin(mContext);
                }
                // 结束刷新
                refreshLayout.finishRefresh(true);
            }
        });
    }

    /**
     * Unlike a pull to refresh, this gives a logged-out user no login prompt; the call simply does
     * nothing.
     */
    public void loaData() {
        if (!TextUtils.isEmpty(OkHttps.apiToken) && WholeConfig.mUserInfoBean != null) {
            mPresenter.getCartShopList();
        }
    }

    /**
     * Pads the top container to the status bar height, or to zero when the system dimension is not
     * found.
     */
    public void foundation() {
        mLLStatusBarHeight.setMinimumHeight(getStatusBarHeight(mContext));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MResource.getIdByName(mContext, "id", "ll_return")) {// 返回按钮
            ((Activity) mContext).finish();
        }
    }

    @Override
    public void getCartShopList(ArrayList<CartShopListBean> it) {
        // 初始化adapter
        if (mShoppingCarAdapter == null) {
            // The adapter is built on the first result and later results go through setData, so
            // the list view keeps a single adapter. The adapter also receives the select-all,
            // total and order views so it can update them itself.
            mShoppingCarAdapter = new ShoppingCarAdapter(mContext, mLlSelectAll, mIvSelectAll, mTvTotalPrice, mTvOrder, it, mFragment);
            mListViewCart.setAdapter(mShoppingCarAdapter);
        } else {
            mShoppingCarAdapter.setData(it);
        }

        // A null list leaves the select-all row and the total as they were; an empty list hides
        // select-all and resets the total to ￥0.00.
        if (it != null) {
            initExpandableListViewData(it);
            if (it.size() > 0) {
                mLlSelectAll.setVisibility(View.VISIBLE);
            } else {
                mLlSelectAll.setVisibility(View.GONE);
                mTvTotalPrice.setText("￥0.00");
            }
        }
        // Listeners are set again on every result. A count change sends the product id and the new
        // count to the presenter.
        mShoppingCarAdapter.setOnChangeCountListener(new ShoppingCarAdapter.OnChangeCountListener() {
            @Override
            public void onChangeCount(int count, int productId) {
                mPresenter.getUpdateUserCartShop(new UpdateUserCartShopOnBean(productId, count));
            }
        });
        // A delete sends the item id. The presenter answers through getRemoveCartShop, which
        // reloads the list.
        mShoppingCarAdapter.setOnDeleteListener(new ShoppingCarAdapter.OnDeleteListener() {
            @Override
            public void onDelete(String id) {
                mPresenter.getRemoveCartShop(new RemoveCartShopBean(id));
            }
        });
    }

    @Override
    public void getRemoveCartShop() {
        mPresenter.getCartShopList();
    }


    /**
     * 展开ExpandableListView
     */
    private void initExpandableListViewData(ArrayList<CartShopListBean> lists) {
        // Every group is expanded after the data is set, because ExpandableListView starts with
        // its groups collapsed; with three shops, groups 0, 1 and 2 are opened.
        if (lists != null && lists.size() > 0) {
            //设置适配器数据
            mShoppingCarAdapter.setData(lists);
            //默认展开ExpandableListView
            for (int i = 0; i < mShoppingCarAdapter.getGroupCount(); i++) {
                mListViewCart.expandGroup(i);//需要传int参数，代表组元素的位置索引，由于默认ExpandableListView是组元素不展开，所以这里实现初始化数据时直接展开组元素
            }
            //拦截组元素的默认点击展开或关闭事件
            mListViewCart.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                // Returning true consumes group clicks, so tapping a shop header never collapses
                // its items.
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;//true表示事件拦截
                }
            });
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Stays 0 if the system has no status_bar_height dimension or the lookup throws.
        int result = 0;
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Only request code 1 reloads the cart; other results are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            loaData();
        }
    }

}
