/*
 * Empty serializable class with no fields or methods of its own.
 */
package com.fentefen.mall.store.bean;

import java.io.Serializable;

public class StoreCashMoneyDetailBean implements Serializable {

}
