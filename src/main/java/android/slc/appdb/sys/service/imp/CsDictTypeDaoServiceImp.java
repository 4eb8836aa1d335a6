/*
 * DaoServiceImp for CsDictType; getBox asks ObjectBox for the CsDictType box on each call, so
 * ObjectBox.init must have run first.
 */
package android.slc.appdb.sys.service.imp;

import android.slc.appdb.core.ObjectBox;
import android.slc.appdb.sys.entity.CsDictType;
import android.slc.appdb.sys.service.CsDictTypeDaoService;

import io.objectbox.Box;

public class CsDictTypeDaoServiceImp extends DaoServiceImp<CsDictType> implements CsDictTypeDaoService {

    @Override
    protected String getEntityName() {
        return "dict_type";
    }

    @Override
    public Box<CsDictType> getBox() {
        return ObjectBox.getBox(CsDictType.class);
    }
}
