/*
 * Models one classification node with its id, parentId link, name, level text, icon, creation time
 * and a viewType int, filled by a full constructor and exposed through getters and setters. Nodes
 * refer to their parent only by id, so building a tree means matching parentId against id outside
 * this class. Nothing here checks that the parent exists or that a node is not its own parent.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class OneClassification1Bean implements Serializable {
    public int id;
    public int parentId;
    public String classificationName;
    /**
     * The level is text rather than a number, so comparisons on it are string comparisons unless
     * it is parsed first.
     */
    public String classificationLevel;
    public String classificationIcon;
    public String createTime;
    /**
     * An int stored as given; this class defines no set of allowed values for it.
     */
    public int viewType;
    /**
     * Seven arguments in field order; the four neighbouring String parameters (name, level, icon,
     * time) can be swapped without a compile error.
     */
    public OneClassification1Bean(int id, int parentId, String classificationName, String classificationLevel, String classificationIcon, String createTime, int viewType) {
        this.id = id;
        this.parentId = parentId;
        this.classificationName = classificationName;
        this.classificationLevel = classificationLevel;
        this.classificationIcon = classificationIcon;
        this.createTime = createTime;
        this.viewType = viewType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public String getClassificationLevel() {
        return classificationLevel;
    }

    public void setClassificationLevel(String classificationLevel) {
        this.classificationLevel = classificationLevel;
    }

    public String getClassificationIcon() {
        return classificationIcon;
    }

    public void setClassificationIcon(String classificationIcon) {
        this.classificationIcon = classificationIcon;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
