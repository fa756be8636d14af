/*
 * Alarm count response extending BaseBean: a data record with six int counters, one per alarm
 * kind, each read by its own getter. The counters are primitives, so a counter that was never
 * filled reads as 0 rather than null.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

/**
 * 获取各类报警数量
 */
public class GetAlertCount extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int noTravelNo;
        private int losePowerNo;
        private int twoPointNo;
        private int noSingleNo;
        private int displacementNo;
        private int disassembleNo;

        public int getNoTravelNo() {
            return noTravelNo;
        }

        public int getLosePowerNo() {
            return losePowerNo;
        }

        public int getTwoPointNo() {
            return twoPointNo;
        }

        public int getNoSingleNo() {
            return noSingleNo;
        }

        public int getDisplacementNo() {
            return displacementNo;
        }

        public int getDisassembleNo() {
            return disassembleNo;
        }
    }
}
