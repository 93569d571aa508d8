/*
 * Groups two small Gson-mapped value types: TimeSlot wraps a time string, and BusyTime pairs an
 * Integer hour with a Long count. Their copy constructors replace null with "00:00", 0 or 0L. The
 * getters return fields as stored, so a null set through a setter comes back null.
 */
package com.callanor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusyTimeWithTimeSlot {

    public static class TimeSlot {
        @SerializedName("time") @Expose
        private String time;

        public TimeSlot(String time) {
            this.time = time;
        }
        public TimeSlot(TimeSlot timeSlot) {
            this.time = timeSlot.time == null ? "00:00" : timeSlot.time;
        }

        public String getTime() {
            return time;
        }
        public void setTime(String time) {
            this.time = time;
        }

    }

    public static class BusyTime {
        @SerializedName("hour")
        @Expose
        private Integer hour;
        @SerializedName("count") @Expose
        private Long count;

        /**
         * Because this constructor takes primitives, it can never store null; the values are
         * autoboxed into the wrapper fields.
         */
        public BusyTime(int hour, long count) {
            this.hour = hour;
            this.count = count;
        }
        public BusyTime(BusyTime busyTime) {
            this.hour = busyTime.hour == null ? 0 : busyTime.hour;
            this.count = busyTime.count == null ? 0L : busyTime.count;
        }

        public Long getCount() {
            return count;
        }
        public Integer getHour() {
            return hour;
        }
        public void setCount(Long count) {
            this.count = count;
        }
        public void setHour(Integer hour) {
            this.hour = hour;
        }

    }
}
