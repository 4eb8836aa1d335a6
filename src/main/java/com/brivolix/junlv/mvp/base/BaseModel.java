package com.brivolix.junlv.mvp.base;

/**
 * @Description model层 标记接口 内部隐藏Model的作用，尽可能多的不让外部感知model
 */
public interface BaseModel {
}
