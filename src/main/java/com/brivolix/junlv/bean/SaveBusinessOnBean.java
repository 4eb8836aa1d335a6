/*
 * Shop application request holding URLs for a business licence, idCardFmUrl, idCardZmUrl and a
 * person photo, plus classification, contact, shop id and shop name, all as unchecked strings.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class SaveBusinessOnBean implements Serializable {
    public String businessLicenseUrl;
    public String classificationId;
    public String contactsName;
    public String contactsPhone;
    public String idCardFmUrl;
    public String idCardZmUrl;
    public String personPhotoUrl;
    public String shopInfoId;
    public String shopName;

    /**
     * Takes nine String parameters in a row, so a swapped pair such as idCardFmUrl and idCardZmUrl
     * compiles silently; the arguments must follow the field order.
     */
    public SaveBusinessOnBean(String businessLicenseUrl, String classificationId, String contactsName, String contactsPhone, String idCardFmUrl, String idCardZmUrl, String personPhotoUrl, String shopInfoId, String shopName) {
        this.businessLicenseUrl = businessLicenseUrl;
        this.classificationId = classificationId;
        this.contactsName = contactsName;
        this.contactsPhone = contactsPhone;
        this.idCardFmUrl = idCardFmUrl;
        this.idCardZmUrl = idCardZmUrl;
        this.personPhotoUrl = personPhotoUrl;
        this.shopInfoId = shopInfoId;
        this.shopName = shopName;
    }
}
