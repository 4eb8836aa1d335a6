/*
 * DAO contract for CsDictData, with the shared get, put and getBox operations.
 */
package android.slc.appdb.sys.service;

import android.slc.appdb.sys.entity.CsDictData;

public interface CsDictDataDaoService extends DaoService<CsDictData> {
}
