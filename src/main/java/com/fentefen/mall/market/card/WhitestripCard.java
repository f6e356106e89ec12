package com.fentefen.mall.market.card;

import java.io.Serializable;

/**
 * Card for cardType "whitestrip": a white spacer row with no data.
 */
public class WhitestripCard implements Card, Serializable {
}
