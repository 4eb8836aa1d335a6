/*
 * Drives a shipping-address list screen. When the host attaches the root view, it looks up the
 * RecyclerView and the add button by resource name, gives the list a one-column vertical grid and
 * asks the presenter for addresses. The presenter answers through getAddressSuccess, which
 * installs a new adapter and wires its delete, modify and select callbacks. A delete goes to the
 * presenter, and its success refetches the list. Add and modify both open AddNewAddressActivity
 * for a result, and a forwarded result can also trigger a refetch.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.activity.AddNewAddressActivity;
import com.brivolix.junlv.adapter.ShippingAddressAdapter;
import com.brivolix.junlv.bean.AddressBean;
import com.brivolix.junlv.bean.DelAddressBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.AddressContract;
import com.brivolix.junlv.mvp.presenter.AddressPresenter;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

public class AddressView extends BaseView implements View.OnClickListener, AddressContract.View {

    private LayoutInflater mInflater = LayoutInflater.from(mContext);
    private RecyclerView mShippingAddressRecyclerView;
    private ShippingAddressAdapter mShippingAddressAdapter;
    private View mView;
    private AddressPresenter mPresenter;

    /**
     * Must be called before setRootView, because initData calls the presenter straight away.
     */
    public void setPresenter(AddressPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public AddressView(Context context) {
        super(context);
    }

    /**
     * initView runs before initData because initData sets the layout manager on the RecyclerView
     * that initView looks up.
     */
    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        this.mView = rootView;
        initView();
        initData();
    }

    private void initView() {
        // The id is resolved at runtime by name through MResource, so the inflated layout must
        // contain a view with this name.
        mShippingAddressRecyclerView = (RecyclerView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "shipping_address_recyclerView"));
        // The click is wrapped in SlcOnClickListenerProxy around this, so it still reaches onClick
        // below.
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_add_new_address"), new SlcOnClickListenerProxy(this));
    }

    private void initData() {
        // A span count of 1 makes the grid a single-column list, and vertical scrolling is always
        // allowed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mShippingAddressRecyclerView.setLayoutManager(gridLayoutManager);
        // Only starts the fetch; rows appear when the presenter calls getAddressSuccess.
        mPresenter.getAddress();
    }

    @Override
    public void onClick(View v) {
        // Compares against the same name-resolved id that was used when the listener was
        // registered.
        if (v.getId() == MResource.getIdByName(mContext, "id", "tv_add_new_address")) {
            // The cast requires an Activity context; the result comes back only through
            // onActivityResult below.
            Intent intent = new Intent(mContext, AddNewAddressActivity.class);
            ((Activity) mContext).startActivityForResult(intent, 1);
        }
    }

    @Override
    public void getAddressSuccess(ArrayList<AddressBean.dataList> mAddressBean) {
        // Each successful load builds a new adapter over the given list, so all three callbacks
        // are re-registered every time.
        mShippingAddressAdapter = new ShippingAddressAdapter(mContext, mAddressBean);
        mShippingAddressRecyclerView.setAdapter(mShippingAddressAdapter);
        mShippingAddressAdapter.setOnDeleteAddress(new ShippingAddressAdapter.OnDeleteAddress() {

            @Override
            public void onDeleteAddress(String addressId) {
                // On success the presenter calls getDelAddressSuccess, which refetches the whole
                // list instead of removing the row locally.
                mPresenter.getDelAddress(new DelAddressBean(addressId));
            }
        });
        mShippingAddressAdapter.setOnModifyAddress(new ShippingAddressAdapter.OnModifyAddress() {
            @Override
            public void OnModifyAddress(AddressBean.dataList addressBean) {
                Intent intent = new Intent(mContext, AddNewAddressActivity.class);
                // Passes the chosen address under the extra key "AddressBean" to the same activity
                // used for adding.
                intent.putExtra("AddressBean", addressBean);
                ((Activity) mContext).startActivityForResult(intent, 1);
            }
        });
        mShippingAddressAdapter.setonClickSelect(new ShippingAddressAdapter.OnClickSelect() {
            @Override
            public void onClickSelect(AddressBean.dataList addressBean) {
            }
        });
    }

    @Override
    public void getDelAddressSuccess() {
        mPresenter.getAddress();
    }

    @Override
    public void getAddAddressSuccess() {

    }

    @Override
    public void getupdataAddress() {

    }

    @Override
    public void getAddressSuccess(AddressBean.dataList mAddressBean) {

    }


    /**
     * The host activity must forward its own result here. The request code is ignored. Only result
     * code 2 with an int extra "state" of 2 refetches; a missing extra reads as 0 and changes
     * nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 2) {
            int aBoolean = data.getIntExtra("state", 0);
            if (aBoolean == 2) {
                mPresenter.getAddress();
            }

        }
    }
}
