/*
 * Carries militaryDocument1 and militaryDocument2 in constructor order; neither string is checked
 * or required.
 */
package com.brivolix.junlv.bean;

import java.io.Serializable;

public class MilitaryDocumentOnBean  implements Serializable {
    public String militaryDocument1;
    public String militaryDocument2;

    public MilitaryDocumentOnBean(String militaryDocument1, String militaryDocument2) {
        this.militaryDocument1 = militaryDocument1;
        this.militaryDocument2 = militaryDocument2;
    }

}
