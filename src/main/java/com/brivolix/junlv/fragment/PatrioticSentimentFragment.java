/*
 * Shows content for one title index, which is passed to newInstance as an int and read back in
 * onCreate. A PatrioticSentimentFragmentView, which holds this fragment, is linked to a
 * PatrioticSentimentPresenter with a new model. The view is loaded once with that index, and
 * activity results are forwarded to it.
 */
package com.brivolix.junlv.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.brivolix.junlv.R;
import com.brivolix.junlv.mvp.base.BaseFragment;
import com.brivolix.junlv.mvp.model.PatrioticSentimentModel;
import com.brivolix.junlv.mvp.presenter.PatrioticSentimentPresenter;
import com.brivolix.junlv.mvp.view.PatrioticSentimentFragmentView;

public class PatrioticSentimentFragment extends BaseFragment {
    private PatrioticSentimentPresenter mPresenter;
    private PatrioticSentimentFragmentView mView;
    private int mIntTitles;
    private static final String intTitles = "intTitles";

    public static PatrioticSentimentFragment newInstance(int titles) {
        PatrioticSentimentFragment fragment = new PatrioticSentimentFragment();
        Bundle args = new Bundle();
        args.putInt(intTitles, titles);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there are no arguments, mIntTitles keeps its default of 0, and Bundle.getInt also
        // returns 0 when the key is missing. For example, newInstance(3) gives mIntTitles = 3
        // here.
        if (getArguments() != null) mIntTitles = getArguments().getInt(intTitles);
    }

    @Override
    protected void initPresenters() {
        mView = new PatrioticSentimentFragmentView(getContext(),this);
        mPresenter = new PatrioticSentimentPresenter();
        mPresenter.setContext(getContext());
        mView.setPresenter(mPresenter);
        mPresenter.setViewAndModel(mView,new PatrioticSentimentModel());
    }

    @Override
    public Object setContentView() {
        return R.layout.fragment_patriotic_sentiment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mView.setRootView(mViewDelegate.getContentView());
    }

    @Override
    public boolean loadData(boolean isLoad) {
        if (!isLoad){
            // The index stored in onCreate is used, so with newInstance(3) the view loads with 3,
            // and only on the first call.
            mView.loaData(mIntTitles);
            isLoad = true;
        }
        return isLoad;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started from this screen are passed on to the view.
        mView.onActivityResult(requestCode, resultCode, data);
    }
}
