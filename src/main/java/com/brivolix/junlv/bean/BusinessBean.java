/*
 * Holds one shop application: shop name, category id, contact details, image fields and a reason
 * text, all public and with getters only.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

/**
 * 店铺入驻申请 /api/business，shopState 1/4 审核中、2 通过、3 未通过
 */
public class BusinessBean implements Serializable {
    public int id;
    public String shopName;
    /**
     * shopState is a String, so state codes are compared as text, for example
     * "2".equals(getShopState()), not as ints, while id is an int.
     */
    public String shopState;
    public String classificationId;
    public String contactsName;
    public String contactsPhone;
    public String businessLicense;
    public String idCardZm;
    public String idCardFm;
    public String personPhoto;
    public String reason;

    public int getId() { return id; }

    public String getShopName() { return shopName; }

    public String getShopState() { return shopState; }

    public String getClassificationId() { return classificationId; }

    public String getContactsName() { return contactsName; }

    public String getContactsPhone() { return contactsPhone; }

    public String getBusinessLicense() { return businessLicense; }

    public String getIdCardZm() { return idCardZm; }

    public String getIdCardFm() { return idCardFm; }

    public String getPersonPhoto() { return personPhoto; }

    public String getReason() { return reason; }
}
