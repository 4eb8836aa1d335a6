/*
 * Holds one after-sale request as eight strings, filled in the constructor's parameter order into
 * public mutable fields.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class ApplyServiceOnBean implements Serializable {
    /**
     * aftermarketType : 退换类型（0退货退款，1换货，2补发商品）
     * amount : 退货金额
     * contact : 联系人电话
     * imageIds : 图片集合
     * orderId : 订单内商品ID
     * reason : 申请原因
     * reasonIllustrate : 退换说明
     * logisticsOrder : 物流单号
     */

    public String aftermarketType;
    /**
     * Held as text, so no numeric check or rounding happens here; the type code above is text too.
     */
    public String amount;
    public String contact;
    public String imageIds;
    public String orderId;
    public String reason;
    public String reasonIllustrate;
    public String logisticsOrder;

    /**
     * Eight String parameters in a row, so a swapped pair still compiles; imageIds is one string,
     * its joining left to the caller.
     */
    public ApplyServiceOnBean(String aftermarketType, String amount, String contact, String imageIds, String orderId, String reason, String reasonIllustrate, String logisticsOrder) {
        this.aftermarketType = aftermarketType;
        this.amount = amount;
        this.contact = contact;
        this.imageIds = imageIds;
        this.orderId = orderId;
        this.reason = reason;
        this.reasonIllustrate = reasonIllustrate;
        this.logisticsOrder = logisticsOrder;
    }
}
