/*
 * Wraps a title bar found inside a given view: the constructor looks up the parent, back button,
 * title and menu views by ID and shows the back button. A back click goes to onBackActionCallback
 * when it is set, otherwise to onBackAction, which finishes the activity found from the context
 * and which subclasses may override. Getters hand the views out for further setup.
 */
package com.brivolix.junlv.reconstitution.ui.vd;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.brivolix.junlv.R;

/**
 * 功能描述：自定义标题栏
 */
public class CustomizeToolBarVd implements View.OnClickListener {
    private final Context context;
    protected View toolBarParentView;
    protected View ivBack;
    protected TextView tvTitle;
    protected LinearLayout llMenu;
    protected ImageView tvMenuIcon;
    protected TextView tvMenuName;

    public CustomizeToolBarVd(Context context, View topImg) {
        this.context = context;
        toolBarParentView = topImg.findViewById(R.id.ll_tool_bar_parent);
        this.ivBack = topImg.findViewById(R.id.iv_back);
        this.tvTitle = topImg.findViewById(R.id.title);
        this.llMenu = topImg.findViewById(R.id.ll_menu);
        this.tvMenuIcon = topImg.findViewById(R.id.iv_menu_icon);
        this.tvMenuName = topImg.findViewById(R.id.tv_menu_name);
        // Back is shown by default; call setHasBack(false) afterwards to hide it.
        setHasBack(true);
    }

    public View getToolBarParentView() {
        return toolBarParentView;
    }

    public View getIvBack() {
        return ivBack;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvMenuName() {
        return tvMenuName;
    }

    public ImageView getTvMenuIcon() {
        return tvMenuIcon;
    }

    public LinearLayout getLlMenu() {
        return llMenu;
    }

    /**
     * Only delegates to setTitle, setMenuName and setHasBack, in that order.
     */
    @Deprecated
    public void setTitle(String title, String menuName, boolean hasBack) {

        setTitle(title);
        setMenuName(menuName);
        setHasBack(hasBack);
    }

    public void setTitle(String title) {

        tvTitle.setText(title);
    }

    public void setMenuName(String menuName) {

        tvMenuName.setText(menuName);
    }


    public void setHasBack(boolean hasBack) {
        // A layout without iv_back leaves ivBack null, and the method then does nothing.
        if (ivBack == null) {
            return;
        }
        if (hasBack) {
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setOnClickListener(this);
        } else {
            // Hiding does not remove the listener set earlier, but a GONE view receives no clicks.
            ivBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            if (onBackActionCallback != null) {
                onBackActionCallback.onBackAction();
            } else {
                onBackAction();
            }
        }
    }

    protected void onBackAction() {
        ActivityUtils.finishActivity(ActivityUtils.getActivityByContext(context));
    }

    /**
     * Public field set directly by callers; null keeps the default finish behaviour.
     */
    public OnBackActionCallback onBackActionCallback;

    public interface OnBackActionCallback {
        void onBackAction();
    }
}
