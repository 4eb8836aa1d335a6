/*
 * Reads a SlcMpConfig from the launch intent, builds its views in code, makes one pager delegate
 * per configured page (the video delegate for MEDIA_TYPE_VIDEO, the file delegate for every other
 * type) and starts every page loading at once. A single ListView shows the page of the selected
 * tab: showCurrentPage refills it from that delegate's current items and re-checks those found in
 * the selected list, which all pages share. Taps add items to that list or drop them, and the done
 * button returns it under SlcMp.KEY_MP_RESULT.
 */
package android.slc.mp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.slc.ml.bean.i.IFileProperty;
import android.slc.mp.R;
import android.slc.mp.SlcMp;
import android.slc.mp.SlcMpConfig;
import android.slc.mp.po.SelectEvent;
import android.slc.mp.po.i.IBaseItem;
import android.slc.mp.ui.page.SlcIMpPagerDelegate;
import android.slc.mp.ui.page.SlcMpPagerFileDelegateImp;
import android.slc.mp.ui.page.SlcMpPagerVideoDelegateImp;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker: one tab per configured page, a checkable list of the page's items and a done button
 * that returns the picked items. A tap checks an item, a long press opens it.
 */
public class SlcMpActivity extends AppCompatActivity implements SlcIMpDelegate {
    private SlcMpConfig mpConfig;
    /**
     * Kept in the same order as the config pages and the tabs, so a tab position indexes it
     * directly.
     */
    private final List<SlcIMpPagerDelegate<? extends IBaseItem>> pages = new ArrayList<>();
    /**
     * Declared as ArrayList so it goes into the result intent as a Serializable; its order is the
     * order of picking.
     */
    private final ArrayList<IBaseItem> selected = new ArrayList<>();
    /**
     * Starts at 0, the tab that TabLayout selects when the first tab is added.
     */
    private int currentPage;
    private ListView listView;
    /**
     * Holds display names only; a row's position is the index into the current page's item list.
     */
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mpConfig = (SlcMpConfig) getIntent().getSerializableExtra(SlcMp.KEY_MP_CONFIG);
        if (mpConfig == null || mpConfig.getPages().isEmpty()) {
            // No result is set, so the caller sees RESULT_CANCELED and a null list.
            finish();
            return;
        }
        TabLayout tabLayout = new TabLayout(this);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        Button doneButton = new Button(this);
        doneButton.setText(R.string.action_complete);
        doneButton.setOnClickListener(v -> {
            // Picking nothing still returns an empty list, not null.
            setResult(RESULT_OK, new Intent().putExtra(SlcMp.KEY_MP_RESULT, selected));
            finish();
        });
        LinearLayout bar = new LinearLayout(this);
        bar.addView(tabLayout, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(doneButton);

        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onToggle(position));
        // Returning true consumes the long press, so no tap and no toggle follow it.
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            pages.get(currentPage).onItemClick(position);
            return true;
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        for (SlcMpConfig.Page page : mpConfig.getPages()) {
            pages.add(page.mediaType == SlcMpConfig.MEDIA_TYPE_VIDEO
                    ? new SlcMpPagerVideoDelegateImp(this)
                    : new SlcMpPagerFileDelegateImp(page.mediaType, this));
            tabLayout.addTab(tabLayout.newTab().setText(page.label));
        }
        // Added after the tabs, so the automatic selection of the first tab does not call it;
        // currentPage is already 0 for that tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentPage = tab.getPosition();
                showCurrentPage();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        for (int i = 0; i < pages.size(); i++) {
            load(pages.get(i), i);
        }
    }

    private <I extends IBaseItem> void load(SlcIMpPagerDelegate<I> page, int index) {
        page.loader(this, items -> {
            // A page loaded in the background is shown when its tab is picked later, because
            // showCurrentPage reads the delegate again.
            if (index == currentPage) {
                showCurrentPage();
            }
        });
    }

    private void showCurrentPage() {
        List<? extends IBaseItem> items = pages.get(currentPage).getCurrentItemList();
        List<String> names = new ArrayList<>();
        for (IBaseItem item : items) {
            names.add(item.getDisplayName());
        }
        adapter.clear();
        adapter.addAll(names);
        // Check states are kept by position, so the previous page's marks must be cleared before
        // this page's are set.
        listView.clearChoices();
        for (int i = 0; i < items.size(); i++) {
            listView.setItemChecked(i, selected.contains(items.get(i)));
        }
    }

    /**
     * The list has already flipped the check mark; this keeps the picked list in step and holds
     * it to the configured maximum.
     */
    private void onToggle(int position) {
        SlcIMpPagerDelegate<? extends IBaseItem> page = pages.get(currentPage);
        IBaseItem item = page.getCurrentItemList().get(position);
        if (!listView.isItemChecked(position)) {
            selected.remove(item);
            return;
        }
        // At the limit the new mark is undone: with maxPicker 9 and 9 items picked, the tenth tap
        // unchecks its row and shows a toast.
        if (selected.size() >= mpConfig.getMaxPicker()) {
            listView.setItemChecked(position, false);
            ToastUtils.showShort("最多选择" + mpConfig.getMaxPicker() + "个");
            return;
        }
        // The base delegate answers null, which leaves the item's tag as it was.
        Object tag = page.onSelectEvent(SlcIMpPagerDelegate.EVENT_SELECT_MEDIA_TYPE, new SelectEvent(position, item, true));
        if (tag instanceof Integer) {
            item.setMediaTypeTag((Integer) tag);
        }
        selected.add(item);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public IFileProperty getFilePropertyWithMediaType(int mediaType) {
        return mpConfig.getFileProperty(mediaType);
    }
}
