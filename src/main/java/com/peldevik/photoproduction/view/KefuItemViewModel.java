/*
 * Wraps one KefuItem for a service-centre row. Its clickCommand pushes that same item into the
 * shared MakePhotoViewModel's questionEvent, which the hosting screen observes to open the answer.
 * The item stays in a public field so the row layout can bind it.
 */
package com.peldevik.photoproduction.view;

import com.peldevik.photoproduction.model.KefuItem;
import com.zalrotia.adcommon.binding.command.BindingAction;
import com.zalrotia.adcommon.binding.command.BindingCommand;

/**
 * A row of the service centre list: tapping it asks the screen to open the question's answer.
 */
public class KefuItemViewModel {
    public KefuItem kefuItem;
    public BindingCommand clickCommand;

    public KefuItemViewModel(final MakePhotoViewModel viewModel, final KefuItem kefuItem) {
        this.kefuItem = kefuItem;
        this.clickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                viewModel.questionEvent.setValue(kefuItem);
            }
        });
    }
}
