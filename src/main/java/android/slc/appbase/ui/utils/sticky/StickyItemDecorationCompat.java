/*
 * Wires a StickyItemDecoration to a StickyHeadContainer so that a pinned copy of a header row
 * shows over a RecyclerView and can be clicked like a real row. The nested Builder collects the
 * item type, container id, listeners and view ids. It finds the container under a root view,
 * creates the decoration and passes everything to the private create(). create() hooks the
 * container's data callback to store the pinned position in mPos, shows or hides the container on
 * sticky changes, and binds click handlers that report that position. Listeners and id lists must
 * be in place before create() runs, and the Builder sets them first.
 */
package android.slc.appbase.ui.utils.sticky;

import android.app.Activity;
import android.slc.adapter.CommonlySwipeRecycler;
import android.slc.appbase.R;
import android.slc.sticky.OnStickyChangeListener;
import android.slc.sticky.StickyHeadContainer;
import android.slc.sticky.StickyItemDecoration;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 标题
 * 功能：
 * 1.标题可点击
 * 2.订阅悬停变化监听
 */

public class StickyItemDecorationCompat {

    private StickyHeadContainer mStickyHeadContainer;
    private StickyItemDecoration mStickyItemDecoration;

    private OnStickyChangeListener mOnStickyChangeListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildLongClickListener mOnItemChildLongClickListener;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Adapter of the RecyclerView, or null when built without one; only a BaseQuickAdapter is
     * passed on to click listeners.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * Position last reported by the container's data callback; every header click handler reads it
     * at click time, so a click reports the row that is pinned at that moment.
     */
    private int mPos;

    /**
     * View ids inside the container that get child click and long click handlers; they are
     * iterated only in create().
     */
    private List<Integer> mClickIdList;
    private List<Integer> mLongClickIdList;
    /**
     * Caller's callback, called on every header data change after mPos has been updated.
     */
    private StickyHeadContainer.DataCallback mDataCallback;

    protected StickyItemDecorationCompat(StickyItemDecoration stickyItemDecoration,
                                         StickyHeadContainer stickyHeadContainer,
                                         RecyclerView.Adapter adapter,
                                         StickyHeadContainer.DataCallback dataCallback) {
        mStickyItemDecoration = stickyItemDecoration;
        mStickyHeadContainer = stickyHeadContainer;
        mAdapter = adapter;
        mDataCallback = dataCallback;
    }

    /**
     * Read at each sticky change event, so replacing it after creation still takes effect.
     */
    public void setOnStickyChangeListener(OnStickyChangeListener onStickyChangeListener) {
        this.mOnStickyChangeListener = onStickyChangeListener;
    }

    /**
     * This setter and the other click setters only matter before create(), which installs view
     * handlers only for listeners that are non-null then; an installed handler calls whichever
     * listener the field holds when the click happens.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener onItemChildLongClickListener) {
        this.mOnItemChildLongClickListener = onItemChildLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Iterated in create() when a child click listener is set, so it must be non-null by then; the
     * Builder always passes a list.
     */
    public void setClickIdList(List<Integer> clickIdList) {
        this.mClickIdList = clickIdList;
    }

    public void setLongClickIdList(List<Integer> longClickIdList) {
        this.mLongClickIdList = longClickIdList;
    }

    public StickyItemDecoration getStickyItemDecoration() {
        return mStickyItemDecoration;
    }

    public StickyHeadContainer getStickyHeadContainer() {
        return mStickyHeadContainer;
    }

