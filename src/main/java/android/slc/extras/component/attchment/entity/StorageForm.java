/*
 * A serializable pair for a storage form: the label carries the file name and the value carries
 * the stored path, each set and read separately.
 */
package android.slc.extras.component.attchment.entity;

import java.io.Serializable;

/**
 * 存储融合表单项：label 为文件名，value 为存储路径
 */
public class StorageForm implements Serializable {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
