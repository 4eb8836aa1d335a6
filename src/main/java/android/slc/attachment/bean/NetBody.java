package android.slc.attachment.bean;

import java.io.Serializable;

/**
 * 服务端的文件
 *
 * @param <ID> id 类型
 */
public interface NetBody<ID> extends Serializable {
    ID getId();

    String getNetBodyName();

    String getNetBodyPath();
}
