/*
 * Binds the shared DaoServiceImp logic to User by supplying the entity name "user" and the
 * ObjectBox box for the User class.
 */
package android.slc.appdb.user.service.imp;

import android.slc.appdb.core.ObjectBox;
import android.slc.appdb.sys.service.imp.DaoServiceImp;
import android.slc.appdb.user.entity.User;
import android.slc.appdb.user.service.UserDaoService;

import io.objectbox.Box;

public class UserDaoServiceImp extends DaoServiceImp<User> implements UserDaoService {
    //用户Dao服务实现

    @Override
    protected String getEntityName() {
        return "user";
    }

    @Override
    public Box<User> getBox() {
        return ObjectBox.getBox(User.class);
    }
}
