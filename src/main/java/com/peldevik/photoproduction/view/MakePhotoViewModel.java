/*
 * Holds the bindable state of several screens in one AndroidViewModel: the membership plan picker,
 * the order list, the account header, the service-centre questions and an order's detail. Taps
 * arrive as BindingCommands, which update observable fields and fire SingleLiveEvents that the
 * screens observe to open pages or dialogs. Orders are read and written through a PhotoRepository
 * built from the application, and each order row is a PhotoItemViewModel that calls back into this
 * model. Paying needs a fixed order of calls: payClick sets payingItem, the screen takes the
 * payment, then goPaySuccess consumes payingItem once.
 */
package com.peldevik.photoproduction.view;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.peldevik.photoproduction.BR;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.bean.IdPhotoBean;
import com.peldevik.photoproduction.bean.PhotoRecord;
import com.peldevik.photoproduction.model.KefuItem;
import com.peldevik.photoproduction.util.PhotoRepository;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.binding.command.BindingAction;
import com.zalrotia.adcommon.binding.command.BindingCommand;
import com.zalrotia.adcommon.util.MemberUtil;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * View model of VipDetailActivity, MyFragment, NewMyFragment and the submit screens.
 */
public class MakePhotoViewModel extends BaseViewModel {

    // ---- VipDetailActivity: the chosen plan (lifetime, monthly, yearly) and the greeting ----
    public final ObservableBoolean vipFlag = new ObservableBoolean(false);
    /**
     * choosePlan keeps exactly one of vipFlag, monthlyFlag and yearlyFlag true at any time.
     */
    public final ObservableBoolean monthlyFlag = new ObservableBoolean(false);
    public final ObservableBoolean yearlyFlag = new ObservableBoolean(false);
    public final ObservableField<String> titleText = new ObservableField<>();
    /** The chosen plan's name, price and membership type (1 month, 2 year, 3 lifetime). */
    public final ObservableField<String> G = new ObservableField<>();
    public final ObservableField<String> H = new ObservableField<>();
    public final ObservableField<Integer> F = new ObservableField<>();
    /** Buy: sends this model, whose G, H and F name the plan. */
    public final SingleLiveEvent<MakePhotoViewModel> L = new SingleLiveEvent<>();

