/*
 * Lets the user put a new background behind a cut-out photo, preview it, and pass the result on to
 * an order screen. initData decodes the photo whose path arrives in the intent, deletes that file,
 * and shows the bitmap in photoView over a default background drawable. The color grid and the
 * quick color buttons then change both the preview and bgResId. Saving runs two RxJava stages on
 * the io scheduler: saveBitmap renders bgResId at the photo's size, centres the photo on it and
 * writes a PNG, then uploadImage compresses that file to JPEG and hands it to UploadHelper.
 * LiveDataBus events drive the rest, and onDestroy disposes both pipelines and recycles the
 * bitmaps.
 */
package com.peldevik.photoproduction.ui.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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

import com.gyf.immersionbar.ImmersionBar;
import com.nanchen.compresshelper.CompressHelper;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.bean.ColorBgItem;
import com.peldevik.photoproduction.adapter.ColorBgAdapter;
import com.peldevik.photoproduction.databinding.KouTuChangeBgBinding;
import com.peldevik.photoproduction.util.FileUtil;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.dialog.LoadingDialog;
import com.zalrotia.adcommon.login.IdPhotoModel;
import com.zalrotia.adcommon.util.LogUtils;
import com.zalrotia.adcommon.util.UploadHelper;
import com.zalrotia.adcommon.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class KouTuChangeBgActivity extends BaseActivity<KouTuChangeBgBinding, BaseViewModel> {
    /**
     * Handles for the save and compress pipelines, kept so onDestroy can dispose them and stop
     * their callbacks from reaching a destroyed activity.
     */
    private Disposable saveDisposable;
    private Disposable uploadDisposable;
    /**
     * Latest composite from saveBitmap, assigned on the io thread; onDestroy recycles whichever
     * one it holds last.
     */
    private Bitmap combinedBitmap;
    /**
     * Only in-memory copy of the cut-out photo, because initData deletes its file right after
     * decoding.
     */
    private Bitmap sourceBitmap;
    /*
     * 背景颜色列表
     * */
    private ColorBgAdapter colorBgAdapter;
    /**
     * Shown when saving starts; the error handlers dismiss it, and on success it is passed to
     * UploadHelper still open.
     */
    private LoadingDialog loadingDialog;
    /**
     * Sizes from the intent as strings, used only for the labels and forwarded unchanged to the
     * order screen.
     */
    private String picHeight;
    private String picWidth;
    /**
     * getRedUrl gives the local file path the photo is decoded from.
     */
    private IdPhotoModel.DataBean photoData;
    /**
     * Drawable that saveBitmap renders behind the photo; every background choice overwrites it.
     */
    private int bgResId;
    /**
     * Path of the compressed JPEG, deleted when an idPhotoModel or makeFail event arrives.
     */
    private String savedPath;

    /**
     * The output takes the background's size, with the foreground centred by integer division: a
     * 400x600 background and a 300x500 photo give offsets (50, 50), while a larger photo gets
     * negative offsets and is clipped. A null background yields null, which makes
     * combinedBitmap.compress in saveBitmap throw, so saveBitmap returns null.
     */
    public static Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
        if (background == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        Bitmap combined = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(foreground, (bgWidth - fgWidth) / 2, (bgHeight - fgHeight) / 2, null);
        canvas.save();
        canvas.restore();
        return combined;
    }

    /**
     * Fills a bitmap of the original's size and config with color, then draws the original at (0,
     * 0), so its transparent pixels show the color. The same paint is used for the bitmap, so the
     * color's alpha also applies to the photo.
     */
    public static Bitmap drawBg4Bitmap(int color, Bitmap orginBitmap) {
        Paint paint = new Paint();
        paint.setColor(color);
        Bitmap bitmap = Bitmap.createBitmap(orginBitmap.getWidth(), orginBitmap.getHeight(), orginBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, orginBitmap.getWidth(), orginBitmap.getHeight(), paint);
        canvas.drawBitmap(orginBitmap, 0, 0, paint);
        return bitmap;
    }

    /**
     * Renders the background drawable into a bitmap of the given size
     * (older systems decode the resource at its own size).
     */
    private static Bitmap createBackgroundBitmap(Context context, int resId,
                                                 int width, int height) {
        // From Lollipop on the background is a bitmap of the requested size. Older systems take
        // the decode path, where the background keeps the resource's own size, and since
        // combineBitmap sizes its output from the background, the saved image then follows the
        // resource, not the photo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = context.getDrawable(resId);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            return BitmapFactory.decodeResource(context.getResources(), resId);
        }
    }

    /**
     * Called on the io scheduler by uploadImage. Writes a JPEG at quality 80 into
     * FileUtil.SAVE_DIR with a 3000x3000 size limit, names it after the current time plus a fixed
     * suffix, and returns its absolute path; the input file is left for the caller to delete.
     */
    private String compressImage(String compressPath) {
        CompressHelper.Builder builder = new CompressHelper.Builder(this);
        builder.setMaxWidth(3000);
        builder.setMaxHeight(3000);
        builder.setQuality(80);
        builder.setFileName(System.currentTimeMillis() + "huanbeijing");
        builder.setCompressFormat(Bitmap.CompressFormat.JPEG);
        builder.setDestinationDirectoryPath(FileUtil.SAVE_DIR);
        return builder.build().compressToFile(new File(compressPath)).getAbsolutePath();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_koutu_changebg;
    }

    @Override
    public int initVariableId() {
        return com.peldevik.photoproduction.BR.viewModel;
    }

    /**
     * 是否显示banner广告
     */
    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    /**
     * 是否显示原生广告
     */
    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    /**
     * Twelve entries fill the six-column grid in two rows; what a click stores in bgResId is each
     * item's getBgResId.
     */
    private void initColorList() {
        List<ColorBgItem> colorLists = new ArrayList<>();
        colorLists.add(new ColorBgItem(1, "红色", R.drawable.one, R.drawable.hong));
        colorLists.add(new ColorBgItem(2, "白色", R.drawable.white, R.drawable.bai));
        colorLists.add(new ColorBgItem(3, "蓝色", R.drawable.blue, R.drawable.lan));
        colorLists.add(new ColorBgItem(0, "红白渐变色", R.drawable.white_one, R.drawable.hongbai));
        colorLists.add(new ColorBgItem(0, "蓝白渐变色", R.drawable.white_blue, R.drawable.lanbai));
        colorLists.add(new ColorBgItem(6, "深蓝色", R.drawable.darkblue, R.drawable.shenlan));
        colorLists.add(new ColorBgItem(0, "咖啡白渐变色", R.drawable.white_kafei, R.drawable.kafeibai));
        colorLists.add(new ColorBgItem(0, "白蓝渐变色", R.drawable.white_lan, R.drawable.bailan));
        colorLists.add(new ColorBgItem(0, "白紫渐变色", R.drawable.white_purpe, R.drawable.baizi));
        colorLists.add(new ColorBgItem(0, "白灰渐变色", R.drawable.white_huise, R.drawable.baihui));
        colorLists.add(new ColorBgItem(0, "灰白渐变色", R.drawable.huise_white, R.drawable.huibai));
        colorLists.add(new ColorBgItem(0, "白深蓝渐变色", R.drawable.white_shenlan, R.drawable.baishenlan));
        setupColorAdapter(colorLists);
    }


    /**
     * The dialog opens on the caller's thread before the work moves to the io scheduler. Success
     * goes on to uploadImage, which keeps the dialog open, while failure dismisses it here.
     */
    private void saveCombinedImage(String path) {
        loadingDialog.show();
        saveDisposable = Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) {
                binding.photoView.setDrawingCacheEnabled(true);
                Bitmap.createBitmap(binding.photoView.getDrawingCache());
                // A RxJava 2 Single cannot emit null, so a null from saveBitmap turns onSuccess
                // into a NullPointerException delivered to the error consumer.
                emitter.onSuccess(saveBitmap(sourceBitmap, path));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String pngPath) throws Exception {
                        binding.photoView.setDrawingCacheEnabled(true);
                        binding.photoView.setDrawingCacheEnabled(false);
                        // pngPath is the uncompressed file; uploadImage deletes it once the JPEG
                        // exists.
                        uploadImage(pngPath);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        binding.photoView.setDrawingCacheEnabled(false);
                        ToastUtil.show("抠图换背景失败,请联系客服");
                    }
                });
    }

    private void setupColorAdapter(List<ColorBgItem> colorBgItems) {
        colorBgAdapter = new ColorBgAdapter(colorBgItems, this);
        // GridLayoutManager extends LinearLayoutManager, so the declared type accepts it; the grid
        // has 6 columns and scrolls vertically.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 6);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.colorRecyclerView.setLayoutManager(layoutManager);
        binding.colorRecyclerView.setAdapter(colorBgAdapter);
        if (colorBgAdapter != null) {
            colorBgAdapter.setOnItemClickListener(new ColorBgAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes the same list the adapter was built from. The same drawable
                    // goes to both the preview and bgResId, so for grid choices the saved
                    // background matches what is shown.
                    bgResId = colorBgItems.get(position).getBgResId();
                    binding.photoView.setDrawingCacheEnabled(true);
                    binding.photoView.setBackgroundDrawable(getResources().getDrawable(bgResId));
                    binding.photoView.setDrawingCacheEnabled(false);
                }
            });
        }
    }

    /**
     * Second stage of saving: compresses on the io scheduler, then on the main thread records the
     * JPEG path, deletes the PNG and starts the upload with the dialog still open.
     */
    private void uploadImage(final String imagePath) {
        uploadDisposable = Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) {
                emitter.onSuccess(compressImage(imagePath));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String compressedPath) throws Exception {
                        // Kept so the idPhotoModel and makeFail handlers can delete this file
                        // later.
                        savedPath=compressedPath;
                        FileUtil.deleteFile(imagePath);
                        UploadHelper.upload(new File(compressedPath), loadingDialog, KouTuChangeBgActivity.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        binding.photoView.setDrawingCacheEnabled(false);
                        ToastUtil.show("抠图换背景失败,请联系客服");
                    }
                });
    }


    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).fitsSystemWindows(false).init();
        loadingDialog = new LoadingDialog(this);
        if (getIntent() != null) {
            // The extras use the keys PhotoData, picHeight and picWith; the order screen receives
            // picWith under the same key.
            photoData = (IdPhotoModel.DataBean) getIntent().getSerializableExtra("PhotoData");
            picHeight = getIntent().getStringExtra("picHeight");
            picWidth = getIntent().getStringExtra("picWith");
        }
        // A missing extra shows as the text nullpx, since string concatenation turns a null
        // reference into null.
        binding.heightText.setText(picHeight + "px");
        binding.widthText.setText(picWidth + "px");
        // The next call deletes the file read here, so sourceBitmap is the only copy left for
        // saving.
        sourceBitmap = BitmapFactory.decodeFile(photoData.getRedUrl());
        binding.photoView.setImageBitmap(sourceBitmap);
        FileUtil.deleteFile(photoData.getRedUrl());
        binding.photoView.setDrawingCacheEnabled(true);
        // The default bgResId equals the drawable set on the preview next, so saving without any
        // choice renders the background that is shown.
        bgResId = R.drawable.hong;
        binding.photoView.setBackground(getResources().getDrawable(bgResId));
        binding.photoView.setDrawingCacheEnabled(false);
        initColorList();
    }

    @Override
    public void onStimulateSuccessCall() {
    }

    @Override
    public void onStimulateSuccessDissmissCall() {
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // backHome and finishCaiJian events both just close this screen.
        LiveDataBus.getDefault().with("backHome", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                finish();
            }
        });
        binding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The quick buttons store one drawable in bgResId but preview another resource. Here the
        // view shows white_blue while saving renders lanbai, because saveBitmap reads only
        // bgResId.
        binding.blueWhiteBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgResId = R.drawable.lanbai;
                binding.photoView.setDrawingCacheEnabled(true);
                binding.photoView.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_blue));
                binding.photoView.setDrawingCacheEnabled(false);
            }
        });
        binding.redWhiteBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgResId = R.drawable.hongbai;
                binding.photoView.setDrawingCacheEnabled(true);
                binding.photoView.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_one));
                binding.photoView.setDrawingCacheEnabled(false);
            }
        });
        // This button and the three after it preview a color resource, while bgResId names a
        // drawable, and saving renders that drawable.
        binding.darkBlueBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgResId = R.drawable.shenlan;
                binding.photoView.setDrawingCacheEnabled(true);
                binding.photoView.setBackgroundColor(getResources().getColor(R.color.darkblue));
                binding.photoView.setDrawingCacheEnabled(false);
            }
        });
        binding.whiteBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgResId = R.drawable.bai;
                binding.photoView.setDrawingCacheEnabled(true);
                binding.photoView.setBackgroundColor(getResources().getColor(R.color.white));
                binding.photoView.setDrawingCacheEnabled(false);
            }
        });
        binding.redBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgResId = R.drawable.hong;
                binding.photoView.setDrawingCacheEnabled(true);
                binding.photoView.setBackgroundColor(getResources().getColor(R.color.red));
                binding.photoView.setDrawingCacheEnabled(false);
            }
        });
        binding.blueBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgResId = R.drawable.lan;
                binding.photoView.setDrawingCacheEnabled(true);
                binding.photoView.setBackgroundColor(getResources().getColor(R.color.blue));
                binding.photoView.setDrawingCacheEnabled(false);
            }
        });
        binding.saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name ends in .jpg, yet saveBitmap writes PNG data to it; uploadImage then
                // re-encodes it as JPEG under a new name and deletes this file.
                saveCombinedImage(FileUtil.SAVE_DIR + System.currentTimeMillis() + ".jpg");
            }
        });
        LiveDataBus.getDefault().with("idPhotoModel", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // The compressed JPEG is deleted before the order screen opens; the screen
                // receives s as its photo extra together with both sizes.
                FileUtil.deleteFile(savedPath);
                Bundle bundle = new Bundle();
                bundle.putString("picHeight", picHeight);
                bundle.putString("picWith", picWidth);
                bundle.putString("photo", s);
                startActivity(SubmitKouTuOrderActivity.class, bundle);
            }
        });

        LiveDataBus.getDefault().with("makeFail", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Removes the compressed JPEG here as well, so a failed attempt leaves no file
                // behind.
                FileUtil.deleteFile(savedPath);
                ToastUtil.show("抠图失败,请检查网络是否正常");
            }
        });
        LiveDataBus.getDefault().with("finishCaiJian", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both pipelines are disposed first, so their main-thread callbacks cannot run against the
        // views after destruction.
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
        }
        // The references are nulled after recycling so any later check sees them as gone rather
        // than recycled.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (combinedBitmap != null && !combinedBitmap.isRecycled()) {
            combinedBitmap.recycle();
            combinedBitmap = null;
        }
    }


    /**
     * Exceptions are caught here. The path is returned only once the file is written; otherwise,
     * also when external storage is not mounted, null is returned and the save pipeline ends in
     * its error handler instead of uploadImage.
     */
    public String saveBitmap(Bitmap orginBitmap, String path) {
        try {
            // Only a mounted external storage state lets the write go ahead; otherwise control
            // falls through to the final return.
            boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (sdCardExist) {
                File file = new File(path);
                // mkdirs creates SAVE_DIR on first use; createNewFile makes an empty file that the
                // stream below overwrites.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // The background comes from bgResId, which initData, the color grid and the quick
                // color row set.
                Bitmap backgroundBitmap = createBackgroundBitmap(this, bgResId, orginBitmap.getWidth(), orginBitmap.getHeight());
                combinedBitmap = combineBitmap(backgroundBitmap, orginBitmap);
                // try-with-resources closes the stream even when compress throws; PNG is lossless,
                // so the quality value of 100 has no effect.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    combinedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }
                return path;
            }
        } catch (Exception e) {
            LogUtils.error("lp", e);
            ToastUtil.show("制作失败,请联系客服");
        }
        return null;
    }
}
