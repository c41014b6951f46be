/*
 * Maps layout resource ids and root-view tags to binding objects for the 49 layouts of this
 * package, and reports eight other mappers as its dependencies. A layout resource id is first
 * turned into a local number from 1 to 49 through layoutIds, and a switch on that number checks
 * the root view's tag and builds the matching binding class. The static tables are filled once,
 * when each class is first initialized, and are only read afterwards. InnerLayoutIdLookup holds
 * the reverse mapping from a tag string to a resource id. InnerBrLookup turns a binding variable
 * id back into its name.
 */
package com.oblalio.free;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalio.free.databinding.ActivityVestBuyVipBindingImpl;
import com.oblalio.free.databinding.ActivityVestDownloadBindingImpl;
import com.oblalio.free.databinding.ActivityVestMainBindingImpl;
import com.oblalio.free.databinding.ActivityVestRankBindingImpl;
import com.oblalio.free.databinding.ActivityVestRankDetailBindingImpl;
import com.oblalio.free.databinding.ActivityVestRankDetailNewBindingImpl;
import com.oblalio.free.databinding.ActivityVestSearchBindingImpl;
import com.oblalio.free.databinding.ActivityVestVideoDetailBindingImpl;
import com.oblalio.free.databinding.ActivityVestVideoSampleCallInBindingImpl;
import com.oblalio.free.databinding.ActivityVestVideoSampleRingtoneBindingImpl;
import com.oblalio.free.databinding.DialogLoadingLayoutBindingImpl;
import com.oblalio.free.databinding.DialogParentalControlShowBindingImpl;
import com.oblalio.free.databinding.DialogPlayPopBindingImpl;
import com.oblalio.free.databinding.DialogProgressLayoutBindingImpl;
import com.oblalio.free.databinding.DialogVideoMoveTipBindingImpl;
import com.oblalio.free.databinding.DialogVipBindingImpl;
import com.oblalio.free.databinding.DialogWatchVideoAdBindingImpl;
import com.oblalio.free.databinding.FragmentCallUp2BindingImpl;
import com.oblalio.free.databinding.FragmentCollectListBindingImpl;
import com.oblalio.free.databinding.FragmentCommendListBindingImpl;
import com.oblalio.free.databinding.FragmentPlayBindingImpl;
import com.oblalio.free.databinding.FragmentRandomListBindingImpl;
import com.oblalio.free.databinding.FragmentVestColorfulRingtoneBindingImpl;
import com.oblalio.free.databinding.FragmentVestColorfulRingtongListBindingImpl;
import com.oblalio.free.databinding.FragmentVestGuidePageBindingImpl;
import com.oblalio.free.databinding.FragmentVestHomeBindingImpl;
import com.oblalio.free.databinding.FragmentVestMineBindingImpl;
import com.oblalio.free.databinding.FragmentVestVideoBindingImpl;
import com.oblalio.free.databinding.FragmentVestVideoPagerBindingImpl;
import com.oblalio.free.databinding.FragmentWallPaperDetailBindingImpl;
import com.oblalio.free.databinding.FragmentWallPaperListBindingImpl;
import com.oblalio.free.databinding.FragmentWallPaperSquareBindingImpl;
import com.oblalio.free.databinding.FragmentWorksBindingImpl;
import com.oblalio.free.databinding.FragmentWorksListBindingImpl;
import com.oblalio.free.databinding.ItemBannerBindingImpl;
import com.oblalio.free.databinding.ItemCollectRingBindingImpl;
import com.oblalio.free.databinding.ItemDownloadBindingImpl;
import com.oblalio.free.databinding.ItemGuidePageBindingImpl;
import com.oblalio.free.databinding.ItemHomeOrderBindingImpl;
import com.oblalio.free.databinding.ItemRankListBindingImpl;
import com.oblalio.free.databinding.ItemRankListTop3BindingImpl;
import com.oblalio.free.databinding.ItemRingtoneBindingImpl;
import com.oblalio.free.databinding.ItemRingtoneLabelBindingImpl;
import com.oblalio.free.databinding.ItemRingtoneNewBindingImpl;
import com.oblalio.free.databinding.ItemVestVideoPlayBindingImpl;
import com.oblalio.free.databinding.ItemVideoBindingImpl;
import com.oblalio.free.databinding.ItemVipBindingImpl;
import com.oblalio.free.databinding.ItemWallPaperBindingImpl;
import com.oblalio.free.databinding.ItemWorksLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances behave the same. Adding a layout here means
 * keeping four places in step: a new local constant, a layoutIds entry, a switch case in
 * getDataBinder, and an InnerLayoutIdLookup entry whose tag matches the string that case tests.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 49 with no gaps. Zero is never used, because SparseIntArray.get
   * returns 0 for a key it does not hold, and getDataBinder reads 0 as "not one of this package's
   * layouts".
   */
  private static final int LAYOUT_ACTIVITYVESTBUYVIP = 1;
  private static final int LAYOUT_ACTIVITYVESTDOWNLOAD = 2;
  private static final int LAYOUT_ACTIVITYVESTMAIN = 3;
  private static final int LAYOUT_ACTIVITYVESTRANK = 4;
  private static final int LAYOUT_ACTIVITYVESTRANKDETAIL = 5;
  private static final int LAYOUT_ACTIVITYVESTRANKDETAILNEW = 6;
  private static final int LAYOUT_ACTIVITYVESTSEARCH = 7;
  private static final int LAYOUT_ACTIVITYVESTVIDEODETAIL = 8;
  private static final int LAYOUT_ACTIVITYVESTVIDEOSAMPLECALLIN = 9;
  private static final int LAYOUT_ACTIVITYVESTVIDEOSAMPLERINGTONE = 10;
  /**
   * Layouts are numbered in alphabetical order of resource name: activity_ layouts take 1 to 10,
   * dialog_ layouts take 11 to 17, fragment_ layouts take 18 to 34 and item_ layouts take 35 to
   * 49.
   */
  private static final int LAYOUT_DIALOGLOADINGLAYOUT = 11;
  private static final int LAYOUT_DIALOGPARENTALCONTROLSHOW = 12;
  private static final int LAYOUT_DIALOGPLAYPOP = 13;
  private static final int LAYOUT_DIALOGPROGRESSLAYOUT = 14;
  private static final int LAYOUT_DIALOGVIDEOMOVETIP = 15;
  private static final int LAYOUT_DIALOGVIP = 16;
  private static final int LAYOUT_DIALOGWATCHVIDEOAD = 17;
  private static final int LAYOUT_FRAGMENTCALLUP2 = 18;
  private static final int LAYOUT_FRAGMENTCOLLECTLIST = 19;
  private static final int LAYOUT_FRAGMENTCOMMENDLIST = 20;
  private static final int LAYOUT_FRAGMENTPLAY = 21;
  private static final int LAYOUT_FRAGMENTRANDOMLIST = 22;
  private static final int LAYOUT_FRAGMENTVESTCOLORFULRINGTONE = 23;
  private static final int LAYOUT_FRAGMENTVESTCOLORFULRINGTONGLIST = 24;
  private static final int LAYOUT_FRAGMENTVESTGUIDEPAGE = 25;
  private static final int LAYOUT_FRAGMENTVESTHOME = 26;
  private static final int LAYOUT_FRAGMENTVESTMINE = 27;
  private static final int LAYOUT_FRAGMENTVESTVIDEO = 28;
  private static final int LAYOUT_FRAGMENTVESTVIDEOPAGER = 29;
  private static final int LAYOUT_FRAGMENTWALLPAPERDETAIL = 30;
  private static final int LAYOUT_FRAGMENTWALLPAPERLIST = 31;
  private static final int LAYOUT_FRAGMENTWALLPAPERSQUARE = 32;
  private static final int LAYOUT_FRAGMENTWORKS = 33;
  private static final int LAYOUT_FRAGMENTWORKSLIST = 34;
  private static final int LAYOUT_ITEMBANNER = 35;
  private static final int LAYOUT_ITEMCOLLECTRING = 36;
  private static final int LAYOUT_ITEMDOWNLOAD = 37;
  private static final int LAYOUT_ITEMGUIDEPAGE = 38;
  private static final int LAYOUT_ITEMHOMEORDER = 39;
  private static final int LAYOUT_ITEMRANKLIST = 40;
  private static final int LAYOUT_ITEMRANKLISTTOP3 = 41;
  private static final int LAYOUT_ITEMRINGTONE = 42;
  private static final int LAYOUT_ITEMRINGTONELABEL = 43;
  private static final int LAYOUT_ITEMRINGTONENEW = 44;
  private static final int LAYOUT_ITEMVESTVIDEOPLAY = 45;
  private static final int LAYOUT_ITEMVIDEO = 46;
  private static final int LAYOUT_ITEMVIP = 47;
  private static final int LAYOUT_ITEMWALLPAPER = 48;
  /**
   * This is the highest local number. It equals the number of entries put into layoutIds, and the
   * capacity passed to both 49-entry tables.
   */
  private static final int LAYOUT_ITEMWORKSLAYOUT = 49;

  /**
   * Its keys are R.layout resource ids and its values are the local numbers above. Resource ids
   * are not small or contiguous, which is why a sparse array is used rather than a plain array
   * indexed by id. The field is public and mutable, so a put made anywhere else would change what
   * getDataBinder accepts.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(49);

  static {
    // Each put pairs one resource id with its local constant. A layout left out of this block can
    // never reach its switch case, because its lookup returns 0.
    layoutIds.put(R.layout.activity_vest_buy_vip, LAYOUT_ACTIVITYVESTBUYVIP);
    layoutIds.put(R.layout.activity_vest_download, LAYOUT_ACTIVITYVESTDOWNLOAD);
    layoutIds.put(R.layout.activity_vest_main, LAYOUT_ACTIVITYVESTMAIN);
    layoutIds.put(R.layout.activity_vest_rank, LAYOUT_ACTIVITYVESTRANK);
    layoutIds.put(R.layout.activity_vest_rank_detail, LAYOUT_ACTIVITYVESTRANKDETAIL);
    layoutIds.put(R.layout.activity_vest_rank_detail_new, LAYOUT_ACTIVITYVESTRANKDETAILNEW);
    layoutIds.put(R.layout.activity_vest_search, LAYOUT_ACTIVITYVESTSEARCH);
    layoutIds.put(R.layout.activity_vest_video_detail, LAYOUT_ACTIVITYVESTVIDEODETAIL);
    layoutIds.put(R.layout.activity_vest_video_sample_call_in, LAYOUT_ACTIVITYVESTVIDEOSAMPLECALLIN);
    layoutIds.put(R.layout.activity_vest_video_sample_ringtone, LAYOUT_ACTIVITYVESTVIDEOSAMPLERINGTONE);
    layoutIds.put(R.layout.dialog_loading_layout, LAYOUT_DIALOGLOADINGLAYOUT);
    layoutIds.put(R.layout.dialog_parental_control_show, LAYOUT_DIALOGPARENTALCONTROLSHOW);
    layoutIds.put(R.layout.dialog_play_pop, LAYOUT_DIALOGPLAYPOP);
    layoutIds.put(R.layout.dialog_progress_layout, LAYOUT_DIALOGPROGRESSLAYOUT);
    layoutIds.put(R.layout.dialog_video_move_tip, LAYOUT_DIALOGVIDEOMOVETIP);
    layoutIds.put(R.layout.dialog_vip, LAYOUT_DIALOGVIP);
    layoutIds.put(R.layout.dialog_watch_video_ad, LAYOUT_DIALOGWATCHVIDEOAD);
    // The resource name fragment_call_up_2 ends in a digit. Its tag, checked later, still adds the
    // usual _0 suffix, giving "layout/fragment_call_up_2_0".
    layoutIds.put(R.layout.fragment_call_up_2, LAYOUT_FRAGMENTCALLUP2);
    layoutIds.put(R.layout.fragment_collect_list, LAYOUT_FRAGMENTCOLLECTLIST);
    layoutIds.put(R.layout.fragment_commend_list, LAYOUT_FRAGMENTCOMMENDLIST);
    layoutIds.put(R.layout.fragment_play, LAYOUT_FRAGMENTPLAY);
    layoutIds.put(R.layout.fragment_random_list, LAYOUT_FRAGMENTRANDOMLIST);
    layoutIds.put(R.layout.fragment_vest_colorful_ringtone, LAYOUT_FRAGMENTVESTCOLORFULRINGTONE);
    layoutIds.put(R.layout.fragment_vest_colorful_ringtong_list, LAYOUT_FRAGMENTVESTCOLORFULRINGTONGLIST);
    layoutIds.put(R.layout.fragment_vest_guide_page, LAYOUT_FRAGMENTVESTGUIDEPAGE);
    layoutIds.put(R.layout.fragment_vest_home, LAYOUT_FRAGMENTVESTHOME);
    layoutIds.put(R.layout.fragment_vest_mine, LAYOUT_FRAGMENTVESTMINE);
    layoutIds.put(R.layout.fragment_vest_video, LAYOUT_FRAGMENTVESTVIDEO);
    layoutIds.put(R.layout.fragment_vest_video_pager, LAYOUT_FRAGMENTVESTVIDEOPAGER);
    layoutIds.put(R.layout.fragment_wall_paper_detail, LAYOUT_FRAGMENTWALLPAPERDETAIL);
    layoutIds.put(R.layout.fragment_wall_paper_list, LAYOUT_FRAGMENTWALLPAPERLIST);
    layoutIds.put(R.layout.fragment_wall_paper_square, LAYOUT_FRAGMENTWALLPAPERSQUARE);
    layoutIds.put(R.layout.fragment_works, LAYOUT_FRAGMENTWORKS);
    layoutIds.put(R.layout.fragment_works_list, LAYOUT_FRAGMENTWORKSLIST);
    layoutIds.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    layoutIds.put(R.layout.item_collect_ring, LAYOUT_ITEMCOLLECTRING);
    layoutIds.put(R.layout.item_download, LAYOUT_ITEMDOWNLOAD);
    layoutIds.put(R.layout.item_guide_page, LAYOUT_ITEMGUIDEPAGE);
    layoutIds.put(R.layout.item_home_order, LAYOUT_ITEMHOMEORDER);
    layoutIds.put(R.layout.item_rank_list, LAYOUT_ITEMRANKLIST);
    // The same digit-ending pattern applies here: item_rank_list_top_3 maps to local number 41,
    // and its expected tag is "layout/item_rank_list_top_3_0".
    layoutIds.put(R.layout.item_rank_list_top_3, LAYOUT_ITEMRANKLISTTOP3);
    layoutIds.put(R.layout.item_ringtone, LAYOUT_ITEMRINGTONE);
    layoutIds.put(R.layout.item_ringtone_label, LAYOUT_ITEMRINGTONELABEL);
    layoutIds.put(R.layout.item_ringtone_new, LAYOUT_ITEMRINGTONENEW);
    layoutIds.put(R.layout.item_vest_video_play, LAYOUT_ITEMVESTVIDEOPLAY);
    layoutIds.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    layoutIds.put(R.layout.item_vip, LAYOUT_ITEMVIP);
    layoutIds.put(R.layout.item_wall_paper, LAYOUT_ITEMWALLPAPER);
    // This is the last of the 49 puts, and it matches the highest constant. If a key were put
    // twice, the later value would overwrite the earlier one, and the first layout's case would
    // become unreachable.
    layoutIds.put(R.layout.item_works_layout, LAYOUT_ITEMWORKSLAYOUT);
  }

  /**
   * Returns a new list on every call, so a caller that changes the list cannot affect later calls.
   * The mappers in the list cover binding ids and layouts from the base adapters library and the
   * other listed packages, and they are consulted alongside this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 8 matches the eight adds below, so the list does not grow while it
    // is being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The first dependency comes from the androidx data binding base adapters library. The seven
    // that follow are each package's own DataBinderMapperImpl class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.modulecommon.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.welsalia.wechatloginpay.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    // The list order is the order of the add calls. No dependency is checked for duplicates.
    return result;
  }

  /**
   * Builds a binding for a single root view. It returns null when the layout id is not one of this
   * package's 49 layouts. It throws when the layout is known but the root view's tag is missing or
   * does not match. For example, R.layout.item_vip gives local number 47, so case LAYOUT_ITEMVIP
   * runs, and a tag of "layout/item_vip_0" yields a new ItemVipBindingImpl.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId, including 0 or a negative value, has no entry, so the lookup returns 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a positive local number falls into the switch. Anything else goes straight to the null
    // return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case. The binding is chosen by the pair of local
      // layout number and tag string, not by the tag alone.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a RuntimeException before any case
      // runs. So a missing tag and a wrong tag give different exception types.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so control never falls through to the next
      // case. The switch has no default, but layoutIds only yields values 1 to 49, and each of
      // those has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVESTBUYVIP: {
          // Calling equals on the literal keeps the comparison null-tolerant. A tag that is not a
          // String, such as an Integer, simply fails the match and reaches the throw below.
          if ("layout/activity_vest_buy_vip_0".equals(tag)) {
            return new ActivityVestBuyVipBindingImpl(component, view);
          }
          // The message includes the tag that was received, so a layout inflated with a different
          // tag shows the actual value in the stack trace.
          throw new IllegalArgumentException("The tag for activity_vest_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVESTDOWNLOAD: {
          if ("layout/activity_vest_download_0".equals(tag)) {
            return new ActivityVestDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vest_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVESTMAIN: {
          if ("layout/activity_vest_main_0".equals(tag)) {
            return new ActivityVestMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vest_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVESTRANK: {
          if ("layout/activity_vest_rank_0".equals(tag)) {
            return new ActivityVestRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vest_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVESTRANKDETAIL: {
          if ("layout/activity_vest_rank_detail_0".equals(tag)) {
            return new ActivityVestRankDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vest_rank_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVESTRANKDETAILNEW: {
          if ("layout/activity_vest_rank_detail_new_0".equals(tag)) {
            return new ActivityVestRankDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vest_rank_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVESTSEARCH: {
          if ("layout/activity_vest_search_0".equals(tag)) {
            return new ActivityVestSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vest_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVESTVIDEODETAIL: {
          if ("layout/activity_vest_video_detail_0".equals(tag)) {
            return new ActivityVestVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vest_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVESTVIDEOSAMPLECALLIN: {
          if ("layout/activity_vest_video_sample_call_in_0".equals(tag)) {
            return new ActivityVestVideoSampleCallInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vest_video_sample_call_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVESTVIDEOSAMPLERINGTONE: {
          if ("layout/activity_vest_video_sample_ringtone_0".equals(tag)) {
            return new ActivityVestVideoSampleRingtoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vest_video_sample_ringtone is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGLAYOUT: {
          if ("layout/dialog_loading_layout_0".equals(tag)) {
            return new DialogLoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPARENTALCONTROLSHOW: {
          if ("layout/dialog_parental_control_show_0".equals(tag)) {
            return new DialogParentalControlShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_parental_control_show is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLAYPOP: {
          if ("layout/dialog_play_pop_0".equals(tag)) {
            return new DialogPlayPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_play_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESSLAYOUT: {
          if ("layout/dialog_progress_layout_0".equals(tag)) {
            return new DialogProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOMOVETIP: {
          if ("layout/dialog_video_move_tip_0".equals(tag)) {
            return new DialogVideoMoveTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_move_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIP: {
          if ("layout/dialog_vip_0".equals(tag)) {
            return new DialogVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWATCHVIDEOAD: {
          if ("layout/dialog_watch_video_ad_0".equals(tag)) {
            return new DialogWatchVideoAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_watch_video_ad is invalid. Received: " + tag);
        }
        // The expected tag string must be identical to the key used for the same layout in
        // InnerLayoutIdLookup. Otherwise getLayoutId and getDataBinder disagree about this layout.
        case  LAYOUT_FRAGMENTCALLUP2: {
          if ("layout/fragment_call_up_2_0".equals(tag)) {
            return new FragmentCallUp2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_up_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTLIST: {
          if ("layout/fragment_collect_list_0".equals(tag)) {
            return new FragmentCollectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENDLIST: {
          if ("layout/fragment_commend_list_0".equals(tag)) {
            return new FragmentCommendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_commend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAY: {
          if ("layout/fragment_play_0".equals(tag)) {
            return new FragmentPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANDOMLIST: {
          if ("layout/fragment_random_list_0".equals(tag)) {
            return new FragmentRandomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_random_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVESTCOLORFULRINGTONE: {
          if ("layout/fragment_vest_colorful_ringtone_0".equals(tag)) {
            return new FragmentVestColorfulRingtoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vest_colorful_ringtone is invalid. Received: " + tag);
        }
        // This case's tag check and constructor use the layout name exactly as it is spelled in
        // the resource id, so renaming the resource means changing this string as well.
        case  LAYOUT_FRAGMENTVESTCOLORFULRINGTONGLIST: {
          if ("layout/fragment_vest_colorful_ringtong_list_0".equals(tag)) {
            return new FragmentVestColorfulRingtongListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vest_colorful_ringtong_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVESTGUIDEPAGE: {
          if ("layout/fragment_vest_guide_page_0".equals(tag)) {
            return new FragmentVestGuidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vest_guide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVESTHOME: {
          if ("layout/fragment_vest_home_0".equals(tag)) {
            return new FragmentVestHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vest_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVESTMINE: {
          if ("layout/fragment_vest_mine_0".equals(tag)) {
            return new FragmentVestMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vest_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVESTVIDEO: {
          if ("layout/fragment_vest_video_0".equals(tag)) {
            return new FragmentVestVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vest_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVESTVIDEOPAGER: {
          if ("layout/fragment_vest_video_pager_0".equals(tag)) {
            return new FragmentVestVideoPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vest_video_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERDETAIL: {
          if ("layout/fragment_wall_paper_detail_0".equals(tag)) {
            return new FragmentWallPaperDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wall_paper_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERLIST: {
          if ("layout/fragment_wall_paper_list_0".equals(tag)) {
            return new FragmentWallPaperListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wall_paper_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERSQUARE: {
          if ("layout/fragment_wall_paper_square_0".equals(tag)) {
            return new FragmentWallPaperSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wall_paper_square is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKS: {
          if ("layout/fragment_works_0".equals(tag)) {
            return new FragmentWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_works is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKSLIST: {
          if ("layout/fragment_works_list_0".equals(tag)) {
            return new FragmentWorksListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_works_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER: {
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTRING: {
          if ("layout/item_collect_ring_0".equals(tag)) {
            return new ItemCollectRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_ring is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOAD: {
          if ("layout/item_download_0".equals(tag)) {
            return new ItemDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDEPAGE: {
          if ("layout/item_guide_page_0".equals(tag)) {
            return new ItemGuidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEORDER: {
          if ("layout/item_home_order_0".equals(tag)) {
            return new ItemHomeOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKLIST: {
          if ("layout/item_rank_list_0".equals(tag)) {
            return new ItemRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_list is invalid. Received: " + tag);
        }
        // Local number 41 maps to ItemRankListTop3BindingImpl. The tag must be the full resource
        // name followed by _0.
        case  LAYOUT_ITEMRANKLISTTOP3: {
          if ("layout/item_rank_list_top_3_0".equals(tag)) {
            return new ItemRankListTop3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_list_top_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRINGTONE: {
          if ("layout/item_ringtone_0".equals(tag)) {
            return new ItemRingtoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ringtone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRINGTONELABEL: {
          if ("layout/item_ringtone_label_0".equals(tag)) {
            return new ItemRingtoneLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ringtone_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRINGTONENEW: {
          if ("layout/item_ringtone_new_0".equals(tag)) {
            return new ItemRingtoneNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ringtone_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVESTVIDEOPLAY: {
          if ("layout/item_vest_video_play_0".equals(tag)) {
            return new ItemVestVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vest_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPER: {
          if ("layout/item_wall_paper_0".equals(tag)) {
            return new ItemWallPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wall_paper is invalid. Received: " + tag);
        }
        // Local number 49 is the final case. It completes the one-to-one match between the 49
        // layoutIds values and the cases of this switch.
        case  LAYOUT_ITEMWORKSLAYOUT: {
          if ("layout/item_works_layout_0".equals(tag)) {
            return new ItemWorksLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_works_layout is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the lookup gave 0, meaning the layout belongs to none of the 49
    // entries. Returning null rather than throwing tells the caller that this mapper does not
    // handle the layout.
    return null;
  }

  /**
   * Takes several root views for one layout. It returns null for a null or empty array. For a
   * known layout whose first view has no tag, it throws a RuntimeException. In every other case it
   * also returns null, so none of the 49 layouts gets a binding through this method.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for a null or empty array first prevents views[0] below from throwing on a null
    // array or an index out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
      // The same layoutIds lookup as in the single-view method: an unknown layout gives 0 and
      // skips the tag check.
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only the first view's tag is checked. Tags on views[1] onward are never read.
        final Object tag = views[0].getTag();
        // This mirrors the single-view method, which also throws a RuntimeException when the tag
        // is missing.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    // Reached for unknown layouts and for known layouts whose first view has a tag. No binding
    // object is built in either case.
    return null;
  }

  /**
   * Turns a root-view tag string back into a layout resource id. It returns 0 for a null tag or
   * for a tag with no entry. For example, "layout/item_banner_0" gives R.layout.item_banner, while
   * "layout/item_banner" without the _0 suffix gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns early with 0. A null key would not match any entry anyway, but the early
    // return skips the map lookup.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, so the lookup result is kept as a boxed Integer
    // to detect that case before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so the null case is mapped to 0
    // first. Callers must therefore treat 0 as "no layout", which matches the rule that resource
    // ids are never 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id. Any id outside 0 to 23 gives null,
   * because SparseArray.get returns null for a key it does not hold. For example, 22 gives
   * "viewModel" and 0 gives "_all".
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested static class, so its table is filled only when it is first used, which is the first
   * convertBrIdToString call. It is not filled when the outer class loads.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 24 matches the ids 0 to 23 put below. The ids are contiguous, and their names are
     * in alphabetical order after "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Id 0 is paired with "_all" rather than with a named variable, so a lookup of 0 never
      // yields one of the other 23 names.
      sKeys.put(0, "_all");
      sKeys.put(1, "imgRs");
      sKeys.put(2, "inPlaying");
      sKeys.put(3, "isMenu");
      sKeys.put(4, "isPlaying");
      sKeys.put(5, "item");
      sKeys.put(6, "labels");
      sKeys.put(7, "loadMoreState");
      sKeys.put(8, "onClickBack");
      sKeys.put(9, "onClickCancel");
      sKeys.put(10, "onClickClose");
      sKeys.put(11, "onClickConfirm");
      sKeys.put(12, "onClickJump");
      sKeys.put(13, "onClickListener");
      sKeys.put(14, "onItemClickListener");
      sKeys.put(15, "onLoginClickListener");
      sKeys.put(16, "onRankItemClick");
      sKeys.put(17, "page");
      sKeys.put(18, "position");
      sKeys.put(19, "selectedItem");
      sKeys.put(20, "title");
      sKeys.put(21, "url");
      sKeys.put(22, "viewModel");
      // The last entry is 23, so 24 is the smallest id for which convertBrIdToString returns null.
      sKeys.put(23, "vm");
    }
  }

  /**
   * Another lazily filled holder: its table is filled on the first getLayoutId call with a
   * non-null tag. The strings it uses as keys are the same literals that getDataBinder compares
   * against, which keeps the two directions consistent.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Its 49 entries mirror layoutIds one for one. The key is the full tag string and the value is
     * the R.layout id, not the local number.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Each key has the form "layout/" plus the resource name plus "_0". Lookups are exact and
      // case-sensitive, so "Layout/activity_vest_buy_vip_0" gives 0.
      sKeys.put("layout/activity_vest_buy_vip_0", R.layout.activity_vest_buy_vip);
      sKeys.put("layout/activity_vest_download_0", R.layout.activity_vest_download);
      sKeys.put("layout/activity_vest_main_0", R.layout.activity_vest_main);
      sKeys.put("layout/activity_vest_rank_0", R.layout.activity_vest_rank);
      sKeys.put("layout/activity_vest_rank_detail_0", R.layout.activity_vest_rank_detail);
      sKeys.put("layout/activity_vest_rank_detail_new_0", R.layout.activity_vest_rank_detail_new);
      sKeys.put("layout/activity_vest_search_0", R.layout.activity_vest_search);
      sKeys.put("layout/activity_vest_video_detail_0", R.layout.activity_vest_video_detail);
      sKeys.put("layout/activity_vest_video_sample_call_in_0", R.layout.activity_vest_video_sample_call_in);
      sKeys.put("layout/activity_vest_video_sample_ringtone_0", R.layout.activity_vest_video_sample_ringtone);
      sKeys.put("layout/dialog_loading_layout_0", R.layout.dialog_loading_layout);
      sKeys.put("layout/dialog_parental_control_show_0", R.layout.dialog_parental_control_show);
      sKeys.put("layout/dialog_play_pop_0", R.layout.dialog_play_pop);
      sKeys.put("layout/dialog_progress_layout_0", R.layout.dialog_progress_layout);
      sKeys.put("layout/dialog_video_move_tip_0", R.layout.dialog_video_move_tip);
      sKeys.put("layout/dialog_vip_0", R.layout.dialog_vip);
      sKeys.put("layout/dialog_watch_video_ad_0", R.layout.dialog_watch_video_ad);
      // The tag "layout/fragment_call_up_2_0" has the resource's own trailing _2 kept before the
      // added _0. Dropping either part makes getLayoutId return 0.
      sKeys.put("layout/fragment_call_up_2_0", R.layout.fragment_call_up_2);
      sKeys.put("layout/fragment_collect_list_0", R.layout.fragment_collect_list);
      sKeys.put("layout/fragment_commend_list_0", R.layout.fragment_commend_list);
      sKeys.put("layout/fragment_play_0", R.layout.fragment_play);
      sKeys.put("layout/fragment_random_list_0", R.layout.fragment_random_list);
      sKeys.put("layout/fragment_vest_colorful_ringtone_0", R.layout.fragment_vest_colorful_ringtone);
      sKeys.put("layout/fragment_vest_colorful_ringtong_list_0", R.layout.fragment_vest_colorful_ringtong_list);
      sKeys.put("layout/fragment_vest_guide_page_0", R.layout.fragment_vest_guide_page);
      sKeys.put("layout/fragment_vest_home_0", R.layout.fragment_vest_home);
      sKeys.put("layout/fragment_vest_mine_0", R.layout.fragment_vest_mine);
      sKeys.put("layout/fragment_vest_video_0", R.layout.fragment_vest_video);
      sKeys.put("layout/fragment_vest_video_pager_0", R.layout.fragment_vest_video_pager);
      sKeys.put("layout/fragment_wall_paper_detail_0", R.layout.fragment_wall_paper_detail);
      sKeys.put("layout/fragment_wall_paper_list_0", R.layout.fragment_wall_paper_list);
      sKeys.put("layout/fragment_wall_paper_square_0", R.layout.fragment_wall_paper_square);
      sKeys.put("layout/fragment_works_0", R.layout.fragment_works);
      sKeys.put("layout/fragment_works_list_0", R.layout.fragment_works_list);
      sKeys.put("layout/item_banner_0", R.layout.item_banner);
      sKeys.put("layout/item_collect_ring_0", R.layout.item_collect_ring);
      sKeys.put("layout/item_download_0", R.layout.item_download);
      sKeys.put("layout/item_guide_page_0", R.layout.item_guide_page);
      sKeys.put("layout/item_home_order_0", R.layout.item_home_order);
      sKeys.put("layout/item_rank_list_0", R.layout.item_rank_list);
      // As with the call_up_2 key, the _3 that belongs to the resource name stays in the tag, and
      // the _0 suffix follows it.
      sKeys.put("layout/item_rank_list_top_3_0", R.layout.item_rank_list_top_3);
      sKeys.put("layout/item_ringtone_0", R.layout.item_ringtone);
      sKeys.put("layout/item_ringtone_label_0", R.layout.item_ringtone_label);
      sKeys.put("layout/item_ringtone_new_0", R.layout.item_ringtone_new);
      sKeys.put("layout/item_vest_video_play_0", R.layout.item_vest_video_play);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/item_vip_0", R.layout.item_vip);
      sKeys.put("layout/item_wall_paper_0", R.layout.item_wall_paper);
      // This is the 49th key, which brings this table to the same size as layoutIds. A layout
      // present in one table but missing from the other would resolve in one direction only.
      sKeys.put("layout/item_works_layout_0", R.layout.item_works_layout);
    }
  }
}
