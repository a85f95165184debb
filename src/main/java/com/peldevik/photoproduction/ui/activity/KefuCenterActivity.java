/*
 * Shows the list of questions held by the view model and opens the detail screen for the one
 * chosen. initData fills the list once from two string arrays. initViewObservable turns each
 * questionEvent into a start of QuestionDetailActivity, with the chosen item passed in a Bundle.
 */
package com.peldevik.photoproduction.ui.activity;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.databinding.ActivityCenterBinding;
import com.peldevik.photoproduction.model.KefuItem;
import com.peldevik.photoproduction.view.KefuItemViewModel;
import com.peldevik.photoproduction.view.MakePhotoViewModel;
import com.zalrotia.adcommon.base.BaseActivity;

/**
 * The service centre: a list of common questions; a row opens its answer.
 */
public class KefuCenterActivity extends BaseActivity<ActivityCenterBinding, MakePhotoViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_center;
    }

    @Override
    public int initVariableId() {
        return com.peldevik.photoproduction.BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Rows are added only while the list is empty, so a view model that already holds them is
        // not filled a second time.
        if (viewModel.observableList.isEmpty()) {
            String[] titles = getResources().getStringArray(R.array.kefu_titles);
            String[] contents = getResources().getStringArray(R.array.kefu_contents);
            // Titles and contents are paired by index, so contents needs at least as many entries
            // as titles; entry i of each array forms one item.
            for (int i = 0; i < titles.length; i++) {
                viewModel.observableList.add(new KefuItemViewModel(viewModel, new KefuItem(titles[i], contents[i])));
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.questionEvent.observe(this, new Observer<KefuItem>() {
            @Override
            public void onChanged(@Nullable KefuItem item) {
                Bundle bundle = new Bundle();
                // The detail screen must read the item back under this same key; the item may be
                // null, since onChanged accepts a null value.
                bundle.putSerializable("data", item);
                startActivity(QuestionDetailActivity.class, bundle);
            }
        });
    }
}
