/*
 * The view half of an MVP screen. When the root view is handed over, it binds widgets by resource
 * name, makes the status bar transparent, sets the title and asks the presenter for two horizontal
 * image-text lists and one list of up to three articles. The presenter answers through
 * getImageTextContent and getListUeditor, which fill the lists and the three article rows. onClick
 * switches the three tabs, reloading the article list with type 3, 4 or 5, and opens the stored
 * articles or other screens. initData calls mPresenter, so setPresenter must be called before
 * setRootView.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.activity.NewsDetailActivity;
import com.brivolix.junlv.activity.PatrioticSentimentActivity;
import com.brivolix.junlv.activity.PolicyInterpretationActivity;
import com.brivolix.junlv.activity.VeteranRunningRegimentActivity;
import com.brivolix.junlv.adapter.RespectingVeteransAdapter;
import com.brivolix.junlv.bean.ImageTextContentBean;
import com.brivolix.junlv.bean.ImageTextContentOnBean;
import com.brivolix.junlv.bean.ListUeditorBean;
import com.brivolix.junlv.bean.ListUeditorOnBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.CaringVeteransContract;
import com.brivolix.junlv.mvp.presenter.CaringVeteransPresenter;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.CommonUtils;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

/**
 * 关爱老兵View
 */

public class CaringVeteransView extends BaseView implements View.OnClickListener, CaringVeteransContract.View {

    private View mView;
    private CaringVeteransPresenter mPresenter;
    private RecyclerView mRvRespectingVeterans;
    /**
     * Holds whichever adapter was created most recently; both image-text responses overwrite it,
     * so it does not tell which list it belongs to.
     */
    private RespectingVeteransAdapter mAdapter;
    /**
     * Starts as an empty list so that tapping an article row before any response shows the toast
     * instead of failing; getListUeditor replaces it with the presenter's list, which may be null,
     * so the click handlers check for null as well as size.
     */
    private ArrayList<ListUeditorBean> mListUeditorBean = new ArrayList<>();
    private LayoutInflater mInflater = LayoutInflater.from(mContext);
    private RecyclerView mRvRespectingVeterans1;
    private TextView mTitle;
    private View mTransView;
    private TextView mTvCentreDoctor;
    private ImageView mIvCentreDoctor;
    private TextView mTvRunningGroup;
    private ImageView mIvRunningGroup;
    private TextView mTvPhysicalExamination;
    private ImageView mIvPhysicalExamination;
    private TextView mTvSportsHealth1;

    private TextView mTvSportsHealth2;
    private TextView mTvSportsHealth3;
    /**
     * Title passed in by the launching activity under the "titleLabel" extra.
     */
    private String titleName;

    public CaringVeteransView(Context context) {
        super(context);
    }

