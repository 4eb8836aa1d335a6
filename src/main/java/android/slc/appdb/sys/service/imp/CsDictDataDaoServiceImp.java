/*
 * DaoServiceImp for CsDictData; getBox asks ObjectBox for the CsDictData box on each call, so
 * ObjectBox.init must have run first.
 */
package android.slc.appdb.sys.service.imp;

import android.slc.appdb.core.ObjectBox;
import android.slc.appdb.sys.entity.CsDictData;
import android.slc.appdb.sys.service.CsDictDataDaoService;

import io.objectbox.Box;

public class CsDictDataDaoServiceImp extends DaoServiceImp<CsDictData> implements CsDictDataDaoService {

    @Override
    protected String getEntityName() {
        return "dict_data";
    }

    @Override
    public Box<CsDictData> getBox() {
        return ObjectBox.getBox(CsDictData.class);
    }
}
