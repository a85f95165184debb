/*
 * Maps Android data-binding layouts to their generated binding classes. getLayoutId turns a
 * root-view tag of the form "layout/<name>_0" into an R.layout id. getDataBinder switches on that
 * same kind of id and calls the matching binding class's static factory with the view and the
 * DataBindingComponent. convertBrIdToString turns a numeric binding-variable id back into its name
 * by indexing the nested InnerBrLookup table. No method reads or writes instance state, so calls
 * can come in any order.
 */
package android.databinding;

import com.peldevik.photoproduction.databinding.ActivityCaiJianDetailBinding;
import com.peldevik.photoproduction.databinding.ActivityCenterBinding;
import com.peldevik.photoproduction.databinding.ActivityLoginBinding;
import com.peldevik.photoproduction.databinding.ActivityMainBinding;
import com.peldevik.photoproduction.databinding.ActivityManHuaBinding;
import com.peldevik.photoproduction.databinding.ActivityOrderDetailBinding;
import com.peldevik.photoproduction.databinding.ActivityPaySuccessBinding;
import com.peldevik.photoproduction.databinding.ActivityQuestionDetailBinding;
import com.peldevik.photoproduction.databinding.ActivityRegisterBinding;
import com.peldevik.photoproduction.databinding.ActivitySubmitManhuaOrderBinding;
import com.peldevik.photoproduction.databinding.ActivityVipDetailBinding;
import com.peldevik.photoproduction.databinding.ActivityWebViewBinding;
import com.peldevik.photoproduction.databinding.CaiJianActivityBinding;
import com.peldevik.photoproduction.databinding.ChangeImgSizeActivityBinding;
import com.peldevik.photoproduction.databinding.FragmentFunctionBinding;
import com.peldevik.photoproduction.databinding.ItemMyRecyclerBinding;
import com.peldevik.photoproduction.databinding.KefuItemBinding;
import com.peldevik.photoproduction.databinding.KouTuChangeBgBinding;
import com.peldevik.photoproduction.databinding.MyFragmentBinding;
import com.peldevik.photoproduction.databinding.NewMineFragmentBinding;
import com.peldevik.photoproduction.databinding.ResetPasswordBinding;
import com.peldevik.photoproduction.databinding.SubmitCaiJianOrderBinding;
import com.peldevik.photoproduction.databinding.SubmitChangeSizeOrderBinding;
import com.peldevik.photoproduction.databinding.SubmitKouTuOrderBinding;
import com.peldevik.photoproduction.databinding.VipDialogBinding;
import com.zalrotia.adcommon.databinding.ActivityFeedbackBinding;

