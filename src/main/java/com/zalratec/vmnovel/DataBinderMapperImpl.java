/*
 * Lets the data-binding runtime find the binding class of a layout. The static block registers
 * each layout once in three tables, all filled when the class loads and only read afterwards.
 * getDataBinder checks an inflated root's tag against the registered name and builds the binding
 * through its factory. getLayoutId does the reverse lookup from a tag to a layout id, and
 * convertBrIdToString turns BR ids into names.
 */
package com.zalratec.vmnovel;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * Maps each data-binding layout to its concrete binding class (what the binding compiler would generate).
 *
 * <p>To register a layout, add one line to the static block below:
 * <pre>    add(R.layout.it_rank_title, "it_rank_title", RankTitleBindingImpl::new);</pre>
 * (the layout id, the layout's file name, and the concrete binding's (DataBindingComponent, View) constructor).
 * The layout's root must carry {@code android:tag="layout/<file name>_0"}.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /** Creates the binding of an inflated layout root. */
  interface BindingFactory {
    /**
     * Matches a binding's (DataBindingComponent, View) constructor, so a constructor reference
     * such as HomeBinding::new can serve as the factory.
     */
    ViewDataBinding create(DataBindingComponent bindingComponent, View root);
  }

  /**
   * Maps a layout id to its file name, which getDataBinder uses to rebuild the tag it expects.
   */
  private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();
  /**
   * Maps a layout id to the factory that builds its binding. A layout missing here makes
   * getDataBinder return null.
   */
  private static final SparseArray<BindingFactory> FACTORIES = new SparseArray<>();
  /**
   * Maps a tag to a layout id, for example "layout/at_home_0" to R.layout.at_home.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<>();
  /**
   * Indexed by the BR ids, so the order must follow BR: 0 is _all, 1 is itemBinding and 2 is
   * viewModel.
   */
  private static final String[] BR_NAMES = {"_all", "itemBinding", "viewModel"};

  static {
    // one line per layout: add(R.layout.<name>, "<name>", <ConcreteBinding>::new);
    add(R.layout.at_launch, "at_launch", com.zalratec.vmnovel.databinding.LaunchBinding::new);
    add(R.layout.at_home, "at_home", com.zalratec.vmnovel.databinding.HomeBinding::new);
    add(R.layout.at_user_prefs, "at_user_prefs", com.zalratec.vmnovel.databinding.ActivityUserPrefsBindingImpl::new);
    add(R.layout.vw_no_net, "vw_no_net", com.zalratec.vmnovel.databinding.NoNetBinding::new);
    add(R.layout.at_setting, "at_setting", com.zalratec.vmnovel.databinding.SettingBindingImpl::new);
    add(R.layout.at_vip, "at_vip", com.zalratec.vmnovel.databinding.AtVipBinding::new);
    add(R.layout.at_vip2, "at_vip2", com.zalratec.vmnovel.databinding.AtVip2Binding::new);
    add(R.layout.at_vip3, "at_vip3", com.zalratec.vmnovel.databinding.AtVip3Binding::new);
    add(R.layout.at_vip4, "at_vip4", com.zalratec.vmnovel.databinding.AtVip4Binding::new);
    add(R.layout.it_vipat_product2, "it_vipat_product2", com.zalratec.vmnovel.databinding.ItVipProductBindingImpl::new);
    add(R.layout.it_gdt_ad_container, "it_gdt_ad_container", com.zalratec.vmnovel.databinding.ItGdtAdContainerBindingImpl::new);
    add(R.layout.it_inner_ad, "it_inner_ad", com.zalratec.vmnovel.databinding.ItInnerAdBinding::new);
    add(R.layout.fg_invite_code, "fg_invite_code", com.zalratec.vmnovel.databinding.InviteCodeBindingImpl::new);
    add(R.layout.fg_mine, "fg_mine", com.zalratec.vmnovel.databinding.FragmentMineBindingImpl::new);
    add(R.layout.fg_mine_1, "fg_mine_1", com.zalratec.vmnovel.databinding.FgMine1BindingImpl::new);
    add(R.layout.fg_mine_3, "fg_mine_3", com.zalratec.vmnovel.databinding.FgMine3BindingImpl::new);
    add(R.layout.fg_mine_5, "fg_mine_5", com.zalratec.vmnovel.databinding.FgMine5BindingImpl::new);
    add(R.layout.vw_title_bar, "vw_title_bar", com.zalratec.vmnovel.databinding.TitleBarBinding::new);
    add(R.layout.it_bookrack_list, "it_bookrack_list", com.zalratec.vmnovel.databinding.ItBookrackListBindingImpl::new);
    add(R.layout.it_bookrack_list_4, "it_bookrack_list_4", com.zalratec.vmnovel.databinding.ItBookrackList4BindingImpl::new);
    add(R.layout.it_bookrack_grid_2, "it_bookrack_grid_2", com.zalratec.vmnovel.databinding.ItBookrackGridBindingImpl::new);
    add(R.layout.fg_book_rack_2, "fg_book_rack_2", com.zalratec.vmnovel.databinding.FgBookRack2BindingImpl::new);
    add(R.layout.fg_book_rack_4, "fg_book_rack_4", com.zalratec.vmnovel.databinding.FgBookRack4BindingImpl::new);
    add(R.layout.at_history, "at_history", com.zalratec.vmnovel.databinding.ActivityHistoryBindingImpl::new);
    add(R.layout.at_detail, "at_detail", com.zalratec.vmnovel.databinding.AtDetailBinding::new);
    add(R.layout.activity_detail, "activity_detail", com.zalratec.vmnovel.databinding.ActivityDetailBindingImpl::new);
    add(R.layout.detail_chapter_drawer, "detail_chapter_drawer", com.zalratec.vmnovel.databinding.DetailChapterBinding::new);
    add(R.layout.header_detail, "header_detail", com.zalratec.vmnovel.databinding.HeaderDetailBindingImpl::new);
    add(R.layout.header_detail_2, "header_detail_2", com.zalratec.vmnovel.databinding.HeaderDetail2BindingImpl::new);
    add(R.layout.it_detail_first_chapter, "it_detail_first_chapter", com.zalratec.vmnovel.databinding.DetailFirstChapterBindingImpl::new);
    add(R.layout.it_detail_comment_2, "it_detail_comment_2", com.zalratec.vmnovel.databinding.ItDetailComment2BindingImpl::new);
    add(R.layout.it_detail_recommend, "it_detail_recommend", com.zalratec.vmnovel.databinding.DetailRecommendBinding::new);
    add(R.layout.it_detail_catalog, "it_detail_catalog", com.zalratec.vmnovel.databinding.DetailCatalogBinding::new);
    add(R.layout.at_player_detail, "at_player_detail", com.zalratec.vmnovel.databinding.PlayerDetailBindingImpl::new);
    add(R.layout.at_listen_book, "at_listen_book", com.zalratec.vmnovel.databinding.AtListenBookBinding::new);
    add(R.layout.at_read_settings, "at_read_settings", com.zalratec.vmnovel.databinding.ActivityReadSettingsBinding::new);
    add(R.layout.it_book_info, "it_book_info", com.zalratec.vmnovel.databinding.BookInfoBindingImpl::new);
    add(R.layout.it_book_info_3, "it_book_info_3", com.zalratec.vmnovel.databinding.ItBookInfo3BindingImpl::new);
    add(R.layout.item_sc_topic, "item_sc_topic", com.zalratec.vmnovel.databinding.ItemScTopicBindingImpl::new);
    add(R.layout.fg_recyclerview_refresh, "fg_recyclerview_refresh", com.zalratec.vmnovel.databinding.FgRecyclerviewRefreshBindingImpl::new);
    add(R.layout.fg_player, "fg_player", com.zalratec.vmnovel.databinding.FragmentPlayerBinding::new);
    add(R.layout.at_classify_rank, "at_classify_rank", com.zalratec.vmnovel.databinding.ActivityClassifyRankBindingImpl::new);
    add(R.layout.fg_classify, "fg_classify", com.zalratec.vmnovel.databinding.FgClassifyBindingImpl::new);
    add(R.layout.it_classfy_5, "it_classfy_5", com.zalratec.vmnovel.databinding.ItClassifyBindingImpl::new);
    add(R.layout.fg_classify_2, "fg_classify_2", com.zalratec.vmnovel.databinding.FgClassify2BindingImpl::new);
    add(R.layout.fg_rank, "fg_rank", com.zalratec.vmnovel.databinding.RankBindingImpl::new);
    add(R.layout.it_rank_title, "it_rank_title", com.zalratec.vmnovel.databinding.RankTitleBindingImpl::new);
    add(R.layout.fg_rank_2, "fg_rank_2", com.zalratec.vmnovel.databinding.FgRank2BindingImpl::new);
    // The binding class needn't be named after its layout (fg_rank_6 uses RankTabBindingImpl);
    // only the constructor's shape matters.
    add(R.layout.fg_rank_6, "fg_rank_6", com.zalratec.vmnovel.databinding.RankTabBindingImpl::new);
    add(R.layout.fg_rank_6_child, "fg_rank_6_child", com.zalratec.vmnovel.databinding.Rank6ChildBindingImpl::new);
    add(R.layout.fg_classifyrank_5, "fg_classifyrank_5", com.zalratec.vmnovel.databinding.FgClassifyrank5BindingImpl::new);
    add(R.layout.fg_classifyrank_2, "fg_classifyrank_2", com.zalratec.vmnovel.databinding.FgClassifyrank2BindingImpl::new);
  }

  /**
   * All three tables are keyed the same way, so adding a layout id twice makes the later call's
   * entries win everywhere. Two layouts registered under the same name share one tag key.
   */
  private static void add(int layoutId, String name, BindingFactory factory) {
    LAYOUT_NAMES.put(layoutId, name);
    FACTORIES.put(layoutId, factory);
    // The tag is built exactly as at the check in getDataBinder, and the two must stay identical.
    LAYOUT_IDS_BY_TAG.put("layout/" + name + "_0", layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    BindingFactory factory = FACTORIES.get(layoutId);
    // Returns null for any layout this mapper did not register.
    if (factory == null) {
      return null;
    }
    Object tag = view.getTag();
    // The root must carry a tag, because the tag is what identifies which layout was inflated.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    String name = LAYOUT_NAMES.get(layoutId);
    // Only the exact string is accepted. For at_home that is "layout/at_home_0"; a root tagged
    // "layout/at_home_1", or one whose tag is not a String, throws.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    return factory.create(bindingComponent, view);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both end up as 0.
    Integer layoutId = tag == null ? null : LAYOUT_IDS_BY_TAG.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Any id outside 0..2 gives null; for example, 2 gives "viewModel".
    return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
  }
}
