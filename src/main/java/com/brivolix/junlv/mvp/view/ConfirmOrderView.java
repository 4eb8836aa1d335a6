/*
 * Runs the order confirmation screen with two presenters: the address presenter loads and edits
 * the shipping address, and the order presenter places the order. Both setPresenter calls must
 * come before setRootView. That is because initData reads the intent, builds the item list, sums
 * the total and immediately asks mAddressPresenter for an address. mAddressId is the shared state:
 * the address callbacks set it, submitOrder requires it to be positive, and onBackPressed returns
 * it when not ordering from the cart. A placed order is paid through Alipay's PayTask on a worker
 * thread, and the outcome decides which screen opens before this one finishes.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.AddNewAddressActivity;
import com.brivolix.junlv.activity.MyOrderActivity;
import com.brivolix.junlv.activity.PaymentSuccessfulActivity;
import com.brivolix.junlv.adapter.ConfirmOrderShoppingListAdapter;
import com.brivolix.junlv.adapter.ShippingAddressAdapter;
import com.brivolix.junlv.bean.AddressBean;
import com.brivolix.junlv.bean.AppCommoditySkuEntityListBean;
import com.brivolix.junlv.bean.CartShopListBean;
import com.brivolix.junlv.bean.CommodityDetailsBean;
import com.brivolix.junlv.bean.ConfirmOrderOnBean;
import com.brivolix.junlv.bean.DelAddressBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.AddressContract;
import com.brivolix.junlv.mvp.contract.ConfirmOrderContract;
import com.brivolix.junlv.mvp.presenter.AddressPresenter;
import com.brivolix.junlv.mvp.presenter.ConfirmOrderPresenter;
import com.brivolix.junlv.utils.GrayManager;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.PayResult;
import com.brivolix.junlv.utils.Utils;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;
import java.util.Map;

/**
 * 确认订单：收货地址、商品清单、合计，提交后用支付宝支付。
 * 商品来自商品详情（extra AddressId、AppCommoditySkuEntityListBeanList、CommodityDetailsBean，立即购买）
 * 或购物车（extra ShoppingCartOrdering、CartShopListBean）
 */
public class ConfirmOrderView extends BaseView implements ConfirmOrderContract.View, AddressContract.View, View.OnClickListener {
    /**
     * Sent as the pay type in every order request; getOrder pays the reply through PayTask.
     */
    private static final String PAY_TYPE_ALIPAY = "A0";
    private View mView;
    private AddressPresenter mAddressPresenter;
    private ConfirmOrderPresenter mPresenter;
    private TextView mTvUserName, mTvTelephone, mTvDetailAddress, mTvAddAddress, mTvTotalPrice;
    /**
     * 0 means no address is chosen. The value comes from the intent and is overwritten by each
     * single-address callback. submitOrder refuses to send while it is 0 or less.
     */
    private int mAddressId;
    /**
     * True when the items come from the cart. In that case cart ids are sent with the order and no
     * result is set on back.
     */
    private boolean mShoppingCartOrdering;
    /**
     * Groups of items, one per shop. It starts empty and is either replaced by the cart list or
     * given the one group built by toShop.
     */
    private ArrayList<CartShopListBean> mList = new ArrayList<>();
    /**
     * Formatted total from initData, reused as an extra for the payment-success screen.
     */
    private String mTotalPrice;
    private Dialog mAddressDialog;
    /**
     * This is non-null only while the address picker dialog is open. getAddressSuccess uses that
     * to tell a picker load from a default-address load.
     */
    private RecyclerView mAddressRecyclerView;
    /**
     * Id of the address whose delete request is pending. It is compared with mAddressId when the
     * delete succeeds.
     */
    private String mDeletingAddressId;

    public ConfirmOrderView(Context context) {
        super(context);
    }

    public void setPresenter(AddressPresenter presenter) {
        mAddressPresenter = presenter;
    }

    public void setPresenter1(ConfirmOrderPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        mView = rootView;
        // Views must be looked up before initData, which writes the list and the total into them.
        initView();
        initData();
    }

