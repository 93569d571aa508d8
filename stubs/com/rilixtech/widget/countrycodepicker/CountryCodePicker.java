/*
 * Replaces CountryCodePicker of the country code picker library (com.github.joielechong:
 * countrycodepicker 2.4.2, not served): a view showing the selected country's calling code, with a
 * dialog to pick another. Countries come from java.util.Locale, calling codes from Google's
 * libphonenumber.
 */
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Country code picker. It shows "(ISO) +code" of the selected country and an arrow (id
 * arrow_imv); a click while enabled opens the selection dialog. The dialog lists the custom
 * master countries, or every country, optionally with a search field. Every selection, picked or
 * set in code, goes to the change listener.
 */
public class CountryCodePicker extends LinearLayout {

    /** Told of every selected country. */
    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    private static List<Country> allCountries;

    private final TextView mTextView;
    private List<Country> mMasterCountries = new ArrayList<>();
    private Country mSelectedCountry;
    private boolean mShowSearch = true;
    private boolean mHidePhoneCode = false;
    private boolean mHideNameCode = false;
    private Integer mDialogTextColor;
    private OnCountryChangeListener mListener;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        mTextView = new TextView(context);
        addView(mTextView);
        ImageView arrow = new ImageView(context);
        arrow.setId(R.id.arrow_imv);
        arrow.setImageResource(android.R.drawable.arrow_down_float);
        addView(arrow);
        setOnClickListener(v -> {
            if (isEnabled()) {
                showCountryCodePickerDialog();
            }
        });
        // The picker's own XML attributes are not read in this stub; the start country is always
        // the default locale's, else US.
        Country country = find(getCountries(), Locale.getDefault().getCountry());
        setSelectedCountry(country != null ? country : find(getCountries(), "US"));
    }

    /** Every region libphonenumber knows a calling code for, named in the default locale. */
    private static synchronized List<Country> getCountries() {
        if (allCountries == null) {
            List<Country> countries = new ArrayList<>();
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            for (String iso : Locale.getISOCountries()) {
                if (util.getSupportedRegions().contains(iso)) {
                    countries.add(new Country(iso.toLowerCase(Locale.ROOT), String.valueOf(util.getCountryCodeForRegion(iso)),
                            new Locale("", iso).getDisplayCountry()));
                }
            }
            Collections.sort(countries, Comparator.comparing(Country::getName));
            allCountries = countries;
        }
        return allCountries;
    }

    private static Country find(List<Country> countries, String iso) {
        for (Country country : countries) {
            if (country.getIso().equalsIgnoreCase(iso)) {
                return country;
            }
        }
        return null;
    }

    private void setSelectedCountry(Country country) {
        mSelectedCountry = country;
        updateText();
        if (mListener != null) {
            mListener.onCountrySelected(country);
        }
    }

    /** Limits the dialog to these comma-separated ISO codes; unknown codes are skipped. */
    public void setCustomMasterCountries(String isoCodes) {
        mMasterCountries = new ArrayList<>();
        for (String iso : isoCodes.split(",")) {
            Country country = find(getCountries(), iso.trim());
            if (country != null && !mMasterCountries.contains(country)) {
                mMasterCountries.add(country);
            }
        }
    }

    /** Selects the country with this ISO code; an unknown code keeps the selection. */
    public void setCountryForNameCode(String iso) {
        Country country = iso == null ? null : find(getCountries(), iso);
        if (country != null) {
            setSelectedCountry(country);
        }
    }

    /**
     * Selects a country with this calling code: a master country first, else the code's main
     * region (US for 1); an unknown code keeps the selection.
     */
    public void setCountryForPhoneCode(int phoneCode) {
        for (Country country : mMasterCountries) {
            if (country.getPhoneCode().equals(String.valueOf(phoneCode))) {
                setSelectedCountry(country);
                return;
            }
        }
        setCountryForNameCode(PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(phoneCode));
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + mSelectedCountry.getPhoneCode();
    }

    public String getSelectedCountryNameCode() {
        return mSelectedCountry.getIso().toUpperCase(Locale.ROOT);
    }

    public void hidePhoneCode(boolean hide) {
        mHidePhoneCode = hide;
        updateText();
    }

    public void hideNameCode(boolean hide) {
        mHideNameCode = hide;
        updateText();
    }

    private void updateText() {
        mTextView.setText((mHideNameCode ? "" : "(" + mSelectedCountry.getIso().toUpperCase(Locale.ROOT) + ") ")
                + (mHidePhoneCode ? "" : "+" + mSelectedCountry.getPhoneCode()));
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    public void setDialogTextColor(int color) {
        mDialogTextColor = color;
    }

    public void setSelectionDialogShowSearch(boolean show) {
        mShowSearch = show;
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        mListener = listener;
    }

    /** Opens the list of countries; picking one selects it. */
    public void showCountryCodePickerDialog() {
        List<Country> countries = new ArrayList<>(mMasterCountries.isEmpty() ? getCountries() : mMasterCountries);
        ArrayAdapter<Country> adapter = new ArrayAdapter<Country>(getContext(), android.R.layout.simple_list_item_1, countries) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                Country country = getItem(position);
                view.setText(country.getName()
                        + (mHideNameCode ? "" : " (" + country.getIso().toUpperCase(Locale.ROOT) + ")")
                        + (mHidePhoneCode ? "" : "  +" + country.getPhoneCode()));
                if (mDialogTextColor != null) {
                    view.setTextColor(mDialogTextColor);
                }
                return view;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setAdapter(adapter, (dialog, which) -> setSelectedCountry(adapter.getItem(which)));
        if (mShowSearch) {
            EditText search = new EditText(getContext());
            search.setHint(android.R.string.search_go);
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adapter.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            builder.setCustomTitle(search);
        }
        builder.show();
    }
}
