/*
 * Holds the parsed details of vehicles: data lists vehicles, each with an id and the devices under
 * it. Each DevicelistBean carries one device's identity and state text, plus a gpsinfo object of
 * which only locationType is kept. It also holds an otherGpsInfo list, each entry with its own
 * locationType, coordinates, time, speed and sn. Every value except the two ids is kept as text,
 * so callers parse numbers and times themselves.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

import java.util.List;

/**
 * 单个车辆信息详情：车辆下的全部设备及各自的多种定位
 * 由 Gson 按字段名直接解析，字段名须与服务器的键一致
 */
public class GetVehicles2 {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * Null until a parser fills it; check it before iterating.
         */
        private List<DevicelistBean> devicelist;

        public List<DevicelistBean> getDevicelist() {
            return devicelist;
        }

        public static class DevicelistBean {

            private String sn;
            private int id;
            private String devicename;
            private String connectedtype;
            /**
             * communicationTime is camel-case while most keys here are lower-case. Gson matches
             * names exactly, so each spelling must stay as the server sends it.
             */
            private String communicationTime;
            private String vehicleState;
            private String voltage;
            private String signalgsm;
            /**
             * deFenceid is text, not a number, and any parsing is left to the caller.
             */
            private String objectState;
            private String deFenceid;
            /**
             * Only locationType is mapped, so Gson drops any other keys inside gpsinfo when it
             * parses the reply.
             */
            private GpsinfoBean gpsinfo;
            /**
             * Each entry carries its own sn, so a fix can still be tied to a device once it is
             * taken out of this list.
             */
            private List<OtherGpsInfoBean> otherGpsInfo;

            public String getSn() {
                return sn;
            }

            public int getId() {
                return id;
            }

            public String getDevicename() {
                return devicename;
            }

            public String getConnectedtype() {
                return connectedtype;
            }

            public String getCommunicationTime() {
                return communicationTime;
            }

            public String getVehicleState() {
                return vehicleState;
            }

            public String getVoltage() {
                return voltage;
            }

            public String getSignalgsm() {
                return signalgsm;
            }

            public String getObjectState() {
                return objectState;
            }

            public String getDeFenceid() {
                return deFenceid;
            }

            public GpsinfoBean getGpsinfo() {
                return gpsinfo;
            }

            public List<OtherGpsInfoBean> getOtherGpsInfo() {
                return otherGpsInfo;
            }

            public static class GpsinfoBean {

                private String locationType;

                public String getLocationType() {
                    return locationType;
                }
            }

            public static class OtherGpsInfoBean {

                private String locationType;
                /**
                 * Coordinates and speed stay as text; callers parse them, and a blank value makes
                 * Double.parseDouble throw.
                 */
                private String lat;
                private String lng;
                private String gpstime;
                private String speed;
                private String sn;

                public String getLocationType() {
                    return locationType;
                }

                public String getLat() {
                    return lat;
                }

                public String getLng() {
                    return lng;
                }

                public String getGpstime() {
                    return gpstime;
                }

                public String getSpeed() {
                    return speed;
                }

                public String getSn() {
                    return sn;
                }
            }
        }
    }
}
