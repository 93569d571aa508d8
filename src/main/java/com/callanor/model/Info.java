/*
 * Pairs a title with a description, set once in the constructor and read only through the getters.
 */
package com.callanor.model;

/**
 * One entry of an info page: a title and its description.
 */
public class Info {
    private String title;
    private String description;

    public Info(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
