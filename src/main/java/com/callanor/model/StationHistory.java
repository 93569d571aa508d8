/*
 * Room table row recording one search: its query text and a direct flag, keyed by a generated id.
 */
package com.callanor.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class StationHistory {

    /**
     * Boxed Long left null by the constructor, so Room generates the key on insert; setId lets
     * Room fill it in when loading rows.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String searchQuery;
    private Boolean direct;

    public StationHistory(String searchQuery, boolean direct) {
        this.searchQuery = searchQuery;
        this.direct = direct;
    }

    public Boolean getDirect() {
        return direct;
    }

    public Long getId() {
        return id;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public void setDirect(Boolean direct) {
        this.direct = direct;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }
}
