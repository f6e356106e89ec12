/*
 * Maps layout tags and layout resource ids to data binding objects through two switch tables.
 * getLayoutId strips nothing and parses nothing: it compares the whole tag string against fixed
 * literals and returns the matching R.layout constant, or 0 when the tag is null or unknown.
 * getDataBinder takes such an id together with an inflated root view and hands both, along with
 * the component, to the static bind of the class chosen for that id, or returns null. The methods
 * share no state, and the id returned by the first is exactly the key the second switches on, so a
 * tag that misses gives a null binding. The array overload returns null for all input.
 */
package android.databinding;

import android.view.View;

 /**
  * Lookup tables for the data binding layer. One maps a layout resource id to the generated
  * binding for an inflated view. The other maps a layout tag string back to its resource id. Both
  * tables list the same 135 layouts. A layout added to or removed from one must be changed in the
  * other too, or a tag will resolve to an id that then binds to null.
  */
 class DataBinderMapper {
  /**
   * Being static final with a constant initializer, 16 is a compile-time constant. Code in this
   * package that reads it gets the value copied in when that code is compiled, so a new value
   * reaches such code only after it is recompiled too.
   */
  final static int TARGET_MIN_SDK = 16;
  /**
   * The class keeps no instance fields, so every instance answers both lookups the same way and
   * each result depends only on the arguments passed. Creating one per call or sharing a single
   * instance gives identical results, since the class holds no mutable state of its own for calls
   * to interfere through.
   */
  public DataBinderMapper() {
  }
  // Binds the inflated view to the generated binding class for the given layout; null for unknown layouts.
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view,  int layoutId) {
    // The case labels are R.layout fields, and a Java switch accepts them only while they are
    // compile-time constants. If the ids stop being final constants, this switch no longer
    // compiles and would need an if-else chain. Two listed layouts can never share an id here,
    // since duplicate case labels are a compile error.
    switch(layoutId) {
        // Each case passes the view and the given component unchanged to the static bind of its
        // binding class. This method does not check that the view was inflated from the layout
        // named in the case.
        case com.fentefen.mall.R.layout.bind_phone_number_activity:
            // Most class names in this table follow one pattern: split the layout name at
            // underscores, capitalize each piece and append Binding. Here
            // bind_phone_number_activity becomes Bind + Phone + Number + Activity + Binding, which
            // is BindPhoneNumberActivityBinding. The pairs flagged further down do not follow it,
            // so check the class name itself rather than rebuilding it from the layout name.
            return com.fentefen.mall.BindPhoneNumberActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.common_notice_dialog:
            // The declared return type is the common ViewDataBinding, so a caller that needs
            // CommonNoticeDialogBinding must cast the result. A cast to the class of some other
            // case still compiles but throws ClassCastException at run time, because this case
            // only ever returns what CommonNoticeDialogBinding.bind gives back.
            return com.fentefen.mall.CommonNoticeDialogBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.common_toolbar:
            // Each case ends in return, so control never runs on into the case below it and no
            // break is needed. A new case written without a return would fall through and bind the
            // view with the next case's class instead of its own, with no error from the compiler.
            return com.fentefen.mall.CommonToolbarBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.dialog_progress:
            // A dialog layout is keyed the same way as an activity, fragment or list item. The
            // switch sees only an int, so it makes no distinction by the kind of screen that
            // inflated the view.
            return com.fentefen.mall.DialogProgressBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.discovery_add_goods_activity:
            // The three discovery_add_goods layouts, for activity, fragment and item, each have
            // their own id and class. Passing the fragment's id with a view inflated from the item
            // layout still reaches DiscoveryAddGoodsFragmentBinding, because the choice rests on
            // the id alone and the view is never inspected here.
            return com.fentefen.mall.DiscoveryAddGoodsActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.discovery_add_goods_fragment:
            return com.fentefen.mall.DiscoveryAddGoodsFragmentBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.discovery_add_goods_item:
            return com.fentefen.mall.DiscoveryAddGoodsItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.discovery_detail_activity:
            return com.fentefen.mall.DiscoveryDetailActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.discovery_detail_fullscreen_activity:
            // discovery_detail_fullscreen_activity is a separate resource from
            // discovery_detail_activity above, not a variant of it. It needs its own case here and
            // its own tag entry in getLayoutId, and dropping either of its two entries leaves this
            // layout without a binding.
            return com.fentefen.mall.DiscoveryDetailFullscreenActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.discovery_detail_her_list_item:
            return com.fentefen.mall.DiscoveryDetailHerListItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.discovery_detail_recommend_sku:
            return com.fentefen.mall.DiscoveryDetailRecommendSkuBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.discovery_detail_recommend_sku_fragment:
            // Names that extend one another, as discovery_detail_recommend_sku, its _fragment form
            // and its _item form do, are unrelated as far as this switch is concerned. Only an
            // equal int matches, so there is no prefix matching and no fallback from a longer name
            // to a shorter one.
            return com.fentefen.mall.DiscoveryDetailRecommendSkuFragmentBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.discovery_detail_recommend_sku_item:
            return com.fentefen.mall.DiscoveryDetailRecommendSkuItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.discovery_detail_son_fragment:
            return com.fentefen.mall.DiscoveryDetailSonFragmentBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.discovery_dynamic_item:
            return com.fentefen.mall.DiscoveryDynamicItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.discovery_dynamic_pic_item:
            return com.fentefen.mall.DiscoveryDynamicPicItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.discovery_issue_dynamic_activity:
            return com.fentefen.mall.DiscoveryIssueDynamicActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.discovery_item_publish_image:
            return com.fentefen.mall.DiscoveryItemPublishImageBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.discovery_share_layout:
            return com.fentefen.mall.DiscoveryShareLayoutBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.discovery_viewpager_fragment:
            return com.fentefen.mall.DiscoveryViewpagerFragmentBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.fr_simple_card:
            // The short first piece fr is capitalized like any other piece, giving
            // FrSimpleCardBinding. The pattern treats one- and two-letter pieces no differently
            // from long ones and expands nothing.
            return com.fentefen.mall.FrSimpleCardBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.gallery_activity_viewpager:
            // Here activity sits in the middle of the layout name, and the class keeps that same
            // order, GalleryActivityViewpagerBinding. The pattern preserves word order and does
            // not move Activity to the end, as home_activity_main and HomeActivityMainBinding
            // below show again.
            return com.fentefen.mall.GalleryActivityViewpagerBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.goods_detail_activity:
            return com.fentefen.mall.GoodsDetailActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.goods_detail_fragment:
            return com.fentefen.mall.GoodsDetailFragmentBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.goods_detail_paramete_fragment:
            // The layout name is goods_detail_paramete_fragment while the binding class is
            // GoodsDetailParameterFragmentBinding. The class name cannot be derived from the
            // layout name for this pair, so keep both sides as written when editing either.
            return com.fentefen.mall.GoodsDetailParameterFragmentBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.home_activity_main:
            return com.fentefen.mall.HomeActivityMainBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.income_list_fragment:
            return com.fentefen.mall.IncomeListFragmentBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.login_activity:
            return com.fentefen.mall.LoginActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_3_image_item:
            // A numeric piece is kept as written, so market_3_image_item becomes
            // Market3ImageItemBinding, with the digit between the two capitalized words and no
            // separator.
            return com.fentefen.mall.Market3ImageItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_all_card_page_activity:
            return com.fentefen.mall.MarketAllCardPageActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_banner_view:
            return com.fentefen.mall.MarketBannerViewBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_buy_vip_dialog:
            return com.fentefen.mall.MarketBuyVipDialogBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_child_fragment:
            // The cases run in ASCII order of layout name, which is why market_child_fragment
            // comes before market_child_goods_fragment: at the first differing character, f sorts
            // before g. The order does not change any result, but keeping it makes a missing or
            // duplicated layout easy to spot when this list is compared with the resources.
            return com.fentefen.mall.MarketChildFragmentBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_child_goods_fragment:
            return com.fentefen.mall.MarketChildGoodsFragmentBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_country_item:
            return com.fentefen.mall.MarketCountryItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_fashion_item:
            return com.fentefen.mall.MarketFashionItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_goods_detail_info:
            return com.fentefen.mall.MarketGoodsDetailInfoBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_goods_detail_poster_layout:
            return com.fentefen.mall.MarketGoodsDetailPosterLayoutBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_goods_detail_select:
            return com.fentefen.mall.MarketGoodsDetailSelectBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_goods_detail_share_layout:
            return com.fentefen.mall.MarketGoodsDetailShareLayoutBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_goods_list_activity:
            return com.fentefen.mall.MarketGoodsListActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_goods_list_double_item:
            return com.fentefen.mall.MarketGoodsListDoubleItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_goods_list_search_item:
            return com.fentefen.mall.MarketGoodsListSearchItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_goods_list_single_item:
            return com.fentefen.mall.MarketGoodsListSingleItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_goods_search_activity:
            return com.fentefen.mall.MarketGoodsSearchActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_gray_strip_item:
            return com.fentefen.mall.MarketGrayStripItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_image_text_goods_item:
            return com.fentefen.mall.MarketImageTextGoodsItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_item_banner_goods_list:
            return com.fentefen.mall.MarketItemBannerGoodsListBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_item_country:
            return com.fentefen.mall.MarketItemCountryBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_item_goods_single:
            return com.fentefen.mall.MarketItemGoodsSingleBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_item_members_only:
            return com.fentefen.mall.MarketItemMembersOnlyBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_item_members_only_child:
            return com.fentefen.mall.MarketItemMembersOnlyChildBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_item_product_orv:
            // The piece orv is capitalized to Orv like any other piece and is kept as it stands,
            // giving MarketItemProductOrvBinding.
            return com.fentefen.mall.MarketItemProductOrvBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_item_product_son:
            return com.fentefen.mall.MarketItemProductSonBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_item_recommend_goods:
            return com.fentefen.mall.MarketItemRecommendGoodsBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_item_recommend_son:
            return com.fentefen.mall.MarketItemRecommendSonBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_item_today_next:
            return com.fentefen.mall.MarketItemTodayNextBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_item_today_son:
            return com.fentefen.mall.MarketItemTodaySonBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_main_fragment:
            return com.fentefen.mall.MarketMainFragmentBinding.bind(view, bindingComponent);
        // The layout name is market_single_image_tiem while the binding class is
        // MarketSingleImageItemBinding. The class name cannot be derived from the layout name
        // here.
        case com.fentefen.mall.R.layout.market_single_image_tiem:
            return com.fentefen.mall.MarketSingleImageItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_star_style_child_item:
            return com.fentefen.mall.MarketStarStyleChildItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_star_style_item:
            return com.fentefen.mall.MarketStarStyleItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_text_item:
            return com.fentefen.mall.MarketTextItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_title_item:
            return com.fentefen.mall.MarketTitleItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_vip_activity:
            // market_vip_activity and vip_income_detail_activity further down are different
            // resources with different ids and classes. Matching by a shared word finds neither,
            // because only the full id selects a case.
            return com.fentefen.mall.MarketVipActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.market_white_strip_item:
            return com.fentefen.mall.MarketWhiteStripItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_about_us_activity:
            return com.fentefen.mall.MineAboutUsActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_address_list_activity:
            return com.fentefen.mall.MineAddressListActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_address_list_item:
            return com.fentefen.mall.MineAddressListItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_apply_refund_activity:
            return com.fentefen.mall.MineApplyRefundActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_coupons_activity:
            return com.fentefen.mall.MineCouponsActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_coupons_item:
            return com.fentefen.mall.MineCouponsItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_custom_invite_explain:
            return com.fentefen.mall.MineCustomInviteExplainBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_custom_service_dialog:
            return com.fentefen.mall.MineCustomServiceDialogBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_delete_address_dialog:
            return com.fentefen.mall.MineDeleteAddressDialogBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_discounts_activity:
            return com.fentefen.mall.MineDiscountsActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_edit_address_activity:
            return com.fentefen.mall.MineEditAddressActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_express_good_item:
            return com.fentefen.mall.MineExpressGoodItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_express_list_activity:
            return com.fentefen.mall.MineExpressListActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_fragment:
            return com.fentefen.mall.MineFragmentBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_go_to_edit_dialog:
            // mine_go_to_edit_dialog comes before mine_good_list_item because, after the shared
            // go, the underscore (ASCII 95) sorts below o (ASCII 111). The same rule places
            // shop_pay_success_activity before all the shopping cases below.
            return com.fentefen.mall.MineGoToEditDialogBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_good_list_item:
            return com.fentefen.mall.MineGoodListItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_help_tip_dialog:
            return com.fentefen.mall.MineHelpTipDialogBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_history_activity:
            return com.fentefen.mall.MineHistoryActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_history_item_view:
            return com.fentefen.mall.MineHistoryItemViewBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_income_activity:
            return com.fentefen.mall.MineIncomeActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_income_item:
            return com.fentefen.mall.MineIncomeItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_information_edit_activity:
            return com.fentefen.mall.MineInformationEditActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_order_activity:
            return com.fentefen.mall.MineOrderActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_order_detail_activity:
            return com.fentefen.mall.MineOrderDetailActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_order_good_detail_item:
            return com.fentefen.mall.MineOrderGoodDetailItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_order_good_item:
            // mine_order_good_item is one of three similar names, together with
            // mine_order_good_detail_item above and order_good_item below. Each is a separate
            // resource with its own id and class. A view inflated from one of them but passed with
            // another's id is bound with the other's class, and nothing here notices the mismatch.
            return com.fentefen.mall.MineOrderGoodItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_refund_detail_activity:
            return com.fentefen.mall.MineRefundDetailActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_refund_pic_item:
            return com.fentefen.mall.MineRefundPicItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_setting_activity:
            return com.fentefen.mall.MineSettingActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.mine_share_dialog:
            return com.fentefen.mall.MineShareDialogBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.order_good_item:
            return com.fentefen.mall.OrderGoodItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.order_list_fragment:
            return com.fentefen.mall.OrderListFragmentBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.pay_checkstand_activity:
            return com.fentefen.mall.PayCheckstandActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.shop_pay_success_activity:
            // This case sits ahead of every shopping case because at the fifth character the
            // underscore in shop_ sorts below the p in shopping in ASCII.
            return com.fentefen.mall.ShopPaySuccessActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.shopping_cart_activity:
            return com.fentefen.mall.ShoppingCartActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.shopping_cart_empty_holder:
            return com.fentefen.mall.ShoppingCartEmptyHolderBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.shopping_cart_fragment:
            return com.fentefen.mall.ShoppingCartFragmentBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.shopping_cart_goods_item:
            return com.fentefen.mall.ShoppingCartGoodsItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.shopping_cart_item:
            // shopping_cart_item and shopping_cart_goods_item are distinct layouts, even though
            // the shorter name is contained in the longer one. A new cart layout needs a case of
            // its own rather than reusing either id.
            return com.fentefen.mall.ShoppingCartItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.shopping_cart_store_header:
            return com.fentefen.mall.ShoppingCartStoreHeaderBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.shopping_choose_store_activity:
            return com.fentefen.mall.ShoppingChooseStoreActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.shopping_choose_store_item:
            return com.fentefen.mall.ShoppingChooseStoreItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.shopping_confirm_order_activity:
            return com.fentefen.mall.ShoppingConfirmOrderActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.shopping_confirm_order_goods_item:
            return com.fentefen.mall.ShoppingConfirmOrderGoodsItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.shopping_goods_recommend_item:
            return com.fentefen.mall.ShoppingGoodsRecommendItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.splash_activity_layout:
            // The trailing word layout stays in the class name, SplashActivityLayoutBinding,
            // because the pattern drops no words. The single case below that drops Activity is an
            // exception to the pattern and gives no rule for new layouts.
            return com.fentefen.mall.SplashActivityLayoutBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_activity_map:
            return com.fentefen.mall.StoreActivityMapBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_fragment:
            return com.fentefen.mall.StoreFragmentBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_hot_our_store_item:
            return com.fentefen.mall.StoreHotOurStoreItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_hot_product_activity:
            return com.fentefen.mall.StoreHotProductActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_hot_product_all_item:
            return com.fentefen.mall.StoreHotProductAllItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_money_detail_activity:
            return com.fentefen.mall.StoreMoneyDetailActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_money_detail_item:
            return com.fentefen.mall.StoreMoneyDetailItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_money_history_activity:
            return com.fentefen.mall.StoreMoneyHistoryActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_money_history_item:
            return com.fentefen.mall.StoreMoneyHistoryItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_sales_manage_activity:
            return com.fentefen.mall.StoreSalesManageActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_sales_manage_child_layout:
            // The child and group sales-manage layouts are separate entries with separate classes.
            // When adding another store_sales_manage layout, place it by ASCII order among these
            // three cases and add a matching tag string in getLayoutId.
            return com.fentefen.mall.StoreSalesManageChildLayoutBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_sales_manage_group_layout:
            return com.fentefen.mall.StoreSalesManageGroupLayoutBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_select_bank_activity:
            return com.fentefen.mall.StoreSelectBankActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_show_count_dialog:
            return com.fentefen.mall.StoreShowCountDialogBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_team_performance_activity:
            return com.fentefen.mall.StoreTeamPerformanceActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_team_performance_item:
            return com.fentefen.mall.StoreTeamPerformanceItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_total_income_activity:
            return com.fentefen.mall.StoreTotalIncomeActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_uncollected_money_activity:
            return com.fentefen.mall.StoreUncollectedMoneyActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.store_withdraw_cash_activity:
            return com.fentefen.mall.StoreWithdrawCashActivityBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.test_item_layout:
            return com.fentefen.mall.TestItemLayoutBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.uncollect_money_item:
            // uncollect_money_item and store_uncollected_money_activity share a stem but no
            // prefix, so they sit far apart in this sorted list. A search by the leading word
            // finds only one of them.
            return com.fentefen.mall.UncollectMoneyItemBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.vip_income_detail_activity:
            // The binding class VipIncomeDetailBinding leaves out the Activity part of the layout
            // name vip_income_detail_activity. Do not rebuild this pair from the naming pattern
            // the other cases follow.
            return com.fentefen.mall.VipIncomeDetailBinding.bind(view, bindingComponent);
        case com.fentefen.mall.R.layout.web_view_activity:
            // web_view_activity is last in ASCII order. A layout whose name sorts after it goes
            // below this case, still inside the switch, so that return null keeps catching every
            // id not listed.
            return com.fentefen.mall.WebViewActivityBinding.bind(view, bindingComponent);
    }
    // Any id not listed above falls through to null, including the 0 that the tag lookup returns
    // on no match. Callers must handle a null binding; none of these misses throws.
    return null;
  }
  /**
   * Always returns null whatever views and layout id are given. Only the single-view overload
   * above ever produces a binding, so a layout bound from an array of root views gets no binding
   * from this class.
   */
  ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Neither the array nor the component is read. A null array, an empty one or any layoutId
    // yields null here without an exception.
    return null;
  }
  // Resolves a layout tag to its layout resource id; 0 when the tag is null or unknown.
  int getLayoutId(String tag) {
    // Switching on a null String throws NullPointerException in Java, so this check has to stay
    // before the switch. It turns a missing tag into the same 0 result as an unknown one.
    if (tag == null) {
      // A view with no tag gives getLayoutId(null) = 0, and getDataBinder(component, view, 0) then
      // matches no case and returns null. A missing tag therefore ends in a null binding, never in
      // an exception from this class.
      return 0;
    }
    // The String switch compares tags exactly and case-sensitively, and the order of the cases
    // does not matter. Every listed tag is "layout/" plus the layout name plus "_0". For example,
    // "layout/login_activity_0" yields R.layout.login_activity, while "layout/login_activity_1" or
    // "login_activity_0" match nothing and yield 0.
    switch(tag) {
      case "layout/shopping_choose_store_item_0":
        // To read a tag, drop the 7-character prefix layout/ and the 2-character suffix _0. What
        // remains must equal the name of the returned constant. Here
        // "layout/shopping_choose_store_item_0" leaves shopping_choose_store_item, which matches
        // R.layout.shopping_choose_store_item.
        return com.fentefen.mall.R.layout.shopping_choose_store_item;
      case "layout/mine_coupons_activity_0":
        return com.fentefen.mall.R.layout.mine_coupons_activity;
      case "layout/mine_setting_activity_0":
        // The compiler rejects two identical case strings, but it accepts two different strings
        // that return the same id. A tag paired with the wrong layout constant compiles cleanly
        // and then binds views with the wrong class. When editing, check that the name inside the
        // string and the name of the returned constant agree.
        return com.fentefen.mall.R.layout.mine_setting_activity;
      case "layout/mine_go_to_edit_dialog_0":
        return com.fentefen.mall.R.layout.mine_go_to_edit_dialog;
      case "layout/store_money_detail_item_0":
        return com.fentefen.mall.R.layout.store_money_detail_item;
      case "layout/mine_order_activity_0":
        return com.fentefen.mall.R.layout.mine_order_activity;
      case "layout/market_item_goods_single_0":
        return com.fentefen.mall.R.layout.market_item_goods_single;
      case "layout/income_list_fragment_0":
        // Unlike the id switch above, these cases are not sorted by name. Finding an entry takes a
        // text search for the layout name rather than a scan by position, and a new tag can go at
        // any position in this switch.
        return com.fentefen.mall.R.layout.income_list_fragment;
      case "layout/mine_order_detail_activity_0":
        return com.fentefen.mall.R.layout.mine_order_detail_activity;
      case "layout/mine_apply_refund_activity_0":
        return com.fentefen.mall.R.layout.mine_apply_refund_activity;
      case "layout/market_title_item_0":
        return com.fentefen.mall.R.layout.market_title_item;
      case "layout/shopping_cart_activity_0":
        return com.fentefen.mall.R.layout.shopping_cart_activity;
      case "layout/market_white_strip_item_0":
        return com.fentefen.mall.R.layout.market_white_strip_item;
      case "layout/market_image_text_goods_item_0":
        return com.fentefen.mall.R.layout.market_image_text_goods_item;
      case "layout/mine_order_good_item_0":
        return com.fentefen.mall.R.layout.mine_order_good_item;
      case "layout/discovery_add_goods_fragment_0":
        return com.fentefen.mall.R.layout.discovery_add_goods_fragment;
      case "layout/store_hot_our_store_item_0":
        return com.fentefen.mall.R.layout.store_hot_our_store_item;
      case "layout/discovery_detail_recommend_sku_0":
        return com.fentefen.mall.R.layout.discovery_detail_recommend_sku;
      case "layout/market_goods_detail_share_layout_0":
        return com.fentefen.mall.R.layout.market_goods_detail_share_layout;
      case "layout/shopping_choose_store_activity_0":
        return com.fentefen.mall.R.layout.shopping_choose_store_activity;
      case "layout/discovery_detail_recommend_sku_item_0":
        return com.fentefen.mall.R.layout.discovery_detail_recommend_sku_item;
      case "layout/mine_custom_invite_explain_0":
        return com.fentefen.mall.R.layout.mine_custom_invite_explain;
      case "layout/mine_information_edit_activity_0":
        return com.fentefen.mall.R.layout.mine_information_edit_activity;
      case "layout/fr_simple_card_0":
        return com.fentefen.mall.R.layout.fr_simple_card;
      case "layout/test_item_layout_0":
        // The _0 suffix is part of the literal. "layout/test_item_layout" without it matches
        // nothing and yields 0, exactly as an unknown layout does.
        return com.fentefen.mall.R.layout.test_item_layout;
      case "layout/market_country_item_0":
        return com.fentefen.mall.R.layout.market_country_item;
      case "layout/goods_detail_activity_0":
        return com.fentefen.mall.R.layout.goods_detail_activity;
      case "layout/store_sales_manage_child_layout_0":
        return com.fentefen.mall.R.layout.store_sales_manage_child_layout;
      case "layout/discovery_detail_recommend_sku_fragment_0":
        return com.fentefen.mall.R.layout.discovery_detail_recommend_sku_fragment;
      case "layout/market_goods_detail_info_0":
        return com.fentefen.mall.R.layout.market_goods_detail_info;
      case "layout/market_item_recommend_son_0":
        return com.fentefen.mall.R.layout.market_item_recommend_son;
      case "layout/market_goods_list_double_item_0":
        return com.fentefen.mall.R.layout.market_goods_list_double_item;
      case "layout/market_main_fragment_0":
        return com.fentefen.mall.R.layout.market_main_fragment;
      case "layout/uncollect_money_item_0":
        return com.fentefen.mall.R.layout.uncollect_money_item;
      case "layout/market_item_recommend_goods_0":
        return com.fentefen.mall.R.layout.market_item_recommend_goods;
      case "layout/dialog_progress_0":
        // The tag is neither trimmed nor normalized before matching. A tag with a trailing space,
        // such as "layout/dialog_progress_0 ", equals none of these literals and yields 0.
        return com.fentefen.mall.R.layout.dialog_progress;
      case "layout/mine_about_us_activity_0":
        return com.fentefen.mall.R.layout.mine_about_us_activity;
      case "layout/mine_refund_pic_item_0":
        return com.fentefen.mall.R.layout.mine_refund_pic_item;
      case "layout/market_child_fragment_0":
        return com.fentefen.mall.R.layout.market_child_fragment;
      case "layout/mine_express_good_item_0":
        return com.fentefen.mall.R.layout.mine_express_good_item;
      case "layout/shop_pay_success_activity_0":
        return com.fentefen.mall.R.layout.shop_pay_success_activity;
      case "layout/store_fragment_0":
        return com.fentefen.mall.R.layout.store_fragment;
      case "layout/common_notice_dialog_0":
        return com.fentefen.mall.R.layout.common_notice_dialog;
      case "layout/mine_discounts_activity_0":
        return com.fentefen.mall.R.layout.mine_discounts_activity;
      case "layout/discovery_detail_her_list_item_0":
        return com.fentefen.mall.R.layout.discovery_detail_her_list_item;
      case "layout/discovery_issue_dynamic_activity_0":
        return com.fentefen.mall.R.layout.discovery_issue_dynamic_activity;
      case "layout/store_money_detail_activity_0":
        return com.fentefen.mall.R.layout.store_money_detail_activity;
      case "layout/store_money_history_activity_0":
        return com.fentefen.mall.R.layout.store_money_history_activity;
      case "layout/market_all_card_page_activity_0":
        return com.fentefen.mall.R.layout.market_all_card_page_activity;
      case "layout/market_item_product_orv_0":
        return com.fentefen.mall.R.layout.market_item_product_orv;
      case "layout/market_item_product_son_0":
        return com.fentefen.mall.R.layout.market_item_product_son;
      case "layout/discovery_viewpager_fragment_0":
        return com.fentefen.mall.R.layout.discovery_viewpager_fragment;
      case "layout/market_item_today_son_0":
        return com.fentefen.mall.R.layout.market_item_today_son;
      case "layout/discovery_share_layout_0":
        return com.fentefen.mall.R.layout.discovery_share_layout;
      case "layout/market_goods_detail_select_0":
        return com.fentefen.mall.R.layout.market_goods_detail_select;
      case "layout/shopping_confirm_order_activity_0":
        return com.fentefen.mall.R.layout.shopping_confirm_order_activity;
      case "layout/mine_edit_address_activity_0":
        return com.fentefen.mall.R.layout.mine_edit_address_activity;
      case "layout/shopping_cart_fragment_0":
        return com.fentefen.mall.R.layout.shopping_cart_fragment;
      case "layout/market_3_image_item_0":
        // The tag keeps the digit exactly as it appears in the resource name.
        // "layout/market_3_image_item_0" yields R.layout.market_3_image_item, which the id switch
        // then maps to Market3ImageItemBinding.
        return com.fentefen.mall.R.layout.market_3_image_item;
      case "layout/mine_income_activity_0":
        return com.fentefen.mall.R.layout.mine_income_activity;
      // The tag keeps the layout's own spelling, paramete. This string must stay identical to the
      // resource name, not to the binding class name.
      case "layout/goods_detail_paramete_fragment_0":
        return com.fentefen.mall.R.layout.goods_detail_paramete_fragment;
      case "layout/market_item_members_only_0":
        return com.fentefen.mall.R.layout.market_item_members_only;
      case "layout/store_show_count_dialog_0":
        return com.fentefen.mall.R.layout.store_show_count_dialog;
      case "layout/market_buy_vip_dialog_0":
        return com.fentefen.mall.R.layout.market_buy_vip_dialog;
      case "layout/shopping_confirm_order_goods_item_0":
        return com.fentefen.mall.R.layout.shopping_confirm_order_goods_item;
      case "layout/mine_good_list_item_0":
        return com.fentefen.mall.R.layout.mine_good_list_item;
      case "layout/shopping_cart_item_0":
        return com.fentefen.mall.R.layout.shopping_cart_item;
      case "layout/vip_income_detail_activity_0":
        // The tag comes from the resource name, so it keeps _activity even though the class later
        // chosen for this id, VipIncomeDetailBinding, leaves it out. Trace: this tag gives
        // R.layout.vip_income_detail_activity, and the id switch sends that id to
        // VipIncomeDetailBinding.bind.
        return com.fentefen.mall.R.layout.vip_income_detail_activity;
      case "layout/shopping_cart_goods_item_0":
        return com.fentefen.mall.R.layout.shopping_cart_goods_item;
      case "layout/shopping_cart_store_header_0":
        return com.fentefen.mall.R.layout.shopping_cart_store_header;
      case "layout/goods_detail_fragment_0":
        return com.fentefen.mall.R.layout.goods_detail_fragment;
      case "layout/splash_activity_layout_0":
        return com.fentefen.mall.R.layout.splash_activity_layout;
      case "layout/market_item_banner_goods_list_0":
        return com.fentefen.mall.R.layout.market_item_banner_goods_list;
      case "layout/discovery_detail_son_fragment_0":
        return com.fentefen.mall.R.layout.discovery_detail_son_fragment;
      case "layout/market_gray_strip_item_0":
        return com.fentefen.mall.R.layout.market_gray_strip_item;
      case "layout/mine_share_dialog_0":
        return com.fentefen.mall.R.layout.mine_share_dialog;
      case "layout/pay_checkstand_activity_0":
        return com.fentefen.mall.R.layout.pay_checkstand_activity;
      case "layout/market_item_today_next_0":
        return com.fentefen.mall.R.layout.market_item_today_next;
      case "layout/store_withdraw_cash_activity_0":
        return com.fentefen.mall.R.layout.store_withdraw_cash_activity;
      case "layout/discovery_add_goods_item_0":
        return com.fentefen.mall.R.layout.discovery_add_goods_item;
      case "layout/mine_history_activity_0":
        return com.fentefen.mall.R.layout.mine_history_activity;
      case "layout/mine_custom_service_dialog_0":
        return com.fentefen.mall.R.layout.mine_custom_service_dialog;
      case "layout/store_hot_product_all_item_0":
        return com.fentefen.mall.R.layout.store_hot_product_all_item;
      case "layout/market_fashion_item_0":
        return com.fentefen.mall.R.layout.market_fashion_item;
      case "layout/gallery_activity_viewpager_0":
        return com.fentefen.mall.R.layout.gallery_activity_viewpager;
      case "layout/market_goods_list_search_item_0":
        return com.fentefen.mall.R.layout.market_goods_list_search_item;
      case "layout/mine_address_list_activity_0":
        return com.fentefen.mall.R.layout.mine_address_list_activity;
      case "layout/store_activity_map_0":
        return com.fentefen.mall.R.layout.store_activity_map;
      case "layout/market_goods_detail_poster_layout_0":
        return com.fentefen.mall.R.layout.market_goods_detail_poster_layout;
      case "layout/discovery_detail_fullscreen_activity_0":
        return com.fentefen.mall.R.layout.discovery_detail_fullscreen_activity;
      case "layout/web_view_activity_0":
        // Every case here returns a constant read from R.layout. If a layout resource is removed,
        // its constant disappears and this line stops compiling. That failure is the signal to
        // remove the entry here and its case in getDataBinder together.
        return com.fentefen.mall.R.layout.web_view_activity;
      case "layout/bind_phone_number_activity_0":
        return com.fentefen.mall.R.layout.bind_phone_number_activity;
      case "layout/mine_delete_address_dialog_0":
        return com.fentefen.mall.R.layout.mine_delete_address_dialog;
      case "layout/mine_coupons_item_0":
        return com.fentefen.mall.R.layout.mine_coupons_item;
      case "layout/market_goods_list_activity_0":
        return com.fentefen.mall.R.layout.market_goods_list_activity;
      case "layout/store_money_history_item_0":
        return com.fentefen.mall.R.layout.store_money_history_item;
      case "layout/store_uncollected_money_activity_0":
        return com.fentefen.mall.R.layout.store_uncollected_money_activity;
      case "layout/discovery_detail_activity_0":
        return com.fentefen.mall.R.layout.discovery_detail_activity;
      case "layout/store_hot_product_activity_0":
        return com.fentefen.mall.R.layout.store_hot_product_activity;
      case "layout/mine_income_item_0":
        return com.fentefen.mall.R.layout.mine_income_item;
      case "layout/discovery_dynamic_item_0":
        return com.fentefen.mall.R.layout.discovery_dynamic_item;
      case "layout/market_text_item_0":
        return com.fentefen.mall.R.layout.market_text_item;
      case "layout/market_goods_search_activity_0":
        return com.fentefen.mall.R.layout.market_goods_search_activity;
      case "layout/market_child_goods_fragment_0":
        return com.fentefen.mall.R.layout.market_child_goods_fragment;
      case "layout/market_goods_list_single_item_0":
        return com.fentefen.mall.R.layout.market_goods_list_single_item;
      case "layout/store_select_bank_activity_0":
        return com.fentefen.mall.R.layout.store_select_bank_activity;
      case "layout/mine_help_tip_dialog_0":
        return com.fentefen.mall.R.layout.mine_help_tip_dialog;
      case "layout/market_vip_activity_0":
        return com.fentefen.mall.R.layout.market_vip_activity;
      case "layout/market_star_style_item_0":
        return com.fentefen.mall.R.layout.market_star_style_item;
      case "layout/store_team_performance_item_0":
        return com.fentefen.mall.R.layout.store_team_performance_item;
      case "layout/order_list_fragment_0":
        return com.fentefen.mall.R.layout.order_list_fragment;
      case "layout/mine_express_list_activity_0":
        return com.fentefen.mall.R.layout.mine_express_list_activity;
      case "layout/common_toolbar_0":
        // This method returns only an id. It binds nothing and touches no view, so calling it any
        // number of times for the same tag always gives the same answer.
        return com.fentefen.mall.R.layout.common_toolbar;
      case "layout/discovery_dynamic_pic_item_0":
        return com.fentefen.mall.R.layout.discovery_dynamic_pic_item;
      case "layout/mine_refund_detail_activity_0":
        return com.fentefen.mall.R.layout.mine_refund_detail_activity;
      case "layout/discovery_add_goods_activity_0":
        return com.fentefen.mall.R.layout.discovery_add_goods_activity;
      case "layout/market_item_country_0":
        return com.fentefen.mall.R.layout.market_item_country;
      case "layout/order_good_item_0":
        return com.fentefen.mall.R.layout.order_good_item;
      // The tag repeats the resource name market_single_image_tiem as spelled. Changing either
      // spelling on its own makes this case stop matching.
      case "layout/market_single_image_tiem_0":
        return com.fentefen.mall.R.layout.market_single_image_tiem;
      case "layout/mine_order_good_detail_item_0":
        return com.fentefen.mall.R.layout.mine_order_good_detail_item;
      case "layout/store_sales_manage_group_layout_0":
        return com.fentefen.mall.R.layout.store_sales_manage_group_layout;
      case "layout/login_activity_0":
        return com.fentefen.mall.R.layout.login_activity;
      case "layout/store_sales_manage_activity_0":
        return com.fentefen.mall.R.layout.store_sales_manage_activity;
      case "layout/mine_address_list_item_0":
        return com.fentefen.mall.R.layout.mine_address_list_item;
      case "layout/mine_fragment_0":
        return com.fentefen.mall.R.layout.mine_fragment;
      case "layout/home_activity_main_0":
        return com.fentefen.mall.R.layout.home_activity_main;
      case "layout/market_item_members_only_child_0":
        return com.fentefen.mall.R.layout.market_item_members_only_child;
      case "layout/discovery_item_publish_image_0":
        return com.fentefen.mall.R.layout.discovery_item_publish_image;
      case "layout/shopping_goods_recommend_item_0":
        return com.fentefen.mall.R.layout.shopping_goods_recommend_item;
      case "layout/mine_history_item_view_0":
        return com.fentefen.mall.R.layout.mine_history_item_view;
      case "layout/market_star_style_child_item_0":
        return com.fentefen.mall.R.layout.market_star_style_child_item;
      case "layout/store_total_income_activity_0":
        return com.fentefen.mall.R.layout.store_total_income_activity;
      case "layout/shopping_cart_empty_holder_0":
        return com.fentefen.mall.R.layout.shopping_cart_empty_holder;
      case "layout/store_team_performance_activity_0":
        return com.fentefen.mall.R.layout.store_team_performance_activity;
      case "layout/market_banner_view_0":
        // This is the last entry. Any tag that passed the null check and equals none of the
        // literals above continues past the switch to the final return.
        return com.fentefen.mall.R.layout.market_banner_view;
    }
    // 0 is never a valid Android resource id, so it serves as the not-found result. Passed on to
    // the binding lookup above, it gives null.
    return 0;
  }
}
