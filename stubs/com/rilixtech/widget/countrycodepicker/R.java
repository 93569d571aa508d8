/*
 * Replaces the R class of the country code picker library (com.github.joielechong:
 * countrycodepicker 2.4.2, not served): the id of the picker's arrow, declared in stubs/res and
 * compiled into the app's R.
 */
package com.rilixtech.widget.countrycodepicker;

/**
 * Resource ids of the picker, taken from the app's R.
 */
public final class R {

    public static final class id {
        public static final int arrow_imv = com.callanor.R.id.arrow_imv;
    }
}
