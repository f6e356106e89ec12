/*
 * Plain data holder for a mall response. The top-level envelope carries an int code rc, a message,
 * an empty tips object and a DataBean payload, and the payload nests three smaller beans for a
 * show-message flag and two share payloads. No member has logic: every getter returns exactly what
 * its setter last stored, and unset fields keep Java defaults (0, false or null). Every class here
 * implements Serializable so the whole tree can be serialized together, which means any field
 * added later must also be serializable or be marked transient.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * Envelope around the payload; nothing here checks rc or msg before data is read, so callers
 * decide how a non-success code is handled.
 */
public class ResponseMallInfobean implements Serializable {

    /**
     * Payload object; it stays null until setData is called, so chained reads such as
     * getData().getBalance() need a null check first.
     */
    private DataBean data;
    /**
     * Result code, 0 when never set; this class gives no meaning to particular values, so a 0 from
     * an unset field looks the same as a 0 that was really sent.
     */
    private int rc;
    /**
     * Top-level message, separate from the msg inside ShowMsgBean; the two are never linked here.
     */
    private String msg;
    /**
     * Holds a TipsBean, which declares no fields, so the only thing this value can tell a caller
     * is whether it is null.
     */
    private TipsBean tips;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public TipsBean getTips() {
        return tips;
    }

