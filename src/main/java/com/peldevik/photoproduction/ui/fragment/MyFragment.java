/*
 * Hosts a tab listing the user's photo orders, bound to MakePhotoViewModel, and turns view-model
 * events and LiveDataBus messages into navigation, payment and list updates. initViewObservable
 * registers every observer once. onUserVisibleChanged reloads orders each time the tab becomes
 * visible and sets loaded, which the bus observers check before touching the list, so messages
 * arriving before the first showing are dropped. Payment runs from payEvent through login, VIP and
 * free-count checks to either goPaySuccess, whose paySuccessEvent opens the success screen for
 * currentItem, or an Alipay order. Queued refreshes are cleared in onDestroy.
 */
package com.peldevik.photoproduction.ui.fragment;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.bean.OrderDetailBean;
import com.peldevik.photoproduction.bean.PhotoRecord;
import com.peldevik.photoproduction.databinding.MyFragmentBinding;
import com.peldevik.photoproduction.ui.activity.LoginActivity;
import com.peldevik.photoproduction.ui.activity.OrderDetailActivity;
import com.peldevik.photoproduction.ui.activity.PaySuccessActivity;
import com.peldevik.photoproduction.view.MakePhotoViewModel;
import com.peldevik.photoproduction.view.PhotoItemViewModel;
import com.zalrotia.adcommon.base.BaseFragment;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.dialog.ConfirmDialog;
import com.zalrotia.adcommon.dialog.LoadingDialog;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.MemberUtil;

import java.lang.ref.WeakReference;

public class MyFragment extends BaseFragment<MyFragmentBinding, MakePhotoViewModel> {
    private LoadingDialog loadingDialog;
    private ConfirmDialog confirmDialog;
    /**
     * Package-visible so PayConfirmListener can set it; nothing in this class reads it.
     */
    boolean freeUsed;
    private int pageIndex = 0;
    /**
     * Created on the thread that constructs the fragment; every RefreshTask is posted here, which
     * is why onDestroy can cancel them all through this one handler.
     */
    private Handler handler = new Handler();


    /**
     * Runnable that reloads the order list; it holds the fragment only through a WeakReference, so
     * a task still waiting in the queue does not keep the fragment reachable.
     */
    private static final class RefreshTask implements Runnable {

        private WeakReference<MyFragment> fragmentRef;

