/*
 * Describes one list or menu entry: a title with an optional description, an icon as a resource
 * id, a Drawable or a URL, and a Class held for the entry. The many constructors differ only in
 * which of these they fill; fields they skip keep Java defaults, null, 0 or false. Every
 * constructor but one sets selectedItemPosition to -1, and no setters exist, so the values are
 * fixed once built.
 */
package com.callanor.model;

import android.graphics.drawable.Drawable;

public class Menu {
    private Class classObject;
    private String description;
    private int image;
    private Drawable imageDrawable;
    private String imageURL;
    private String title;
    private boolean disabled;
    private int selectedItemPosition;
    private boolean selected;

    /**
     * A selectedItemPosition of -1 marks the entry as having no chosen item.
     */
    public Menu() {
        this.selectedItemPosition = -1;
    }

    public Menu(String title, Class classObject) {
        this.selectedItemPosition = -1;
        this.title = title;
        this.classObject = classObject;
    }

    public Menu(Drawable imageDrawable, String title) {
        this.selectedItemPosition = -1;
        this.imageDrawable = imageDrawable;
        this.title = title;
    }

    public Menu(String title, String description, Class classObject) {
        this.selectedItemPosition = -1;
        this.title = title;
        this.description = description;
        this.classObject = classObject;
    }

    public Menu(Drawable imageDrawable, String title, boolean disabled) {
        this.selectedItemPosition = -1;
        this.imageDrawable = imageDrawable;
        this.title = title;
        this.disabled = disabled;
    }

    /**
     * This overload and the Drawable one with a boolean differ only in parameter types: here the
     * boolean sets selected, there it sets disabled.
     */
    public Menu(String title, String imageURL, boolean selected) {
        this.selectedItemPosition = -1;
        this.title = title;
        this.imageURL = imageURL;
        this.selected = selected;
    }

    public Menu(int image, String title, Class classObject) {
        this.selectedItemPosition = -1;
        this.image = image;
        this.title = title;
        this.classObject = classObject;
    }

    /**
     * Only this constructor takes selectedItemPosition from the caller instead of using -1.
     */
    public Menu(String title, Class classObject, int selectedItemPosition) {
        this.title = title;
        this.classObject = classObject;
        this.selectedItemPosition = selectedItemPosition;
    }

    public Menu(int image, String title, String description, Class classObject) {
        this.selectedItemPosition = -1;
        this.image = image;
        this.title = title;
        this.description = description;
        this.classObject = classObject;
    }

    public Class getClassObject() {
        return classObject;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns 0 when the entry was built without a resource id.
     */
    public int getImage() {
        return image;
    }

    public Drawable getImageDrawable() {
        return imageDrawable;
    }

    public String getImageURL() {
        return imageURL;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
