/*
 * Wraps one PhotoRecord for an order row and copies its paid state into an observable flag that
 * MakePhotoViewModel.operateOrder later flips. Each of the three commands first records this row
 * as the model's currentItem and then fires one of the model's events, so observers can tell which
 * order was tapped. Only payClick sets payingItem, the value goPaySuccess later consumes.
 */
package com.peldevik.photoproduction.view;

import android.databinding.ObservableBoolean;

import com.peldevik.photoproduction.bean.PhotoRecord;
import com.zalrotia.adcommon.binding.command.BindingAction;
import com.zalrotia.adcommon.binding.command.BindingCommand;

/**
 * One row of the orders tab (layout_item_my_recycler).
 */
public class PhotoItemViewModel {
    public final PhotoRecord record;
    public final ObservableBoolean isPaid;
    /** The row: opens the order's detail (whose cancel acts on the current order). */
    public final BindingCommand itemClick;
    /** Pay for the order. */
    public final BindingCommand payClick;
    /** Cancel an unpaid order, delete a paid one. */
    public final BindingCommand cancelClick;

    /**
     * index is accepted but not stored by the constructor.
     */
    public PhotoItemViewModel(final MakePhotoViewModel viewModel, final PhotoRecord record, int index) {
        this.record = record;
        // Taken from the record once at construction; later changes reach the view only through
        // operateOrder setting this flag.
        this.isPaid = new ObservableBoolean(record.isPay());
        itemClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                viewModel.currentItem.set(PhotoItemViewModel.this);
                // A payment from the detail page opens its own success screen.
                viewModel.payingItem = null;
                viewModel.orderDetailEvent.setValue(record);
            }
        });
        payClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                viewModel.currentItem.set(PhotoItemViewModel.this);
                // Set before the event fires so the screen's pay flow, and later goPaySuccess,
                // find this row.
                viewModel.payingItem = PhotoItemViewModel.this;
                viewModel.payEvent.setValue(PhotoItemViewModel.this);
            }
        });
        cancelClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                viewModel.currentItem.set(PhotoItemViewModel.this);
                viewModel.orderOperateEvent.setValue(PhotoItemViewModel.this);
            }
        });
    }
}
