/*
 * Holds a list reply in which each entry pairs a user name and car number with an
 * ObdSpeedMlieagesBean, which carries total mileage, daily mileage and an ACC-off time, all as
 * strings. Every field here is written only through setters, and no getters are declared.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import java.util.List;

/**
 * 车辆里程油耗列表
 */
public class GetVehicleMilList extends BaseBean {

    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String username;
        private String carnumber;
        private ObdSpeedMlieagesBean obdSpeedMlieages;

        public void setUsername(String username) {
            this.username = username;
        }

        public void setCarnumber(String carnumber) {
            this.carnumber = carnumber;
        }

        public void setObdSpeedMlieages(ObdSpeedMlieagesBean obdSpeedMlieages) {
            this.obdSpeedMlieages = obdSpeedMlieages;
        }

        /**
         * Extends BaseBean like the outer class, so each mileage record carries BaseBean's fields
         * in addition to these three strings.
         */
        public static class ObdSpeedMlieagesBean extends BaseBean {

            private String totalMil;
            private String accOffTime;
            private String dailyMil;

            public void setTotalMil(String totalMil) {
                this.totalMil = totalMil;
            }

            public void setAccOffTime(String accOffTime) {
                this.accOffTime = accOffTime;
            }

            public void setDailyMil(String dailyMil) {
                this.dailyMil = dailyMil;
            }
        }
    }
}
