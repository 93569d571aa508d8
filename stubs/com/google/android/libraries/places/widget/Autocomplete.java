// Stand-in for com.google.android.libraries.places.widget.Autocomplete (Places SDK). There is no
// autocomplete screen here: IntentBuilder makes the Intent that would open it (action
// ACTION_AUTOCOMPLETE, with the mode and fields asked for), which a test answers with a result Intent
// holding the picked Place under EXTRA_PLACE; getPlaceFromIntent reads it back.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Place autocomplete.
 */
public final class Autocomplete {

    public static final String ACTION_AUTOCOMPLETE = "com.google.android.libraries.places.widget.AUTOCOMPLETE";
    public static final String EXTRA_PLACE = "places/selected_place";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    /**
     * Builds the Intent that opens the autocomplete screen.
     */
    public static final class IntentBuilder {

        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        /**
         * Places must be initialized first, else IllegalStateException.
         */
        public Intent build(Context context) {
            if (!Places.isInitialized()) {
                throw new IllegalStateException("Places must be initialized first.");
            }
            // The real builder's Intent opens the SDK's autocomplete activity; this one names only
            // an action with nothing behind it, so a test must answer it.
            return new Intent(ACTION_AUTOCOMPLETE)
                    .putExtra("mode", mode)
                    .putExtra("fields", new ArrayList<>(fields));
        }
    }
}
