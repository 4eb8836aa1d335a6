/*
 * DaoServiceImp for CsConfig; getBox asks ObjectBox for the CsConfig box on each call, so
 * ObjectBox.init must have run first.
 */
package android.slc.appdb.sys.service.imp;

import android.slc.appdb.core.ObjectBox;
import android.slc.appdb.sys.entity.CsConfig;
import android.slc.appdb.sys.service.CsConfigDaoService;

import io.objectbox.Box;

public class CsConfigDaoServiceImp extends DaoServiceImp<CsConfig> implements CsConfigDaoService {

    @Override
    protected String getEntityName() {
        return "config";
    }

    @Override
    public Box<CsConfig> getBox() {
        return ObjectBox.getBox(CsConfig.class);
    }
}
