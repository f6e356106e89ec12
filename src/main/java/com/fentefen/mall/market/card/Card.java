/*
 * Marker interface with no methods; it is the return type of CardManager.parseCard.
 */
package com.fentefen.mall.market.card;

public interface Card {
}
