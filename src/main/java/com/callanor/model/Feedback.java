/*
 * Holds one feedback record whose id, count and comment fields Gson maps by the names in their
 * annotations; both constructors leave every field non-null, the no-argument one with zero or
 * empty values.
 */
package com.callanor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feedback {
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("comment")
    @Expose
    private String comment;

    public Feedback() {
        this.id = 0L;
        this.count = 0;
        this.comment = "";
    }

    /**
     * Copies another record, replacing each null field with 0, 0 or the empty string, so an object
     * parsed from JSON that lacked a key becomes readable without null checks; the setters can
     * still store null afterwards.
     */
    public Feedback(Feedback feedback) {
        this.id = feedback.id == null ? 0L : feedback.id;
        this.count = feedback.count == null ? 0 : feedback.count;
        this.comment = feedback.comment == null ? "" : feedback.comment;
    }

    public String getComment() {
        return comment;
    }

    public Integer getCount() {
        return count;
    }

    public Long getId() {
        return id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
