/*
 * DAO contract for CsState, with the shared get, put and getBox operations.
 */
package android.slc.appdb.sys.service;

import android.slc.appdb.sys.entity.CsState;

public interface CsStateDaoService extends DaoService<CsState> {
}