        private RefreshTask(MyFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void run() {
            fragmentRef.get().viewModel.loadOrders();
        }
    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public int initVariableId() {
        return com.peldevik.photoproduction.BR.viewModel;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.orderDetailEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                openOrderDetail((PhotoRecord) o);
            }

            // Copies the tapped record's fields into an OrderDetailBean and passes it as the
            // "data" extra to the detail screen.
            public void openOrderDetail(@Nullable PhotoRecord bean) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                OrderDetailBean data = new OrderDetailBean();
                data.setName(bean.getName());
                data.setX_px(bean.getX_px());
                data.setMm(bean.getMm());
                // Unlike onPaySuccess, the paid flag is taken from the record rather than forced
                // to true.
                data.setPay(bean.isPay());
                data.setMoney(bean.getMoney());
                data.setUrl(bean.getUrl());
                data.setTime(bean.getTime());
                intent.putExtra("data", data);
                startActivity(intent);
            }
        });
        /**
         * 跳转支付页面
         */
        viewModel.payEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handlePhotoItemClick((PhotoItemViewModel) o);
            }

            // Not logged in leads to the login screen, and VIP goes straight to goPaySuccess.
            // Otherwise the free-use count is fetched and, if that succeeds, updateFreeNumber(0)
            // is tried before goPaySuccess. A failure of either call falls back to an Alipay order
            // for the record's name and money, and loginFial from any callback opens the login
            // screen.
            public void handlePhotoItemClick(@Nullable final PhotoItemViewModel item) {
                if (!MemberUtil.isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    if (MemberUtil.isVip()) {
                        viewModel.goPaySuccess();
                    } else {
                        // The loadingDialog built in initDialog is handed to the lookup.
                        UserUtil.getUserFreeNumber(loadingDialog, new UserUtil.CallBack() {
                            @Override
                            public void onSuccess() {
                                UserUtil.updateFreeNumber(0, new UserUtil.CallBack() {
                                    @Override
                                    public void onSuccess() {
                                        viewModel.goPaySuccess();
                                    }

                                    @Override
                                    public void onFail() {
                                        // Success and failure of the order are not handled here;
                                        // the fragment reacts only to loginFial and to the
                                        // "alipaySuccess" bus message.
                                        UserUtil.alipayOrder(item.record.getName(), item.record.getMoney(), 0, getActivity(), new UserUtil.CallBack() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onFail() {

                                            }

                                            @Override
                                            public void loginFial() {
                                                startActivity(LoginActivity.class);
                                            }
                                        });
                                    }

                                    @Override
                                    public void loginFial() {
                                        startActivity(LoginActivity.class);
                                    }
                                });
                            }

                            @Override
                            public void onFail() {
                                UserUtil.alipayOrder(item.record.getName(), item.record.getMoney(), 0, getActivity(), new UserUtil.CallBack() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onFail() {

                                    }

                                    @Override
                                    public void loginFial() {
                                        startActivity(LoginActivity.class);
                                    }
                                });
                            }

                            @Override
                            public void loginFial() {
                                startActivity(LoginActivity.class);
                            }
                        });
                    }
                }
            }
        });
        /**
         * 支付宝支付成功
         */
        LiveDataBus.getDefault().with("alipaySuccess", Boolean.class).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onAlipayResult((Boolean) o);
            }

            // A false message calls goPaySuccess, which leads on to paySuccessEvent; a true
            // message only refreshes user info. A null payload would fail when unboxed in the
            // condition.
            public void onAlipayResult(@Nullable Boolean aBoolean) {

                if (!aBoolean) {
                    viewModel.goPaySuccess();
                } else {
                    UserUtil.getUserInfo();
                }
            }
        });
        /**
         * 进入支付成功界面
         */
        viewModel.paySuccessEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onPaySuccess((MakePhotoViewModel) o);
            }

            // The order is rebuilt from the view model's currentItem, not from the event payload's
            // own list, so currentItem must be set before paySuccessEvent fires; the paid flag is
            // always true here.
            public void onPaySuccess(@Nullable MakePhotoViewModel model) {
                PhotoRecord itemData = model.currentItem.get().record;
                OrderDetailBean order = new OrderDetailBean();
                order.setName(itemData.getName());
                order.setX_px(itemData.getX_px());
                order.setMm(itemData.getMm());
                order.setMoney(itemData.getMoney());
                order.setUrl(itemData.getUrl());
                order.setTime(itemData.getTime());
                order.setPay(true);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", order);
                startActivity(PaySuccessActivity.class, bundle);
            }
        });

        /**
         * 删除和取消订单事件
         */

        LiveDataBus.getDefault().with("canelOrder", String.class).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onCancelOrder((String) o);
            }

            // Acts on currentItem and ignores the message text; the loaded guard drops messages
            // received before the tab was first shown.
            public void onCancelOrder(@Nullable String message) {
                if (loaded) {
                    viewModel.operateOrder(viewModel.currentItem.get(), false);
                }
            }
        });
        LiveDataBus.getDefault().with("deleteOrder", Integer.class).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onDeleteOrder((Integer) o);
            }

            // Delete and update messages both reload the whole list from the view model; the
            // Integer payload is not used.
            public void onDeleteOrder(@Nullable Integer integer) {
                if (loaded) {
                    viewModel.loadOrders();
                }
            }
        });

        LiveDataBus.getDefault().with("updateOrder", Integer.class).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onUpdateOrder((Integer) o);
            }

            public void onUpdateOrder(@Nullable Integer integer) {
                if (loaded) {
                    viewModel.loadOrders();
                }
            }
        });
        viewModel.orderOperateEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showConfirmDialog((PhotoItemViewModel) o);
            }

            // Paid items get a delete prompt and unpaid ones a cancel prompt. Both confirms call
            // operateOrder(item, false), and dismissing does nothing. Each event replaces
            // confirmDialog with a new instance.
            public void showConfirmDialog(@Nullable final PhotoItemViewModel item) {

                if (item.isPaid.get()) {
                    confirmDialog = new ConfirmDialog(getContext(), "", "确定删除订单吗").setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            viewModel.operateOrder(item, false);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                } else {
                    confirmDialog = new ConfirmDialog(getContext(), "", "确定取消订单吗").setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            viewModel.operateOrder(item, false);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                confirmDialog.showDialog();
            }
        });
        LiveDataBus.getDefault().with("addPic", PhotoRecord.class).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onAddPic((PhotoRecord) o);
            }

            // Appends a row without reloading, passing the current list size as the third
            // argument: with 3 rows the new row gets 3, one past the last existing index. It then
            // hides the empty state.
            public void onAddPic(@Nullable PhotoRecord pic) {
                if (loaded) {
                    int size = viewModel.itemList.size();
                    viewModel.itemList.add(new PhotoItemViewModel(viewModel, pic, size));
                    viewModel.showEmpty.set(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initDialog() {
        super.initDialog();
        // Built only once, so repeated initDialog calls keep the same instance that the free-count
        // lookup receives.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), true);
        }
    }

    @Override
    public void onUserVisibleChanged(boolean visible) {
        super.onUserVisibleChanged(visible);
        if (visible) {
            // A zero delay still defers the reload to a later pass of the handler's queue instead
            // of running it inside this callback.
            handler.postDelayed(new RefreshTask(MyFragment.this), 0);
            loaded = true;
        } else {
            // Other payments start from other tabs: a row's payment left unpaid ends here.
            viewModel.payingItem = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any RefreshTask still queued so no reload runs against a destroyed fragment.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

}
