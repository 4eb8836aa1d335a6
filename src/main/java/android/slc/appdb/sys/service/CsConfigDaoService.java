/*
 * DAO contract for CsConfig, with the shared get, put and getBox operations.
 */
package android.slc.appdb.sys.service;

import android.slc.appdb.sys.entity.CsConfig;

public interface CsConfigDaoService extends DaoService<CsConfig> {
}
