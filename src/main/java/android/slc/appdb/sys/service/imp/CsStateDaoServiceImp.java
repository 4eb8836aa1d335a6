/*
 * DaoServiceImp for CsState; getBox asks ObjectBox for the CsState box on each call, so
 * ObjectBox.init must have run first.
 */
package android.slc.appdb.sys.service.imp;

import android.slc.appdb.core.ObjectBox;
import android.slc.appdb.sys.entity.CsState;
import android.slc.appdb.sys.service.CsStateDaoService;

import io.objectbox.Box;

public class CsStateDaoServiceImp extends DaoServiceImp<CsState> implements CsStateDaoService {

    @Override
    protected String getEntityName() {
        return "state";
    }

    @Override
    public Box<CsState> getBox() {
        return ObjectBox.getBox(CsState.class);
    }
}
