/*
 * Describes one image returned by the server, plus two client-side fields, drawable and add, that
 * carry no Gson annotations. Constructors fill every string with the empty string, leave drawable
 * null and add false unless the boolean constructor sets it.
 */
package com.callanor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("images")
    @Expose
    private String images;

    private Integer drawable;
    private boolean add;

    public Image() {
        this.id = 0L;
        this.image = "";
        this.images = "";
        this.displayName = "";
        this.url = "";
        this.drawable = null;
        this.add = false;
    }

    /**
     * Builds a placeholder known only by its id, with every other field empty.
     */
    public Image(long id) {
        this.id = id;
        this.image = "";
        this.images = "";
        this.displayName = "";
        this.url = "";
        this.drawable = null;
        this.add = false;
    }

    /**
     * url falls back to the copied image string before image itself is replaced by images, so with
     * image null, images "a" and url null the result is image "a" but url "". Any null string
     * becomes "" and drawable and add are reset rather than copied.
     */
    public Image(Image image) {
        this.id = image.id == null ? 0L : image.id;
        this.images = image.images == null ? "" : image.images;
        String image1 = image.image == null ? "" : image.image;
        this.image = image1;
        this.displayName = image.displayName == null ? "" : image.displayName;
        this.url = image.url == null ? image1 : image.url;
        this.drawable = null;
        this.add = false;
        if (this.image.length() == 0) {
            this.image = this.images;
        }
    }

    /**
     * Creates an entry whose only meaningful field is the add flag; id is 0 and every string is
     * empty.
     */
    public Image(boolean add) {
        this.id = 0L;
        this.image = "";
        this.images = "";
        this.displayName = "";
        this.url = "";
        this.drawable = null;
        this.add = add;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getDrawable() {
        return drawable;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDrawable(Integer drawable) {
        this.drawable = drawable;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
