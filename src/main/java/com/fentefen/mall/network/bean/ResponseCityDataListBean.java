/*
 * Turns the region answer into a three-level tree for a picker, and each level implements
 * OptionsPickerView.PickerItem by giving its n as the picker text. The same field names repeat at
 * every level, so getCityData().get(i).getS().get(j).getS().get(k) reaches the k-th area of the
 * j-th city of the i-th province.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区数据: provinces, each with its cities (s), each with its areas (s); n is the name shown in the picker.
 */
public class ResponseCityDataListBean implements Serializable {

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

        private List<CityDataBean> cityData;

        public List<CityDataBean> getCityData() {
            return cityData;
        }

        /**
         * getS() returns the held list itself; it is null when not filled in, so index it only
         * after a null check.
         */
        public static class CityDataBean implements Serializable, com.fentefen.mall.OptionsPickerView.PickerItem {

            private String n;
            private List<ChildCityBean> s;

            public List<ChildCityBean> getS() {
                return s;
            }
            public String getPickerViewText() {
                return n;
            }

            public static class ChildCityBean implements Serializable, com.fentefen.mall.OptionsPickerView.PickerItem {

                private String n;
                private List<AreaBean> s;

                public List<AreaBean> getS() {
                    return s;
                }
                public String getPickerViewText() {
                    return n;
                }

                /**
                 * Last level: it has no s list, so the tree ends here.
                 */
                public static class AreaBean implements Serializable, com.fentefen.mall.OptionsPickerView.PickerItem {

                    private String n;
                    public String getPickerViewText() {
                        return n;
                    }
                }
            }
        }
    }
}
