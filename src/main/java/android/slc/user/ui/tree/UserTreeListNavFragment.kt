/*
 * Shows the tree navigation path as a horizontal row with a header view, and taps an entry to go
 * back to it through the view model's pop. The TreeNavVm comes from the activity's provider, so
 * this fragment reads the same navigation list as other users of that view model in the activity.
 * onBindView builds the recycler over viewModel.slcTreeNavList. onRegisterLiveEvent then refreshes
 * it each time slcTreeNavListOf reports a change, and onDestroyView unhooks that listener. The
 * listener uses the lateinit swipeRecycler, so a change reported before onBindView has run would
 * throw.
 */
package android.slc.user.ui.tree

import android.os.Bundle
import android.slc.adapter.CommonlyRecycler
import android.slc.appbase.ui.fragment.base.AppMvvmBaseFragment
import android.slc.extras.component.tree.entity.SlcTreeNav
import android.slc.extras.component.tree.ui.TreeNavVm
import android.slc.user.R
import android.slc.user.databinding.UserFragmentTreeListNavBinding
import android.widget.LinearLayout

import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 描述：树列表
 *
 */
open class UserTreeListNavFragment: AppMvvmBaseFragment<UserFragmentTreeListNavBinding, TreeNavVm>() {

    private lateinit var swipeRecycler: CommonlyRecycler<SlcTreeNav>

    /**
     * Holds the registered listener so onDestroyView can remove that same instance from the
     * activity-scoped view model.
     */
    private var navListCallback: Observable.OnPropertyChangedCallback? = null

    override fun setContentView(): Any {
        return R.layout.user_fragment_tree_list_nav
    }

    override fun onInitViewModel() {
        viewModel = getVmByActivityProvider(TreeNavVm::class.java)
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        swipeRecycler = CommonlyRecycler.CommonlyRecyclerBuilder<SlcTreeNav>(contentView)
            .setRecyclerViewId(R.id.rv_nav)
            //注意：recyclerView用横向的时候，一定要重新滚动方向
            .setLayoutManager(object : LinearLayoutManager(context, HORIZONTAL, false){
                override fun canScrollVertically(): Boolean {
                    return super.canScrollVertically() && swipeRecycler.isIsAllowTouch
                }

                override fun canScrollHorizontally(): Boolean {
                    return super.canScrollHorizontally() && swipeRecycler.isIsAllowTouch
                }
            })
            .build {
                // The adapter is built over the view model's slcTreeNavList, and the header view
                // is inflated with no parent.
                return@build UserTreeNavAdapter(viewModel.slcTreeNavList)
                    .apply {
                        setHeaderView(
                            layoutInflater.inflate(R.layout.user_item_tree_nav_head, null),
                            orientation = LinearLayout.HORIZONTAL
                        )
                        // The clicked position is handed straight to pop, which decides what the
                        // path becomes.
                        setOnItemClickListener { _, _, position ->
                            viewModel.pop(position)
                        }
                    }
            }
        swipeRecycler.refresh()
    }

    override fun onRegisterLiveEvent() {
        super.onRegisterLiveEvent()
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // 刷新数据
                swipeRecycler.refresh()
            }
        }
        navListCallback = callback
        // Each change to slcTreeNavListOf triggers a full refresh of the recycler.
        viewModel.slcTreeNavListOf.addOnPropertyChangedCallback(callback)
    }

    override fun onDestroyView() {
        // Only a callback that was actually registered is removed, and the field is cleared so it
        // cannot be removed twice.
        navListCallback?.let { viewModel.slcTreeNavListOf.removeOnPropertyChangedCallback(it) }
        navListCallback = null
        super.onDestroyView()
    }
}