    public void setPresenter(CaringVeteransPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * initView must run before initData, because initData uses the fields that initView binds.
     */
    @Override
    public void setRootView(View view) {
        super.setRootView(view);
        this.mView = view;

        initView();
        initData();
    }

    private void initView() {

        // Ids are resolved by name through MResource, so the inflated layout must contain views
        // with exactly these names; a missing name leaves the field with whatever
        // ViewHelper.findView returns for it.
        mTransView = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "trans"));
        mTitle = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "title"));
        mRvRespectingVeterans = (RecyclerView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "rv_respecting_veterans"));
        mRvRespectingVeterans1 = (RecyclerView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "rv_respecting_veterans1"));
        mTvCentreDoctor = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_centre_doctor"));
        mIvCentreDoctor = (ImageView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_centre_doctor"));
        mTvRunningGroup = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_running_group"));
        mIvRunningGroup = (ImageView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_running_group"));
        mTvPhysicalExamination = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_physical_examination"));
        mIvPhysicalExamination = (ImageView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_physical_examination"));
        mTvSportsHealth1 = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_sports_health1"));
        mTvSportsHealth2 = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_sports_health2"));
        mTvSportsHealth3 = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_sports_health3"));

        // One proxy wraps this listener and is shared by every registration below; onClick tells
        // the sources apart by comparing ids.
        SlcOnClickListenerProxy proxy = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_return"), proxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_searching_veterans"), proxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_go_take_look"), proxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_go_take_look1"), proxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_go_take_lo"), proxy);


        // The three tab labels; their selected and unselected styling is applied in onClick.
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_centre_doctor"), proxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_running_group"), proxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_physical_examination"), proxy);

        // The three article rows map in order to indexes 0, 1 and 2 of mListUeditorBean.
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "rl_sports_health1"), proxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "rl_sports_health2"), proxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "rl_sports_health3"), proxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_see_more"), proxy);


    }

    private void initData() {

        foundation();
        // Despite its name, id holds the status bar height in pixels. When it is positive, the
        // spacer view takes that height at full screen width, so content starts below the
        // transparent status bar that foundation lets the layout draw under.
        int id =  CommonUtils.getStatusBarHeight((Activity) mContext);
        if (id > 0) {
            mTransView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WholeConfig.mScreenWidth, id);
            mTransView.setLayoutParams(params);
        }
        // A missing or empty extra falls back to the default title text.
        titleName = ((Activity) mContext).getIntent().getStringExtra("titleLabel");
        if (!TextUtils.isEmpty(titleName)) {
            mTitle.setText(titleName);
        } else {
            mTitle.setText("关爱老兵");
        }

        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRvRespectingVeterans.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRvRespectingVeterans1.setLayoutManager(linearLayoutManager1);
        // The trailing 1 or 2 comes back as po in getImageTextContent and picks the target list.
        // The last constructor value, 3 or 4, matches the "type" extra that the matching "go take
        // a look" buttons send.
        mPresenter.getImageTextContent(new ImageTextContentOnBean(1, 5, "ASC", "create_time", 3), 1);
        mPresenter.getImageTextContent(new ImageTextContentOnBean(1, 5, "ASC", "create_time", 4), 2);
        // The first article load uses type 3, the same request the default tv_centre_doctor tab
        // makes when it is tapped.
        mPresenter.getListUeditor(new ListUeditorOnBean(1, 3, 3));
    }

    /**
     * 创建透明状态栏
     */
    public void foundation() {
        // Casts mContext to Activity, so this view only works when built with an Activity context.
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LIGHT_STATUS_BAR asks
        // for dark status bar icons to suit the transparent bar.
        Window window = ((Activity) mContext).getWindow();
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
        window.setStatusBarColor(Color.TRANSPARENT);

    }

    /**
     * Each branch resolves its id by name again and compares it with the clicked view; an id that
     * matches no branch does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == MResource.getIdByName(mContext, "id", "ll_return")) {
            ((Activity) mContext).finish();
        } else if (v.getId() == MResource.getIdByName(mContext, "id", "tv_searching_veterans")) {
            ((Activity) mContext).startActivity(new Intent(mContext, VeteranRunningRegimentActivity.class).putExtra("titleLabel", "寻找老兵"));
        } else if (v.getId() == MResource.getIdByName(mContext, "id", "tv_go_take_look")) {
            ((Activity) mContext).startActivity(new Intent(mContext, PatrioticSentimentActivity.class).putExtra("type", 3).putExtra("titleLabel", "尊崇英雄"));
        } else if (v.getId() == MResource.getIdByName(mContext, "id", "tv_go_take_look1")) {
            ((Activity) mContext).startActivity(new Intent(mContext, PatrioticSentimentActivity.class).putExtra("type", 4).putExtra("titleLabel", "礼赞英雄"));

        } else if (v.getId() == MResource.getIdByName(mContext, "id", "tv_centre_doctor")) {
            // The selected tab gets the z_red2 colour, 15sp text, the tab background image and a
            // visible indicator. The other two get z_black, 13sp, a plain b_white background and
            // hidden indicators. setBackgroundColor replaces any image set by an earlier
            // selection. The article list is then reloaded with type 3.
            mTvCentreDoctor.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_red2")));
            mTvRunningGroup.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_black")));
            mTvPhysicalExamination.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_black")));
            mTvCentreDoctor.setTextSize(15);
            mTvRunningGroup.setTextSize(13);
            mTvPhysicalExamination.setTextSize(13);
            mTvCentreDoctor.setBackgroundResource(MResource.getIdByName(mContext, "mipmap", "icon_sports_health_left"));
            mTvRunningGroup.setBackgroundColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "b_white")));
            mTvPhysicalExamination.setBackgroundColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "b_white")));
            mIvCentreDoctor.setVisibility(View.VISIBLE);
            mIvRunningGroup.setVisibility(View.GONE);
            mIvPhysicalExamination.setVisibility(View.GONE);
            mPresenter.getListUeditor(new ListUeditorOnBean(1, 3, 3));
        } else if (v.getId() == MResource.getIdByName(mContext, "id", "tv_running_group")) {

            // Same styling pattern with the second tab selected, reloading the article list with
            // type 4.
            mTvCentreDoctor.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_black")));
            mTvRunningGroup.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_red2")));
            mTvPhysicalExamination.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_black")));
            mTvCentreDoctor.setTextSize(13);
            mTvRunningGroup.setTextSize(15);
            mTvPhysicalExamination.setTextSize(13);
            mTvCentreDoctor.setBackgroundColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "b_white")));
            mTvRunningGroup.setBackgroundResource(MResource.getIdByName(mContext, "mipmap", "icon_sports_health_left"));
            mTvPhysicalExamination.setBackgroundColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "b_white")));
            mIvCentreDoctor.setVisibility(View.GONE);
            mIvRunningGroup.setVisibility(View.VISIBLE);
            mIvPhysicalExamination.setVisibility(View.GONE);
            mPresenter.getListUeditor(new ListUeditorOnBean(1, 3, 4));

        } else if (v.getId() == MResource.getIdByName(mContext, "id", "tv_physical_examination")) {
            // Same styling pattern with the third tab selected, reloading the article list with
            // type 5.
            mTvCentreDoctor.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_black")));
            mTvRunningGroup.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_black")));
            mTvPhysicalExamination.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_red2")));
            mTvCentreDoctor.setTextSize(13);
            mTvRunningGroup.setTextSize(13);
            mTvPhysicalExamination.setTextSize(15);
            mTvRunningGroup.setBackgroundColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "b_white")));
            mTvCentreDoctor.setBackgroundColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "b_white")));
            mTvPhysicalExamination.setBackgroundResource(MResource.getIdByName(mContext, "mipmap", "icon_sports_health_left"));
            mIvCentreDoctor.setVisibility(View.GONE);
            mIvRunningGroup.setVisibility(View.GONE);
            mIvPhysicalExamination.setVisibility(View.VISIBLE);
            mPresenter.getListUeditor(new ListUeditorOnBean(1, 3, 5));

        } else if (v.getId() == MResource.getIdByName(mContext, "id", "rl_sports_health1")) {
            // Each row opens only if the list has an item at its index. With two items, for
            // example, rows 1 and 2 open details and row 3 shows the "no content" toast.
            if (mListUeditorBean != null && mListUeditorBean.size() > 0) {
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                intent.putExtra("type", 1);
                // ListUeditorBean must be Serializable or Parcelable for this putExtra overload to
                // compile. The detail screen also receives type 1 and request code 1.
                intent.putExtra("listUeditorBean", mListUeditorBean.get(0));
                ((Activity) mContext).startActivityForResult(intent, 1);
            } else {
                showToast("暂无文案");
            }
        } else if (v.getId() == MResource.getIdByName(mContext, "id", "rl_sports_health2")) {
            // Row 2 needs at least two items, since it reads index 1.
            if (mListUeditorBean != null && mListUeditorBean.size() > 1) {
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("listUeditorBean", mListUeditorBean.get(1));
                ((Activity) mContext).startActivityForResult(intent, 1);
            } else {
                showToast("暂无文案");
            }
        } else if (v.getId() == MResource.getIdByName(mContext, "id", "rl_sports_health3")) {
            // Row 3 needs at least three items, since it reads index 2.
            if (mListUeditorBean != null && mListUeditorBean.size() > 2) {
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("listUeditorBean", mListUeditorBean.get(2));
                ((Activity) mContext).startActivityForResult(intent, 1);
            } else {
                showToast("暂无文案");
            }
        } else if (v.getId() == MResource.getIdByName(mContext, "id", "ll_see_more")) {
            ((Activity) mContext).startActivity(new Intent(mContext, PolicyInterpretationActivity.class).putExtra("titleLabel", "运动健康").putExtra("ueditorType", 3));
        }

    }

    /**
     * po 1 fills the first horizontal list and any other value fills the second. Each response
     * builds a fresh adapter over the list it is given rather than updating the old one, so a
     * repeated response replaces that list's contents.
     */
    @Override
    public void getImageTextContent(ArrayList<ImageTextContentBean> lootBoxBeans, int pageNumber, int po) {
        if (po == 1) {
            mAdapter = new RespectingVeteransAdapter(mContext, lootBoxBeans);
            mRvRespectingVeterans.setAdapter(mAdapter);
        } else {
            mAdapter = new RespectingVeteransAdapter(mContext, lootBoxBeans);
            mRvRespectingVeterans1.setAdapter(mAdapter);
        }

    }

    /**
     * The new list, even a null one, becomes the source for the row click handlers before the
     * titles are refreshed. Rows and titles therefore always reflect the latest tab's response.
     */
    @Override
    public void getListUeditor(ArrayList<ListUeditorBean> mListUeditorBean, int pageNumber) {
        this.mListUeditorBean = mListUeditorBean;
        if (mListUeditorBean != null && mListUeditorBean.size() > 0) {
            // An empty title in the first item leaves slot 1 blank.
            mTvSportsHealth1.setText("");
            if (!TextUtils.isEmpty(mListUeditorBean.get(0).getTitle())) {
                mTvSportsHealth1.setText(mListUeditorBean.get(0).getTitle());
            }
            // Slots 2 and 3 are cleared before being refilled, so a shorter response leaves no
            // stale titles. For example, three items followed by one item leaves only slot 1
            // filled.
            mTvSportsHealth2.setText("");
            mTvSportsHealth3.setText("");
            if (mListUeditorBean.size() > 1) {
                if (!TextUtils.isEmpty(mListUeditorBean.get(1).getTitle())) {
                    mTvSportsHealth2.setText(mListUeditorBean.get(1).getTitle());
                }
                // Slot 3 is cleared again here, so with exactly two items it stays blank.
                mTvSportsHealth3.setText("");
                if (mListUeditorBean.size() > 2) {
                    if (!TextUtils.isEmpty(mListUeditorBean.get(2).getTitle())) {
                        mTvSportsHealth3.setText(mListUeditorBean.get(2).getTitle());
                    }
                }
            }
        } else {
            // A null or empty response blanks all three slots; the rows then show the toast when
            // tapped.
            mTvSportsHealth1.setText("");
            mTvSportsHealth2.setText("");
            mTvSportsHealth3.setText("");
        }
    }
}
