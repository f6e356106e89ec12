/*
 * Holds the team income reply: data wraps a list of members, each with name, phone, join date and
 * total income, all as strings. The nested classes are Serializable so the list can be serialized
 * with its parent.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 团队业绩: the team members and what each earned.
 */
public class ResponseTeamIncomeBean implements Serializable {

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

        private List<TeamMemberListBean> teamMemberList;

        public List<TeamMemberListBean> getTeamMemberList() {
            return teamMemberList;
        }

        public static class TeamMemberListBean implements Serializable {

            private String name;
            private String phone;
            /**
             * joinDate and totalIncome stay as server text; no date or number parsing happens
             * here, so sorting by either needs parsing first.
             */
            private String joinDate;
            private String totalIncome;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getJoinDate() {
                return joinDate;
            }

            public String getTotalIncome() {
                return totalIncome;
            }
        }
    }
}
