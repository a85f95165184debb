package com.peldevik.photoproduction.util;

import android.content.Context;
import android.util.Log;

import com.peldevik.photoproduction.bean.IdPhotoBean;

import java.util.List;

public class PhotoRepository {
    private DatabaseManager databaseManager;
    private static final String TAG = PhotoRepository.class.getSimpleName();

    /**
     * Sets the context on the shared DatabaseManager. The database opens on first use, so only the
     * context set before then is used.
     */
    public PhotoRepository(Context context){
        databaseManager = DatabaseManager.getInstance();
        databaseManager.setContext(context);
    }

    public boolean insertPhoto(IdPhotoBean meizi) {
        boolean flag;
        // A returned id of -1 counts as failure; any other value counts as success.
        long result = databaseManager.getDaoSession().getIdPhotoBeanDao().b(meizi);
        flag = result != -1;
        Log.i(TAG, "insert Meizi :" + flag + "-->" + meizi.toString());
        return flag;
    }

    /**
     * Any exception is printed and reported as false instead of being thrown.
     */
    public boolean savePhoto(IdPhotoBean idPhotoBean){
        boolean flag = false;
        try {
            databaseManager.getDaoSession().a(idPhotoBean);
            flag =  true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Same rule as savePhoto: every exception becomes a false return.
     */
    public boolean deletePhoto(IdPhotoBean photo) {
        boolean flag = false;
        try {
            databaseManager.getDaoSession().b(photo);
            flag = true;
        }catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    public List<IdPhotoBean> getAllPhotos() {
        List<IdPhotoBean> meiziList = databaseManager.getDaoSession().a(IdPhotoBean.class);
        return meiziList;
    }
}
