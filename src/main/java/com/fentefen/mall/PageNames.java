/*
 * Fixed screen names passed to the statistics. Each constant's value is the exact text recorded,
 * so renaming a constant changes nothing in the data, but changing its value changes what is
 * recorded for that screen.
 */
package com.fentefen.mall;

/** Names under which the screens are reported to the statistics. */
public class PageNames {
    public static final String APP = "app";
    public static final String HOME = "home";
    public static final String LOGIN = "login";
    public static final String BIND_PHONE = "bind_phone";
    public static final String MINE_PAGE = "mine";
    public static final String MINE_ORDER = "mine_order";
    public static final String MINE_INFORMATION_EDIT = "mine_information_edit";
    public static final String MINE_INCOME = "mine_income";
    public static final String MEMBER_INCOME_PAGE = "member_income";
    public static final String REBATE_INCOME_PAGE = "rebate_income";
    public static final String ORDER_ALL = "order_all";
    /**
     * These order-tab constants have names that differ from their values: callers use the names,
     * while the recorded data holds the values.
     */
    public static final String ORDER_DFK = "order_waiting_pay";
    public static final String ORDER_DFH = "order_waiting_send";
    public static final String ORDER_DSH = "order_waiting_receive";
    public static final String ORDER_DPJ = "order_waiting_comment";
    public static final String ADDRESS_LIST = "address_list";
    public static final String EDIT_ADDRESS = "edit_address";
    public static final String SHOPPING_CART = "shopping_cart";
    public static final String CONFIRM_ORDER = "confirm_order";
    public static final String PAY_CHECKSTAND = "pay_checkstand";
    public static final String PAY_SUCCESS = "pay_success";
}
