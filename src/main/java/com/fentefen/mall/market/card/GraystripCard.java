package com.fentefen.mall.market.card;

import java.io.Serializable;

/**
 * Card for cardType "graystrip": a gray spacer row with no data.
 */
public class GraystripCard implements Card, Serializable {
}
