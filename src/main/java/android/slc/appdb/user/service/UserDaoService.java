/*
 * Declares the DAO service type for User, with no members of its own.
 */
package android.slc.appdb.user.service;

import android.slc.appdb.sys.service.DaoService;
import android.slc.appdb.user.entity.User;

public interface UserDaoService extends DaoService<User> {
    //用户Dao服务
}
