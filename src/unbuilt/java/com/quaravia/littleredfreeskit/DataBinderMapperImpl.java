/*
 * Turns this module's layout resources into view-binding objects and answers the matching reverse
 * lookups. INTERNAL_LAYOUT_ID_LOOKUP maps each R.layout id to a local number from 1 to 20.
 * getDataBinder uses that number to pick a case, checks the root view's tag string against the
 * expected "layout/<name>_0", and only then builds the binding class for that layout. getLayoutId
 * goes the other way, from a tag string back to an R.layout id, and convertBrIdToString turns a
 * binding-variable id into its name. All three tables are filled in static initializers when their
 * class loads and are only read afterwards.
 */
package com.quaravia.littleredfreeskit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaravia.littleredfreeskit.databinding.ActivityMainBindingImpl;
import com.quaravia.littleredfreeskit.databinding.DialogDeleteBindingImpl;
import com.quaravia.littleredfreeskit.databinding.DialogTeenPwdBindingImpl;
import com.quaravia.littleredfreeskit.databinding.FragmentCategoryBindingImpl;
import com.quaravia.littleredfreeskit.databinding.FragmentCollectionBindingImpl;
import com.quaravia.littleredfreeskit.databinding.FragmentDramaBindingImpl;
import com.quaravia.littleredfreeskit.databinding.FragmentDramaDetailBindingImpl;
import com.quaravia.littleredfreeskit.databinding.FragmentHistoryBindingImpl;
import com.quaravia.littleredfreeskit.databinding.FragmentHomeBindingImpl;
import com.quaravia.littleredfreeskit.databinding.FragmentIcpDramaBindingImpl;
import com.quaravia.littleredfreeskit.databinding.FragmentMineBindingImpl;
import com.quaravia.littleredfreeskit.databinding.FragmentSearchBindingImpl;
import com.quaravia.littleredfreeskit.databinding.FragmentTheaterBindingImpl;
import com.quaravia.littleredfreeskit.databinding.ItemAdBindingImpl;
import com.quaravia.littleredfreeskit.databinding.ItemDramaBindingImpl;
import com.quaravia.littleredfreeskit.databinding.ItemFavorBindingImpl;
import com.quaravia.littleredfreeskit.databinding.ItemHistoryBindingImpl;
import com.quaravia.littleredfreeskit.databinding.ItemIcpDramaBindingImpl;
import com.quaravia.littleredfreeskit.databinding.ItemSearchResultBindingImpl;
import com.quaravia.littleredfreeskit.databinding.ItemViewHistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Covers only the twenty layouts listed below. collectDependencies hands back the mappers of eight
 * other modules, so layouts outside this set are answered there rather than here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. That
   * 0 stands for "not one of this module's layouts", so no layout may be given 0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;
  private static final int LAYOUT_DIALOGDELETE = 2;
  private static final int LAYOUT_DIALOGTEENPWD = 3;
  private static final int LAYOUT_FRAGMENTCATEGORY = 4;
  private static final int LAYOUT_FRAGMENTCOLLECTION = 5;
  private static final int LAYOUT_FRAGMENTDRAMA = 6;
  private static final int LAYOUT_FRAGMENTDRAMADETAIL = 7;
  private static final int LAYOUT_FRAGMENTHISTORY = 8;
  private static final int LAYOUT_FRAGMENTHOME = 9;
  private static final int LAYOUT_FRAGMENTICPDRAMA = 10;
  private static final int LAYOUT_FRAGMENTMINE = 11;
  private static final int LAYOUT_FRAGMENTSEARCH = 12;
  private static final int LAYOUT_FRAGMENTTHEATER = 13;
  private static final int LAYOUT_ITEMAD = 14;
  private static final int LAYOUT_ITEMDRAMA = 15;
  private static final int LAYOUT_ITEMFAVOR = 16;
  private static final int LAYOUT_ITEMHISTORY = 17;
  private static final int LAYOUT_ITEMICPDRAMA = 18;
  private static final int LAYOUT_ITEMSEARCHRESULT = 19;
  private static final int LAYOUT_ITEMVIEWHISTORY = 20;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_* numbers above. The capacity of 20
   * is one slot per layout. The array is public and mutable, but nothing shown writes to it after
   * the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each put pairs a resource id with its local number, so entry order does not matter. A layout
    // added here also needs a LAYOUT_* constant, a switch case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, or one of the lookups will miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.dialog_teen_pwd, LAYOUT_DIALOGTEENPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.fragment_collection, LAYOUT_FRAGMENTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.fragment_drama, LAYOUT_FRAGMENTDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.fragment_drama_detail, LAYOUT_FRAGMENTDRAMADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.fragment_icp_drama, LAYOUT_FRAGMENTICPDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.fragment_theater, LAYOUT_FRAGMENTTHEATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.item_ad, LAYOUT_ITEMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.item_drama, LAYOUT_ITEMDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.item_favor, LAYOUT_ITEMFAVOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.item_icp_drama, LAYOUT_ITEMICPDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaravia.littleredfreeskit.R.layout.item_view_history, LAYOUT_ITEMVIEWHISTORY);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the R.layout.fragment_home id gives 9 and leads to the FragmentHomeBindingImpl
    // case. A layout id from another module gives 0, skips the whole block and ends in the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A known layout whose root view has no tag fails
      // here with a RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Values come only from the lookup table, so each number reaching this switch is 1 to 20 and
      // has a case. Each case accepts exactly one string, the "_0" tag, compared with equals so
      // that a null-safe literal sits on the left. Any other tag, such as another layout's tag or
      // a different suffix, throws IllegalArgumentException naming the expected layout and quoting
      // the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DialogDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEENPWD: {
          if ("layout/dialog_teen_pwd_0".equals(tag)) {
            return new DialogTeenPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_teen_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTION: {
          if ("layout/fragment_collection_0".equals(tag)) {
            return new FragmentCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMA: {
          if ("layout/fragment_drama_0".equals(tag)) {
            return new FragmentDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMADETAIL: {
          if ("layout/fragment_drama_detail_0".equals(tag)) {
            return new FragmentDramaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTICPDRAMA: {
          if ("layout/fragment_icp_drama_0".equals(tag)) {
            return new FragmentIcpDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_icp_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEATER: {
          if ("layout/fragment_theater_0".equals(tag)) {
            return new FragmentTheaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theater is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAD: {
          if ("layout/item_ad_0".equals(tag)) {
            return new ItemAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAMA: {
          if ("layout/item_drama_0".equals(tag)) {
            return new ItemDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVOR: {
          if ("layout/item_favor_0".equals(tag)) {
            return new ItemFavorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMICPDRAMA: {
          if ("layout/item_icp_drama_0".equals(tag)) {
            return new ItemIcpDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_icp_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULT: {
          if ("layout/item_search_result_0".equals(tag)) {
            return new ItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWHISTORY: {
          if ("layout/item_view_history_0".equals(tag)) {
            return new ItemViewHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id either
    // returns a binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] is never read on empty
    // input.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag still throws.
      // Otherwise this method ends in null on every path, including for the twenty layouts the
      // single-view overload binds.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two cases
    // apart.
    if (tag == null) {
      return 0;
    }
    // Only "_0" tags are registered. For example, "layout/item_ad_0" yields R.layout.item_ad,
    // while "layout/item_ad_1" misses and becomes 0. A non-null Integer is unboxed to its int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. For example, 24 gives "viewModel",
    // while 26 or -1 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added. Each call creates new mapper instances
    // rather than reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.oblalio.free.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    result.add(new com.ralveza.ast.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable ids 0 to 25 and their names. It is read only by convertBrIdToString.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Names are in alphabetical order, with "_all" first, and each id is its position in that
      // order. Inserting a name therefore shifts the ids of every name after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "imgRs");
      sKeys.put(2, "inPlaying");
      sKeys.put(3, "isMenu");
      sKeys.put(4, "isPlaying");
      sKeys.put(5, "item");
      sKeys.put(6, "itemClick");
      sKeys.put(7, "labels");
      sKeys.put(8, "loadMoreState");
      sKeys.put(9, "onClickBack");
      sKeys.put(10, "onClickCancel");
      sKeys.put(11, "onClickClose");
      sKeys.put(12, "onClickConfirm");
      sKeys.put(13, "onClickJump");
      sKeys.put(14, "onClickListener");
      sKeys.put(15, "onItemClickListener");
      sKeys.put(16, "onLoginClickListener");
      sKeys.put(17, "onRankItemClick");
      sKeys.put(18, "page");
      sKeys.put(19, "position");
      sKeys.put(20, "selectedItem");
      sKeys.put(21, "selectedVideo");
      sKeys.put(22, "title");
      sKeys.put(23, "url");
      sKeys.put(24, "viewModel");
      sKeys.put(25, "vm");
    }
  }

  /**
   * Maps each tag string back to its R.layout id. The keys are exactly the literals that
   * getDataBinder compares against, so a tag renamed in one place but not the other makes
   * getDataBinder throw for a view that getLayoutId still resolves.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Twenty entries, one per layout, each with the "_0" suffix. No key is repeated, so no later
      // put overwrites an earlier one.
      sKeys.put("layout/activity_main_0", com.quaravia.littleredfreeskit.R.layout.activity_main);
      sKeys.put("layout/dialog_delete_0", com.quaravia.littleredfreeskit.R.layout.dialog_delete);
      sKeys.put("layout/dialog_teen_pwd_0", com.quaravia.littleredfreeskit.R.layout.dialog_teen_pwd);
      sKeys.put("layout/fragment_category_0", com.quaravia.littleredfreeskit.R.layout.fragment_category);
      sKeys.put("layout/fragment_collection_0", com.quaravia.littleredfreeskit.R.layout.fragment_collection);
      sKeys.put("layout/fragment_drama_0", com.quaravia.littleredfreeskit.R.layout.fragment_drama);
      sKeys.put("layout/fragment_drama_detail_0", com.quaravia.littleredfreeskit.R.layout.fragment_drama_detail);
      sKeys.put("layout/fragment_history_0", com.quaravia.littleredfreeskit.R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", com.quaravia.littleredfreeskit.R.layout.fragment_home);
      sKeys.put("layout/fragment_icp_drama_0", com.quaravia.littleredfreeskit.R.layout.fragment_icp_drama);
      sKeys.put("layout/fragment_mine_0", com.quaravia.littleredfreeskit.R.layout.fragment_mine);
      sKeys.put("layout/fragment_search_0", com.quaravia.littleredfreeskit.R.layout.fragment_search);
      sKeys.put("layout/fragment_theater_0", com.quaravia.littleredfreeskit.R.layout.fragment_theater);
      sKeys.put("layout/item_ad_0", com.quaravia.littleredfreeskit.R.layout.item_ad);
      sKeys.put("layout/item_drama_0", com.quaravia.littleredfreeskit.R.layout.item_drama);
      sKeys.put("layout/item_favor_0", com.quaravia.littleredfreeskit.R.layout.item_favor);
      sKeys.put("layout/item_history_0", com.quaravia.littleredfreeskit.R.layout.item_history);
      sKeys.put("layout/item_icp_drama_0", com.quaravia.littleredfreeskit.R.layout.item_icp_drama);
      sKeys.put("layout/item_search_result_0", com.quaravia.littleredfreeskit.R.layout.item_search_result);
      sKeys.put("layout/item_view_history_0", com.quaravia.littleredfreeskit.R.layout.item_view_history);
    }
  }
}
