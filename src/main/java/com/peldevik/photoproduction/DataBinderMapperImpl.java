/*
 * Picks the data-binding class for each layout of this app package and answers the reverse lookups
 * made through DataBinderMapper. A layout resource id is first turned into a local number from 1
 * to 48 through INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder uses that number to choose
 * which binding to build, once the root view's tag is confirmed to be the expected
 * "layout/<name>_0" string. getLayoutId goes the other way, from such a tag back to the resource
 * id, through InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id into its
 * name through InnerBrLookup. Every table is static, filled once in a static initializer and only
 * read afterwards, so all instances share the same answers.
 */
package com.peldevik.photoproduction;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.peldevik.photoproduction.databinding.ActivityCaijianBinding;
import com.peldevik.photoproduction.databinding.ActivityOrderDetailBinding;
import com.peldevik.photoproduction.databinding.ActivitySubmitKoutuOrderBinding;
import com.peldevik.photoproduction.databinding.FragmentNewMineBinding;
import com.peldevik.photoproduction.databinding.ActivityPaySuccesssBinding;
import com.peldevik.photoproduction.databinding.ActivitySubmitManhuaOrderBinding;
import com.peldevik.photoproduction.databinding.FragmentViBinding;
import com.peldevik.photoproduction.databinding.ActivityCaijianDetailBinding;
import com.peldevik.photoproduction.databinding.ActivityPhotoAllBinding;
import com.peldevik.photoproduction.databinding.ActivityTakePhotoBinding;
import com.peldevik.photoproduction.databinding.ItemChooseColorBgBinding;
import com.peldevik.photoproduction.databinding.ActivityCenterBinding;
import com.peldevik.photoproduction.databinding.ActivityPhotoDetailsBinding;
import com.peldevik.photoproduction.databinding.ActivityVipDetailBinding;
import com.peldevik.photoproduction.databinding.ItemSizeTypeBinding;
import com.peldevik.photoproduction.databinding.ActivityChangeimgsizeBinding;
import com.peldevik.photoproduction.databinding.ActivityEditePhotoBinding;
import com.peldevik.photoproduction.databinding.ActivityPhotoNormalBinding;
import com.peldevik.photoproduction.databinding.ActivityWebViewBinding;
import com.peldevik.photoproduction.databinding.KefuItemBinding;
import com.peldevik.photoproduction.databinding.ActivityInvitationRewardBinding;
import com.peldevik.photoproduction.databinding.ActivityQuestionDetailBinding;
import com.peldevik.photoproduction.databinding.ChoosePayTypeDialogBinding;
import com.peldevik.photoproduction.databinding.LayoutItemMyRecyclerBinding;
import com.peldevik.photoproduction.databinding.ActivityKoutuBinding;
import com.peldevik.photoproduction.databinding.ActivityRegisterBinding2;
import com.peldevik.photoproduction.databinding.DialogHintMakeZzjConfrontationBinding;
import com.peldevik.photoproduction.databinding.MoreFetrueDialogBinding;
import com.peldevik.photoproduction.databinding.ActivityKoutuChangebgBinding;
import com.peldevik.photoproduction.databinding.ActivityResetpasswordBinding;
import com.peldevik.photoproduction.databinding.DialogItemSizeDetailBinding;
import com.peldevik.photoproduction.databinding.PicItemBinding;
import com.peldevik.photoproduction.databinding.ActivityLoginBinding;
import com.peldevik.photoproduction.databinding.ActivitySavePhotoBinding;
import com.peldevik.photoproduction.databinding.FragmentAllBinding;
import com.peldevik.photoproduction.databinding.VipDialogBinding;
import com.peldevik.photoproduction.databinding.ActivityMainBinding;
import com.peldevik.photoproduction.databinding.ActivitySettingBinding;
import com.peldevik.photoproduction.databinding.FragmentFaxianBinding;
import com.peldevik.photoproduction.databinding.ActivityMakeBinding;
import com.peldevik.photoproduction.databinding.ActivityShootTipsBinding;
import com.peldevik.photoproduction.databinding.FragmentFunctionBinding;
import com.peldevik.photoproduction.databinding.ActivityManhuaBinding;
import com.peldevik.photoproduction.databinding.ActivitySubmitCaijianOrderBinding;
import com.peldevik.photoproduction.databinding.FragmentHuaweiFunctionBinding;
import com.peldevik.photoproduction.databinding.ActivityOrderBinding;
import com.peldevik.photoproduction.databinding.ActivitySubmitChangeSizeOrderBinding;
import com.peldevik.photoproduction.databinding.FragmentMyBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables, so separate instances of
 * this mapper answer every call identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and run without gaps to 48. Zero is never used because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of these
   * layouts". A new layout would take the next number, 49, and need its own put line, tag entry
   * and switch case.
   */
  private static final int LAYOUT_ACTIVITYCAIJIAN = 1;

  private static final int LAYOUT_ACTIVITYCAIJIANDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCENTER = 3;

  private static final int LAYOUT_ACTIVITYCHANGEIMGSIZE = 4;

  private static final int LAYOUT_ACTIVITYEDITEPHOTO = 5;

  private static final int LAYOUT_ACTIVITYINVITATIONREWARD = 6;

  private static final int LAYOUT_ACTIVITYKOUTU = 7;

  private static final int LAYOUT_ACTIVITYKOUTUCHANGEBG = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMAKE = 11;

  private static final int LAYOUT_ACTIVITYMANHUA = 12;

  private static final int LAYOUT_ACTIVITYORDER = 13;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 14;

  private static final int LAYOUT_ACTIVITYPAYSUCCESSS = 15;

  private static final int LAYOUT_ACTIVITYPHOTOALL = 16;

  private static final int LAYOUT_ACTIVITYPHOTODETAILS = 17;

  private static final int LAYOUT_ACTIVITYPHOTONORMAL = 18;

  private static final int LAYOUT_ACTIVITYQUESTIONDETAIL = 19;

  private static final int LAYOUT_ACTIVITYREGISTER = 20;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 21;

  private static final int LAYOUT_ACTIVITYSAVEPHOTO = 22;

  private static final int LAYOUT_ACTIVITYSETTING = 23;

  private static final int LAYOUT_ACTIVITYSHOOTTIPS = 24;

  private static final int LAYOUT_ACTIVITYSUBMITCAIJIANORDER = 25;

  private static final int LAYOUT_ACTIVITYSUBMITCHANGESIZEORDER = 26;

  private static final int LAYOUT_ACTIVITYSUBMITKOUTUORDER = 27;

  private static final int LAYOUT_ACTIVITYSUBMITMANHUAORDER = 28;

  private static final int LAYOUT_ACTIVITYTAKEPHOTO = 29;

  private static final int LAYOUT_ACTIVITYVIPDETAIL = 30;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 31;

  private static final int LAYOUT_CHOOSEPAYTYPEDIALOG = 32;

  private static final int LAYOUT_DIALOGHINTMAKEZZJCONFRONTATION = 33;

  private static final int LAYOUT_DIALOGITEMSIZEDETAIL = 34;

  private static final int LAYOUT_FRAGMENTALL = 35;

  private static final int LAYOUT_FRAGMENTFAXIAN = 36;

  private static final int LAYOUT_FRAGMENTFUNCTION = 37;

  private static final int LAYOUT_FRAGMENTHUAWEIFUNCTION = 38;

  private static final int LAYOUT_FRAGMENTMY = 39;

  private static final int LAYOUT_FRAGMENTNEWMINE = 40;

  private static final int LAYOUT_FRAGMENTVI = 41;

  private static final int LAYOUT_ITEMCHOOSECOLORBG = 42;

  private static final int LAYOUT_ITEMSIZETYPE = 43;

  private static final int LAYOUT_KEFUITEM = 44;

  private static final int LAYOUT_LAYOUTITEMMYRECYCLER = 45;

  private static final int LAYOUT_MOREFETRUEDIALOG = 46;

  private static final int LAYOUT_PICITEM = 47;

  /**
   * 48 is both the highest local number and the count of layouts, which is also the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIPDIALOG = 48;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above. Only ids from this package's
   * R class are stored, so an id from another module looks up to 0. The capacity is a starting
   * size, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Runs once when the class is initialised, before any method can read the table. The number
    // paired with each resource id must match the case label that builds that layout's binding, or
    // the wrong binding class would be constructed for the view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_caijian, LAYOUT_ACTIVITYCAIJIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_caijian_detail, LAYOUT_ACTIVITYCAIJIANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_center, LAYOUT_ACTIVITYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_changeimgsize, LAYOUT_ACTIVITYCHANGEIMGSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_edite_photo, LAYOUT_ACTIVITYEDITEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_invitation_reward, LAYOUT_ACTIVITYINVITATIONREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_koutu, LAYOUT_ACTIVITYKOUTU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_koutu_changebg, LAYOUT_ACTIVITYKOUTUCHANGEBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_make, LAYOUT_ACTIVITYMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_manhua, LAYOUT_ACTIVITYMANHUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_pay_successs, LAYOUT_ACTIVITYPAYSUCCESSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_photo_all, LAYOUT_ACTIVITYPHOTOALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_photo_details, LAYOUT_ACTIVITYPHOTODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_photo_normal, LAYOUT_ACTIVITYPHOTONORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_question_detail, LAYOUT_ACTIVITYQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_resetpassword, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_save_photo, LAYOUT_ACTIVITYSAVEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_shoot_tips, LAYOUT_ACTIVITYSHOOTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_submit_caijian_order, LAYOUT_ACTIVITYSUBMITCAIJIANORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_submit_change_size_order, LAYOUT_ACTIVITYSUBMITCHANGESIZEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_submit_koutu_order, LAYOUT_ACTIVITYSUBMITKOUTUORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_submit_manhua_order, LAYOUT_ACTIVITYSUBMITMANHUAORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_take_photo, LAYOUT_ACTIVITYTAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_vip_detail, LAYOUT_ACTIVITYVIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.choose_pay_type_dialog, LAYOUT_CHOOSEPAYTYPEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.dialog_hint_make_zzj_confrontation, LAYOUT_DIALOGHINTMAKEZZJCONFRONTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.dialog_item_size_detail, LAYOUT_DIALOGITEMSIZEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.fragment_all, LAYOUT_FRAGMENTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.fragment_faxian, LAYOUT_FRAGMENTFAXIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.fragment_function, LAYOUT_FRAGMENTFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.fragment_huawei_function, LAYOUT_FRAGMENTHUAWEIFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.fragment_new_mine, LAYOUT_FRAGMENTNEWMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.fragment_vi, LAYOUT_FRAGMENTVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.item_choose_color_bg, LAYOUT_ITEMCHOOSECOLORBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.item_size_type, LAYOUT_ITEMSIZETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.kefu_item, LAYOUT_KEFUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.layout_item_my_recycler, LAYOUT_LAYOUTITEMMYRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.more_fetrue_dialog, LAYOUT_MOREFETRUEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.pic_item, LAYOUT_PICITEM);
    // Each put here must have a partner case in getDataBinder; a number put here without a case
    // would make getDataBinder fall through and return null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldevik.photoproduction.R.layout.vip_dialog, LAYOUT_VIPDIALOG);
  }

  /**
   * Builds the binding for a layout with a single root view. The resource id picks the layout, and
   * the root view's tag confirms that the view really came from that layout before the binding
   * constructor receives the component and the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_my gives 39, while any id not put in the static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids that map to 0 go straight to the final return null without touching the view, so an
    // unknown layout never throws here, even on an untagged view.
    if(localizedLayoutId > 0) {
      // For a known layout the tag is expected to be the string "layout/<name>_0" that the chosen
      // case compares against.
      final Object tag = view.getTag();
      // A null tag is rejected before any case is chosen, with an unchecked RuntimeException that
      // does not name the layout; without this check the case below would report it as an invalid
      // tag instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with that layout's single "_0" tag, build
      // the binding on a match, otherwise throw IllegalArgumentException naming the layout and the
      // tag received. Only the "_0" tag is accepted, so a view carrying any other suffix fails.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAIJIAN: {
          // The literal sits on the left of equals, so a tag that is not a String, such as an
          // Integer, simply compares false and reaches the throw below instead of causing a
          // ClassCastException.
          if ("layout/activity_caijian_0".equals(tag)) {
            return new ActivityCaijianBinding(component, view);
          }
          // Throwing rather than returning null makes a mismatch between a known layout and its
          // view fail at once, instead of looking like a layout this mapper does not handle.
          throw new IllegalArgumentException("The tag for activity_caijian is invalid. Received: " + tag);
        }
        // Numbers 1 and 2 are separate layouts, each accepting only its own tag: a view tagged
        // "layout/activity_caijian_detail_0" passed with R.layout.activity_caijian lands in the
        // case above and throws.
        case  LAYOUT_ACTIVITYCAIJIANDETAIL: {
          if ("layout/activity_caijian_detail_0".equals(tag)) {
            return new ActivityCaijianDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_caijian_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCENTER: {
          if ("layout/activity_center_0".equals(tag)) {
            return new ActivityCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEIMGSIZE: {
          if ("layout/activity_changeimgsize_0".equals(tag)) {
            return new ActivityChangeimgsizeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_changeimgsize is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITEPHOTO: {
          if ("layout/activity_edite_photo_0".equals(tag)) {
            return new ActivityEditePhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edite_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITATIONREWARD: {
          if ("layout/activity_invitation_reward_0".equals(tag)) {
            return new ActivityInvitationRewardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKOUTU: {
          if ("layout/activity_koutu_0".equals(tag)) {
            return new ActivityKoutuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_koutu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKOUTUCHANGEBG: {
          if ("layout/activity_koutu_changebg_0".equals(tag)) {
            return new ActivityKoutuChangebgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_koutu_changebg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Worked example: R.layout.activity_main looks up to 10, so this case is taken; a root
        // tagged "layout/activity_main_0" yields a new ActivityMainBinding, while a root tagged
        // "layout/activity_login_0" throws with that tag in the message.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKE: {
          if ("layout/activity_make_0".equals(tag)) {
            return new ActivityMakeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANHUA: {
          if ("layout/activity_manhua_0".equals(tag)) {
            return new ActivityManhuaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manhua is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        // The tag literal, the exception text and the InnerLayoutIdLookup key all spell the layout
        // name activity_pay_successs the same way; renaming the layout means changing all three
        // together.
        case  LAYOUT_ACTIVITYPAYSUCCESSS: {
          if ("layout/activity_pay_successs_0".equals(tag)) {
            return new ActivityPaySuccesssBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_successs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOALL: {
          if ("layout/activity_photo_all_0".equals(tag)) {
            return new ActivityPhotoAllBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTODETAILS: {
          if ("layout/activity_photo_details_0".equals(tag)) {
            return new ActivityPhotoDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTONORMAL: {
          if ("layout/activity_photo_normal_0".equals(tag)) {
            return new ActivityPhotoNormalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONDETAIL: {
          if ("layout/activity_question_detail_0".equals(tag)) {
            return new ActivityQuestionDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_detail is invalid. Received: " + tag);
        }
        // The only case whose binding class name does not follow its layout name:
        // activity_register builds ActivityRegisterBinding2. The exception text still names
        // activity_register, so messages follow the layout, not the class.
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_resetpassword_0".equals(tag)) {
            return new ActivityResetpasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resetpassword is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVEPHOTO: {
          if ("layout/activity_save_photo_0".equals(tag)) {
            return new ActivitySavePhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOOTTIPS: {
          if ("layout/activity_shoot_tips_0".equals(tag)) {
            return new ActivityShootTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shoot_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITCAIJIANORDER: {
          if ("layout/activity_submit_caijian_order_0".equals(tag)) {
            return new ActivitySubmitCaijianOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_caijian_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITCHANGESIZEORDER: {
          if ("layout/activity_submit_change_size_order_0".equals(tag)) {
            return new ActivitySubmitChangeSizeOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_change_size_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITKOUTUORDER: {
          if ("layout/activity_submit_koutu_order_0".equals(tag)) {
            return new ActivitySubmitKoutuOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_koutu_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITMANHUAORDER: {
          if ("layout/activity_submit_manhua_order_0".equals(tag)) {
            return new ActivitySubmitManhuaOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_manhua_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEPHOTO: {
          if ("layout/activity_take_photo_0".equals(tag)) {
            return new ActivityTakePhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPDETAIL: {
          if ("layout/activity_vip_detail_0".equals(tag)) {
            return new ActivityVipDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // From here on the cases cover dialog, fragment and item layouts; they are checked and
        // built exactly like the activity cases, since the mapper tells layouts apart only by
        // local number and tag.
        case  LAYOUT_CHOOSEPAYTYPEDIALOG: {
          if ("layout/choose_pay_type_dialog_0".equals(tag)) {
            return new ChoosePayTypeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_pay_type_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINTMAKEZZJCONFRONTATION: {
          if ("layout/dialog_hint_make_zzj_confrontation_0".equals(tag)) {
            return new DialogHintMakeZzjConfrontationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint_make_zzj_confrontation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITEMSIZEDETAIL: {
          if ("layout/dialog_item_size_detail_0".equals(tag)) {
            return new DialogItemSizeDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_size_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALL: {
          if ("layout/fragment_all_0".equals(tag)) {
            return new FragmentAllBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAXIAN: {
          if ("layout/fragment_faxian_0".equals(tag)) {
            return new FragmentFaxianBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faxian is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUNCTION: {
          if ("layout/fragment_function_0".equals(tag)) {
            return new FragmentFunctionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_function is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHUAWEIFUNCTION: {
          if ("layout/fragment_huawei_function_0".equals(tag)) {
            return new FragmentHuaweiFunctionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_huawei_function is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWMINE: {
          if ("layout/fragment_new_mine_0".equals(tag)) {
            return new FragmentNewMineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVI: {
          if ("layout/fragment_vi_0".equals(tag)) {
            return new FragmentViBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSECOLORBG: {
          if ("layout/item_choose_color_bg_0".equals(tag)) {
            return new ItemChooseColorBgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_color_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIZETYPE: {
          if ("layout/item_size_type_0".equals(tag)) {
            return new ItemSizeTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_size_type is invalid. Received: " + tag);
        }
        case  LAYOUT_KEFUITEM: {
          if ("layout/kefu_item_0".equals(tag)) {
            return new KefuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for kefu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMMYRECYCLER: {
          if ("layout/layout_item_my_recycler_0".equals(tag)) {
            return new LayoutItemMyRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_my_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREFETRUEDIALOG: {
          if ("layout/more_fetrue_dialog_0".equals(tag)) {
            return new MoreFetrueDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for more_fetrue_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PICITEM: {
          if ("layout/pic_item_0".equals(tag)) {
            return new PicItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pic_item is invalid. Received: " + tag);
        }
        // Last case, number 48. Every case in this switch either returns or throws, so control
        // leaves the switch only if a number had no case at all.
        case  LAYOUT_VIPDIALOG: {
          if ("layout/vip_dialog_0".equals(tag)) {
            return new VipDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids absent from INTERNAL_LAYOUT_ID_LOOKUP; null signals that this
    // mapper does not handle the layout.
    return null;
  }

  /**
   * Overload for layouts bound from several root views; the tag is taken from the first view in
   * the array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that reading views[0] below cannot fail on a null or empty array; both
    // cases return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other views in the array are never inspected.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first root has no tag throws, even
      // though nothing would be built for it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so no layout here is built from several roots: for a known layout
      // with a tagged first view, control falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    // Every call to this overload that does not throw therefore returns null.
    return null;
  }

  /**
   * Reverses the tag strings used in getDataBinder, mapping a tag back to its layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 stands for "no layout" both for a null tag and for an unknown one, so callers need only
    // one check.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_main_0" gives R.layout.activity_main, while
    // "layout/activity_main_1" or a tag from another module is not a key and comes back as null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing: returning a null Integer as int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name; unlike getLayoutId there is no default, so a
   * missing id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 6 gives "picUrl" and 0 gives "_all"; 9 or a negative id is not in the SparseArray,
    // so get returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of fresh mapper instances on every call; nothing is cached, so a caller
   * may change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first dependency is the shared base-adapters mapper; the module mapper from
    // com.zalrotia.adcommon is added second. Layouts from those modules resolve through these
    // mappers, not through the tables in this class.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalrotia.adcommon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable ids to names, ids 0 to 8 with no gaps. As a nested class it is
   * initialised only when convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 holds "_all", set apart from the named variables; ids 1 to 8 follow the names in
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "baseViewModel");
      sKeys.put(2, "content");
      sKeys.put(3, "isAd");
      sKeys.put(4, "isNeedSet");
      sKeys.put(5, "isShowTit");
      sKeys.put(6, "picUrl");
      sKeys.put(7, "title");
      sKeys.put(8, "version");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId, with one "layout/<name>_0" key for each of the 48
   * layouts. As a nested class it is initialised on the first getLayoutId call that reaches it,
   * separately from INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 48 is a starting size for the HashMap, not a limit on entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key is the same string the matching getDataBinder case compares against; renaming a
      // tag in one place but not the other would make getLayoutId and getDataBinder disagree about
      // that layout.
      sKeys.put("layout/activity_caijian_0", com.peldevik.photoproduction.R.layout.activity_caijian);
      sKeys.put("layout/activity_caijian_detail_0", com.peldevik.photoproduction.R.layout.activity_caijian_detail);
      sKeys.put("layout/activity_center_0", com.peldevik.photoproduction.R.layout.activity_center);
      sKeys.put("layout/activity_changeimgsize_0", com.peldevik.photoproduction.R.layout.activity_changeimgsize);
      sKeys.put("layout/activity_edite_photo_0", com.peldevik.photoproduction.R.layout.activity_edite_photo);
      sKeys.put("layout/activity_invitation_reward_0", com.peldevik.photoproduction.R.layout.activity_invitation_reward);
      sKeys.put("layout/activity_koutu_0", com.peldevik.photoproduction.R.layout.activity_koutu);
      sKeys.put("layout/activity_koutu_changebg_0", com.peldevik.photoproduction.R.layout.activity_koutu_changebg);
      sKeys.put("layout/activity_login_0", com.peldevik.photoproduction.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.peldevik.photoproduction.R.layout.activity_main);
      sKeys.put("layout/activity_make_0", com.peldevik.photoproduction.R.layout.activity_make);
      sKeys.put("layout/activity_manhua_0", com.peldevik.photoproduction.R.layout.activity_manhua);
      sKeys.put("layout/activity_order_0", com.peldevik.photoproduction.R.layout.activity_order);
      sKeys.put("layout/activity_order_detail_0", com.peldevik.photoproduction.R.layout.activity_order_detail);
      sKeys.put("layout/activity_pay_successs_0", com.peldevik.photoproduction.R.layout.activity_pay_successs);
      sKeys.put("layout/activity_photo_all_0", com.peldevik.photoproduction.R.layout.activity_photo_all);
      sKeys.put("layout/activity_photo_details_0", com.peldevik.photoproduction.R.layout.activity_photo_details);
      sKeys.put("layout/activity_photo_normal_0", com.peldevik.photoproduction.R.layout.activity_photo_normal);
      sKeys.put("layout/activity_question_detail_0", com.peldevik.photoproduction.R.layout.activity_question_detail);
      sKeys.put("layout/activity_register_0", com.peldevik.photoproduction.R.layout.activity_register);
      sKeys.put("layout/activity_resetpassword_0", com.peldevik.photoproduction.R.layout.activity_resetpassword);
      sKeys.put("layout/activity_save_photo_0", com.peldevik.photoproduction.R.layout.activity_save_photo);
      sKeys.put("layout/activity_setting_0", com.peldevik.photoproduction.R.layout.activity_setting);
      sKeys.put("layout/activity_shoot_tips_0", com.peldevik.photoproduction.R.layout.activity_shoot_tips);
      sKeys.put("layout/activity_submit_caijian_order_0", com.peldevik.photoproduction.R.layout.activity_submit_caijian_order);
      sKeys.put("layout/activity_submit_change_size_order_0", com.peldevik.photoproduction.R.layout.activity_submit_change_size_order);
      sKeys.put("layout/activity_submit_koutu_order_0", com.peldevik.photoproduction.R.layout.activity_submit_koutu_order);
      sKeys.put("layout/activity_submit_manhua_order_0", com.peldevik.photoproduction.R.layout.activity_submit_manhua_order);
      sKeys.put("layout/activity_take_photo_0", com.peldevik.photoproduction.R.layout.activity_take_photo);
      sKeys.put("layout/activity_vip_detail_0", com.peldevik.photoproduction.R.layout.activity_vip_detail);
      sKeys.put("layout/activity_web_view_0", com.peldevik.photoproduction.R.layout.activity_web_view);
      sKeys.put("layout/choose_pay_type_dialog_0", com.peldevik.photoproduction.R.layout.choose_pay_type_dialog);
      sKeys.put("layout/dialog_hint_make_zzj_confrontation_0", com.peldevik.photoproduction.R.layout.dialog_hint_make_zzj_confrontation);
      sKeys.put("layout/dialog_item_size_detail_0", com.peldevik.photoproduction.R.layout.dialog_item_size_detail);
      sKeys.put("layout/fragment_all_0", com.peldevik.photoproduction.R.layout.fragment_all);
      sKeys.put("layout/fragment_faxian_0", com.peldevik.photoproduction.R.layout.fragment_faxian);
      sKeys.put("layout/fragment_function_0", com.peldevik.photoproduction.R.layout.fragment_function);
      sKeys.put("layout/fragment_huawei_function_0", com.peldevik.photoproduction.R.layout.fragment_huawei_function);
      sKeys.put("layout/fragment_my_0", com.peldevik.photoproduction.R.layout.fragment_my);
      sKeys.put("layout/fragment_new_mine_0", com.peldevik.photoproduction.R.layout.fragment_new_mine);
      sKeys.put("layout/fragment_vi_0", com.peldevik.photoproduction.R.layout.fragment_vi);
      sKeys.put("layout/item_choose_color_bg_0", com.peldevik.photoproduction.R.layout.item_choose_color_bg);
      sKeys.put("layout/item_size_type_0", com.peldevik.photoproduction.R.layout.item_size_type);
      sKeys.put("layout/kefu_item_0", com.peldevik.photoproduction.R.layout.kefu_item);
      sKeys.put("layout/layout_item_my_recycler_0", com.peldevik.photoproduction.R.layout.layout_item_my_recycler);
      sKeys.put("layout/more_fetrue_dialog_0", com.peldevik.photoproduction.R.layout.more_fetrue_dialog);
      sKeys.put("layout/pic_item_0", com.peldevik.photoproduction.R.layout.pic_item);
      // Last of the 48 keys, paired with LAYOUT_VIPDIALOG; any layout added to
      // INTERNAL_LAYOUT_ID_LOOKUP needs a key here too, or getLayoutId would return 0 for its tag.
      sKeys.put("layout/vip_dialog_0", com.peldevik.photoproduction.R.layout.vip_dialog);
    }
  }
}
