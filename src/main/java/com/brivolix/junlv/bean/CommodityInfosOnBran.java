/*
 * Holds seven values in private fields set only by the constructor; with no getters or setters,
 * other code can read them only through reflection or serialization.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class CommodityInfosOnBran implements Serializable {
    /**
     * The two sort fields are text, so the order words shown below are passed through unchecked;
     * pageSize and currPage are ints with no range check.
     */
    public CommodityInfosOnBran(String classinicationId, String commoditySales, int currPage, int pageSize, String price, String commodityName, String deviceId) {
        this.classinicationId = classinicationId;
        this.commoditySales = commoditySales;
        this.currPage = currPage;
        this.pageSize = pageSize;
        this.price = price;
        this.commodityName = commodityName;
        this.deviceId = deviceId;
    }

    /**
     * classinicationId : 分类id
     * commoditySales : 销量排序（ASC从小到大，DESC从大到小）
     * currPage : 第几页
     * pageSize : 一页多少条
     * price : 价格排序（ASC从小到大，DESC从大到小）
     * commodityName : 商品名称
     * deviceId : 设备id
     */

    private String classinicationId;
    private String commoditySales;
    private int currPage;
    private int pageSize;
    private String price;
    private String commodityName;
    private String deviceId;
}