    /**
     * The three plan commands differ only in the type they pass to choosePlan.
     */
    public final BindingCommand monthlyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            choosePlan(1);
        }
    });
    public final BindingCommand yearlyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            choosePlan(2);
        }
    });
    public final BindingCommand foreverCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            choosePlan(3);
        }
    });
    public final BindingCommand vipCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sends the model itself, so the observer reads G, H and F as they stand at the tap;
            // unless another plan was chosen, that is the yearly plan set by the constructor.
            L.setValue(MakePhotoViewModel.this);
        }
    });
    /** The avatar: logged out, it leads to the login as buying does. */
    public final BindingCommand iconCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // When already logged in, the avatar tap does nothing here.
            if (!MemberUtil.isLogin()) {
                L.setValue(MakePhotoViewModel.this);
            }
        }
    });

    // ---- MyFragment: the orders ----
    public final ObservableArrayList<PhotoItemViewModel> itemList = new ObservableArrayList<>();
    /** Rows of the orders and of the service centre's questions (KefuCenterActivity), by their class. */
    public final ItemBinding<Object> itemBinding = ItemBinding.of(new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            // One binding serves two lists. KefuItemViewModel rows get kefu_item, and anything
            // else (the orders' PhotoItemViewModel) gets layout_item_my_recycler. Both layouts
            // receive the item as their viewModel variable.
            itemBinding.set(BR.viewModel, item instanceof KefuItemViewModel ? R.layout.kefu_item : R.layout.layout_item_my_recycler);
        }
    });
    public final BindingRecyclerViewAdapter adapter = new BindingRecyclerViewAdapter();
    /**
     * Starts true so the orders tab shows its empty state until loadOrders has run.
     */
    public final ObservableBoolean showEmpty = new ObservableBoolean(true);
    /** The order whose pay or cancel was tapped last. */
    public final ObservableField<PhotoItemViewModel> currentItem = new ObservableField<>();
    /** The order whose pay was tapped on this tab: only its payment marks an order paid. */
    public PhotoItemViewModel payingItem;
    public final SingleLiveEvent<PhotoRecord> orderDetailEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<PhotoItemViewModel> payEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<MakePhotoViewModel> paySuccessEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<PhotoItemViewModel> orderOperateEvent = new SingleLiveEvent<>();

    // ---- NewMyFragment: login state, the phone and the member badge ----
    public final ObservableBoolean isVip = new ObservableBoolean(false);
    public final ObservableBoolean isLogin = new ObservableBoolean(false);
    public final ObservableField<String> nickname = new ObservableField<>();
    public final ObservableField<String> accountName = new ObservableField<>();
    public final ObservableField<String> accountHint = new ObservableField<>();

    // ---- KefuCenterActivity: the questions, and the one tapped ----
    public final ObservableArrayList<KefuItemViewModel> observableList = new ObservableArrayList<>();
    public final SingleLiveEvent<KefuItem> questionEvent = new SingleLiveEvent<>();

    // ---- OrderDetailActivity ----
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> orderText = new ObservableField<>();
    public final ObservableBoolean isPaid = new ObservableBoolean(false);

    private final PhotoRepository repository;

    public MakePhotoViewModel(@NonNull Application application) {
        super(application);
        repository = new PhotoRepository(application);
        // Preselects the yearly plan so G, H and F hold values before any tap.
        choosePlan(2);
    }

    /**
     * type 1 is monthly and 2 is yearly; any other value takes the lifetime plan's strings, while
     * F still stores the value given.
     */
    private void choosePlan(int type) {
        monthlyFlag.set(type == 1);
        yearlyFlag.set(type == 2);
        vipFlag.set(type == 3);
        int name = type == 1 ? R.string.vip_month_name : type == 2 ? R.string.vip_year_name : R.string.vip_forever_name;
        int price = type == 1 ? R.string.vip_month_price : type == 2 ? R.string.vip_year_price : R.string.vip_forever_price;
        G.set(getApplication().getString(name));
        H.set(getApplication().getString(price));
        F.set(type);
    }

    /** Reads the login state and phone again; the badge follows isVip as last set. */
    public void refreshData() {
        isLogin.set(MemberUtil.isLogin());
        nickname.set((String) MemberUtil.get("phone", ""));
        // isVip is not read from MemberUtil here, so whoever learns the membership state must set
        // isVip before calling this, or the badge keeps the previous state.
        accountName.set(isVip.get() ? "VIP会员" : "普通用户");
        accountHint.set(isVip.get() ? "已开通会员，尊享全部功能" : "开通会员，尊享全部功能");
    }

    /** Reads the orders from the store. */
    public void loadOrders() {
        // Rebuilds the list from scratch, so calling this again never duplicates rows; each row
        // receives its position at insertion as index.
        itemList.clear();
        for (IdPhotoBean bean : repository.getAllPhotos()) {
            itemList.add(new PhotoItemViewModel(this, bean, itemList.size()));
        }
        showEmpty.set(itemList.isEmpty());
    }

    /** Marks the order paid, or (paid false) removes it: cancel and delete. */
    public void operateOrder(PhotoItemViewModel item, boolean paid) {
        // The cast relies on rows having been built by loadOrders, which only wraps IdPhotoBean
        // records.
        IdPhotoBean bean = (IdPhotoBean) item.record;
        if (paid) {
            // Paid path: the bean is updated and saved, and the row's own isPaid flips so its
            // bound buttons change without a reload.
            bean.setPay(true);
            repository.savePhoto(bean);
            item.isPaid.set(true);
        } else {
            // Unpaid path: the order leaves both the store and the list, and showEmpty is
            // recomputed so removing the last order shows the empty state.
            repository.deletePhoto(bean);
            itemList.remove(item);
            showEmpty.set(itemList.isEmpty());
        }
    }

    /** The order being paid is paid (or free to a member): it is marked paid and its success screen opens, once. */
    public void goPaySuccess() {
        // payingItem is cleared before use, so a second payment callback finds null and neither
        // marks an order nor opens the success screen again. itemClick also clears it, so a
        // payment started from the detail page does nothing here.
        PhotoItemViewModel item = payingItem;
        payingItem = null;
        if (item != null) {
            currentItem.set(item);
            operateOrder(item, true);
            paySuccessEvent.setValue(this);
        }
    }
}
