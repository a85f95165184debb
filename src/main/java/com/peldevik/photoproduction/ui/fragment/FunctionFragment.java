/*
 * Home tab that lists the ID-photo specs under category tabs and links to the photo tools. Tapping
 * a spec stores it in chosenSpec and opens the picker. The host activity must pass the picker's
 * result to onActivityResult, which sends the first picked path and that spec to cutOut. cutOut
 * posts the photo to the server on an IO thread, writes the answer as a PNG in the cache and opens
 * KouTuChangeBgActivity with it. The loading dialog covers the request, and the subscription is
 * disposed together with the view.
 */
package com.peldevik.photoproduction.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cfox.ivcliplib.CImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevik.photoproduction.BR;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.adapter.FunctionRecycAdapter;
import com.peldevik.photoproduction.bean.ProductItem;
import com.peldevik.photoproduction.databinding.FragmentFunctionBinding;
import com.peldevik.photoproduction.ui.activity.CaiJianActivity;
import com.peldevik.photoproduction.ui.activity.ChangeImgSizeActivity;
import com.peldevik.photoproduction.ui.activity.KouTuChangeBgActivity;
import com.peldevik.photoproduction.ui.activity.ManHuaActivity;
import com.peldevik.photoproduction.util.PhotoPicker;
import com.zalrotia.adcommon.base.BaseFragment;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.dialog.LoadingDialog;
import com.zalrotia.adcommon.login.IdPhotoModel;
import com.zalrotia.adcommon.util.Settings;
import com.zalrotia.adcommon.util.ToastUtil;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 首页: the photo tools on top, and the photo specs by category; a spec takes a photo to the
 * cut-out and background screen.
 */
public class FunctionFragment extends BaseFragment<FragmentFunctionBinding, BaseViewModel> {
    /**
     * Fixed catalogue shared by all tabs. An entry shows under a tab only when its getType equals
     * the tab's string exactly. Its getX_px and getY_px are parsed as integers during the cut-out,
     * so they must hold digits.
     */
    private static final List<ProductItem> SPECS = Arrays.asList(
            new ProductItem("身份", "身份证", "358", "441", "26", "32", "14~20KB"),
            new ProductItem("身份", "社保卡", "358", "441", "30", "40", "50~100KB"),
            new ProductItem("身份", "居住证", "358", "441", "26", "32", "不限"),
            new ProductItem("学历", "成人自考", "294", "413", "30", "40", "不限"),
            new ProductItem("学历", "教师资格证", "295", "413", "25", "35", "不限"),
            new ProductItem("学历", "公务员考试", "294", "413", "35", "45", "不限"),
            new ProductItem("旅游", "日本签证", "531", "531", "45", "45", "不限"),
            new ProductItem("旅游", "美国签证", "602", "602", "51", "51", "不限"),
            new ProductItem("建筑", "二级建造师证", "455", "661", "39", "56", "不限"),
            new ProductItem("医药", "护士执业资格考试", "160", "210", "25", "35", "20~45KB"),
            new ProductItem("医药", "执业医师资格报名", "354", "472", "30", "40", "不限"),
            new ProductItem("语言", "英语四六级考试", "144", "192", "35", "45", "10~20KB"),
            new ProductItem("语言", "学位英语", "390", "567", "33", "48", "不限"),
            new ProductItem("IT", "全国计算机考试", "390", "567", "33", "48", "25~200KB"));
    /** Matisse answers the picker on this request code. */
    private static final int REQUEST_PICK = 23;

    private FunctionRecycAdapter adapter;
    /**
     * Spec of the last tapped item, read when the picker answers. A second tap before that answer
     * replaces it. While it is null, picker results are ignored.
     */
    private ProductItem chosenSpec;
    private LoadingDialog loadingDialog;
    /**
     * Held so that onDestroyView can cancel a running cut-out. Only the latest subscription is
     * kept.
     */
    private Disposable cutoutDisposable;

