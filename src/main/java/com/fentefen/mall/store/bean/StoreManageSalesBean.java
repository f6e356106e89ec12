/*
 * Holds sales figures as a serializable list of groups, each carrying a name, date, amount and its
 * own list of items with name, amount and time. The outer bean is filled through its setter, while
 * groups and items are fixed at construction and expose only getters. Every value is kept as a
 * String, so no formatting or arithmetic happens here.
 */
package com.fentefen.mall.store.bean;

import java.io.Serializable;
import java.util.List;

public class StoreManageSalesBean implements Serializable {
    /**
     * Null until setData is called; the getter returns the stored list itself.
     */
    private List<SalesGroup> data;

    public List<SalesGroup> getData() {
        return data;
    }

    public void setData(List<SalesGroup> data) {
        this.data = data;
    }

    public static class SalesGroup implements Serializable {
        private String name;
        private String date;
        private String amount;
        private List<SalesItem> items;

        public SalesGroup(String name, String date, String amount, List<SalesItem> items) {
            this.name = name;
            this.date = date;
            this.amount = amount;
            this.items = items;
        }

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public String getAmount() {
            return amount;
        }

        public List<SalesItem> getItems() {
            return items;
        }

        public static class SalesItem implements Serializable {
            private String name;
            private String amount;
            private String time;

            public SalesItem(String name, String amount, String time) {
                this.name = name;
                this.amount = amount;
                this.time = time;
            }

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