    /**
     * Called once from the Builder; it installs the container's data callback, the decoration's
     * sticky listener and the header click handlers, then returns this so build can return it.
     */
    private StickyItemDecorationCompat create() {

        // Replaces any data callback on the container so the position is stored before the
        // caller's callback sees it; e.g. a header bound for row 7 sets mPos to 7 and then calls
        // mDataCallback.onDataChange(7).
        mStickyHeadContainer.setDataCallback(new StickyHeadContainer.DataCallback() {

            @Override
            public void onDataChange(int pos) {
                mPos = pos;
                mDataCallback.onDataChange(pos);
            }
        });


        // The decoration drives visibility: a scrollable state shows the container, an invisible
        // state resets and hides it, and the optional outside listener hears both afterwards.
        mStickyItemDecoration.setOnStickyChangeListener(new OnStickyChangeListener() {


            @Override
            public void onScrollable(int position) {
                mStickyHeadContainer.scrollChild(position);

                mStickyHeadContainer.setVisibility(View.VISIBLE);

                if (mOnStickyChangeListener != null) {
                    mOnStickyChangeListener.onScrollable(position);
                }
            }

            @Override
            public void onInVisible() {
                mStickyHeadContainer.reset();
                // INVISIBLE rather than GONE keeps the container's layout space while it is
                // hidden.
                mStickyHeadContainer.setVisibility(View.INVISIBLE);

                if (mOnStickyChangeListener != null) {
                    mOnStickyChangeListener.onInVisible();
                }
            }
        });


        // Listeners take a BaseQuickAdapter; any other adapter, or none, is reported to them as
        // null.
        final BaseQuickAdapter adapter = mAdapter instanceof BaseQuickAdapter ? (BaseQuickAdapter) mAdapter : null;

        if (mOnItemClickListener != null) {
            // The container's first child stands in for the whole row, so an item click on the
            // header reports mPos as the position.
            mStickyHeadContainer.getChildAt(0).setOnClickListener(view -> mOnItemClickListener.onItemClick(adapter, view, mPos));
        }

        if (mOnItemLongClickListener != null) {
            // The listener's boolean result is returned to the view and decides whether the long
            // click is consumed.
            mStickyHeadContainer.getChildAt(0).setOnLongClickListener(view ->
                    mOnItemLongClickListener.onItemLongClick(adapter, view, mPos));
        }


        if (mOnItemChildClickListener != null) {

            // Each id is looked up inside the container, so it must exist in the header layout; a
            // duplicate id just rebinds the same view.
            for (Integer clickId : mClickIdList) {

                mStickyHeadContainer.findViewById(clickId).setOnClickListener(view ->
                        mOnItemChildClickListener.onItemChildClick(adapter, view, mPos));
            }
        }

        if (mOnItemChildLongClickListener != null) {

            for (Integer longClickId : mLongClickIdList) {

                mStickyHeadContainer.findViewById(longClickId).setOnLongClickListener(view ->
                        mOnItemChildLongClickListener.onItemChildLongClick(adapter, view, mPos));
            }
        }

        return this;
    }

    /**
     * 构建者
     */
    public static class Builder {
        /**
         * Passed straight to the StickyItemDecoration constructor.
         */
        private int mItemType;
        /**
         * Container id looked up under the root view; defaults to R.id.shc.
         */
        private int mStickyId = R.id.shc;

        private OnStickyChangeListener mOnStickyChangeListener;
        private OnItemChildClickListener mOnItemChildClickListener;
        private OnItemChildLongClickListener mOnItemChildLongClickListener;
        private OnItemClickListener mOnItemClickListener;
        private OnItemLongClickListener mOnItemLongClickListener;

        /**
         * Set only by the build overloads that take a RecyclerView and kept for later builds; it
         * supplies the adapter.
         */
        private RecyclerView mRecyclerView;

        /**
         * Grows with every add call and is handed by reference to the built object.
         */
        private List<Integer> mClickIdList = new ArrayList<>();
        private List<Integer> mLongClickIdList = new ArrayList<>();

        public Builder(int itemType) {
            mItemType = itemType;
        }

        public Builder setStickyId(int stickyId) {
            mStickyId = stickyId;
            return this;
        }

        public void setOnStickyChangeListener(OnStickyChangeListener onStickyChangeListener) {
            this.mOnStickyChangeListener = onStickyChangeListener;
        }

        public Builder setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
            this.mOnItemChildClickListener = onItemChildClickListener;
            return this;
        }

