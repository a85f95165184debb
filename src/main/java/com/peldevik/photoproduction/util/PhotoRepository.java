/*
 * Stores IdPhotoBean records through DatabaseManager's shared greenDAO session: insert, update,
 * delete, load all, and mark as paid by URL. Each constructor call overwrites the manager's
 * context, so the context in place at the first database access is the one used to open the
 * database. recordUpload reads only the dimensions of an uploaded image file and turns them into
 * an unpaid record at AdConfig.photoPrice. It inserts that record and posts it on the "addPic" bus
 * only when the insert reports success.
 */
package com.peldevik.photoproduction.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.peldevik.photoproduction.bean.IdPhotoBean;
import com.peldevik.photoproduction.bean.PhotoRecord;
import com.peldevik.photoproduction.gen.IdPhotoBeanDao;
import com.zalrotia.adcommon.api.AdConfig;
import com.zalrotia.adcommon.bus.LiveDataBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class PhotoRepository {
    private DatabaseManager databaseManager;
    private static final String TAG = PhotoRepository.class.getSimpleName();

    public PhotoRepository(Context context){
        databaseManager = DatabaseManager.getInstance();
        databaseManager.setContext(context);
    }

    public boolean insertPhoto(IdPhotoBean photo) {
        boolean flag;
        // The insert counts as failed only when it returns -1. Otherwise the returned value is the
        // new row id.
        long result = databaseManager.getDaoSession().getIdPhotoBeanDao().insert(photo);
        flag = result != -1;
        Log.i(TAG, "insert photo :" + flag + "-->" + photo.toString());
        return flag;
    }

    /**
     * Updates the row matching the bean's key. Any exception is printed and reported as false, not
     * thrown.
     */
    public boolean savePhoto(IdPhotoBean idPhotoBean){
        boolean flag = false;
        try {
            databaseManager.getDaoSession().update(idPhotoBean);
            flag =  true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return flag;
    }

    public boolean deletePhoto(IdPhotoBean photo) {
        boolean flag = false;
        try {
            databaseManager.getDaoSession().delete(photo);
            flag = true;
        }catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    public List<IdPhotoBean> getAllPhotos() {
        return databaseManager.getDaoSession().loadAll(IdPhotoBean.class);
    }

    /** Marks the orders of the photo served at url paid; false if there is none. */
    public boolean markPaid(String url) {
        // Every photo whose url equals the argument is updated one by one through savePhoto, which
        // swallows failures. The return value therefore says whether any row matched, not whether
        // every save succeeded.
        List<IdPhotoBean> photos = databaseManager.getDaoSession().getIdPhotoBeanDao().queryBuilder()
                .where(IdPhotoBeanDao.Properties.Url.eq(url)).list();
        for (IdPhotoBean photo : photos) {
            photo.setPay(true);
            savePhoto(photo);
        }
        return !photos.isEmpty();
    }

    /**
     * Records a photo a tool made and uploaded (served at url) as an unpaid order at the photo
     * price, and announces it on the bus ("addPic"). Called when an upload succeeds, while the
     * made file is still there.
     */
    public static void recordUpload(Activity activity, File file, String url) {
        // inJustDecodeBounds decodes only the image header, so outWidth and outHeight are filled
        // without allocating pixels. An IOException is logged, and the record is still built from
        // whatever values the options hold.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Log.e(TAG, "read " + file, e);
        }
        // Example: a 600x800 file of 1500 bytes gives "600x800px" and "51x68mm", because
        // round(50.8) is 51 and round(67.73) is 68. Its size becomes "1KB", since integer division
        // by 1024 truncates.
        IdPhotoBean bean = new IdPhotoBean(null, orderName(activity),
                options.outWidth + "x" + options.outHeight + "px",
                toMm(options.outWidth) + "x" + toMm(options.outHeight) + "mm",
                file.length() / 1024 + "KB", AdConfig.photoPrice, url, false,
                String.valueOf(System.currentTimeMillis()));
        // Passing the bean where a PhotoRecord is expected means IdPhotoBean is a PhotoRecord
        // type. Subscribers to "addPic" receive the same inserted bean.
        if (new PhotoRepository(activity.getApplicationContext()).insertPhoto(bean)) {
            LiveDataBus.getDefault().with("addPic", PhotoRecord.class).setValue(bean);
        }
    }

    /** The print size of a side at 300 dpi. */
    private static long toMm(int px) {
        return Math.round(px * 25.4 / 300);
    }

    /** The order is named after the tool that made the photo. */
    private static String orderName(Activity activity) {
        // Matching is done on the activity's simple class name, so renaming one of these
        // activities makes it fall through to the default name.
        switch (activity.getClass().getSimpleName()) {
            case "CaiJianDetailActivity":
                return "图片裁剪";
            case "ChangeImgSizeActivity":
                return "图片压缩";
            case "KouTuChangeBgActivity":
                return "抠图换背景";
            case "ManHuaActivity":
                return "漫画头像";
            default:
                return "证件照制作";
        }
    }
}
