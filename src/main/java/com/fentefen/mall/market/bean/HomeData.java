/*
 * Response model for one home-page request: a status code and message beside a data tree of page
 * tabs and per-page content. Only the content list and each content entry's card list can be
 * replaced through setters; every other field has no setter and reads as null or 0 until something
 * fills it.
 */
package com.fentefen.mall.market.bean;

import com.fentefen.mall.market.card.Card;
import java.io.Serializable;
import java.util.List;

/**
 * 首页数据: the page index (pages) and the cards of the requested page, which MallApi parses into pageCards.
 */
public class HomeData implements Serializable {

    private int rc;
    private String msg;
    private DataBean data;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private IndexDataBean indexData;

        public IndexDataBean getIndexData() {
            return indexData;
        }

        public static class IndexDataBean implements Serializable {

            private List<PagesBean> pages;
            private List<ContentBean> content;

            public List<PagesBean> getPages() {
                return pages;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            /**
             * Replaces the whole list reference; the list held before is not changed.
             */
            public void setContent(List<ContentBean> content) {
                this.content = content;
            }

            public static class PagesBean implements Serializable {

                private int pageId;
                private String pageTitle;

                public int getPageId() {
                    return pageId;
                }

                public String getPageTitle() {
                    return pageTitle;
                }
            }

            public static class ContentBean implements Serializable {

                /**
                 * Marked transient, so Java serialization of a HomeData drops the cards and a copy
                 * read back has null here until setPageCards is called again.
                 */
                private transient List<Card> pageCards;

                public List<Card> getPageCards() {
                    return pageCards;
                }

                public void setPageCards(List<Card> pageCards) {
                    this.pageCards = pageCards;
                }
            }
        }
    }
}
