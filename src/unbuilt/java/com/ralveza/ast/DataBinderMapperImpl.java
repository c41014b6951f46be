/*
 * Resolves this module's inflated layouts to their binding classes for the androidx data binding
 * library. A layout resource id first becomes a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the one tag
 * string that layout accepts and builds the matching binding. getLayoutId works the other way,
 * from a tag string to a resource id through InnerLayoutIdLookup, and convertBrIdToString turns a
 * binding variable id into its name through InnerBrLookup. All three tables are static, filled
 * once in class initializers and afterwards only read, while collectDependencies returns seven
 * further mappers a caller can search past this one.
 */
package com.ralveza.ast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveza.ast.databinding.AstActivityCategoryBindingImpl;
import com.ralveza.ast.databinding.AstActivityClazzBindingImpl;
import com.ralveza.ast.databinding.AstActivityDetailsBindingImpl;
import com.ralveza.ast.databinding.AstActivityMovieRankBindingImpl;
import com.ralveza.ast.databinding.AstActivityPushBindingImpl;
import com.ralveza.ast.databinding.AstActivitySearchBindingImpl;
import com.ralveza.ast.databinding.AstActivityShortRankBindingImpl;
import com.ralveza.ast.databinding.AstFragmentHomeBindingImpl;
import com.ralveza.ast.databinding.AstFragmentTopicBindingImpl;
import com.ralveza.ast.databinding.AstItemCommunityRecBindingImpl;
import com.ralveza.ast.databinding.AstItemHomeHotBindingImpl;
import com.ralveza.ast.databinding.AstItemHomeLikeBindingImpl;
import com.ralveza.ast.databinding.AstItemHomePushBindingImpl;
import com.ralveza.ast.databinding.AstItemPushBannerBindingImpl;
import com.ralveza.ast.databinding.AstItemRankBindingImpl;
import com.ralveza.ast.databinding.AstItemRankSimpleBindingImpl;
import com.ralveza.ast.databinding.AstItemSearchBindingImpl;
import com.ralveza.ast.databinding.AstItemTagBindingImpl;
import com.ralveza.ast.databinding.AstItemTopicBindingImpl;
import com.ralveza.ast.databinding.FragmentCommunityBindingImpl;
import com.ralveza.ast.databinding.ItemCommunity2BindingImpl;
import com.ralveza.ast.databinding.ItemCommunityBindingImpl;
import com.ralveza.ast.databinding.ItemHomeHotBindingImpl;
import com.ralveza.ast.databinding.ItemHomeRecommendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own and every lookup goes through the static tables, so any
 * number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids run from 1 to 24 with no gaps and none is 0. SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder treats anything not above 0 as a layout it does not own. Each
   * id must match exactly one case in getDataBinder's switch.
   */
  private static final int LAYOUT_ASTACTIVITYCATEGORY = 1;
  private static final int LAYOUT_ASTACTIVITYCLAZZ = 2;
  private static final int LAYOUT_ASTACTIVITYDETAILS = 3;
  private static final int LAYOUT_ASTACTIVITYMOVIERANK = 4;
  private static final int LAYOUT_ASTACTIVITYPUSH = 5;
  private static final int LAYOUT_ASTACTIVITYSEARCH = 6;
  private static final int LAYOUT_ASTACTIVITYSHORTRANK = 7;
  private static final int LAYOUT_ASTFRAGMENTHOME = 8;
  private static final int LAYOUT_ASTFRAGMENTTOPIC = 9;
  private static final int LAYOUT_ASTITEMCOMMUNITYREC = 10;
  private static final int LAYOUT_ASTITEMHOMEHOT = 11;
  private static final int LAYOUT_ASTITEMHOMELIKE = 12;
  private static final int LAYOUT_ASTITEMHOMEPUSH = 13;
  private static final int LAYOUT_ASTITEMPUSHBANNER = 14;
  private static final int LAYOUT_ASTITEMRANK = 15;
  private static final int LAYOUT_ASTITEMRANKSIMPLE = 16;
  private static final int LAYOUT_ASTITEMSEARCH = 17;
  private static final int LAYOUT_ASTITEMTAG = 18;
  private static final int LAYOUT_ASTITEMTOPIC = 19;
  private static final int LAYOUT_FRAGMENTCOMMUNITY = 20;
  private static final int LAYOUT_ITEMCOMMUNITY = 21;
  private static final int LAYOUT_ITEMCOMMUNITY2 = 22;
  private static final int LAYOUT_ITEMHOMEHOT = 23;
  private static final int LAYOUT_ITEMHOMERECOMMEND = 24;

  // Maps layout resource ids to the local ids used in getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each layout is entered once; a resource id put twice would keep only the last local id. The
    // initial capacity of 24 equals the number of entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_activity_category, LAYOUT_ASTACTIVITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_activity_clazz, LAYOUT_ASTACTIVITYCLAZZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_activity_details, LAYOUT_ASTACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_activity_movie_rank, LAYOUT_ASTACTIVITYMOVIERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_activity_push, LAYOUT_ASTACTIVITYPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_activity_search, LAYOUT_ASTACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_activity_short_rank, LAYOUT_ASTACTIVITYSHORTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_fragment_home, LAYOUT_ASTFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_fragment_topic, LAYOUT_ASTFRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_item_community_rec, LAYOUT_ASTITEMCOMMUNITYREC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_item_home_hot, LAYOUT_ASTITEMHOMEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_item_home_like, LAYOUT_ASTITEMHOMELIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_item_home_push, LAYOUT_ASTITEMHOMEPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_item_push_banner, LAYOUT_ASTITEMPUSHBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_item_rank, LAYOUT_ASTITEMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_item_rank_simple, LAYOUT_ASTITEMRANKSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_item_search, LAYOUT_ASTITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_item_tag, LAYOUT_ASTITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ast_item_topic, LAYOUT_ASTITEMTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community, LAYOUT_ITEMCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community2, LAYOUT_ITEMCOMMUNITY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_hot, LAYOUT_ITEMHOMEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend, LAYOUT_ITEMHOMERECOMMEND);
  }

  /**
   * Builds the binding for a single-root layout. Example: a layoutId of R.layout.ast_item_tag maps
   * to local id 18, so only a root tag equal to "layout/ast_item_tag_0" yields an
   * AstItemTagBindingImpl. Any other non-null tag throws IllegalArgumentException with the
   * received tag in its message.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id comes back as 0 here, which skips the whole block and returns null
    // instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong to this mapper, so views from
      // other layouts are never required to carry one; a null tag on a known layout fails before
      // the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, and all 24 local ids have a case, so a
      // known id never reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ASTACTIVITYCATEGORY: {
          // equals is called on the string literal, so a tag of another type, such as an Integer,
          // simply fails the test and leads to the IllegalArgumentException rather than a
          // ClassCastException. The same holds for every case below.
          if ("layout/ast_activity_category_0".equals(tag)) {
            return new AstActivityCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_activity_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTACTIVITYCLAZZ: {
          if ("layout/ast_activity_clazz_0".equals(tag)) {
            return new AstActivityClazzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_activity_clazz is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTACTIVITYDETAILS: {
          if ("layout/ast_activity_details_0".equals(tag)) {
            return new AstActivityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTACTIVITYMOVIERANK: {
          if ("layout/ast_activity_movie_rank_0".equals(tag)) {
            return new AstActivityMovieRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_activity_movie_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTACTIVITYPUSH: {
          if ("layout/ast_activity_push_0".equals(tag)) {
            return new AstActivityPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_activity_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTACTIVITYSEARCH: {
          if ("layout/ast_activity_search_0".equals(tag)) {
            return new AstActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTACTIVITYSHORTRANK: {
          if ("layout/ast_activity_short_rank_0".equals(tag)) {
            return new AstActivityShortRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_activity_short_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTFRAGMENTHOME: {
          if ("layout/ast_fragment_home_0".equals(tag)) {
            return new AstFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTFRAGMENTTOPIC: {
          if ("layout/ast_fragment_topic_0".equals(tag)) {
            return new AstFragmentTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_fragment_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTITEMCOMMUNITYREC: {
          if ("layout/ast_item_community_rec_0".equals(tag)) {
            return new AstItemCommunityRecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_item_community_rec is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTITEMHOMEHOT: {
          if ("layout/ast_item_home_hot_0".equals(tag)) {
            return new AstItemHomeHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_item_home_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTITEMHOMELIKE: {
          if ("layout/ast_item_home_like_0".equals(tag)) {
            return new AstItemHomeLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_item_home_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTITEMHOMEPUSH: {
          if ("layout/ast_item_home_push_0".equals(tag)) {
            return new AstItemHomePushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_item_home_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTITEMPUSHBANNER: {
          if ("layout/ast_item_push_banner_0".equals(tag)) {
            return new AstItemPushBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_item_push_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTITEMRANK: {
          if ("layout/ast_item_rank_0".equals(tag)) {
            return new AstItemRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_item_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTITEMRANKSIMPLE: {
          if ("layout/ast_item_rank_simple_0".equals(tag)) {
            return new AstItemRankSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_item_rank_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTITEMSEARCH: {
          if ("layout/ast_item_search_0".equals(tag)) {
            return new AstItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTITEMTAG: {
          if ("layout/ast_item_tag_0".equals(tag)) {
            return new AstItemTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_item_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTITEMTOPIC: {
          if ("layout/ast_item_topic_0".equals(tag)) {
            return new AstItemTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ast_item_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITY: {
          if ("layout/fragment_community_0".equals(tag)) {
            return new FragmentCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITY: {
          if ("layout/item_community_0".equals(tag)) {
            return new ItemCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITY2: {
          if ("layout/item_community2_0".equals(tag)) {
            return new ItemCommunity2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHOT: {
          if ("layout/item_home_hot_0".equals(tag)) {
            return new ItemHomeHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMEND: {
          if ("layout/item_home_recommend_0".equals(tag)) {
            return new ItemHomeRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Handles layouts whose content is spread over several root views. Only views[0] is inspected:
   * for a known layout its tag must be non-null or a RuntimeException is thrown. On every path
   * that does not throw, the result is null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view method; an unknown id skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: a tag such as "layout/item_community2_0" becomes
   * R.layout.item_community2. A null tag, or any tag not among the 24 keys, yields 0, the same
   * value getDataBinder's lookup treats as unknown.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null test, since unboxing a missing entry would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id; for example, 14 gives "title" and 0 gives
   * "_all". Ids outside 0 to 17 return null, as SparseArray.get does for a missing key, and no
   * fallback name is built.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding seven mappers in a fixed order, the androidx base
   * adapters mapper first and then six mappers from other packages. The capacity of 7 matches the
   * number of entries added, and none of them is cached between calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.modulecommon.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable ids to names, read by convertBrIdToString. The keys are
   * consecutive from 0, and the capacity of 18 equals the number of entries.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 is kept for "_all", and ids 1 to 17 follow the remaining names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "imgRs");
      sKeys.put(2, "item");
      sKeys.put(3, "itemClick");
      sKeys.put(4, "loadMoreState");
      sKeys.put(5, "onClickBack");
      sKeys.put(6, "onClickCancel");
      sKeys.put(7, "onClickClose");
      sKeys.put(8, "onClickConfirm");
      sKeys.put(9, "onClickJump");
      sKeys.put(10, "page");
      sKeys.put(11, "position");
      sKeys.put(12, "selectedItem");
      sKeys.put(13, "selectedVideo");
      sKeys.put(14, "title");
      sKeys.put(15, "url");
      sKeys.put(16, "viewModel");
      sKeys.put(17, "vm");
    }
  }

  /**
   * Table from root-view tag strings to layout resource ids, read by getLayoutId. Its keys are the
   * same 24 strings that getDataBinder compares against. A layout added here must also go into
   * INTERNAL_LAYOUT_ID_LOOKUP and the switch with the same tag text, or a lookup in one direction
   * will succeed while the other fails.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/ast_activity_category_0", R.layout.ast_activity_category);
      sKeys.put("layout/ast_activity_clazz_0", R.layout.ast_activity_clazz);
      sKeys.put("layout/ast_activity_details_0", R.layout.ast_activity_details);
      sKeys.put("layout/ast_activity_movie_rank_0", R.layout.ast_activity_movie_rank);
      sKeys.put("layout/ast_activity_push_0", R.layout.ast_activity_push);
      sKeys.put("layout/ast_activity_search_0", R.layout.ast_activity_search);
      sKeys.put("layout/ast_activity_short_rank_0", R.layout.ast_activity_short_rank);
      sKeys.put("layout/ast_fragment_home_0", R.layout.ast_fragment_home);
      sKeys.put("layout/ast_fragment_topic_0", R.layout.ast_fragment_topic);
      sKeys.put("layout/ast_item_community_rec_0", R.layout.ast_item_community_rec);
      sKeys.put("layout/ast_item_home_hot_0", R.layout.ast_item_home_hot);
      sKeys.put("layout/ast_item_home_like_0", R.layout.ast_item_home_like);
      sKeys.put("layout/ast_item_home_push_0", R.layout.ast_item_home_push);
      sKeys.put("layout/ast_item_push_banner_0", R.layout.ast_item_push_banner);
      sKeys.put("layout/ast_item_rank_0", R.layout.ast_item_rank);
      sKeys.put("layout/ast_item_rank_simple_0", R.layout.ast_item_rank_simple);
      sKeys.put("layout/ast_item_search_0", R.layout.ast_item_search);
      sKeys.put("layout/ast_item_tag_0", R.layout.ast_item_tag);
      sKeys.put("layout/ast_item_topic_0", R.layout.ast_item_topic);
      sKeys.put("layout/fragment_community_0", R.layout.fragment_community);
      sKeys.put("layout/item_community_0", R.layout.item_community);
      sKeys.put("layout/item_community2_0", R.layout.item_community2);
      sKeys.put("layout/item_home_hot_0", R.layout.item_home_hot);
      sKeys.put("layout/item_home_recommend_0", R.layout.item_home_recommend);
    }
  }
}
