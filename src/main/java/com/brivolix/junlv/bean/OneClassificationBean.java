/*
 * Declares no fields of its own and only groups the category types. OneClassificationItem is a
 * top-level category whose node list holds OneClassificationTypeItem children. Each child holds
 * its own node list of the same type, so the data forms a tree of any depth, linked downward by
 * node and upward by parentId.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品分类：/api/oneClassification、/api/allClassification 返回 OneClassificationItem 数组，node 为下级分类
 */
public class OneClassificationBean implements Serializable {

    public static class OneClassificationItem implements Serializable {
        public int id;
        public String classificationName;
        public ArrayList<OneClassificationTypeItem> node;
        /**
         * isSelected has a getter but no setter, while click can be changed through setClick; both
         * start false.
         */
        public boolean isSelected;
        public boolean click;

        public int getId() { return id; }

        public String getClassificationName() { return classificationName; }

        public ArrayList<OneClassificationTypeItem> getNode() { return node; }

        public boolean isSelected() { return isSelected; }

        public boolean isClick() { return click; }

        public void setClick(boolean click) { this.click = click; }

        public static class OneClassificationTypeItem implements Serializable {
            public int id;
            public int parentId;
            public String classificationName;
            public String classificationLevel;
            public String classificationIcon;
            public String createTime;
            public int viewType;
            /**
             * List fields that are never assigned default to null in Java, so a walk over the tree
             * must handle a null node as well as an empty one.
             */
            public ArrayList<OneClassificationTypeItem> node;

            public int getId() { return id; }

            public int getParentId() { return parentId; }

            public String getClassificationName() { return classificationName; }

            public String getClassificationLevel() { return classificationLevel; }

            public String getClassificationIcon() { return classificationIcon; }

            public String getCreateTime() { return createTime; }

            public int getViewType() { return viewType; }

            public ArrayList<OneClassificationTypeItem> getNode() { return node; }
        }
    }
}
