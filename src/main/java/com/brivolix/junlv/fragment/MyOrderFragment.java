/*
 * Lists orders for one state, which is passed to newInstance and stored in mState. A
 * MyOrderFragmentView is linked to a MyOrderPresenter that takes the activity as its context.
 * Reloading when the fragment is shown again is controlled by the static WholeConfig.mIsFirstTime,
 * which onStart sets and onDestroy clears.
 */
package com.brivolix.junlv.fragment;

import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseFragment;
import com.brivolix.junlv.mvp.model.MyOrderModel;
import com.brivolix.junlv.mvp.presenter.MyOrderPresenter;
import com.brivolix.junlv.mvp.view.MyOrderFragmentView;
import com.brivolix.junlv.reconstitution.config.WholeConfig;

public class MyOrderFragment extends BaseFragment {

    private static final String state ="全部";

    private MyOrderPresenter mPresenter;
    private MyOrderFragmentView mView;
    private String mState;

    public static MyOrderFragment newInstance(String sate) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putString(state, sate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenters() {
        mView = new MyOrderFragmentView(getContext());
        mPresenter = new MyOrderPresenter();
        mPresenter.setContext(getActivity());
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView,new MyOrderModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
    }

    @Override
    public boolean loadData(boolean isLoad) {
        // mState is taken from the arguments only when isLoad is false. Every call still reloads
        // with the stored state, and the method always returns true.
        if (!isLoad && getArguments()!= null) mState =  getArguments().getString(state);
        mView.loaData(mState);
        return true;
    }

    // 第一次 onStart 只记下标志，之后每次 onStart 且已加载过时重新加载
    @Override
    public void onStart() {
        super.onStart();
        // mIsFirstTime is static, so every instance shares it. Once any instance has set it, the
        // first onStart of any other instance also reloads, provided that instance's isLoadData is
        // set.
        if (WholeConfig.mIsFirstTime){
            if (isLoadData) mView.loaData(mState);
        }else {
            WholeConfig.mIsFirstTime = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the shared flag here means the next onStart of any instance only sets the flag
        // and does not reload.
        WholeConfig.mIsFirstTime = false;
    }
}
