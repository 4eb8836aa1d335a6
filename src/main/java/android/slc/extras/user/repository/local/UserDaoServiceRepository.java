/*
 * Saves users fetched from the server into the local database through one DAO service. Every save
 * path, whether for one user, a list or a successful SlcEntity response, ends in saveUser, which
 * skips null users and ids below 1. The two Function factories let RxJava map steps store data as
 * a side effect and then pass the same entity on, swallowing any exception thrown while storing.
 */
package android.slc.extras.user.repository.local;

import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.appdb.core.DaoMaster;
import android.slc.appdb.user.entity.User;
import android.slc.appdb.user.service.UserDaoService;
import android.slc.extras.user.entity.UserInfo;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public class UserDaoServiceRepository {


    private static final UserDaoService userDaoService = DaoMaster.getService(UserDaoService.class);


    public static void saveUser(User entity) {
        // Ids of 0 or less are ignored, so an entity with id 0 never reaches the store.
        if (entity == null || entity.getId() < 1) {
            return;
        }
        User findEntity = userDaoService.get(entity.getId());
        if (findEntity != null) {
            entity.setId(findEntity.getId());
        }
        userDaoService.put(entity);
    }

    public static void saveUserByEntity(SlcEntity<? extends User> entity) {
        if (entity == null || !entity.isSuccess()) {
            return;
        }
        saveUser(entity.getData());
    }

    public static void saveUserByUserInfoEntity(SlcEntity<? extends User> entity) {
        if (entity == null || !entity.isSuccess()) {
            return;
        }
        saveUser(entity.getData());
    }

    public static void saveUserList(List<? extends User> list) {
        // A null list throws at this loop; the map factories catch that exception, but direct
        // callers do not.
        for (User item : list) {
            saveUser(item);
        }
    }

    public static void saveUserInfoList(List<? extends User> list) {
        for (User item : list) {
            saveUser(item);
        }
    }

    public static void saveUserListByUserInfoEntity(SlcEntity<List<? extends User>> entity) {
        if (entity == null || !entity.isSuccess()) {
            return;
        }
        saveUserInfoList(entity.getData());
    }

    public static Function<SlcEntity<UserInfo>, SlcEntity<UserInfo>> saveUserMap() {
        return entity -> {
            try {
                saveUserByEntity(entity);
            } catch (Exception ignored) {

            }
            return entity;
        };
    }

    public static Function<SlcEntity<List<UserInfo>>, SlcEntity<List<UserInfo>>> saveUserListMap() {
        return entity -> {
            try {
                // The success check is made here, unlike in saveUserMap, because saveUserList
                // receives a bare list with no status to inspect.
                if (entity.isSuccess()) {
                    saveUserList(entity.getData());
                }
            } catch (Exception ignored) {

            }
            return entity;
        };
    }

}
