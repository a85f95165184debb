/*
 * Builds a session's IdPhotoBeanDao from the master's shared config and registers it, so entity
 * calls for IdPhotoBean in this session go to that DAO.
 */
package com.peldevik.photoproduction.gen;

import java.util.Map;

import com.peldevik.photoproduction.bean.IdPhotoBean;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final IdPhotoBeanDao idPhotoBeanDao;
    private final DaoConfig identityScope;

    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned, so the identity scope set up here belongs to this session alone
        // and the master's map stays unchanged for later sessions.
        identityScope = daoConfigMap.get(IdPhotoBeanDao.class).clone();
        identityScope.initIdentityScope(identityScopeType);

        idPhotoBeanDao = new IdPhotoBeanDao(identityScope, this);

        registerDao(IdPhotoBean.class, idPhotoBeanDao);
    }

    public IdPhotoBeanDao getIdPhotoBeanDao() {
        return idPhotoBeanDao;
    }
}
