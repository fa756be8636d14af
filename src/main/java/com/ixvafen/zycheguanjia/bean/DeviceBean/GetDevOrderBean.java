/*
 * Holds one response envelope (return code, message, error id, token id) around a single DataBean,
 * and lets the whole tree move between Android components as a Parcel. Writing goes top-down:
 * writeToParcel here hands data to DataBean.writeToParcel, which writes its two lists by calling
 * each element's writeToParcel. Reading mirrors this through the CREATOR fields, whose
 * createFromParcel calls the protected Parcel constructors, which read fields in the same order.
 * Every class in the tree has only a Parcel constructor, so objects are first rebuilt from a
 * Parcel and then changed through setters. No state is shared between the objects.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetDevOrderBean implements Parcelable {

    /**
     * Nested payload that may be null: writeParcelable then records a null marker and
     * readParcelable returns null, so getData callers must check for it.
     */
    private DataBean data;
    private String errId;
    private String message;
    /**
     * Primitive, so it reads 0 when never set rather than null.
     */
    private int retCode;
    private String tokenId;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrId() {
        return errId;
    }

    public void setErrId(String errId) {
        this.errId = errId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, because a Parcel carries no
     * field names. Reordering either method alone would, for example, hand the message string to
     * errId or misalign the int read for retCode. DataBean's class loader is passed so the nested
     * class can be resolved while unparcelling.
     */
    protected GetDevOrderBean(Parcel in) {
        data = in.readParcelable(DataBean.class.getClassLoader());
        errId = in.readString();
        message = in.readString();
        retCode = in.readInt();
        tokenId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
        dest.writeString(errId);
        dest.writeString(message);
        dest.writeInt(retCode);
        dest.writeString(tokenId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances from a Parcel; since the constructor is protected, code outside this
     * package and its subclasses gets objects only through here. newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<GetDevOrderBean> CREATOR = new Creator<GetDevOrderBean>() {
        @Override
        public GetDevOrderBean createFromParcel(Parcel in) {
            return new GetDevOrderBean(in);
        }

        @Override
        public GetDevOrderBean[] newArray(int size) {
            return new GetDevOrderBean[size];
        }
    };

    /**
     * Payload of the response: twelve string fields including id, plus two lists of key/value
     * entries, all parcelled as one block inside the outer object.
     */
    public static class DataBean implements Parcelable {

        private String device_type;
        private String result;
        private String result_cache;
        private String sn;
        private String state;
        private String time_span;
        private String track_time;
        private String work_pattern;
        private String track_type;
        private String workpat_details;
        private String workpat_state;
        /**
         * Declared last and parcelled last, after both lists. A new field must be added to the
         * constructor and to writeToParcel at the same position.
         */
        private String  id;

        /**
         * Either list may be null; writeTypedList then writes a -1 length and createTypedArrayList
         * returns null, so getter callers must check for null as well as for empty.
         */
        private List<TimeSpanArrsBean> time_span_arrs;
        private List<TrackTimeArrsBean> track_time_arrs;

        public String getTrack_type() {
            return track_type;
        }

        public void setTrack_type(String track_type) {
            this.track_type = track_type;
        }

        public String getWorkpat_details() {
            return workpat_details;
        }

        public void setWorkpat_details(String workpat_details) {
            this.workpat_details = workpat_details;
        }

        public String getWorkpat_state() {
            return workpat_state;
        }

        public void setWorkpat_state(String workpat_state) {
            this.workpat_state = workpat_state;
        }

        public String getDevice_type() {
            return device_type;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getResult_cache() {
            return result_cache;
        }

        public void setResult_cache(String result_cache) {
            this.result_cache = result_cache;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTime_span() {
            return time_span;
        }

        public void setTime_span(String time_span) {
            this.time_span = time_span;
        }

        public String getTrack_time() {
            return track_time;
        }

        public void setTrack_time(String track_time) {
            this.track_time = track_time;
        }

        public String getWork_pattern() {
            return work_pattern;
        }

        public void setWork_pattern(String work_pattern) {
            this.work_pattern = work_pattern;
        }

        public List<TimeSpanArrsBean> getTime_span_arrs() {
            return time_span_arrs;
        }

        public void setTime_span_arrs(List<TimeSpanArrsBean> time_span_arrs) {
            this.time_span_arrs = time_span_arrs;
        }

        public List<TrackTimeArrsBean> getTrack_time_arrs() {
            return track_time_arrs;
        }

        public void setTrack_time_arrs(List<TrackTimeArrsBean> track_time_arrs) {
            this.track_time_arrs = track_time_arrs;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "device_type='" + device_type + '\'' +
                    ", result='" + result + '\'' +
                    ", result_cache='" + result_cache + '\'' +
                    ", sn='" + sn + '\'' +
                    ", state='" + state + '\'' +
                    ", time_span='" + time_span + '\'' +
                    ", track_time='" + track_time + '\'' +
                    ", work_pattern='" + work_pattern + '\'' +
                    ", track_type='" + track_type + '\'' +
                    ", workpat_details='" + workpat_details + '\'' +
                    ", workpat_state='" + workpat_state + '\'' +
                    ", time_span_arrs=" + time_span_arrs +
                    ", track_time_arrs=" + track_time_arrs +
                    ",id="+id+"}";
        }

        /**
         * Field order here is the wire format: eleven strings, then the time span list, then the
         * track time list, then id. Each list is rebuilt with its element type's CREATOR into a
         * new ArrayList.
         */
        protected DataBean(Parcel in) {
            device_type = in.readString();
            result = in.readString();
            result_cache = in.readString();
            sn = in.readString();
            state = in.readString();
            time_span = in.readString();
            track_time = in.readString();
            work_pattern = in.readString();
            track_type = in.readString();
            workpat_details = in.readString();
            workpat_state = in.readString();
            time_span_arrs = in.createTypedArrayList(TimeSpanArrsBean.CREATOR);
            track_time_arrs = in.createTypedArrayList(TrackTimeArrsBean.CREATOR);
            id=in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(device_type);
            dest.writeString(result);
            dest.writeString(result_cache);
            dest.writeString(sn);
            dest.writeString(state);
            dest.writeString(time_span);
            dest.writeString(track_time);
            dest.writeString(work_pattern);
            dest.writeString(track_type);
            dest.writeString(workpat_details);
            dest.writeString(workpat_state);
            dest.writeTypedList(time_span_arrs);
            dest.writeTypedList(track_time_arrs);
            dest.writeString(id);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer readParcelable call and by any other parent that parcels a DataBean.
         * createFromParcel expects the Parcel to be positioned at DataBean's first string.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One key/value pair of strings held in time_span_arrs; it is only built from a Parcel,
         * and values are changed afterwards through setters.
         */
        public static class TimeSpanArrsBean implements Parcelable {

            private String timeKey;
            private String timeValue;


            /**
             * Reads timeKey before timeValue, matching writeToParcel; changing the order on one
             * side only would swap the two values.
             */
            protected TimeSpanArrsBean(Parcel in) {
                timeKey = in.readString();
                timeValue = in.readString();
            }

            public static final Creator<TimeSpanArrsBean> CREATOR = new Creator<TimeSpanArrsBean>() {
                @Override
                public TimeSpanArrsBean createFromParcel(Parcel in) {
                    return new TimeSpanArrsBean(in);
                }

                @Override
                public TimeSpanArrsBean[] newArray(int size) {
                    return new TimeSpanArrsBean[size];
                }
            };

            @Override
            public String toString() {
                return "TimeSpanArrsBean{" +
                        "timeKey='" + timeKey + '\'' +
                        ", timeValue='" + timeValue + '\'' +
                        '}';
            }

            public String getTimeKey() {
                return timeKey;
            }

            public void setTimeKey(String timeKey) {
                this.timeKey = timeKey;
            }

            public String getTimeValue() {
                return timeValue;
            }

            public void setTimeValue(String timeValue) {
                this.timeValue = timeValue;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(timeKey);
                dest.writeString(timeValue);
            }
        }

        /**
         * Same two-string layout as TimeSpanArrsBean but a separate type, so each list in DataBean
         * keeps its own element class and CREATOR.
         */
        public static class TrackTimeArrsBean implements Parcelable {

            private String timeKey;
            private String timeValue;

            @Override
            public String toString() {
                return "TrackTimeArrsBean{" +
                        "timeKey='" + timeKey + '\'' +
                        ", timeValue='" + timeValue + '\'' +
                        '}';
            }

            /**
             * Reads key then value, the same order writeToParcel uses.
             */
            protected TrackTimeArrsBean(Parcel in) {
                timeKey = in.readString();
                timeValue = in.readString();
            }

            public static final Creator<TrackTimeArrsBean> CREATOR = new Creator<TrackTimeArrsBean>() {
                @Override
                public TrackTimeArrsBean createFromParcel(Parcel in) {
                    return new TrackTimeArrsBean(in);
                }

                @Override
                public TrackTimeArrsBean[] newArray(int size) {
                    return new TrackTimeArrsBean[size];
                }
            };

            public String getTimeKey() {
                return timeKey;
            }

            public void setTimeKey(String timeKey) {
                this.timeKey = timeKey;
            }

            public String getTimeValue() {
                return timeValue;
            }

            public void setTimeValue(String timeValue) {
                this.timeValue = timeValue;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(timeKey);
                dest.writeString(timeValue);
            }
        }
    }
}
