/*
 * Holds the address list answer as rc, msg and a DataBean whose addresses list has one
 * AddressesBean per saved address. Every field is read-only except isDefault. Each getter returns
 * the held object itself, so a caller changing the list changes this bean.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表.
 */
public class ResponseAddressListBean implements Serializable {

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

        /**
         * Null unless filled in, so callers iterating it should check for null first.
         */
        private List<AddressesBean> addresses;

        public List<AddressesBean> getAddresses() {
            return addresses;
        }

        public static class AddressesBean implements Serializable {

            private int id;
            private String realname;
            private String phone;
            private String province;
            private String city;
            private String area;
            private String address;
            private int isDefault;

            public int getId() {
                return id;
            }

            public String getRealname() {
                return realname;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }

            public int getIsDefault() {
                return isDefault;
            }

            /**
             * The only setter in this file, so isDefault can be changed on a loaded address; the
             * other fields keep their loaded values.
             */
            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }
        }
    }
}
