/*
 * Empty serializable bean with no fields, so its instances carry no data.
 */
package com.fentefen.mall.shopping.bean;

import java.io.Serializable;

public class ShoppingStoreAddressBean implements Serializable {
}