/**
 * This class maps layout resource ids and view tags to their generated binding classes, for the
 * layouts of both the app and the com.zalrotia.adcommon package. Adding a layout that uses
 * binding needs a matching case in getDataBinder and in getLayoutId.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;
  /**
   * The constructor sets nothing, because every lookup depends only on its arguments and on static
   * tables.
   */
  public DataBinderMapper() {
  }
  /**
   * Picks the concrete binding type by matching layoutId against the R.layout constants; for
   * example, an id equal to R.layout.activity_login yields ActivityLoginBinding.bind(view,
   * bindingComponent). An id that matches no case, including 0, reaches the final return and
   * yields null.
   */
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent,
      android.view.View view, int layoutId) {
    // Each case label must be a compile-time constant. It must also differ from every other label,
    // so two layouts that resolved to the same id here would not compile. Layouts from the
    // com.zalrotia.adcommon R class share this switch with the app's own, so their ids must not
    // collide either.
    switch(layoutId) {
        // Case order has no effect, since a switch jumps straight to the label equal to layoutId.
        case com.peldevik.photoproduction.R.layout.activity_center: {
          return ActivityCenterBinding.bind(view, bindingComponent);
        }
        // This label reads activity_feedback from the app's R class, while the binding class it
        // builds is imported from the com.zalrotia.adcommon package.
        case com.peldevik.photoproduction.R.layout.activity_feedback: {
          return ActivityFeedbackBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.activity_login: {
          return ActivityLoginBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.activity_main: {
          return ActivityMainBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.activity_order_detail: {
          return ActivityOrderDetailBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.activity_pay_successs: {
          return ActivityPaySuccessBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.activity_question_detail: {
          return ActivityQuestionDetailBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.activity_register: {
          return ActivityRegisterBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.reset_password: {
          return ResetPasswordBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.activity_vip_detail: {
          return ActivityVipDetailBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.activity_web_view: {
          return ActivityWebViewBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.fragment_function: {
          return FragmentFunctionBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.activity_koutu_changebg: {
          return KouTuChangeBgBinding.bind(view, bindingComponent);
        }
        // The binding class name is not derived from the layout name submit_kouout_product, so
        // this case is the only place that pairs the two.
        case com.peldevik.photoproduction.R.layout.submit_kouout_product: {
          return SubmitKouTuOrderBinding.bind(view, bindingComponent);
        }
        // Two cases create their binding through bindView instead of bind. A renamed factory
        // method has to be changed here too, or this mapper stops compiling.
        case com.peldevik.photoproduction.R.layout.fragment_my: {
          return MyFragmentBinding.bindView(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.fragment_new_mine: {
          return NewMineFragmentBinding.bindView(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.kefu_item: {
          return KefuItemBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.layout_item_my_recycler: {
          return ItemMyRecyclerBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.vip_dialog: {
          return VipDialogBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.caijian_activity: {
          return CaiJianActivityBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.activity_cai_jian_detail: {
          return ActivityCaiJianDetailBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.submit_caijian_order: {
          return SubmitCaiJianOrderBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.activity_changeimgsize: {
          return ChangeImgSizeActivityBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.submit_change_size_order: {
          return SubmitChangeSizeOrderBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.activity_man_hua: {
          return ActivityManHuaBinding.bind(view, bindingComponent);
        }
        case com.peldevik.photoproduction.R.layout.activity_submit_manhua_order: {
          return ActivitySubmitManhuaOrderBinding.bind(view, bindingComponent);
        }
    }
    // Callers get null rather than an exception for unknown layouts and must check for it.
    return null;
  }
  /**
   * This overload returns null for every layoutId, so none of these layouts can get a binding
   * spread over several root views through this mapper.
   */
  ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent,
      android.view.View[] views, int layoutId) {
    return null;
  }
  /**
   * Converts a view tag into a layout id, returning 0 for a null or unrecognised tag; Android
   * never assigns 0 as a resource id, so it works as "not found". Example: "layout/kefu_item_0"
   * returns R.layout.kefu_item, and passing that id to getDataBinder selects KefuItemBinding.
   */
  int getLayoutId(String tag) {
    // The null check must come first, because a switch on a null String throws
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // A String switch compares with equals, so matching is exact and case-sensitive:
    // "layout/kefu_item_1" or "Layout/kefu_item_0" falls through to 0.
    switch(tag) {
      // Each tag is "layout/", then the layout name, then "_0". The cases list the same 25 layouts
      // as getDataBinder in a different order, which does not matter.
      case "layout/activity_vip_detail_0": {
        return com.peldevik.photoproduction.R.layout.activity_vip_detail;
      }
      case "layout/fragment_my_0": {
        return com.peldevik.photoproduction.R.layout.fragment_my;
      }
      case "layout/activity_center_0": {
        return com.peldevik.photoproduction.R.layout.activity_center;
      }
      case "layout/activity_question_detail_0": {
        return com.peldevik.photoproduction.R.layout.activity_question_detail;
      }
      case "layout/vip_dialog_0": {
        return com.peldevik.photoproduction.R.layout.vip_dialog;
      }
      case "layout/activity_login_0": {
        return com.peldevik.photoproduction.R.layout.activity_login;
      }
      case "layout/activity_register_0": {
        return com.peldevik.photoproduction.R.layout.activity_register;
      }
      case "layout/reset_password_0": {
        return com.peldevik.photoproduction.R.layout.reset_password;
      }
      case "layout/activity_feedback_0": {
        return com.peldevik.photoproduction.R.layout.activity_feedback;
      }
      case "layout/activity_main_0": {
        return com.peldevik.photoproduction.R.layout.activity_main;
      }
      case "layout/activity_web_view_0": {
        return com.peldevik.photoproduction.R.layout.activity_web_view;
      }
      case "layout/fragment_function_0": {
        return com.peldevik.photoproduction.R.layout.fragment_function;
      }
      case "layout/activity_koutu_changebg_0": {
        return com.peldevik.photoproduction.R.layout.activity_koutu_changebg;
      }
      case "layout/submit_kouout_product_0": {
        return com.peldevik.photoproduction.R.layout.submit_kouout_product;
      }
      case "layout/kefu_item_0": {
        return com.peldevik.photoproduction.R.layout.kefu_item;
      }
      case "layout/activity_pay_successs_0": {
        return com.peldevik.photoproduction.R.layout.activity_pay_successs;
      }
      case "layout/activity_order_detail_0": {
        return com.peldevik.photoproduction.R.layout.activity_order_detail;
      }
      case "layout/fragment_new_mine_0": {
        return com.peldevik.photoproduction.R.layout.fragment_new_mine;
      }
      case "layout/layout_item_my_recycler_0": {
        return com.peldevik.photoproduction.R.layout.layout_item_my_recycler;
      }
      case "layout/caijian_activity_0": {
        return com.peldevik.photoproduction.R.layout.caijian_activity;
      }
      case "layout/activity_cai_jian_detail_0": {
        return com.peldevik.photoproduction.R.layout.activity_cai_jian_detail;
      }
      case "layout/submit_caijian_order_0": {
        return com.peldevik.photoproduction.R.layout.submit_caijian_order;
      }
      case "layout/activity_changeimgsize_0": {
        return com.peldevik.photoproduction.R.layout.activity_changeimgsize;
      }
      case "layout/submit_change_size_order_0": {
        return com.peldevik.photoproduction.R.layout.submit_change_size_order;
      }
      case "layout/activity_man_hua_0": {
        return com.peldevik.photoproduction.R.layout.activity_man_hua;
      }
      case "layout/activity_submit_manhua_order_0": {
        return com.peldevik.photoproduction.R.layout.activity_submit_manhua_order;
      }
    }
    // A returned 0 matches no case in getDataBinder, so an unknown tag ends in a null binding.
    return 0;
  }
  /**
   * Treats id as an index into sKeys, which holds 9 names, so valid ids run from 0 to 8. For
   * example, id 2 returns "content". The bounds check makes -1 or 9 return null instead of
   * throwing ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * As a nested holder class, its static array is built when sKeys is first read, which happens on
   * the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The array index is the id, so inserting or reordering a name changes the id of every later
     * name. Index 0, "_all", is the first entry.
     */
    static String[] sKeys = new String[]{
      "_all",
      "baseViewModel",
      "content",
      "isAd",
      "isNeedSet",
      "isShowTit",
      "picUrl",
      "title",
      "version"};
  }
}
