/*
 * Wraps one response holding a status code, a message, a token, an error id, a page value and a
 * single DataBean of summed driving figures for a period. Every member is a plain getter and
 * setter pair with no checks. Only the nested DataBean adds behaviour, a toString that prints its
 * fields.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

public class GetTotalReportForm extends BaseBean {

    /**
     * Holds one object, not a list as in GetObdTripsList. It is null until setData is called, so
     * callers reading the totals must check for null first.
     */
    private DataBean data;
    /**
     * retCode reads as 0 when never set, so a 0 can't be told apart from a missing code.
     */
    private int retCode;
    private String message;
    private String tokenId;
    private String errId;
    /**
     * page is kept as text rather than a number, so any paging arithmetic needs parsing first.
     */
    private String page;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getErrId() {
        return errId;
    }

    public void setErrId(String errId) {
        this.errId = errId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public static class DataBean {

        /**
         * period is the only numeric field here. The totals below are text, so comparing or
         * summing them requires parsing, and a null or non-numeric total fails at that point.
         */
        private int period;
        private String totalOverspdDur;
        private String totalOverspdCount;
        private String totalIdleDur;
        private String totalNumOfBrak;
        private String totalAccCount;
        private String totalDecCount;
        private String totalShpturnCount;

        @Override
        public String toString() {
            // Builds one line that lists every field in declaration order, with each text field
            // wrapped in single quotes and period left bare. For example, period 7 and
            // totalOverspdDur "12" make the text begin DataBean{period=7, totalOverspdDur='12',
            // and any unset text field prints as 'null'.
            return "DataBean{" +
                    "period=" + period +
                    ", totalOverspdDur='" + totalOverspdDur + '\'' +
                    ", totalOverspdCount='" + totalOverspdCount + '\'' +
                    ", totalIdleDur='" + totalIdleDur + '\'' +
                    ", totalNumOfBrak='" + totalNumOfBrak + '\'' +
                    ", totalAccCount='" + totalAccCount + '\'' +
                    ", totalDecCount='" + totalDecCount + '\'' +
                    ", totalShpturnCount='" + totalShpturnCount + '\'' +
                    '}';
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public String getTotalOverspdDur() {
            return totalOverspdDur;
        }

        public void setTotalOverspdDur(String totalOverspdDur) {
            this.totalOverspdDur = totalOverspdDur;
        }

        public String getTotalOverspdCount() {
            return totalOverspdCount;
        }

        public void setTotalOverspdCount(String totalOverspdCount) {
            this.totalOverspdCount = totalOverspdCount;
        }

        public String getTotalIdleDur() {
            return totalIdleDur;
        }

        public void setTotalIdleDur(String totalIdleDur) {
            this.totalIdleDur = totalIdleDur;
        }

        public String getTotalNumOfBrak() {
            return totalNumOfBrak;
        }

        public void setTotalNumOfBrak(String totalNumOfBrak) {
            this.totalNumOfBrak = totalNumOfBrak;
        }

        public String getTotalAccCount() {
            return totalAccCount;
        }

        public void setTotalAccCount(String totalAccCount) {
            this.totalAccCount = totalAccCount;
        }

        public String getTotalDecCount() {
            return totalDecCount;
        }

        public void setTotalDecCount(String totalDecCount) {
            this.totalDecCount = totalDecCount;
        }

        public String getTotalShpturnCount() {
            return totalShpturnCount;
        }

        public void setTotalShpturnCount(String totalShpturnCount) {
            this.totalShpturnCount = totalShpturnCount;
        }
    }
}
