/*
 * Station review models. Review holds one user review with its rating, text, author, date and
 * images. Graph groups a station's average rating with a list of Count entries, one pair of rating
 * value and count per entry. Review's copy constructor turns null JSON fields into defaults. The
 * null-safe getters are found only on Count.
 */
package com.callanor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RatingsAndReview {
    public static class Review {
        @Expose
        @SerializedName("id")
        private Long id;

        private long reviewId;

        @Expose
        @SerializedName("rating")
        private Integer rating;

        @Expose
        @SerializedName("review")
        private String review;

        @Expose
        @SerializedName("uuid")
        private String uuid;

        @Expose
        @SerializedName("fullName")
        private String fullName;

        @Expose
        @SerializedName("date")
        private String date;

        /**
         * This field is not annotated. Callers set it with setStationId, because both constructors
         * leave it 0.
         */
        private long stationId;

        @Expose
        @SerializedName("images")
        private ArrayList<Image> images;

        public Review() {
            id = 0L;
            reviewId = 0;
            rating = 0;
            review = "";
            // A new review is written as the current user.
            uuid = User.getUuid();
            fullName = "";
            date = "";
            stationId = 0;
            images = new ArrayList<>();
        }

        /**
         * A null uuid becomes "", not the current user. The images list is shared with the source.
         * reviewId is taken from id after the null check, so a null id gives 0 for both.
         */
        public Review(Review review) {
            id = review.id == null ? 0L : review.id;
            rating = review.rating == null ? 0 : review.rating;
            this.review = review.review == null ? "" : review.review;
            uuid = review.uuid == null ? "" : review.uuid;
            fullName = review.fullName == null ? "" : review.fullName;
            date = review.date == null ? "" : review.date;
            images = review.images == null ? new ArrayList<Image>() : review.images;
            reviewId = this.id;
            stationId = 0;

        }

        public String getDate() {
            return date;
        }

        public String getFullName() {
            return fullName;
        }

        public Long getId() {
            return id;
        }

        public ArrayList<Image> getImages() {
            return images;
        }

        public Integer getRating() {
            return rating;
        }

        public String getReview() {
            return review;
        }

        public long getStationId() {
            return stationId;
        }

        public String getUuid() {
            return uuid;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setImages(ArrayList<Image> images) {
            this.images = images;
        }

        public void setRating(Integer rating) {
            this.rating = rating;
        }

        public void setReview(String review) {
            this.review = review;
        }

        public void setStationId(long stationId) {
            this.stationId = stationId;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

    }

    public static class Graph {
        private Long stationId;
        private Float averageRating;
        private ArrayList<Count> countList;

        public Graph() {
            stationId = 0L;
            averageRating = 0F;
            countList = new ArrayList<>();
        }

        /**
         * The count list is stored as given, not copied.
         */
        public Graph(long stationId,  Float averageRating, ArrayList<Count> countList) {
            this.stationId = stationId;
            this.averageRating = averageRating;
            this.countList = countList;
        }

        public Float getAverageRating() {
            return averageRating;
        }

        public ArrayList<Count> getCountList() {
            return countList;
        }

        public Long getStationId() {
            return stationId;
        }
    }

    public static class Count {
        @Expose
        @SerializedName("rating")
        private Float rating;

        @Expose
        @SerializedName("count")
        private Integer count;

        public Float getRating() {
            // A null rating reads as 0.0.
            return rating == null ? 0 : rating;
        }

        public Integer getCount() {
            return count == null ? 0 : this.count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setRating(Float rating) {
            this.rating = rating;
        }
    }

}
