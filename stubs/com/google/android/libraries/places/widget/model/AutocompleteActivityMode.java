// Stand-in for com.google.android.libraries.places.widget.model.AutocompleteActivityMode (Places SDK).
package com.google.android.libraries.places.widget.model;

/**
 * How the autocomplete screen is shown.
 */
public enum AutocompleteActivityMode {
    FULLSCREEN,
    OVERLAY
}
