/*
 * Records whether a station is a favourite for the current user. Every constructor takes the uuid
 * from User at construction.
 */
package com.callanor.model;

public class Favourite {
    /**
     * The fields are public, so they can be changed directly, bypassing the getters.
     */
    public String uuid;
    public long stationId;
    public boolean favourite;

    /**
     * Default Constructor
     */
    public Favourite(){
        this.uuid = User.getUuid();
        this.stationId = 0L;
        this.favourite=false;
    }

    /**
     * Parameterized Constructor
     */
    public Favourite(long stationId){
        this.uuid = User.getUuid();
        this.stationId = stationId;
        // This form leaves favourite false, marking the given station as not a favourite.
        this.favourite = false;
    }

    /**
     * Parameterized Constructor
     */
    public Favourite(long stationId, boolean favourite){
        this.uuid = User.getUuid();
        this.stationId = stationId;
        this.favourite = favourite;
    }

    /**
     *
     * @return stationId
     */
    public long getStationId() {
        return stationId;
    }

    /**
     *
     * @return favourite
     */
    public boolean isFavourite() {
        return favourite;
    }
}
