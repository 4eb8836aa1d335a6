/*
 * Builds PageModel pagination objects and provides RxJava mappers between SlcEntity wrappers of
 * plain lists, Page and PageModel. createPageModel derives the page count with hutool
 * PageUtil.totalPage and can slice an in-memory list. The converters copy paging metadata through
 * pageModel2TargetRPageModel or copy code and msg through
 * DataTransformUtils.slcEntity2TargetRSlcEntity, then attach the list. Several mappers replace
 * null data on a successful response with an empty model or list.
 */
package android.slc.appbase.repository.remote;

import android.slc.adapter.PageModel;
import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.appbase.entity.Page;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.PageUtil;

import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PageTransformUtils {
    public static <T> PageModel<T> createPageModel(int total, int current, int size) {
        // current is 1-based; any value below 1 throws a RuntimeException.
        if (current < 1) {
            throw new RuntimeException("current必须大于等一1");
        }
        PageModel<T> pageResult = new PageModel<>();
        pageResult.setTotal(total);
        pageResult.setCurrent(current);
        pageResult.setSize(size);
        // totalPage rounds up: total 25 with size 10 gives 3 pages.
        pageResult.setPages(PageUtil.totalPage(total, size));
        return pageResult;
    }

    public static <T> PageModel<T> createPageModel(int current, int size, List<T> dataList) {
        PageModel<T> pageResult = createPageModel(CollectionUtils.size(dataList), current, size);
        // CollUtil.page takes a 0-based page number, hence current - 1. Example: current 2, size
        // 10 and 25 items gives items 10 to 19, total 25 and 3 pages.
        pageResult.setList(CollUtil.page(current - 1, size, dataList));
        return pageResult;
    }

    /**
     * Copies paging metadata only; the list is left for the caller to set.
     */
    public static <R> PageModel<R> pageModel2TargetRPageModel(PageModel<?> pageModelT) {
        PageModel<R> pageModelR = new PageModel<>();
        pageModelR.setIsLastPage(pageModelT.getIsLastPage());
        pageModelR.setSearchCount(pageModelT.isSearchCount());
        pageModelR.setCurrent(pageModelT.getCurrent());
        pageModelR.setSize(pageModelT.getSize());
        pageModelR.setPages(pageModelT.getPages());
        pageModelR.setTotal(pageModelT.getTotal());
        return pageModelR;
    }

    public static <T> Function<SlcEntity<PageModel<T>>, SlcEntity<PageModel<T>>> pageModelGuaranteedNotEmpty() {
        return slcEntity -> {
            if (slcEntity.isSuccess() && slcEntity.getData() == null) {
                // Mutates and returns the same entity; failed responses are untouched.
                slcEntity.setData(new PageModel<>());
            }
            return slcEntity;
        };
    }

    public static <T> SlcEntity<PageModel<T>> getPageModelResult() {
        // Wraps a fresh empty PageModel as the data of a new SlcEntity.
        return SlcEntity.getSlcEntityByData(new PageModel<>());
    }

    public static <T> Function<SlcEntity<List<T>>, SlcEntity<PageModel<T>>> list2PageModelMap() {
        return list2PageModelMap(false);
    }

    public static <T> Function<SlcEntity<List<T>>, SlcEntity<PageModel<T>>> list2PageModelMap(boolean useParamPaging) {
        return slcEntity -> {
            SlcEntity<PageModel<T>> result = new SlcEntity<>();
            // Only code is copied onto the result; msg is left unset.
            result.setCode(slcEntity.getCode());
            PageModel<T> pageModel = new PageModel<>();
            result.setData(pageModel);
            List<T> dataList = slcEntity.getData();
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            // Example with useParamPaging and 10 items: total 11, pages 2, current 1, and the page
            // is not marked last. Without the flag, or with an empty list, the result is a single
            // page marked last.
            if (useParamPaging && !dataList.isEmpty()) {
                // report a further page so loading can continue
                pageModel.setPages(2);
                pageModel.setCurrent(1);
                pageModel.setTotal(dataList.size() + 1);
            } else {
                pageModel.setPages(1);
                pageModel.setCurrent(1);
                pageModel.setTotal(dataList.size());
                pageModel.setIsLastPage(true);
            }
            // Size is the number of items received, not a requested page size.
            pageModel.setSize(dataList.size());
            pageModel.setList(dataList);
            return result;
        };
    }

    public static <T> Function<SlcEntity<PageModel<T>>, SlcEntity<List<T>>> pageModel2ListMap() {
        return PageTransformUtils::pageModel2List;
    }

    /**
     * Data is set only for a success with a non-null model, using the model's getListNoNull.
     * Otherwise the result carries just code and msg.
     */
    public static <T> SlcEntity<List<T>> pageModel2List(SlcEntity<PageModel<T>> slcEntity) {
        SlcEntity<List<T>> slcEntityResult = DataTransformUtils.slcEntity2TargetRSlcEntity(slcEntity);
        if (slcEntityResult.isSuccess() && slcEntity.getData() != null) {
            slcEntityResult.setData(slcEntity.getData().getListNoNull());
        }
        return slcEntityResult;
    }

    public static <T> Function<SlcEntity<Page<T>>, SlcEntity<List<T>>> page2ListMap() {
        return PageTransformUtils::page2List;
    }

    public static <T> SlcEntity<List<T>> page2List(SlcEntity<Page<T>> slcEntity) {
        SlcEntity<List<T>> slcEntityResult = DataTransformUtils.slcEntity2TargetRSlcEntity(slcEntity);
        if (slcEntityResult.isSuccess() && slcEntity.getData() != null) {
            slcEntityResult.setData(slcEntity.getData().getList());
        }
        return slcEntityResult;
    }

    public static <T> Function<SlcEntity<Page<T>>, SlcEntity<PageModel<T>>> page2PageModel() {
        return new Function<SlcEntity<Page<T>>, SlcEntity<PageModel<T>>>() {
            @Override
            public SlcEntity<PageModel<T>> apply(SlcEntity<Page<T>> pageSlcEntity) throws Exception {
                return PageTransformUtils.page2PageModel(pageSlcEntity);
            }
        };
    }

    /**
     * Always attaches a PageModel, even when the Page is null, so data is never null here whatever
     * the success state. The fields map totalCount to total, totalPage to pages, currPage to
     * current, pageSize to size and list to records.
     */
    public static <T> SlcEntity<PageModel<T>> page2PageModel(SlcEntity<Page<T>> slcEntity) {
        SlcEntity<PageModel<T>> slcEntityResult = DataTransformUtils.slcEntity2TargetRSlcEntity(slcEntity);
        Page<T> pageT = slcEntity.getData();
        PageModel<T> pageModelT = new PageModel<>();
        slcEntityResult.setData(pageModelT);
        if (pageT != null) {
            pageModelT.setTotal(pageT.getTotalCount());
            pageModelT.setIsLastPage(pageT.isLastPage());
            pageModelT.setPages(pageT.getTotalPage());
            pageModelT.setCurrent(pageT.getCurrPage());
            pageModelT.setSize(pageT.getPageSize());
            pageModelT.setRecords(pageT.getList());
        }
        return slcEntityResult;
    }

    public static <T, R> Function<SlcEntity<PageModel<T>>, SlcEntity<PageModel<R>>> transitionTargetPageMap() {
        return transitionTargetPageMap(null);
    }

    /**
     * Works like DataTransformUtils.transitionTargetListMap but keeps the page metadata. A failure
     * with null data returns a wrapper with status and msg and no data.
     */
    public static <T, R> Function<SlcEntity<PageModel<T>>, SlcEntity<PageModel<R>>> transitionTargetPageMap(DataTransformUtils.TransitionDisturb<T> transitionDisturb) {
        return new Function<SlcEntity<PageModel<T>>, SlcEntity<PageModel<R>>>() {
            @Override
            public SlcEntity<PageModel<R>> apply(SlcEntity<PageModel<T>> slcEntity) {
                PageModel<T> data = slcEntity.getData();
                if (slcEntity.isSuccess() && data == null) {
                    data = new PageModel<>();
                    slcEntity.setData(data);
                }
                SlcEntity<PageModel<R>> slcEntityRPage = new SlcEntity<>();
                slcEntityRPage.setStatus(slcEntity.getStatus());
                slcEntityRPage.setMsg(slcEntity.getMsg());
                if (data == null) {
                    return slcEntityRPage;
                }
                PageModel<R> pageModelR = PageTransformUtils.pageModel2TargetRPageModel(data);
                // Items go through the same cast-and-filter step as the list mapper.
                pageModelR.setRecords(DataTransformUtils.itemTransitionTargetList(data.getListNoNull(), transitionDisturb));
                slcEntityRPage.setData(pageModelR);
                return slcEntityRPage;
            }
        };
    }
}
