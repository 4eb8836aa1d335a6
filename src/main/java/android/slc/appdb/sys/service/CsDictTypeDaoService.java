/*
 * DAO contract for CsDictType, with the shared get, put and getBox operations.
 */
package android.slc.appdb.sys.service;

import android.slc.appdb.sys.entity.CsDictType;

public interface CsDictTypeDaoService extends DaoService<CsDictType> {
}
