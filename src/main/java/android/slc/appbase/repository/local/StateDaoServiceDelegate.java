/*
 * Static helpers that read and write CsState rows in ObjectBox through one service obtained when
 * the class loads. A row is identified by host name plus host id, and both are matched
 * case-sensitively. putState updates the status of the matching row or creates a new one.
 * getStateNotNull creates a row with status 0 when none exists.
 */
package android.slc.appbase.repository.local;

import android.slc.appdb.core.DaoMaster;
import android.slc.appdb.sys.entity.CsState;
import android.slc.appdb.sys.entity.CsState_;
import android.slc.appdb.sys.service.CsStateDaoService;

import io.objectbox.query.QueryBuilder;

/**
 * （状态管理）代理
 */
public class StateDaoServiceDelegate {

    private static final CsStateDaoService CS_STATE_DAO_SERVICE = DaoMaster.getService(CsStateDaoService.class);

    //region 【state】

    public static CsState getState(String hostName, String id) {
        // findUnique returns null when no row matches and throws when more than one matches.
        return CS_STATE_DAO_SERVICE.getBox()
                .query()
                .equal(CsState_.hostName, hostName, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .and()
                .equal(CsState_.hostId, id, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()
                .findUnique();
    }

    public static CsState getStateNotNull(String hostName, String id) {
        CsState state = getState(hostName, id);
        // A read that finds nothing writes a new row with status 0, so this call can change the
        // database.
        return state == null ? putState(hostName, id, 0) : state;
    }

    public static CsState putState(Class hostClass, String id, int status) {
        // Uses the class's fully qualified name as the host name.
        return putState(hostClass.getName(), id, status);
    }

    public static CsState putState(String hostName, String id, int status) {
        CsState state = getState(hostName, id);
        if (state == null) {
            state = new CsState();
            state.setHostName(hostName);
            state.setHostId(id);
        }
        state.set_status(status);
        // Inserts a new row or updates the existing one, which was found by the same host name and
        // id.
        CS_STATE_DAO_SERVICE.put(state);
        return state;
    }

    //endregion

}