        public Builder setOnItemChildLongClickListener(OnItemChildLongClickListener onItemChildLongClickListener) {
            this.mOnItemChildLongClickListener = onItemChildLongClickListener;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
            return this;
        }

        public Builder setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
            this.mOnItemLongClickListener = onItemLongClickListener;
            return this;
        }

        public void addClickIdList(List<Integer> clickIdList) {
            this.mClickIdList.addAll(clickIdList);
        }

        public void addLongClickIdList(List<Integer> longClickIdList) {
            this.mLongClickIdList.addAll(longClickIdList);
        }

        /**
         * Varargs form; e.g. addClickIds(a, b) appends both ids after any ids added before.
         */
        public void addClickIds(Integer... clickIds) {
            addClickIdList(Arrays.asList(clickIds));
        }

        public void addLongClickIds(Integer... longClickIds) {
            addLongClickIdList(Arrays.asList(longClickIds));
        }

        public StickyItemDecorationCompat build(CommonlySwipeRecycler commonlySwipeRecycler, StickyHeadContainer.DataCallback dataCallback) {
            return build(commonlySwipeRecycler.getRecyclerView(), dataCallback);
        }

        public StickyItemDecorationCompat build(View rootView, CommonlySwipeRecycler commonlySwipeRecycler, StickyHeadContainer.DataCallback dataCallback) {
            return build(rootView, commonlySwipeRecycler.getRecyclerView(), dataCallback);
        }

        /**
         * Uses the Activity's decor view as root, so the RecyclerView's context must be an
         * Activity or the cast throws.
         */
        public StickyItemDecorationCompat build(RecyclerView recyclerView, StickyHeadContainer.DataCallback dataCallback) {
            return build(((Activity) recyclerView.getContext()).getWindow().getDecorView(), recyclerView, dataCallback);
        }

        /**
         * Stores the RecyclerView first so the inner build picks up its adapter, then adds the
         * decoration to it after create() has run.
         */
        public StickyItemDecorationCompat build(View rootView, RecyclerView recyclerView, StickyHeadContainer.DataCallback dataCallback) {
            mRecyclerView = recyclerView;

            final StickyItemDecorationCompat stickyItemDecorationCompat = build(rootView, dataCallback);
            recyclerView.addItemDecoration(stickyItemDecorationCompat.getStickyItemDecoration());
            return stickyItemDecorationCompat;
        }

        /**
         * Builds without a RecyclerView: the adapter passed on is null unless an earlier
         * RecyclerView build set mRecyclerView, and the caller must add the decoration to a
         * RecyclerView itself.
         */
        public StickyItemDecorationCompat build(Activity act, StickyHeadContainer.DataCallback dataCallback) {
            return build(act.getWindow().getDecorView(), dataCallback);
        }

        /**
         * Every overload ends here: it finds the container, creates the decoration for mItemType,
         * copies every listener and id list, then calls create(), which must come after those
         * copies.
         */
        public StickyItemDecorationCompat build(View rootView, StickyHeadContainer.DataCallback dataCallback) {
            final StickyHeadContainer stickyHeadContainer = rootView.findViewById(mStickyId);

            final StickyItemDecorationCompat stickyItemDecorationCompat = new StickyItemDecorationCompat(new StickyItemDecoration(stickyHeadContainer, mItemType),
                    stickyHeadContainer, mRecyclerView != null ? mRecyclerView.getAdapter() : null, dataCallback);
            stickyItemDecorationCompat.setOnStickyChangeListener(mOnStickyChangeListener);
            stickyItemDecorationCompat.setOnItemChildClickListener(mOnItemChildClickListener);
            stickyItemDecorationCompat.setOnItemChildLongClickListener(mOnItemChildLongClickListener);
            stickyItemDecorationCompat.setOnItemClickListener(mOnItemClickListener);
            stickyItemDecorationCompat.setOnItemLongClickListener(mOnItemLongClickListener);

            stickyItemDecorationCompat.setClickIdList(mClickIdList);
            stickyItemDecorationCompat.setLongClickIdList(mLongClickIdList);
            return stickyItemDecorationCompat.create();
        }

    }
}