    private void initView() {
        mTvUserName = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_userName"));
        mTvTelephone = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_telephone"));
        mTvDetailAddress = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_detail_address"));
        mTvAddAddress = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_add_address"));
        mTvTotalPrice = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_total_price"));
        // Both views share one proxy around this listener; onClick tells them apart by view id.
        SlcOnClickListenerProxy listener = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "rl_shipping_address"), listener);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_go_pay"), listener);
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        // mContext must be the hosting Activity, or this cast throws.
        Intent intent = ((Activity) mContext).getIntent();
        mShoppingCartOrdering = intent.getBooleanExtra("ShoppingCartOrdering", false);
        if (mShoppingCartOrdering) {
            // The cart path passes a whole list. A missing extra keeps the empty list.
            ArrayList<CartShopListBean> list = (ArrayList<CartShopListBean>) intent.getSerializableExtra("CartShopListBean");
            if (list != null) mList = list;
        } else {
            // Only the direct-buy path takes an address from the intent. The cart path starts at 0
            // and later falls back to the first saved address.
            mAddressId = intent.getIntExtra("AddressId", 0);
            AppCommoditySkuEntityListBean sku = (AppCommoditySkuEntityListBean) intent.getSerializableExtra("AppCommoditySkuEntityListBeanList");
            CommodityDetailsBean details = (CommodityDetailsBean) intent.getSerializableExtra("CommodityDetailsBean");
            // Without a SKU extra, the list stays empty and the total is 0.
            if (sku != null) mList.add(toShop(sku, details));
        }
        ExpandableListView listView = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "listView_cart"));
        listView.setAdapter(new ConfirmOrderShoppingListAdapter(mContext, mList));
        // Expands every group once at start; the handler below keeps them from collapsing.
        for (int i = 0; i < mList.size(); i++) listView.expandGroup(i);
        // 店铺不可折叠
        listView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);

        double total = 0;
        for (CartShopListBean shop : mList) {
            for (CartShopListBean.CarCommodity commodity : shop.getList()) {
                // Each line adds quantity times unit price plus its own freight. For example, 2
                // items at 19.9 with freight 5.0 add 44.8. Freight is counted per item line, not
                // per shop.
                total += commodity.getCommodityNum() * commodity.getSkuPrice() + commodity.getCommodityFreight();
            }
        }
        mTotalPrice = Utils.getDouble(total);
        mTvTotalPrice.setText("¥" + mTotalPrice);

        // A known id loads just that address. Otherwise the full list is loaded, and with no
        // picker open getAddressSuccess picks the first entry.
        if (mAddressId > 0) {
            mAddressPresenter.getAddress(new DelAddressBean(mAddressId + ""));
        } else {
            mAddressPresenter.getAddress();
        }
    }

    /**
     * 立即购买：所选规格中数量不为 0 的尺码作为一件商品
     */
    private CartShopListBean toShop(AppCommoditySkuEntityListBean sku, CommodityDetailsBean details) {
        ArrayList<CartShopListBean.CarCommodity> commodities = new ArrayList<>();
        for (AppCommoditySkuEntityListBean.List item : sku.getList()) {
            // Sizes with a selected quantity of 0 or less are skipped. If none is selected, the
            // shop's list is empty and submitOrder stops with the no-items toast.
            if (item.getSelectQuantity() <= 0) continue;
            CartShopListBean.CarCommodity commodity = new CartShopListBean.CarCommodity();
            // The id and the price arrive as strings. Integer.parseInt and Double.parseDouble
            // throw on text that is not numeric.
            commodity.setSkuId(Integer.parseInt(item.getId()));
            commodity.setSkuName(sku.getSkuName());
            commodity.setSkuTitle(sku.getSkuTitle());
            commodity.setSkuImage(sku.getSkuImage());
            commodity.setSecondarySkuName(item.getSecondarySkuName());
            commodity.setSecondarySkuTitle(sku.getSecondarySkuTitle());
            commodity.setSkuPrice(Double.parseDouble(item.getSkuPrice()));
            commodity.setCommodityNum(item.getSelectQuantity());
            // Product id and name come from the details extra when it is present; otherwise they
            // keep the bean's defaults.
            if (details != null && details.getAppCommodityInfoEntity() != null) {
                commodity.setCommodityId(details.getAppCommodityInfoEntity().getId());
                commodity.setCommodityName(details.getAppCommodityInfoEntity().getCommodityName());
            }
            commodities.add(commodity);
        }
        // All selected sizes go into a single shop group, and no shop fields are set on it.
        CartShopListBean shop = new CartShopListBean();
        shop.setList(commodities);
        return shop;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == MResource.getIdByName(mContext, "id", "rl_shipping_address")) {
            shippingAddress();
        } else if (id == MResource.getIdByName(mContext, "id", "tv_go_pay")) {
            submitOrder();
        }
    }

    private void submitOrder() {
        // Checked first, so no request strings are built until an address exists.
        if (mAddressId <= 0) {
            showToast("请先选择收货地址");
            return;
        }
        StringBuilder skuIds = new StringBuilder(), nums = new StringBuilder(), cartIds = new StringBuilder();
        for (CartShopListBean shop : mList) {
            for (CartShopListBean.CarCommodity commodity : shop.getList()) {
                // The separator depends on skuIds, so all three strings get commas in the same
                // places. For sku ids 11 and 12, quantities 1 and 3, and cart ids 7 and 8, this
                // gives "11,12", "1,3" and "7,8". For a direct buy, cartIds stays empty.
                String separator = skuIds.length() > 0 ? "," : "";
                skuIds.append(separator).append(commodity.getSkuId());
                nums.append(separator).append(commodity.getCommodityNum());
                if (mShoppingCartOrdering) cartIds.append(separator).append(commodity.getShopCardId());
            }
        }
        // An empty string means every group was empty, for example a direct buy with no size
        // selected.
        if (skuIds.length() == 0) {
            showToast("请选择要购买的商品");
            return;
        }
        mPresenter.getOrder(new ConfirmOrderOnBean(mAddressId, skuIds.toString(), nums.toString(), PAY_TYPE_ALIPAY, cartIds.toString()));
    }

    /**
     * 下单成功，json 为支付宝订单信息；payV2 会阻塞，放到子线程
     */
    @Override
    public void getOrder(String json) {
        Activity activity = (Activity) mContext;
        new Thread(() -> {
            // The second argument asks the SDK to show its own loading view while it works.
            Map<String, String> result = new PayTask(activity).payV2(json, true);
            // Hops back to the UI thread before any toast is shown or activity is started.
            activity.runOnUiThread(() -> onPayResult(new PayResult(result)));
        }).start();
    }

    /**
     * 9000 为支付成功；否则订单留在“待付款”
     */
    private void onPayResult(PayResult payResult) {
        Activity activity = (Activity) mContext;
        // TextUtils.equals is null-safe, so a missing status simply takes the unpaid branch.
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
            showToast("交易成功");
            activity.startActivity(new Intent(activity, PaymentSuccessfulActivity.class).putExtra("skuPrice", mTotalPrice));
        } else {
            showToast("支付未完成，可在待付款订单中继续支付");
            activity.startActivity(new Intent(activity, MyOrderActivity.class).putExtra("mid", 1));
        }
        // Either way the screen closes through onBackPressed, so a direct buy also sends its
        // address back.
        onBackPressed();
    }

    /**
     * 返回：商品详情带回当前地址（resultCode 3）
     */
    public void onBackPressed() {
        Activity activity = (Activity) mContext;
        // The current id is sent even when it is 0, meaning no address. The cart path sets no
        // result and just finishes.
        if (!mShoppingCartOrdering) activity.setResult(3, new Intent().putExtra("AddressId", mAddressId));
        activity.finish();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 新增/修改地址后刷新列表
        if (resultCode == 2 && data != null && data.getIntExtra("state", 0) == 2) {
            mAddressPresenter.getAddress();
        }
    }

    private void shippingAddress() {
        // A new dialog and list view are built on every open.
        View view = View.inflate(mContext, R.layout.dialog_shipping_address_bottom, null);
        GrayManager.getInstance().setLayerGrayType(view);
        mAddressDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mAddressRecyclerView = view.findViewById(R.id.shipping_address_recyclerView);
        mAddressRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        view.findViewById(R.id.iv_close).setOnClickListener(new SlcOnClickListenerProxy(v -> mAddressDialog.dismiss()));
        view.findViewById(R.id.tv_add_new_address).setOnClickListener(new SlcOnClickListenerProxy(v ->
                ((Activity) mContext).startActivityForResult(new Intent(mContext, AddNewAddressActivity.class), 1)));
        // Clearing the field on dismiss sends later list replies to the default-address branch
        // instead of a closed dialog.
        mAddressDialog.setOnDismissListener(dialog -> mAddressRecyclerView = null);
        Window window = mAddressDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mAddressDialog.show();
        // The list is requested after the list view is set up, so the reply fills this dialog's
        // list.
        mAddressPresenter.getAddress();
    }

    /**
     * A full-list reply fills the picker if it is open. Otherwise it picks a default only when no
     * address is set yet. With the picker closed and an address already chosen, the reply is
     * ignored.
     */
    @Override
    public void getAddressSuccess(ArrayList<AddressBean.dataList> addressList) {
        if (mAddressRecyclerView != null) {
            ShippingAddressAdapter adapter = new ShippingAddressAdapter(mContext, addressList);
            adapter.setOnDeleteAddress(id -> {
                // Kept so that getDelAddressSuccess can tell whether the deleted address was the
                // chosen one.
                mDeletingAddressId = id + "";
                mAddressPresenter.getDelAddress(new DelAddressBean(id));
            });
            adapter.setOnModifyAddress(address -> ((Activity) mContext).startActivityForResult(
                    new Intent(mContext, AddNewAddressActivity.class).putExtra("AddressBean", address), 1));
            adapter.setonClickSelect(address -> {
                // Closes the picker, then loads the picked address by id. That reply sets
                // mAddressId and the header.
                mAddressDialog.dismiss();
                mAddressPresenter.getAddress(new DelAddressBean(address.getId() + ""));
            });
            mAddressRecyclerView.setAdapter(adapter);
        } else if (mAddressId == 0) {
            // 未选地址时默认第一条
            if (addressList != null && !addressList.isEmpty()) {
                // Requests the first address by id; its reply goes to the single-address callback.
                mAddressPresenter.getAddress(new DelAddressBean(addressList.get(0).getId() + ""));
            } else {
                // An empty or null list shows the add-address prompt, through the same path as a
                // missing address.
                getAddressSuccess((AddressBean.dataList) null);
            }
        }
    }

    @Override
    public void getAddressSuccess(AddressBean.dataList address) {
        // An id of 0 or less counts as no address, so mAddressId returns to 0 and submitOrder is
        // blocked.
        boolean has = address != null && address.getId() > 0;
        mAddressId = has ? address.getId() : 0;
        // The add prompt and the three detail views are always shown in opposite states.
        mTvAddAddress.setVisibility(has ? View.GONE : View.VISIBLE);
        mTvUserName.setVisibility(has ? View.VISIBLE : View.GONE);
        mTvTelephone.setVisibility(has ? View.VISIBLE : View.GONE);
        mTvDetailAddress.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) {
            mTvUserName.setText(address.getUserName());
            mTvTelephone.setText(address.getUser_phone_number());
            // The address parts are joined with no separator.
            mTvDetailAddress.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getAddress_details());
        }
    }

    @Override
    public void getAddAddressSuccess() {
    }

    @Override
    public void getDelAddressSuccess() {
        // Compared as text because the pending id was stored as a string. Deleting the chosen
        // address clears the header and resets the id to 0.
        if ((mAddressId + "").equals(mDeletingAddressId)) {
            getAddressSuccess((AddressBean.dataList) null);
        }
        mDeletingAddressId = null;
        // Reloads the list so that an open picker drops the deleted entry. If the picker is closed
        // and no address is chosen, the reload picks a new default.
        mAddressPresenter.getAddress();
    }

    @Override
    public void getupdataAddress() {
    }
}
