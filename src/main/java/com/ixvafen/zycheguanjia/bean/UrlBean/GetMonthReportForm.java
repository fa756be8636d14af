/*
 * Holds a monthly report response: return code, message, token, error id and page, plus one
 * DataBean of totals. It implements no Parcelable, so there is no parcel layout to keep in step.
 * Values go in and out only through the getters and setters.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

/**
 * 获取月报表
 *
 */
public class GetMonthReportForm extends BaseBean{

    /**
     * A single object rather than a list; it stays null until setData is called.
     */
    private DataBean data;
    private int retCode;
    private String message;
    private String tokenId;
    private String errId;
    private String page;

    @Override
    public String toString() {
        return "GetMonthReportForm{" +
                "data=" + data +
                ", retCode=" + retCode +
                ", message='" + message + '\'' +
                ", tokenId='" + tokenId + '\'' +
                ", errId='" + errId + '\'' +
                ", page='" + page + '\'' +
                '}';
    }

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

    /**
     * Every total here, including the counts, is a String. Callers must parse these values before
     * doing arithmetic, because nothing here converts them.
     */
    public static class DataBean {

        /**
         * The reporting period as text; no format is checked here.
         */
        private String period;
        private String totalMil;
        private String totalOil;
        private String totalAccCount;
        private String totalDecCount;
        private String totalShpturnCount;

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getTotalMil() {
            return totalMil;
        }

        public void setTotalMil(String totalMil) {
            this.totalMil = totalMil;
        }

        public String getTotalOil() {
            return totalOil;
        }

        public void setTotalOil(String totalOil) {
            this.totalOil = totalOil;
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
