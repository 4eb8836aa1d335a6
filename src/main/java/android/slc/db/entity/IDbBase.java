/*
 * Common audit fields: creator and updater values with their times as nullable Long, status as a
 * primitive int that reads 0 rather than null, and a text remark.
 */
package android.slc.db.entity;

/**
 * 实体公共字段：创建/更新信息、状态、备注
 */
public interface IDbBase {
    Long get_createBy();

    void set_createBy(Long _createBy);

    Long get_createTime();

    void set_createTime(Long _createTime);

    Long get_updateBy();

    void set_updateBy(Long _updateBy);

    Long get_updateTime();

    void set_updateTime(Long _updateTime);

    int get_status();

    void set_status(int _status);

    String get_remark();

    void set_remark(String _remark);
}
