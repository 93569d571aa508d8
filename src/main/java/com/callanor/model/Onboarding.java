/*
 * Holds a title, a description and an Android View for one onboarding screen; the no-argument
 * constructor leaves all three null, and no setters exist to fill them later.
 */
package com.callanor.model;

import android.view.View;

public class Onboarding {
    private String description;
    private String title;
    private View view;

    public Onboarding() {
    }

    public Onboarding(String title, String description, View view) {
        this.title = title;
        this.description = description;
        this.view = view;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public View getView() {
        return view;
    }
}
