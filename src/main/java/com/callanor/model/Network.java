/*
 * Describes one charging network as read by Gson, with id, name under "orgName" and logo, plus a
 * cached Bitmap and a local resource id that are not annotated. The copy constructor derives the
 * resource from the id, while the no-argument constructor leaves it 0.
 */
package com.callanor.model;

import android.graphics.Bitmap;

import com.callanor.utils.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Network {
    private int resource;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("orgName")
    @Expose
    private String name;
    @SerializedName("logo")
    @Expose
    private String logo;
    private Bitmap bitmap;

    public Network() {
        resource = 0;
        this.id = 0L;
        this.name = "";
        this.logo = "";
        this.bitmap = null;
    }

    /**
     * Defaults the id to 0 before Utils.networkResource reads it, so a copied record with a null
     * id still yields a resource id. The bitmap is copied by reference, not duplicated.
     */
    public Network(Network network) {
        resource = 0;
        this.id = network.id == null ? 0L : network.id;
        this.name = network.name == null ? "" : network.name;
        this.logo = network.logo == null ? "" : network.logo;
        this.bitmap = network.bitmap == null ? null : network.bitmap;

        resource = Utils.networkResource(this.id);
    }

    /**
     * The getters for id, logo and name return 0 or "" when a setter stored null.
     */
    public Long getId() {
        return id == null ? 0L : id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getLogo() {
        return logo == null ? "" : logo;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getResource() {
        return resource;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
