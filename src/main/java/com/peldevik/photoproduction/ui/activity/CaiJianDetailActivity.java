/*
 * Renders the photo named by the "photoData" extra to the pixel size of a chosen spec and uploads
 * the result. initData decodes the photo once into a shared Bitmap and fills a horizontal spec
 * list. Choosing a list item or confirming a custom size stores the spec in photoSizeSpecBean,
 * updates the labels and shows the create button. The create button starts makePhoto, which runs
 * saveBitmap on an IO thread to write a spec-sized PNG, re-encodes it as a JPEG above 100 KB, and
 * hands the file to UploadHelper. LiveDataBus events then open the order screen, close this screen
 * or report a failure, and the order and failure events delete the saved file.
 */
package com.peldevik.photoproduction.ui.activity;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.cfox.ivcliplib.CImageUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.adapter.CaiJianSizeAdapter;
import com.peldevik.photoproduction.bean.PhotoSizeInfo;
import com.peldevik.photoproduction.databinding.ActivityCaiJianDetailBinding;
import com.peldevik.photoproduction.util.BitmapUtil;
import com.peldevik.photoproduction.util.FileUtil;
import com.peldevik.photoproduction.view.SizeInfoDialog;
import com.peldevik.photoproduction.view.CustomSizeDialog;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.dialog.LoadingDialog;
import com.zalrotia.adcommon.util.LogUtils;
import com.zalrotia.adcommon.util.UploadHelper;
import com.zalrotia.adcommon.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CaiJianDetailActivity extends BaseActivity<ActivityCaiJianDetailBinding, BaseViewModel> {
    /**
     * Source image path from the launching intent; it stays empty, or becomes null if the extra is
     * absent, and then no bitmap is decoded.
     */
    private String photoPath = "";
    /**
     * Decoded once in initData and reused by every makePhoto run; onDestroy recycles it.
     */
    private Bitmap bitmap;
    /**
     * Spec read by saveBitmap; null until a list item is tapped or a custom size is confirmed, and
     * replaced by each later choice.
     */
    private PhotoSizeInfo photoSizeSpecBean = null;
    /**
     * Only the latest makePhoto subscription is kept, so onDestroy can dispose only that one.
     */
    private Disposable disposable;
    private CustomSizeDialog customSizeDialog;
    /**
     * Path of the last file makePhoto produced; the order and failure events delete it.
     */
    private String savePath;
    //压缩大小限制
    private int compressSize = 100;
    private LoadingDialog loadingDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_cai_jian_detail;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return com.peldevik.photoproduction.BR.viewModel;
    }

    /**
     * This screen returns false for every ad flag, and both stimulate callbacks are empty.
     */
    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    @Override
    public void onStimulateSuccessCall() {
    }

    @Override
    public void onStimulateSuccessDissmissCall() {
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // makePhoto shows this dialog and its error handler dismisses it, so it must exist before
        // the create button is tapped.
        loadingDialog=new LoadingDialog(this);
        Intent photoIntent = getIntent();
        if (photoIntent != null) {
            photoPath = photoIntent.getStringExtra("photoData");
        }
        // Transparent status bar with dark icons; fitsSystemWindows(false) lets the content extend
        // beneath it.
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).fitsSystemWindows(false).init();
        if (photoPath != null && !photoPath.equals("")) {
            bitmap = BitmapFactory.decodeFile(photoPath);
            // The picked file may have been removed or changed since it was checked.
            if (bitmap == null) {
                ToastUtil.show("图片不符合规格,请重新选择照片");
                finish();
                return;
            }
            binding.imgPhoto.setImageBitmap(bitmap);

            int height = bitmap.getHeight();
            int width = bitmap.getWidth();

            // The original pixel size shows in these labels until a spec choice replaces it with
            // the target size.
            binding.tvPxWidth.setText(width + "px");
            binding.tvPxHeight.setText(height + "px");
            binding.tvSize.setText("原图像素 : " + width + " x " + height);

        }
        // The spec list is built even when no photo was passed.
        loadSizeOptions();
    }

    /**
     * 加载规格数据
     */
    private void loadSizeOptions() {
        // In each entry the second and third strings are read back through getX_px and getY_px and
        // parsed as the target width and height in saveBitmap; adapter positions index this list
        // directly, so its order is the display order, and names may repeat.
        List<PhotoSizeInfo> list = new ArrayList<>();
        list.add(new PhotoSizeInfo("一寸", "295", "413", "25", "35", "", "1"));
        list.add(new PhotoSizeInfo("二寸", "413", "579", "35", "49", "", "4"));
        list.add(new PhotoSizeInfo("小一寸", "260", "378", "22", "32", "", "2"));
        list.add(new PhotoSizeInfo("小二寸", "413", "531", "35", "45", "", "5"));
        list.add(new PhotoSizeInfo("大一寸", "390", "567", "33", "48", "", "3"));
        list.add(new PhotoSizeInfo("大二寸", "413", "626", "35", "53", "", "6"));
        list.add(new PhotoSizeInfo("三寸", "649", "991", "54", "84", "", "19"));
        list.add(new PhotoSizeInfo("四寸", "898", "1205", "76", "102", "", "20"));
        list.add(new PhotoSizeInfo("五寸", "1050", "1499", "89", "127", "", "21"));
        list.add(new PhotoSizeInfo("教师资格证", "295", "413", "25", "35", "", "15"));
        list.add(new PhotoSizeInfo("驾驶证、驾照（无回执）", "358", "441", "22", "32", "", "16"));
        list.add(new PhotoSizeInfo("国家司法考试", "413", "626", "35", "53", "", "23"));
        list.add(new PhotoSizeInfo("执法证", "358", "441", "26", "32", "", "26"));
        list.add(new PhotoSizeInfo("导游证", "285", "385", "23", "33", "", "14"));
        list.add(new PhotoSizeInfo("职业兽医资格证", "230", "334", "20", "29", "", "32"));
        list.add(new PhotoSizeInfo("注册会计师", "178", "220", "20", "29", "", "110"));
        list.add(new PhotoSizeInfo("保险职业认证", "210", "270", "17", "25", "10~25KB", "109", 10, 25));
        list.add(new PhotoSizeInfo("保险职业证", "210", "370", "17", "25", "10~25KB", "111", 10, 25));
        list.add(new PhotoSizeInfo("社保证(350DPI无回执)", "358", "441", "26", "32", "30~60KB", "72", 30, 60));
        list.add(new PhotoSizeInfo("社保卡(350DPI无回执)", "358", "441", "30", "40", "50~100KB", "73", 50, 100));
        list.add(new PhotoSizeInfo("社保卡(350DPI)", "252", "312", "30", "40", "", "71"));
        list.add(new PhotoSizeInfo("身份证照(无回执)", "358", "441", "26", "32", "14~20KB", "10", 14, 20));
        list.add(new PhotoSizeInfo("居住证", "358", "441", "26", "32", "", "11"));
        list.add(new PhotoSizeInfo("导游证", "285", "385", "26", "32", "", "14"));
        list.add(new PhotoSizeInfo("教师资格证", "285", "385", "25", "35", "", "15"));
        list.add(new PhotoSizeInfo("国考（二寸）", "285", "385", "35", "45", "", "22"));
        list.add(new PhotoSizeInfo("健康证（一寸）", "295", "413", "25", "35", "", "25"));
        list.add(new PhotoSizeInfo("成人自考", "294", "413", "30", "40", "", "35"));
        list.add(new PhotoSizeInfo("成人自考", "384", "512", "30", "40", "", "33"));
        list.add(new PhotoSizeInfo("成人自考（本科） ", "480", "720", "30", "40", "", "98"));
        list.add(new PhotoSizeInfo("公务员考试", "294", "413", "35", "45","","108"));
        list.add(new PhotoSizeInfo("英语四六级考试", "144", "172", "35", "45", "0~40KB", "40", 10, 45));
        list.add(new PhotoSizeInfo("英语四六级考试", "144", "192", "35", "45", "10~20KB", "42", 10, 20));
        list.add(new PhotoSizeInfo("英语四六级考试", "240", "320", "35", "45", "20~30KB", "46", 20, 30));
        list.add(new PhotoSizeInfo("英语 AB 级考试", "390", "567", "35", "45", ""));
        list.add(new PhotoSizeInfo("学位英语", "390", "567", "33", "48", "", "48"));
        list.add(new PhotoSizeInfo("全国计算机考试", "390", "567", "33", "48", "25~200KB", "53", 25, 200));
        list.add(new PhotoSizeInfo("入台证", "390", "567", "35", "45", "", "81"));
        list.add(new PhotoSizeInfo("世界通用签证", "390", "567", "35", "45","","74"));
        list.add(new PhotoSizeInfo("港澳通行证(无回执)", "390", "567", "33", "48", "", "75"));
        list.add(new PhotoSizeInfo("日本签证", "531", "531", "45", "45", "", "8"));
        list.add(new PhotoSizeInfo("美国签证", "602", "602", "51", "51", "", "7"));
        list.add(new PhotoSizeInfo("泰国签证", "413", "531", "35", "45", "", "77"));
        list.add(new PhotoSizeInfo("韩国签证", "413", "531", "35", "45","","76"));
        list.add(new PhotoSizeInfo("印度签证", "413", "531", "51", "51", "", "78"));
        list.add(new PhotoSizeInfo("越南签证", "413", "531", "40", "60", "", "9"));
        list.add(new PhotoSizeInfo("以色列签证", "413", "531", "51", "51", "", "79"));
        list.add(new PhotoSizeInfo("马来西亚签证", "413", "531", "35", "45", "", "82"));
        list.add(new PhotoSizeInfo("新西兰签证", "413", "531", "76", "102", "", "83"));
        list.add(new PhotoSizeInfo("意大利签证", "413", "531", "40", "40", "", "84"));
        list.add(new PhotoSizeInfo("阿根廷签证", "413", "531", "40", "40", "", "85"));
        list.add(new PhotoSizeInfo("巴西、冰岛签证", "413", "531", "40", "50", "", "86"));
        list.add(new PhotoSizeInfo("肯尼亚签证", "413", "531", "50", "50", "", "87"));
        list.add(new PhotoSizeInfo("二级建造师证(2020)", "295", "413", "25", "35", "", "29"));
        list.add(new PhotoSizeInfo("一级建造师证（电子版）", "472", "630", "25", "35", "", "30"));
        list.add(new PhotoSizeInfo("二级建造师证", "455", "661", "39", "56", "", "31"));
        list.add(new PhotoSizeInfo("二级建造师（天津）", "160", "200", "36", "51", "20~40KB", "101", 20, 40));
        list.add(new PhotoSizeInfo("二级建造师（湖南）", "130", "170", "18", "25", "20KB以下", "102", 10, 20));
        list.add(new PhotoSizeInfo("二级建造师（西藏）", "455", "661", "14", "17", "","107"));
        list.add(new PhotoSizeInfo("护士执业资格考试", "160", "210", "25", "35", "20~45KB", "94", 20, 45));
        list.add(new PhotoSizeInfo("执业医师资格报名", "354", "472", "30", "40", "", "62"));
        list.add(new PhotoSizeInfo("执业药师资格考试（一寸）", "295", "413", "30", "40", "", "60"));
        list.add(new PhotoSizeInfo("执业药师资格考试（二寸）", "413", "579", "30", "40", "", "61"));
        list.add(new PhotoSizeInfo("职业兽医资格证", "230", "334", "30", "40", "", "32"));
        setupSizeList(list);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap names the file by the current millisecond time; compressImageByPath may
                // return a different final path.
                makePhoto(FileUtil.SAVE_DIR + System.currentTimeMillis() + ".jpg");
            }
        });


        //自定义尺寸
        binding.tvCustomSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and its listener are created on the first tap only and reused
                // afterwards.
                if (customSizeDialog == null) {
                    customSizeDialog = new CustomSizeDialog(CaiJianDetailActivity.this);
                    customSizeDialog.setOnCustomSizeListener(new CustomSizeDialog.OnCustomSizeListener() {
                        @Override
                        public void onCustomSize(PhotoSizeInfo spec) {
                            // A custom size becomes the active spec just like a list pick, but the
                            // list's selected row is left as it was.
                            photoSizeSpecBean = spec;

                            binding.tvCurrentSize.setVisibility(View.VISIBLE);
                            binding.tvCurrentSize.setText("当前规格 : " + "自定义规格");

                            binding.tvCreate.setVisibility(View.VISIBLE);

                            binding.tvPxWidth.setText(spec.getX_px() + "px");
                            binding.tvPxHeight.setText(spec.getY_px() + "px");

                        }
                    });
                }

                customSizeDialog.show();
            }
        });

        LiveDataBus.getDefault().with("idPhotoModel", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String path) {
                // The event path replaces the local file, which is removed before the order screen
                // opens with the new path, the spec and the original photo path.
                FileUtil.deleteFile(savePath);
                Bundle bundle = new Bundle();
                // putSerializable compiles only because PhotoSizeInfo is Serializable.
                bundle.putSerializable("data", photoSizeSpecBean);
                bundle.putString("photo", path);
                bundle.putString("oldPhoto", photoPath);
                startActivity(SubmitCaiJianOrderActivity.class, bundle);
            }
        });

        LiveDataBus.getDefault().with("backHome", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String backhome) {
                finish();
            }
        });

        LiveDataBus.getDefault().with("makeFail", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                FileUtil.deleteFile(savePath);
                ToastUtil.show("图片过大,请压缩后继续换底色");
            }
        });
    }

    private CaiJianSizeAdapter sizeAdapter;

    /*
     * 初始化尺寸列表
     * */
    private void setupSizeList(List<PhotoSizeInfo> list) {
        sizeAdapter = new CaiJianSizeAdapter(list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.chicunRecylerview.setLayoutManager(layoutManager);
        binding.chicunRecylerview.setAdapter(sizeAdapter);
        if (sizeAdapter != null) {
            sizeAdapter.setOnItemClickListener(new CaiJianSizeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    sizeAdapter.setSelectedPosition(position);
                    sizeAdapter.notifyDataSetChanged();

                    // list is the captured parameter, so position maps straight to the entry built
                    // in loadSizeOptions.
                    photoSizeSpecBean = list.get(position);

                    // A new info dialog is built on every tap.
                    new SizeInfoDialog(CaiJianDetailActivity.this, list.get(position)).show();
                    binding.tvCurrentSize.setVisibility(View.VISIBLE);
                    binding.tvCurrentSize.setText("当前规格 : " + list.get(position).getName());

                    binding.tvCreate.setVisibility(View.VISIBLE);

                    binding.tvPxWidth.setText(list.get(position).getX_px() + "px");
                    binding.tvPxHeight.setText(list.get(position).getY_px() + "px");
                }
            });
        }
    }

    /**
     * The parameter shadows the savePath field; the field is set only in the success callback.
     */
    private void makePhoto(final String savePath) {
        loadingDialog.show();
        disposable = Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) {
                // bitmap and photoSizeSpecBean are read on the IO thread when this runs, not when
                // makePhoto is called.
                emitter.onSuccess(saveBitmap(bitmap, savePath, photoSizeSpecBean));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() {
            }
        }).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) {
                // The this. qualifier is needed because the makePhoto parameter has the same name.
                CaiJianDetailActivity.this.savePath = path;

                File file = new File(path);
                // The loading dialog is not dismissed on this path; it goes to UploadHelper with
                // the file.
                UploadHelper.upload(file,loadingDialog,CaiJianDetailActivity.this);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Within this class, only this error path dismisses the loading dialog.
                loadingDialog.dismiss();
                ToastUtil.show("制作失败,请联系客服");


            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if(bitmap!=null&&!bitmap.isRecycled()){
            // The field is nulled so it no longer refers to the recycled pixels.
            bitmap.recycle();
            bitmap=null;
        }
    }

    /**
     * Draws the source onto a new w x h ARGB_8888 bitmap through a scale matrix, stretching each
     * axis on its own, so the aspect ratio is not kept; 600 x 800 to 295 x 413 scales x by 0.4917
     * and y by 0.5163.
     */
    public Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap targetBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.setScale(w / (float) width, h / (float) height, 0, 0);

        Canvas targetCanvas = new Canvas(targetBmp);
        targetCanvas.setMatrix(matrix);
        // FILTER_BITMAP_FLAG gives filtered sampling while scaling, and DITHER_FLAG dithers when
        // drawing.
        targetCanvas.drawBitmap(bitmap, 0, 0,
                new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));

        return targetBmp;
    }

    /**
     * Returns the final file path: writes the spec-sized image as PNG to savePath, then passes
     * that file through compressImageByPath. Any exception, including a null spec or a non-numeric
     * x_px or y_px in parseInt, shows a toast and returns null.
     */
    public String saveBitmap(Bitmap waitResizeBitmap, String savePath, PhotoSizeInfo spec) {
        try {
            Bitmap newBestBittmp = CImageUtils.d(this)
                    .b(waitResizeBitmap, Integer.parseInt(spec.getX_px()), Integer.parseInt(spec.getY_px()));
            // Whatever size the CImageUtils call returns, the result is forced to exactly x_px by
            // y_px; for spec 295 x 413, a 294 x 413 result is rescaled by BitmapUtil.scaleBitmap.
            if (newBestBittmp.getHeight() != Integer.parseInt(spec.getY_px()) || newBestBittmp.getWidth() != Integer.parseInt(spec.getX_px())) {
                newBestBittmp = BitmapUtil.scaleBitmap(Integer.parseInt(spec.getX_px()), Integer.parseInt(spec.getY_px()), newBestBittmp);
            }
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Without mounted external storage nothing is written: null ends makePhoto in its
                // error handler.
                return null;
            }
            File file = new File(savePath);
            // Parent directories are created only for a new file; an existing file is overwritten
            // by the stream below.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fileOut = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 has no effect.
            newBestBittmp.compress(Bitmap.CompressFormat.PNG, 100, fileOut);
            fileOut.flush();
            fileOut.close();
        } catch (Exception ex) {
            ToastUtil.show( "制作失败,请联系客服");
            return null;
        }

        // With compressSize at 100, a PNG under 100 KB is returned as is; a larger one is replaced
        // by a JPEG copy.
        return compressImageByPath(savePath, compressSize);
    }

    /**
     * 压缩图片到指定大小
     *
     * @param filePath 图片路径
     * @param maxSize  最大大小
     * @return 压缩后的图片路径, null when the write fails
     */
    public String compressImageByPath(String filePath, int maxSize) {
        File file = new File(filePath);

        // 文件大小(KB)
        int size = (int) (file.length() / 1024);

        // This check reads the compressSize field while the loop uses maxSize; saveBitmap passes
        // compressSize as maxSize, so both are 100 there.
        if (size < compressSize) {
            return filePath;
        }

        // The JPEG copy gets a fresh timestamp name, apart from the input file deleted at the end.
        String path = FileUtil.SAVE_DIR+System.currentTimeMillis()+".jpg";

        Bitmap bitmap = BitmapFactory.decodeFile(filePath);

        int options = 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first encode at quality 100 sets the size the loop tests first.
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, out);
        // 循环判断如果压缩后图片是否大于max_size,大于继续压缩
        while (out.toByteArray().length / 1024 > maxSize) {
            // Each pass clears the buffer, encodes at the current quality, then lowers it by 5, so
            // passes run at 100, 95, and so on down to 5; after the pass at 5 options reaches 0
            // and the loop stops even if the data still exceeds maxSize, and that last buffer is
            // written.
            out.reset();// 清空out

            bitmap.compress(Bitmap.CompressFormat.JPEG, options, out);
            options -= 5;// 每次都减少5
            if (options <= 0) {
                break;
            }
        }

        // try-with-resources closes fos; out is an in-memory buffer, so the finally block only
        // releases that buffer.
        try (FileOutputStream fos = new FileOutputStream(path)) {
            // 按照指定的路径创建文件输出流
            out.writeTo(fos);
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing usable was written: null ends makePhoto in its error handler.
            path = null;
        } finally {
            try {
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This local bitmap shadows the field, so recycling it leaves the activity's source bitmap
        // intact.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }

        // The source PNG is deleted in both outcomes, including when path was set to null.
        FileUtil.deleteFile(filePath);
        return path;
    }

    /**
     * Logs the raw count, then formats it with 1024-based units and one decimal place: 1536 gives
     * 1.5KB, and 1048576 gives 1.0MB. String.format uses the default locale, so the decimal
     * separator can be a comma.
     */
    public String showFileSize(long size) {
        LogUtils.log("size-->", size);
        String fileSize;
        if (size < 1024) {
            fileSize = size + "B";
        } else if (size < 1048576) {
            fileSize = String.format("%.1f", size / 1024.0) + "KB";
        } else if (size < 1073741824) {
            fileSize = String.format("%.1f", size / 1048576.0) + "MB";
        } else {
            fileSize = String.format("%.1f", size / 1073741824.0) + "GB";
        }
        return fileSize;
    }

}
