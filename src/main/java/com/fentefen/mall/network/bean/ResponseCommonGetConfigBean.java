/*
 * Holds the config answer as H5InfoBean, a set of page address strings, and SettingBean with
 * userAgreement and an AboutUsBean. Only rc has a setter, so it can be overwritten after loading
 * while everything else keeps its loaded value. Every nested type implements Serializable, which
 * Java serialization of the whole bean needs.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 公共配置: the H5 page urls and the app settings; cached by LocalCache.
 */
public class ResponseCommonGetConfigBean implements Serializable {

    private String msg;
    private int rc;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public int getRc() {
        return rc;
    }

    /**
     * The one mutator in this tree; changing rc leaves msg and data untouched.
     */
    public void setRc(int rc) {
        this.rc = rc;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Either of these may be null if unset, so getData().getSetting().getAboutUs() needs a
         * null check at each step.
         */
        private H5InfoBean h5Info;
        private SettingBean setting;

        public H5InfoBean getH5Info() {
            return h5Info;
        }

        public SettingBean getSetting() {
            return setting;
        }

        /**
         * Seven String fields, each returned as held; an entry not filled in reads null, so check
         * it before loading the page.
         */
        public static class H5InfoBean implements Serializable {

            private String log;
            private String task;
            private String vip;
            private String incomeNotes;
            private String incomeComposition;
            private String inviteRebateNotes;
            private String withdrawFAQ;

            public String getLog() {
                return log;
            }

            public String getTask() {
                return task;
            }

            public String getVip() {
                return vip;
            }

            public String getIncomeNotes() {
                return incomeNotes;
            }

            public String getIncomeComposition() {
                return incomeComposition;
            }

            public String getInviteRebateNotes() {
                return inviteRebateNotes;
            }

            public String getWithdrawFAQ() {
                return withdrawFAQ;
            }
        }

        public static class SettingBean implements Serializable {

            private String userAgreement;
            private AboutUsBean aboutUs;

            public String getUserAgreement() {
                return userAgreement;
            }

            public AboutUsBean getAboutUs() {
                return aboutUs;
            }

            /**
             * Three display strings returned as held, each null when not filled in.
             */
            public static class AboutUsBean implements Serializable {

                private String slogan;
                private String officialAccount;
                private String email;

                public String getSlogan() {
                    return slogan;
                }

                public String getOfficialAccount() {
                    return officialAccount;
                }

                public String getEmail() {
                    return email;
                }
            }
        }
    }
}
