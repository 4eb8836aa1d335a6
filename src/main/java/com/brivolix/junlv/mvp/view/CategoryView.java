/*
 * Drives the category screen, with a left list of top-level categories and a right three-column
 * grid of the chosen category's children. The presenter's getAllClassification result marks the
 * entry at selectPosition, taken from the intent, as selected. It then fills the left list and
 * flattens that entry's nodes into productsTypeList, which the grid adapter displays. Tapping
 * another left entry moves the selection and refills the same list. Tapping a grid item opens the
 * product list with that item, while the search field or icon opens it with the typed text.
 * setPresenter must precede setRootView, because initData requests the classification at once.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.slc.adapter.click.SlcOnItemClickListenerProxy;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.SingleProductListActivity;
import com.brivolix.junlv.adapter.CategoryListAdapter;
import com.brivolix.junlv.bean.OneClassification1Bean;
import com.brivolix.junlv.bean.OneClassificationBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.CategoryContract;
import com.brivolix.junlv.mvp.presenter.CategoryPresenter;
import com.brivolix.junlv.reconstitution.ui.products.ProductsTypeAdapter;
import com.brivolix.junlv.utils.KeyBoardUtils;

import java.io.Serializable;
import java.util.ArrayList;

// 分类页面
public class CategoryView extends BaseView implements CategoryContract.View, View.OnClickListener {
    private View mView;
    private CategoryPresenter mPresenter;// p层代理
    private ImageView ivSearch;// 搜索图标
    private RecyclerView mRvCategoryRecyclerView1;// 左侧recyclerView
    private CategoryListAdapter mCategoryListAdapter;// 左侧列表适配器
    private RecyclerView mRvCategoryRecyclerView2;// 右侧recyclerView
    private ProductsTypeAdapter productsTypeAdapter;// 商品类型适配器
    /**
     * The span lookup reads this list directly and the grid adapter was built on it, so it is
     * cleared and refilled instead of reassigned.
     */
    private final ArrayList<OneClassification1Bean> productsTypeList = new ArrayList<>();// 商品类型数据
    private EditText mEtVeteranName;
    /**
     * Used directly as an index into the classification result and its left list, so it must be
     * smaller than that list's size.
     */
    private int selectPosition = 0;// 左侧条目选中状态

    public CategoryView(Context context) {
        super(context);
    }

    public void setPresenter(CategoryPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void setRootView(View v) {
        super.setRootView(v);
        this.mView = v;
        initView();
        initData();
    }

    private void initView() {
        ivSearch = mView.findViewById(R.id.iv_search);
        ivSearch.setOnClickListener(new SlcOnClickListenerProxy(this));
        mRvCategoryRecyclerView1 = mView.findViewById(R.id.rv_category_recyclerView1);
        mRvCategoryRecyclerView2 = mView.findViewById(R.id.rv_category_recyclerView2);
        mEtVeteranName = mView.findViewById(R.id.et_veteranName);
    }

    private void initData() {
        Intent intent = ((Activity) mContext).getIntent();
        // The "mId" extra picks the left entry selected at start, defaulting to the first.
        selectPosition = intent.getIntExtra("mId", 0);

        // 初始化右侧recyclerView布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        // 设置头布局和条目各占的列数
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Span example: a header followed by four items gives one full-width header row, then
            // a row of three cells, then a row with one cell.
            @Override
            public int getSpanSize(int position) {
                //viewType为0的是组头布局，占满一行（三列）；其余条目各占一列
                return productsTypeList.get(position).viewType == 0 ? 3 : 1;
            }
        });
        mRvCategoryRecyclerView2.setLayoutManager(layoutManager);
        productsTypeAdapter = new ProductsTypeAdapter(productsTypeList);
        mRvCategoryRecyclerView2.setAdapter(productsTypeAdapter);
        // The clicked flattened entry is passed to SingleProductListActivity as a Serializable
        // extra. The handler does not check viewType, so header entries are passed as well.
        productsTypeAdapter.setOnItemClickListener(new SlcOnItemClickListenerProxy(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext, SingleProductListActivity.class).putExtra("OneClassification1Bean", (Serializable) adapter.getItem(position)));
            }
        }));


        // The request runs as soon as the views are bound, and its result arrives in
        // getAllClassification.
        mPresenter.getAllClassification();

        mEtVeteranName.setOnKeyListener(new View.OnKeyListener() {/*键盘按键监听器*/
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 66 is KeyEvent.KEYCODE_ENTER. The listener sees both key down and key up: the
                // first call starts the search and clears the field, so the second finds the field
                // empty and does nothing.
                if (keyCode == 66) {
                    startCommoditySearch();
                    return true;
                }
                return false;
            }
        });
    }

    // 初始化左侧分类列表数据
    private void initLeftRecyclerView(ArrayList<OneClassificationBean.OneClassificationItem> oneClassificationItem) {
        // A new layout manager and a new adapter are created on every classification result, and
        // change animations are turned off for item updates.
        mRvCategoryRecyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        ((SimpleItemAnimator) mRvCategoryRecyclerView1.getItemAnimator()).setSupportsChangeAnimations(false);
        mCategoryListAdapter = new CategoryListAdapter(mContext);
        mCategoryListAdapter.setListData(oneClassificationItem);
        mRvCategoryRecyclerView1.setAdapter(mCategoryListAdapter);

        // 分类列表条目选中状态
        mCategoryListAdapter.setOnChangeCountListener(new CategoryListAdapter.OnChangeCountListener() {
            @Override
            public void onChangeCount(int position, OneClassificationBean.OneClassificationItem item) {
                // Tapping the entry that is already selected changes nothing and does not rebuild
                // the grid.
                if (position == selectPosition) {
                    return;
                }

                // Example: with entry 0 selected, tapping entry 2 clears entry 0's flag, marks
                // entry 2, stores 2 and refills the grid from entry 2's nodes.
                if (oneClassificationItem.get(selectPosition).isSelected) {
                    oneClassificationItem.get(selectPosition).isSelected = false;
                }
                selectPosition = position; // 重新赋值
                item.isSelected = true;

                mCategoryListAdapter.notifyDataSetChanged();

                initRightRecyclerView(oneClassificationItem.get(selectPosition).getNode());
            }
        });
    }

    // 初始化右侧商品类型列表数据
    private void initRightRecyclerView(ArrayList<OneClassificationBean.OneClassificationItem.OneClassificationTypeItem> list) {
        // Flattens two levels into one list, with each first-level node followed by its
        // second-level nodes; two groups with three and two children give seven entries. The
        // viewType copied from each node decides whether it spans the full row or one cell.
        productsTypeList.clear();

        //下面两层for循环把一级条目和其下的二级条目拼接成同一类型的列表，由于一级item和二级item的实体类不同，所以需要逐个转换
        for (int i = 0; i < list.size(); i++) {// 一级条目
            OneClassification1Bean oneClassification1Bean = new OneClassification1Bean(list.get(i).getId(),
                    list.get(i).getParentId(),
                    list.get(i).getClassificationName(),
                    list.get(i).getClassificationLevel(),
                    list.get(i).getClassificationIcon(),
                    list.get(i).getCreateTime(), list.get(i).getViewType());
            productsTypeList.add(oneClassification1Bean);


            // Each first-level node's getNode() must return a list, because its size is read
            // without a check.
            for (int j = 0; j < (list.get(i).getNode().size()); j++) {// 每个一级条目后面的二级条目
                OneClassification1Bean oneClassification1Bean1 = new OneClassification1Bean(list.get(i).getNode().get(j).getId(),
                        list.get(i).getNode().get(j).getParentId(),
                        list.get(i).getNode().get(j).getClassificationName(),
                        list.get(i).getNode().get(j).getClassificationLevel(),
                        list.get(i).getNode().get(j).getClassificationIcon(),
                        list.get(i).getNode().get(j).getCreateTime(), list.get(i).getNode().get(j).getViewType());
                productsTypeList.add(oneClassification1Bean1);
            }
        }

        // A single notify after the whole rebuild refreshes the grid.
        productsTypeAdapter.notifyDataSetChanged();
    }


    /**
     * 获取分类结果
     */
    @Override
    public void getAllClassification(ArrayList<OneClassificationBean.OneClassificationItem> o) {
        // A null or empty result is ignored, leaving both lists as they were.
        if (o != null && o.size() > 0) {
            // 默认选中传入的位置
            o.get(selectPosition).isSelected = true;
            initLeftRecyclerView(o);
            initRightRecyclerView(o.get(selectPosition).getNode());
        }
    }

    /**
     * Only non-empty text starts a search: the keyboard is hidden, the text is sent as the
     * "mEtVeteranName" extra and the field is cleared.
     */
    private void startCommoditySearch() {
        String trim = mEtVeteranName.getText().toString();
        if (!TextUtils.isEmpty(trim)) {
            KeyBoardUtils.hideInput(mContext, mView);
            mContext.startActivity(new Intent(mContext, SingleProductListActivity.class).putExtra("mEtVeteranName", mEtVeteranName.getText().toString()));
            mEtVeteranName.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // The search icon uses the same path as the Enter key.
        if (v.getId() == R.id.iv_search) {// 搜索
            startCommoditySearch();
        }
    }

}