    public void setTips(TipsBean tips) {
        this.tips = tips;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    /**
     * Per-user and per-team figures. Income, sales volume, balance and rebate amounts are all kept
     * as String rather than a numeric type, so any sum or comparison means parsing by the caller,
     * who must also handle null or non-numeric text. Only uid and the two team counts are int.
     */
    public static class DataBean implements Serializable {

        /**
         * Defaults to 0 when unset, so 0 cannot be told apart from a missing id here.
         */
        private int uid;
        private String taskIncome;
        private String todaySalesVolume;
        private String todayIncome;
        /**
         * Plain int counts; a count that was never set reads as 0, not as missing.
         */
        private int teamMemberCount;
        private int teamTodayAddCount;
        private String teamTaskIncome;
        private String teamTodaySalesVolume;
        private String teamTodayIncome;
        /**
         * The total, weekly and monthly fields are stored independently; nothing here keeps them
         * consistent with one another or with the today values.
         */
        private String totalIncome;
        private String totalSalesVolume;
        private String weekSalesVolume;
        private String monthSalesVolume;
        private String forNextTaskSalesVolume;
        private String totalMonthIncome;
        /**
         * Kept as text, so formatting such as decimal places is whatever the setter received.
         */
        private String balance;
        private String unfinishedRebate;
        private String monthFirstRebate;
        private String monthSecondRebate;
        private String teamTotalIncome;
        private String monthGiftRebate;
        private String teamTotalSalesVolume;
        /**
         * The three nested beans below stay null until set, so check each one before reading its
         * fields.
         */
        private ShowMsgBean showMsg;
        private SharePictureData sharePictureData;
        private ShareVipDataBean shareVipData;

        public String getMonthFirstRebate() {
            return monthFirstRebate;
        }

        public void setMonthFirstRebate(String monthFirstRebate) {
            this.monthFirstRebate = monthFirstRebate;
        }

        public String getMonthSecondRebate() {
            return monthSecondRebate;
        }

        public void setMonthSecondRebate(String monthSecondRebate) {
            this.monthSecondRebate = monthSecondRebate;
        }

        public String getMonthGiftRebate() {
            return monthGiftRebate;
        }

        public void setMonthGiftRebate(String monthGiftRebate) {
            this.monthGiftRebate = monthGiftRebate;
        }

        public String getTaskIncome() {
            return taskIncome;
        }

        public void setTaskIncome(String taskIncome) {
            this.taskIncome = taskIncome;
        }

        public String getTeamTaskIncome() {
            return teamTaskIncome;
        }

        public void setTeamTaskIncome(String teamTaskIncome) {
            this.teamTaskIncome = teamTaskIncome;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getTotalMonthIncome() {
            return totalMonthIncome;
        }

        public void setTotalMonthIncome(String totalMonthIncome) {
            this.totalMonthIncome = totalMonthIncome;
        }

        public SharePictureData getSharePictureData() {
            return sharePictureData;
        }

        public void setSharePictureData(SharePictureData sharePictureData) {
            this.sharePictureData = sharePictureData;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(String totalIncome) {
            this.totalIncome = totalIncome;
        }

        public int getTeamTodayAddCount() {
            return teamTodayAddCount;
        }

        public void setTeamTodayAddCount(int teamTodayAddCount) {
            this.teamTodayAddCount = teamTodayAddCount;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getTodaySalesVolume() {
            return todaySalesVolume;
        }

        public void setTodaySalesVolume(String todaySalesVolume) {
            this.todaySalesVolume = todaySalesVolume;
        }

        public String getTeamTodaySalesVolume() {
            return teamTodaySalesVolume;
        }

        public void setTeamTodaySalesVolume(String teamTodaySalesVolume) {
            this.teamTodaySalesVolume = teamTodaySalesVolume;
        }

        public String getUnfinishedRebate() {
            return unfinishedRebate;
        }

        public void setUnfinishedRebate(String unfinishedRebate) {
            this.unfinishedRebate = unfinishedRebate;
        }

        public String getForNextTaskSalesVolume() {
            return forNextTaskSalesVolume;
        }

        public void setForNextTaskSalesVolume(String forNextTaskSalesVolume) {
            this.forNextTaskSalesVolume = forNextTaskSalesVolume;
        }

        public String getTotalSalesVolume() {
            return totalSalesVolume;
        }

        public void setTotalSalesVolume(String totalSalesVolume) {
            this.totalSalesVolume = totalSalesVolume;
        }

        public int getTeamMemberCount() {
            return teamMemberCount;
        }

        public void setTeamMemberCount(int teamMemberCount) {
            this.teamMemberCount = teamMemberCount;
        }

        public String getMonthSalesVolume() {
            return monthSalesVolume;
        }

        public void setMonthSalesVolume(String monthSalesVolume) {
            this.monthSalesVolume = monthSalesVolume;
        }

        public String getWeekSalesVolume() {
            return weekSalesVolume;
        }

        public void setWeekSalesVolume(String weekSalesVolume) {
            this.weekSalesVolume = weekSalesVolume;
        }

        public String getTeamTotalIncome() {
            return teamTotalIncome;
        }

        public void setTeamTotalIncome(String teamTotalIncome) {
            this.teamTotalIncome = teamTotalIncome;
        }

        public String getTeamTotalSalesVolume() {
            return teamTotalSalesVolume;
        }

        public void setTeamTotalSalesVolume(String teamTotalSalesVolume) {
            this.teamTotalSalesVolume = teamTotalSalesVolume;
        }

        public String getTeamTodayIncome() {
            return teamTodayIncome;
        }

        public void setTeamTodayIncome(String teamTodayIncome) {
            this.teamTodayIncome = teamTodayIncome;
        }

        public ShowMsgBean getShowMsg() {
            return showMsg;
        }

        public void setShowMsg(ShowMsgBean showMsg) {
            this.showMsg = showMsg;
        }

        public String getTodayIncome() {
            return todayIncome;
        }

        public void setTodayIncome(String todayIncome) {
            this.todayIncome = todayIncome;
        }

        public ShareVipDataBean getShareVipData() {
            return shareVipData;
        }

        public void setShareVipData(ShareVipDataBean shareVipData) {
            this.shareVipData = shareVipData;
        }

        /**
         * Share payload of six strings plus an int programType. This class attaches no meaning to
         * programType, and an unset value reads as 0. Any of the strings may be null if never set.
         */
        public static class ShareVipDataBean implements Serializable{

            private int programType;
            private String userName;
            private String path;
            private String imageUrl;
            private String description;
            private String title;
            private String webPageUrl;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Returns 0 when never set, the same as an explicit 0.
             */
            public int getProgramType() {
                return programType;
            }

            public void setProgramType(int programType) {
                this.programType = programType;
            }

            public String getWebPageUrl() {
                return webPageUrl;
            }

            public void setWebPageUrl(String webPageUrl) {
                this.webPageUrl = webPageUrl;
            }
        }

        /**
         * Flag plus text. The boolean field is named isShow, so its accessors are isIsShow and
         * setIsShow rather than isShow and setShow. Tools that derive property names from accessor
         * names see a property called isShow, so renaming either accessor changes that name.
         */
        public static class ShowMsgBean implements Serializable{

            private boolean isShow;
            private String msg;

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            /**
             * Returns false when never set, so an absent flag and an explicit false look the same.
             */
            public boolean isIsShow() {
                return isShow;
            }

            public void setIsShow(boolean isShow) {
                this.isShow = isShow;
            }
        }

        /**
         * Image URL and title for a shared picture; both are plain strings with no checks.
         */
        public static class SharePictureData implements Serializable{

            private String imageUrl;
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }

    /**
     * Declares no members, so an instance carries no data of its own.
     */
    public static class TipsBean implements Serializable{

    }
}
