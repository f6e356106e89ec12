/*
 * Holds the parsed user-profile response: msg, rc and a DataBean with identity fields, order
 * counters by state, a default address cut down to its id, and two share payloads. None of the
 * classes declared here has a setter, so their values come only from whatever deserializes the
 * response. Every nested class is Serializable like the outer one, so the whole tree goes through
 * Java serialization together.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户资料: the user's profile, order counters, default address and share data.
 */
public class ResponseUserProfileBean implements Serializable {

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

        private int uid;
        private String nickName;
        private String avatarUrl;
        private String phone;
        private String birthday;
        private String IDNumber;
        /**
         * A list rather than one string, so callers read the region parts by position and must
         * allow for null or fewer entries.
         */
        private List<String> city;
        private boolean isAgent;
        private boolean bindWechat;
        /**
         * This and the next two amounts and counts are strings, so they are shown as given and
         * must be parsed before any sum or comparison.
         */
        private String savePerYear;
        private String inviteeCount;
        private String currentIncome;
        private OrderCountBean orderCount;
        private AddressBean address;
        private ShareVipDataBean shareVipData;
        private ShareIndexDataBean shareIndexData;

        public int getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getPhone() {
            return phone;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getIDNumber() {
            return IDNumber;
        }

        public List<String> getCity() {
            return city;
        }

        public boolean isBindWechat() {
            return bindWechat;
        }

        public String getSavePerYear() {
            return savePerYear;
        }

        public String getInviteeCount() {
            return inviteeCount;
        }

        public String getCurrentIncome() {
            return currentIncome;
        }

        public OrderCountBean getOrderCount() {
            return orderCount;
        }

        public AddressBean getAddress() {
            return address;
        }

        public ShareVipDataBean getShareVipData() {
            return shareVipData;
        }

        public ShareIndexDataBean getShareIndexData() {
            return shareIndexData;
        }
        /**
         * The getter keeps the "is" prefix of the field name, giving isIsAgent rather than
         * isAgent.
         */
        public boolean isIsAgent() {
            return isAgent;
        }

        public static class OrderCountBean implements Serializable {

            /**
             * Int counters: a count the deserializer does not set stays 0, so 0 cannot tell an
             * absent count from no orders in that state.
             */
            private int waitingPay;
            private int waitingSend;
            private int waitingReceive;

            public int getWaitingPay() {
                return waitingPay;
            }

            public int getWaitingSend() {
                return waitingSend;
            }

            public int getWaitingReceive() {
                return waitingReceive;
            }
        }

        public static class AddressBean implements Serializable {

            /**
             * Only the address id is kept from the address object.
             */
            private int id;

            public int getId() {
                return id;
            }
        }

        /**
         * Adds no fields; it reuses the share data shape of ResponseMallInfobean under this bean's
         * own name.
         */
        public static class ShareVipDataBean extends ResponseMallInfobean.DataBean.ShareVipDataBean {
        }

        /**
         * Also extends the VIP share data class, so the index share payload has exactly the same
         * fields as the VIP one.
         */
        public static class ShareIndexDataBean extends ResponseMallInfobean.DataBean.ShareVipDataBean {
        }
    }
}