    public static FunctionFragment newInstance() {
        return new FunctionFragment();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_function;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initDialog() {
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    public void initData() {
        // The adapter gets a resizable copy, because SPECS comes from Arrays.asList and has a
        // fixed size.
        adapter = new FunctionRecycAdapter(R.layout.item_function, new ArrayList<>(SPECS));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // The All tab starts selected, matching the full list just loaded.
        binding.tvAll.setSelected(true);
    }

    @Override
    public void initClickListeners() {
        binding.tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CaiJianActivity.class);
            }
        });
        binding.tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ChangeImgSizeActivity.class);
            }
        });
        binding.tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ManHuaActivity.class);
            }
        });
        // Each tab gets its own filter. A null type means no filter.
        classify(binding.tvAll, null);
        classify(binding.tvShenfen, "身份");
        classify(binding.tvXueli, "学历");
        classify(binding.tvLvyou, "旅游");
        classify(binding.tvJianzhu, "建筑");
        classify(binding.tvYiyao, "医药");
        classify(binding.tvYuyan, "语言");
        classify(binding.tvIt, "IT");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                chosenSpec = adapter.getItem(position);
                // Asks the picker for one photo; its answer comes back through onActivityResult
                // below.
                PhotoPicker.openPicker(getActivity(), 1, false);
            }
        });
    }

    /** A tap on the tab shows the specs of the type (all of them for null) and marks the tab. */
    private void classify(final TextView tab, final String type) {
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the mark on every child of the tab row, so that only the tapped tab ends
                // up selected.
                for (int i = 0; i < binding.llClassify.getChildCount(); i++) {
                    binding.llClassify.getChildAt(i).setSelected(false);
                }
                tab.setSelected(true);
                List<ProductItem> items = new ArrayList<>();
                for (ProductItem item : SPECS) {
                    // A null type keeps every spec. Otherwise the match is exact: "IT" keeps only
                    // the computer exam entry, and "身份" keeps the first three.
                    if (type == null || type.equals(item.getType())) {
                        items.add(item);
                    }
                }
                // Replaces the list shown with a fresh one, so SPECS itself is never changed by
                // filtering.
                adapter.setNewData(items);
            }
        });
    }

    /** The host activity hands the picker's answer on; the picked photo goes to the cut-out. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three things must all hold: the picker's request code, an OK result and a spec chosen
        // earlier. A cancelled pick does nothing.
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && chosenSpec != null) {
            // A photo the picker's filter refuses leaves no path.
            List<String> paths = Matisse.obtainPathResult(data);
            if (!paths.isEmpty()) {
                cutOut(paths.get(0), chosenSpec);
            }
        }
    }

    private void cutOut(final String photoPath, final ProductItem spec) {
        loadingDialog.show();
        // The name is prefixed with the current time, so each cut-out gets a new file in the cache
        // folder and earlier files are not overwritten.
        final File out = new File(getContext().getCacheDir(), System.currentTimeMillis() + "koutu.png");
        // The network call and the decoding run on an IO thread. Both consumers run on the main
        // thread and dismiss the dialog whatever the outcome.
        cutoutDisposable = Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return requestCutout(photoPath, spec, out);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) {
                        loadingDialog.dismiss();
                        IdPhotoModel.DataBean photoData = new IdPhotoModel.DataBean();
                        photoData.setRedUrl(path);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("PhotoData", photoData);
                        // The height goes under "picHeight" from y_px, and the width goes under
                        // "picWith" from x_px.
                        bundle.putString("picHeight", spec.getY_px());
                        bundle.putString("picWith", spec.getX_px());
                        startActivity(KouTuChangeBgActivity.class, bundle);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        // Every exception thrown inside requestCutout ends here with the same
                        // toast. That includes an HTTP error status, an I/O failure and a
                        // non-numeric size.
                        ToastUtil.show("抠图失败,请检查网络是否正常");
                    }
                });
    }

    /** Sends the photo to the server's cut-out service; writes its answer at the spec's size to out. */
    private String requestCutout(String photoPath, ProductItem spec, File out) throws IOException {
        // The picked file's raw bytes form the POST body. The base address comes from Settings.
        Request request = new Request.Builder()
                .url(Settings.getServerUrl() + "/api/cutout/koutu.png")
                .post(RequestBody.create(MediaType.parse("image/*"), new File(photoPath)))
                .build();
        // try-with-resources closes the response and its body on every path, including the throws
        // below.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A status outside 2xx becomes an IOException, so the error consumer shows the toast.
            if (!response.isSuccessful()) {
                throw new IOException("cut-out answered " + response.code());
            }
            // The decoded answer and the spec's width and height in pixels go to CImageUtils, and
            // the returned bitmap is what gets written. parseInt throws on a size that is not a
            // number.
            Bitmap cutout = CImageUtils.d(getContext()).b(BitmapFactory.decodeStream(response.body().byteStream()),
                    Integer.parseInt(spec.getX_px()), Integer.parseInt(spec.getY_px()));
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // Written as PNG; Android ignores the quality value for this lossless format.
                cutout.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        }
        // Reached only after the file was written. This path is what the success consumer passes
        // on.
        return out.getPath();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops the main-thread callbacks, so a request that finishes late cannot touch
        // the dialog or open a screen after the view is gone.
        if (cutoutDisposable != null) {
            cutoutDisposable.dispose();
        }
    }
}
