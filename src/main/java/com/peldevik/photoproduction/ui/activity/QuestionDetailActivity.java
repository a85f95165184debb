/*
 * Shows one service-centre question and its answer by binding the KefuItem from the "data" extra
 * straight into the layout. The screen has no view model variable and only a back button.
 */
package com.peldevik.photoproduction.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.databinding.ActivityQuestionDetailBinding;
import com.peldevik.photoproduction.model.KefuItem;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;

/**
 * A question of the service centre and its answer, sent as the "data" extra.
 */
public class QuestionDetailActivity extends BaseActivity<ActivityQuestionDetailBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_question_detail;
    }

    @Override
    public int initVariableId() {
        // The binding's variable 1 is the question itself, set below, not the view model.
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        // The back listener is set in initData, because this screen overrides no other setup hook.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.titleTv.setText(R.string.question_detail_title);
        // The item is bound as it arrives. A missing extra binds null, and an extra of another
        // type fails the cast.
        binding.setItem((KefuItem) getIntent().getSerializableExtra("data"));
    }
}
