/*
 * Static helpers shared by the app's screens: number and currency formatting with fixed US
 * symbols, conversion of date strings between the server time zone and the device zone, keyboard
 * and view tweaks, and lookups that turn server codes (port status, connector, charger type, card
 * type, organisation id) into string, color or drawable resources. The class has no fields, and
 * every method is static. Their only side effects are on the views passed in and on the JVM
 * default locale, which several date helpers overwrite for the whole process. Price text is built
 * in layers: currencySymbol yields HTML entity text, fromHtml renders it, currencyFormat truncates
 * the amount, and string maps unit codes to resource text. The status and connector lookups return
 * a default resource for any unknown non-null code instead of failing.
 */
package com.callanor.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;

import com.callanor.ChargingActivityActivity;
import com.callanor.ChargingActivityInfoActivity;
import com.callanor.ChargingSessionActivity;
import com.callanor.DriverGroupActivity;
import com.callanor.EVListActivity;
import com.callanor.FavoriteListActivity;
import com.callanor.ManageCardActivity;
import com.callanor.NearMeActivity;
import com.callanor.PromoCodeActivity;
import com.callanor.R;
import com.callanor.RFIDListActivity;
import com.callanor.RatingsAndReviewsActivity;
import com.callanor.ReservationListActivity;
import com.callanor.SearchResultActivity;
import com.callanor.SiteGalleryActivity;
import com.callanor.SiteInfoActivity;
import com.callanor.StationInfoActivity;
import com.callanor.TransactionHistoryActivity;
import com.callanor.model.DriverGroup;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.SiteToStation;
import com.callanor.model.Station;
import com.callanor.model.StationShort;
import com.callanor.model.User;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.math.RoundingMode;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Utils {

    /**
     * Gives wall-clock epoch milliseconds as decimal text; generatePassword uses it as the value
     * when its input is empty.
     */
    public static String timestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Parses serverDate with AppKeyValue.DATE_FORMAT_LOCAL in the device's default zone and
     * locale, and returns epoch milliseconds.
     */
    public static long timestamp(String serverDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(AppKeyValue.DATE_FORMAT_LOCAL);
            Date date = sdf.parse(serverDate);
            long timestamp = date.getTime();
            return timestamp;
        } catch (Exception e) {

        }
        // Reached only through the swallowed exception, including null or non-matching input, so a
        // caller cannot tell a bad date from the epoch itself.
        return 0;
    }

    /**
     * The mask keeps the low 28 bits of the clock, so the result lies between 0 and 268,435,455
     * and is never negative. It repeats every 2^28 ms, about 74.6 hours, and two calls in the same
     * millisecond return the same code.
     */
    public static int randomRequestCode() {
        return (int) (System.currentTimeMillis() & 0xfffffff);
    }

    /**
     * Cuts value to at most length characters: ("abcdef", 4) gives "abcd", ("ab", 4) gives "ab"
     * and ("abc", 0) gives "". Only an empty value falls through to the timestamp text. A null
     * value throws from length().
     */
    public static String generatePassword(String value, int length) {

        if (value.length() > length) {
            return value.substring(0, length);
        } else if (value.length() > 0) {
            return value;
        }

        return Utils.timestamp();
    }

    /**
     * Parses the text as a double and pads it to at least two integer digits with the default
     * HALF_EVEN rounding: "7" gives "07", "7.6" gives "08" and "123" stays "123". Non-numeric text
     * throws NumberFormatException to the caller.
     */
    public static String twoDigitFormat(String value) {
        return new DecimalFormat("00", new DecimalFormatSymbols(Locale.US)).format(Double.valueOf(value));
    }

    /**
     * Same output as the String variant for an Integer, for example 9 gives "09".
     * uTCDateTimeToLocalHourMinute builds its "HH:mm" text from it. A null argument throws.
     */
    public static String twoDigitFormat(Integer value) {
        return new DecimalFormat("00", new DecimalFormatSymbols(Locale.US)).format(Double.valueOf(value));
    }

    /**
     * Keeps one decimal with HALF_EVEN rounding, so 3.76 gives "3.8" and 4 gives "4.0". The
     * Locale.US symbols keep the separator a dot whatever the device locale is.
     */
    public static String rating(Float value) {
        return new DecimalFormat("#####0.0", new DecimalFormatSymbols(Locale.US)).format(value);
    }

    /**
     * Drops all decimals with HALF_EVEN rounding and no grouping separator: "12345.6" gives
     * "12346", and 2.5 gives "2" while 3.5 gives "4".
     */
    public static String numberFormat(String value) {
        return new DecimalFormat("#####0", new DecimalFormatSymbols(Locale.US)).format(Double.valueOf(value));
    }

    /**
     * Double form of the whole-number formatter, with the same HALF_EVEN rounding and no grouping.
     */
    public static String numberFormat(Double value) {
        return new DecimalFormat("#####0", new DecimalFormatSymbols(Locale.US)).format(value);
    }

    /**
     * Float form of the whole-number formatter; the float is widened to double before it is
     * formatted.
     */
    public static String numberFormat(Float value) {
        return new DecimalFormat("#####0", new DecimalFormatSymbols(Locale.US)).format(value);
    }

    /**
     * Same pattern and rounding as numberFormat(Double), so an amount entered as 10.6 is shown as
     * "11".
     */
    public static String inputAmountFormat(Double value) {
        return new DecimalFormat("#####0", new DecimalFormatSymbols(Locale.US)).format(value);
    }

    /**
     * RoundingMode.DOWN truncates toward zero instead of rounding, so 1.999 gives "1.99" and 5
     * gives "5.00". Every price builder in this class goes through it, so a shown price never
     * exceeds the stored amount.
     */
    public static String currencyFormat(Double value) {
        DecimalFormat format = new DecimalFormat("#####0.00", new DecimalFormatSymbols(Locale.US));
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(value);
    }

    /**
     * One decimal truncated toward zero: 7.68 gives "7.6".
     */
    public static String kWFormat(Double value) {
        DecimalFormat format = new DecimalFormat("#####0.0", new DecimalFormatSymbols(Locale.US));
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(value);
    }

    /**
     * Four decimals truncated toward zero: 12.345678 gives "12.3456".
     */
    public static String kWhFormat(Double value) {
        DecimalFormat format = new DecimalFormat("#####0.0000", new DecimalFormatSymbols(Locale.US));
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(value);
    }

    /**
     * Two decimals truncated toward zero: 3.456 gives "3.45".
     */
    public static String distance(Double value) {
        DecimalFormat format = new DecimalFormat("########0.00", new DecimalFormatSymbols(Locale.US));
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(value);
    }

    /**
     * Unlike the truncating formatters above, this one keeps the default HALF_EVEN rounding with
     * two decimals: 50 gives "50.00".
     */
    public static String percentage(Double value) {
        return new DecimalFormat("#####0.00", new DecimalFormatSymbols(Locale.US)).format(value);
    }

    /**
     * value * 100 is computed as an int and then divided by total as a long. This is integer
     * division, so the result is truncated before Math.round sees it: 1 of 3 gives 33 and 2 of 3
     * gives 66. A zero total or a null argument throws inside the try and yields 0. A value above
     * 21,474,836 overflows the int product.
     */
    public static Integer percentage(Integer value, Long total) {
        Integer output = 0;
        try {
            output = Math.round((value * 100) / total);
        } catch (Exception e) {

        }
        return output;
    }

    /**
     * Values below 1000, negatives included, are returned unchanged. Larger values are scaled by a
     * power of 1000 picked from the log ratio: 1500 gives exp 1 and "1.5 k", and 2,500,000 gives
     * exp 2 and "2.5 M". String.format uses the default locale, so the decimal mark follows it.
     */
    public static String shortNumber(Integer n) {
        if (n < 1000) {
            return String.valueOf(n);
        } else {
            int exp = (int) (Math.log(n) / Math.log(1000));
            return String.format("%.1f %c",
                    n / Math.pow(1000, exp),
                    "kMGTPE".charAt(exp - 1));
        }
    }

    /**
     * Disables the view and re-enables it after 1000 ms through a task posted to the view's own
     * handler. A disabled view does not deliver clicks, so a second tap inside that second is
     * ignored.
     */
    public static void avoidDoubleClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1000);
    }

    /**
     * Same guard as avoidDoubleClick, but with a 500 ms window.
     */
    public static void avoidFastDoubleClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
    }

    /**
     * Maps a currency code, matched case-insensitively, to HTML entity text that is meant to pass
     * through fromHtml. CRC gets a literal character from a Java escape instead of an entity. Null
     * and any other code come back unchanged, so "GBP" stays "GBP".
     */
    public static String currencySymbol(String symbol) {
        if (symbol != null) {
            if (symbol.equalsIgnoreCase("USD")) {
                symbol = "&#36;";
            } else if (symbol.equalsIgnoreCase("CAD")) {
                symbol = "C&#36;";
            } else if (symbol.equalsIgnoreCase("INR")) {
                symbol = "&#x20B9;";
            } else if (symbol.equalsIgnoreCase("CRC")) {
                symbol = "\u20A1";
            } else if (symbol.equalsIgnoreCase("EUR")) {
                symbol = "&#128;";
            }
        }
        return symbol;
    }

    /**
     * Below API 24 the text is parsed as HTML twice, so an entity escaped one level deeper (such
     * as "&amp;#36;") still ends up as its symbol. From API 24 on, a single legacy-mode parse is
     * done.
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(Html.fromHtml(html).toString());
        }
    }

    /**
     * Takes today's date-time text, puts timeServerTimeZone plus ":00" in place of its last eight
     * characters, parses the result back and prints it as a 12-hour hour with an AM/PM marker.
     */
    public static String hrAMPMFormat(String timeServerTimeZone) {
        // This first formatter runs before the default locale is reset below, so it uses whatever
        // locale was the default at call time.
        String serverDateTimeServerTimeZone = new SimpleDateFormat(AppKeyValue.DATE_FORMAT_LOCAL, Locale.getDefault()).format(new Date());
        try {
            // If the text is shorter than eight characters, substring throws, the exception is
            // swallowed and the unspliced current date-time goes on to the parse step.
            String onlyDateServerTimeZone = serverDateTimeServerTimeZone.substring(serverDateTimeServerTimeZone.length() - 8);
            serverDateTimeServerTimeZone = serverDateTimeServerTimeZone.replace(onlyDateServerTimeZone, timeServerTimeZone + ":00");
        } catch (Exception e) {

        }
        // Locale.setDefault changes the default for the whole process, so every later
        // SimpleDateFormat or String.format without an explicit locale anywhere in the app uses
        // English from now on.
        Locale.setDefault(new Locale("en"));
        SimpleDateFormat formatterServerTimeZone = new SimpleDateFormat(AppKeyValue.DATE_FORMAT_LOCAL);
        formatterServerTimeZone.setTimeZone(TimeZone.getDefault());
        // "hh a" prints a two-digit 12-hour hour and a marker, so a parsed 14:30 comes out as "02
        // PM" with its minutes dropped.
        SimpleDateFormat formatterLocalTimeZone = new SimpleDateFormat("hh a");
        formatterServerTimeZone.setTimeZone(TimeZone.getDefault());
        try {
            // If parsing fails, the spliced but unformatted text is returned.
            serverDateTimeServerTimeZone = formatterLocalTimeZone.format(formatterServerTimeZone.parse(serverDateTimeServerTimeZone));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return serverDateTimeServerTimeZone;
    }

    /**
     * Turns a minute count into a localized duration string built from whole hours, minutes and
     * seconds. For example, 75.5 minutes becomes 4,530,000 ms, which splits into 1 hr, 15 min and
     * 30 s; the seconds are not shown once there is an hour.
     */
    public static String time(final Context context, final Double min) {

        // The minutes are rounded to whole milliseconds. A null min throws when it is unboxed.
        Long millis = Math.round((min * 60) * 1000);

        long hr = TimeUnit.MILLISECONDS.toHours(millis);
        // Each unit is subtracted before the next smaller one is taken, so min1 and sec hold
        // remainders and not totals.
        millis -= TimeUnit.HOURS.toMillis(hr);
        long min1 = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(min1);
        long sec = TimeUnit.MILLISECONDS.toSeconds(millis);

        // Chooses a template by what is non-zero. With hours: "hr min", or "hr" alone when the
        // minutes are 0. Without hours: "min sec", "min" alone when the seconds are 0, or "sec"
        // alone when the minutes are 0. So 0.5 gives d_sec with 30, 2.0 gives d_min with 2, and
        // 1.5 gives d_min_d_sec with 1 and 30.
        return hr > 0 ? min1 > 0 ? String.format(context.getString(R.string.d_hr_d_min), hr, min1) : String.format(context.getString(R.string.d_hr), hr) : min1 > 0 ? sec > 0 ? String.format(context.getString(R.string.d_min_d_sec), min1, sec) : String.format(context.getString(R.string.d_min), min1) : String.format(context.getString(R.string.d_sec), sec);
    }

    /**
     * Like time, but without seconds. The leftover seconds are truncated, so 45.9 minutes gives
     * d_min with 45, 60 gives d_hr with 1, and 0.4 gives d_min with 0.
     */
    public static String timeToHourMinute(final Context context, final Double min) {

        Long millis = Math.round((min * 60) * 1000);

        long hr = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hr);
        long min1 = TimeUnit.MILLISECONDS.toMinutes(millis);

        return hr > 0 ? min1 > 0 ? String.format(context.getString(R.string.d_hr_d_min), hr, min1) : String.format(context.getString(R.string.d_hr), hr) : String.format(context.getString(R.string.d_min), min1);
    }

    /**
     * Calendar.MONTH is zero-based, so January returns 0 and December returns 11.
     */
    public static int month() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        int month = c.get(Calendar.MONTH);
        return month;
    }

    /**
     * Returns Calendar.DAY_OF_WEEK for now, where 1 is Sunday and 7 is Saturday. siteCurrentTiming
     * matches this value against each timing's day position.
     */
    public static int dayOfWeek() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        int day = c.get(Calendar.DAY_OF_WEEK);
        return day;
    }

    /**
     * Returns the current hour from 0 to 23 in the device's default time zone.
     */
    public static int hourOfDay() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        return c.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * The context has to be an Activity. Any other context throws a ClassCastException inside the
     * try, and the fixed fallback of 300 px is returned.
     */
    public static int getScreenWidth(Context context) {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        } catch (Exception e) {
            return 300;
        }
    }

    public static int getStatusBarHeight(Context context) {
        try {
            Resources resources = context.getResources();
            int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
            // When the system dimension is missing, the height is estimated as 24 dp on API 23 and
            // above, or 25 dp below, rounded up: density 2.0 on API 23 gives 48 px. Any exception
            // gives a fixed 72 px.
            return identifier > 0 ? resources.getDimensionPixelSize(identifier) : (int) Math.ceil(resources.getDisplayMetrics().density * (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 24 : 25));
        } catch (Exception e) {
            return 72;
        }
    }

    /**
     * Reads the system navigation bar dimension only; it does not check whether a bar is on
     * screen. It returns 0 when the resource is missing or the lookup throws.
     */
    public static int getNavigationBarHeight(Context context) {
        try {
            Resources resources = context.getResources();
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            return identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Scales by densityDpi / 160, so 24 dp at 480 dpi gives 72 px. It reads the system resources,
     * not an Activity's configuration.
     */
    public static int convertDpToPixel(float dp) {
        return Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * If the window lookup throws, the DisplayMetrics is returned as freshly constructed, without
     * being filled in.
     */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        try {
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        } catch (Exception e) {

        }
        return displayMetrics;
    }

    /**
     * Loads the drawable and tints it with SRC_ATOP, which paints the color only over the
     * drawable's own non-transparent pixels.
     */
    public static Drawable getFilteredDrawable(Context context, int drawable, int color) {
        Drawable mDrawable = androidx.core.content.ContextCompat.getDrawable(context, drawable);
        // A color of 0 means no tint, so the drawable is returned as loaded.
        if (color != 0) {
            try {
                // color is first treated as a color resource id. If that lookup throws, the same
                // int is used directly as an ARGB value, so this method accepts both R.color ids
                // and raw colors.
                mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                mDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
        return mDrawable;
    }

    /**
     * Resolves a color resource id to its ARGB value for the context's theme.
     */
    public static int getColor(Context context, int color) {
        return androidx.core.content.ContextCompat.getColor(context, color);
    }

    /**
     * One state array that is empty matches every view state, so the list gives the same color in
     * pressed, disabled and all other states.
     */
    public static ColorStateList colorStateList(Context context, int color) {
        return new ColorStateList(new int[][]{new int[0]},
                new int[]{Utils.getColor(context, color)});
    }

    /**
     * Hides the keyboard using the window token of the focused view. Nothing happens when no view
     * has focus.
     */
    public static void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Moves focus to view and shows the keyboard for it.
     */
    public static void showKeyBoard(final Activity activity, final View view) {
        // Dismisses any keyboard open for the previously focused field first.
        hideKeyBoard(activity);

        view.requestFocus();
        // Asks the window to show the keyboard when it gains focus, in addition to the explicit
        // request below.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // The show request is posted, so it runs after the current UI message. Focus is requested
        // again inside because showSoftInput acts on the view that currently has focus.
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    view.requestFocus();
                    inputMethodManager.showSoftInput(view, 0);
                }
            }
        });
    }

    /**
     * Like showKeyBoard, but it leaves the window's soft input mode alone, waits 100 ms, and
     * passes the SHOW_IMPLICIT hint instead of 0.
     */
    public static void switchKeyBoard(final Activity activity, final View view) {
        hideKeyBoard(activity);

        view.requestFocus();

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 100);
    }

    /**
     * Gives the expected local number length for a dialing code, with or without a leading "+".
     * "506" and "+506" both give 8, and any code not listed gives 10. A null code throws.
     */
    public static int mobileNumberLength(String phoneCode) {

        if (phoneCode.equalsIgnoreCase("501") || phoneCode.equalsIgnoreCase("+501")) {
            return 7;
        } else if (phoneCode.equalsIgnoreCase("506") || phoneCode.equalsIgnoreCase("+506")) {
            return 8;
        } else if (phoneCode.equalsIgnoreCase("971") || phoneCode.equalsIgnoreCase("+971") || phoneCode.equalsIgnoreCase("972") || phoneCode.equalsIgnoreCase("+972")) {
            return 9;
        } else if (phoneCode.equalsIgnoreCase("49") || phoneCode.equalsIgnoreCase("+49")) {
            return 11;
        } else {
            return 10;
        }
    }

    /**
     * The regex \s matches spaces, tabs and line breaks, but only at the two ends: "  a b \n"
     * gives "a b".
     */
    public static String leftRightTrim(String string) {
        return string.replaceAll("^\\s+", "").replaceAll("\\s+$", "");
    }

    /**
     * Removes every plain space, including inner ones, but not tabs: "12 34 5" gives "12345".
     */
    public static String trim(final String stringWithSpace) {
        return stringWithSpace.replaceAll(" ", "");
    }

    /**
     * Keeps the last three characters: "12345" gives "345". A string shorter than three, such as
     * "12", comes back whole.
     */
    public static String last3Digits(final String string) {
        if (string.length() >= 3) {
            return string.substring(string.length() - 3);
        }
        return string;
    }

    /**
     * Keeps the last three characters of the part before the first "@", plus everything after it,
     * so a six-character local part loses its first three characters.
     */
    public static String last3DigitsOfEmail(final String email) {
        String[] split = email.split("@");
        // When there is no "@" or the local part has three characters or fewer, the whole input is
        // returned.
        if (split.length > 1 && split[0].length() > 3) {
            return email.substring(split[0].length() - 3);
        }
        return email;
    }


    /**
     * Gives the first tab a left-rounded background and the second a right-rounded one. Tabs past
     * the second are left unchanged.
     */
    public static void setTabBackground(TabLayout tabLayout, int roundedLeft, int roundedRight) {
        // A TabLayout's first child is the strip that holds one view per tab.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        View tab1 = tabStrip.getChildAt(0);
        View tab2 = tabStrip.getChildAt(1);
        if (tab1 != null) {
            // The padding is read before the background is set, because setting a background
            // drawable that has its own padding replaces the view's padding. It is put back right
            // after.
            int paddingStart = tab1.getPaddingStart();
            int paddingTop = tab1.getPaddingTop();
            int paddingEnd = tab1.getPaddingEnd();
            int paddingBottom = tab1.getPaddingBottom();
            ViewCompat.setBackground(tab1, AppCompatResources.getDrawable(tab1.getContext(), roundedLeft));
            ViewCompat.setPaddingRelative(tab1, paddingStart, paddingTop, paddingEnd, paddingBottom);
        }
        // A layout with only one tab has no second child, and this branch is then skipped.
        if (tab2 != null) {
            int paddingStart = tab2.getPaddingStart();
            int paddingTop = tab2.getPaddingTop();
            int paddingEnd = tab2.getPaddingEnd();
            int paddingBottom = tab2.getPaddingBottom();
            ViewCompat.setBackground(tab2, AppCompatResources.getDrawable(tab2.getContext(), roundedRight));
            ViewCompat.setPaddingRelative(tab2, paddingStart, paddingTop, paddingEnd, paddingBottom);
        }
    }

    /**
     * Matches brand keywords as substrings of the lower-cased type, in a fixed order, so the first
     * check that matches decides. A null type throws.
     */
    public static int cardResource(String cardType) {
        if (cardType.toLowerCase().contains("visa")) {
            return R.drawable.credit_card_visa;
        } else if (cardType.toLowerCase().contains("mastercard") || cardType.toLowerCase().contains("master card") || cardType.toLowerCase().contains("mc")) {
            return R.drawable.credit_card_master_card;
        } else if (cardType.toLowerCase().contains("american express") || cardType.toLowerCase().contains("amex")) {
            return R.drawable.credit_card_american_express;
        } else if (cardType.toLowerCase().contains("discover")) {
            return R.drawable.credit_card_discover;
        } else if (cardType.toLowerCase().contains("unionpay") || cardType.toLowerCase().contains("union pay")) {
            return R.drawable.credit_card_union_pay;
        } else if (cardType.toLowerCase().contains("diners club") || cardType.toLowerCase().contains("diners")) {
            return R.drawable.credit_card_diners_club;
        } else if (cardType.toLowerCase().contains("jcb") || cardType.toLowerCase().contains("japan credit bureau")) {
            return R.drawable.credit_card_jcb;
        } else if (cardType.toLowerCase().contains("interac")) {
            return R.drawable.credit_card_interac;
        } else if (cardType.toLowerCase().contains("cartes bancaires")) {
            return R.drawable.credit_card_cartes_bancaires;
        } else if (cardType.toLowerCase().contains("rupay")) {
            return R.drawable.credit_card_rupay;
        } else if (cardType.toLowerCase().contains("maestro")) {
            return R.drawable.credit_card_maestro;
        } else {
            return R.drawable.credit_card_default;
        }
    }

    /**
     * Parses utcDate with DATE_FORMAT_UTC in SERVER_TIME_ZONE and reprints the same instant in the
     * device zone with OUTPUT_DATE_TIME_FORMAT.
     */
    public static String localDateTime(String utcDate) {
        // Resets the process-wide default locale to English before the formatters below are built,
        // so their month and day names are English.
        Locale.setDefault(new Locale("en"));
        SimpleDateFormat formatterServerTimeZone = new SimpleDateFormat(AppKeyValue.DATE_FORMAT_UTC);
        formatterServerTimeZone.setTimeZone(TimeZone.getTimeZone(AppKeyValue.SERVER_TIME_ZONE));
        SimpleDateFormat formatterLocalTimeZone = new SimpleDateFormat(AppKeyValue.OUTPUT_DATE_TIME_FORMAT);
        formatterLocalTimeZone.setTimeZone(TimeZone.getDefault());
        try {
            // On ParseException, utcDate is returned as it was passed in.
            utcDate = formatterLocalTimeZone.format(formatterServerTimeZone.parse(utcDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return utcDate;
    }

    /**
     * Same conversion as localDateTime, but the output uses OUTPUT_DATE_FORMAT, and bad input
     * comes back unchanged.
     */
    public static String localDate(String utcDate) {
        Locale.setDefault(new Locale("en"));
        SimpleDateFormat formatterServerTimeZone = new SimpleDateFormat(AppKeyValue.DATE_FORMAT_UTC);
        formatterServerTimeZone.setTimeZone(TimeZone.getTimeZone(AppKeyValue.SERVER_TIME_ZONE));
        SimpleDateFormat formatterLocalTimeZone = new SimpleDateFormat(AppKeyValue.OUTPUT_DATE_FORMAT);
        formatterLocalTimeZone.setTimeZone(TimeZone.getDefault());
        try {
            utcDate = formatterLocalTimeZone.format(formatterServerTimeZone.parse(utcDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return utcDate;
    }


    /**
     * Reads localDate with DATE_FORMAT_LOCAL in the device zone and formats it in SERVER_TIME_ZONE
     * with the caller's outputFormat.
     */
    public static String localDateToUTCDateTime(String localDate, String outputFormat, Boolean endDate) {
        //Converts to the server time zone and appends the start or end time of the day
        Locale.setDefault(new Locale("en"));
        SimpleDateFormat formatterLocalTimeZone = new SimpleDateFormat(AppKeyValue.DATE_FORMAT_LOCAL);
        formatterLocalTimeZone.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat formatterServerTimeZone = new SimpleDateFormat(outputFormat);
        formatterServerTimeZone.setTimeZone(TimeZone.getTimeZone(AppKeyValue.SERVER_TIME_ZONE));
        try {
            // A zone shift can move the date across midnight, so the server-side date may differ
            // from the local one.
            localDate = formatterServerTimeZone.format(formatterLocalTimeZone.parse(localDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String date;
        // endDate is a Boolean that is unboxed here, so null throws. The suffix is appended to
        // whatever outputFormat produced, even when parsing failed.
        if (endDate) {
            date = localDate + " 23:59:59";
        } else {
            date = localDate + " 00:00:01";
        }
        return date;
    }


    /**
     * Gives the hour of a server-zone DATE_FORMAT_UTC string, taken from a Calendar in the
     * device's default zone.
     */
    public static int uTCDateTimeToLocalHour(String utcDate) {
        SimpleDateFormat sdfSourceFormat = new SimpleDateFormat(AppKeyValue.DATE_FORMAT_UTC);
        sdfSourceFormat.setTimeZone(TimeZone.getTimeZone(AppKeyValue.SERVER_TIME_ZONE));

        SimpleDateFormat sdfDestinationFormat = new SimpleDateFormat(AppKeyValue.DATE_FORMAT_LOCAL);
        sdfDestinationFormat.setTimeZone(TimeZone.getDefault());

        try {
            Calendar c = Calendar.getInstance();
            // Calendar.getInstance uses the default zone, so HOUR_OF_DAY is the device-local hour
            // of the parsed instant.
            c.setTime(sdfSourceFormat.parse(utcDate));
            return c.get(Calendar.HOUR_OF_DAY);
        } catch (ParseException e) {
            // 0 is returned both for a parse failure and for a real midnight.
            return 0;
        }
    }


    /**
     * Gives the device-local "HH:mm" for a server-zone string: 9:05 becomes "09:05" through
     * twoDigitFormat. A parse failure gives "00:00".
     */
    public static String uTCDateTimeToLocalHourMinute(String utcDate) {
        SimpleDateFormat sdfSourceFormat = new SimpleDateFormat(AppKeyValue.DATE_FORMAT_UTC);
        sdfSourceFormat.setTimeZone(TimeZone.getTimeZone(AppKeyValue.SERVER_TIME_ZONE));

        SimpleDateFormat sdfDestinationFormat = new SimpleDateFormat(AppKeyValue.DATE_FORMAT_LOCAL);
        sdfDestinationFormat.setTimeZone(TimeZone.getDefault());

        try {
            Calendar c = Calendar.getInstance();
            c.setTime(sdfSourceFormat.parse(utcDate));
            return twoDigitFormat(c.get(Calendar.HOUR_OF_DAY)) + ":" + twoDigitFormat(c.get(Calendar.MINUTE));
        } catch (ParseException e) {
            return "00:00";
        }
    }


    /**
     * Puts hrminute plus ":00" in place of the last eight characters of utcDate. It then reads the
     * result in SERVER_TIME_ZONE and returns it in the device zone as DATE_FORMAT_LOCAL.
     */
    public static String localDateTimeWithoutZone(String utcDate, String hrminute) {
        String serverDateTimeServerTimeZone = utcDate;
        try {
            // Input shorter than eight characters throws here; the exception is swallowed and the
            // original text is parsed instead.
            String onlyDateServerTimeZone = serverDateTimeServerTimeZone.substring(serverDateTimeServerTimeZone.length() - 8);
            serverDateTimeServerTimeZone = serverDateTimeServerTimeZone.replace(onlyDateServerTimeZone, hrminute + ":00");
        } catch (Exception e) {

        }

        Locale.setDefault(new Locale("en"));
        SimpleDateFormat formatterServerTimeZone = new SimpleDateFormat(AppKeyValue.DATE_FORMAT_UTC);
        formatterServerTimeZone.setTimeZone(TimeZone.getTimeZone(AppKeyValue.SERVER_TIME_ZONE));
        SimpleDateFormat formatterLocalTimeZone = new SimpleDateFormat(AppKeyValue.DATE_FORMAT_LOCAL);
        formatterLocalTimeZone.setTimeZone(TimeZone.getDefault());
        try {
            // On ParseException, the spliced text is returned without zone conversion.
            serverDateTimeServerTimeZone = formatterLocalTimeZone.format(formatterServerTimeZone.parse(serverDateTimeServerTimeZone));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return serverDateTimeServerTimeZone;
    }


    /**
     * Reverse of the server-to-local helpers: it reads DATE_FORMAT_LOCAL in the device zone and
     * writes outputFormat in SERVER_TIME_ZONE. Unlike localDateToUTCDateTime, it appends nothing
     * and leaves the default locale alone.
     */
    public static String localDateTimeToUTCDateTime(String localDateTime, String outputFormat) {

        SimpleDateFormat formatterLocalTimeZone = new SimpleDateFormat(AppKeyValue.DATE_FORMAT_LOCAL);
        formatterLocalTimeZone.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat formatterServerTimeZone = new SimpleDateFormat(outputFormat);
        formatterServerTimeZone.setTimeZone(TimeZone.getTimeZone(AppKeyValue.SERVER_TIME_ZONE));
        try {
            localDateTime = formatterServerTimeZone.format(formatterLocalTimeZone.parse(localDateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return localDateTime;
    }

    /**
     * Converts a server-zone timestamp to a device-zone date in OUTPUT_DATE_FORMAT.
     */
    public static String localDateWithoutZone(String utcDate) {
        // Every "T" is replaced by a space, so an ISO-style "date T time" value fits the
        // space-separated DATE_FORMAT_UTC pattern.
        String serverDateTimeServerTimeZone = utcDate.replace("T", " ");
        Locale.setDefault(new Locale("en"));
        SimpleDateFormat formatterServerTimeZone = new SimpleDateFormat(AppKeyValue.DATE_FORMAT_UTC);
        formatterServerTimeZone.setTimeZone(TimeZone.getTimeZone(AppKeyValue.SERVER_TIME_ZONE));
        SimpleDateFormat formatterLocalTimeZone = new SimpleDateFormat(AppKeyValue.OUTPUT_DATE_FORMAT);
        formatterLocalTimeZone.setTimeZone(TimeZone.getDefault());
        try {
            serverDateTimeServerTimeZone = formatterLocalTimeZone.format(formatterServerTimeZone.parse(serverDateTimeServerTimeZone));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return serverDateTimeServerTimeZone;
    }

    /**
     * Gives the device-local "HH:mm" of a server-zone timestamp, which may contain a "T".
     */
    public static String localTimeWithoutZone(String utcDate) {
        String serverDateTimeServerTimeZone = utcDate.replace("T", " ");
        Locale.setDefault(new Locale("en"));
        SimpleDateFormat formatterServerTimeZone = new SimpleDateFormat(AppKeyValue.DATE_FORMAT_UTC);
        formatterServerTimeZone.setTimeZone(TimeZone.getTimeZone(AppKeyValue.SERVER_TIME_ZONE));
        SimpleDateFormat formatterLocalTimeZone = new SimpleDateFormat(AppKeyValue.TIME_24_FORMAT);
        formatterLocalTimeZone.setTimeZone(TimeZone.getDefault());

        try {
            Date localTime = formatterServerTimeZone.parse(serverDateTimeServerTimeZone);
            try {
                // Date.getHours and getMinutes report the fields in the JVM default zone, so the
                // result is device-local. The TIME_24_FORMAT formatter is only reached if this
                // path throws.
                serverDateTimeServerTimeZone = new DecimalFormat("00", new DecimalFormatSymbols(Locale.US)).format(localTime.getHours());
                serverDateTimeServerTimeZone = serverDateTimeServerTimeZone + ":" + new DecimalFormat("00", new DecimalFormatSymbols(Locale.US)).format(localTime.getMinutes());
            } catch (Exception e) {
                serverDateTimeServerTimeZone = formatterLocalTimeZone.format(localTime);
            }
        } catch (ParseException e) {
            // On ParseException, the "T"-replaced text is returned, not the original input.
            e.printStackTrace();
        }
        return serverDateTimeServerTimeZone;
    }

    /**
     * Like the one-argument form, but it first puts hrminute plus ":00" in place of the last
     * twelve characters, so only the date part of the input is kept.
     */
    public static String localTimeWithoutZone(String utcDate, String hrminute) {
        String serverDateTimeServerTimeZone = utcDate.replace("T", " ");
        try {
            // Input shorter than twelve characters throws; the exception is swallowed, and the
            // converted time then comes from the unspliced text.
            String onlyDateServerTimeZone = serverDateTimeServerTimeZone.substring(serverDateTimeServerTimeZone.length() - 12);
            serverDateTimeServerTimeZone = serverDateTimeServerTimeZone.replace(onlyDateServerTimeZone, hrminute + ":00");
        } catch (Exception e) {

        }

        Locale.setDefault(new Locale("en"));
        SimpleDateFormat formatterServerTimeZone = new SimpleDateFormat(AppKeyValue.DATE_FORMAT_UTC);
        formatterServerTimeZone.setTimeZone(TimeZone.getTimeZone(AppKeyValue.SERVER_TIME_ZONE));
        SimpleDateFormat formatterLocalTimeZone = new SimpleDateFormat(AppKeyValue.TIME_24_FORMAT);
        formatterLocalTimeZone.setTimeZone(TimeZone.getDefault());
        try {
            Date localTime = formatterServerTimeZone.parse(serverDateTimeServerTimeZone);
            try {
                serverDateTimeServerTimeZone = new DecimalFormat("00", new DecimalFormatSymbols(Locale.US)).format(localTime.getHours());
                serverDateTimeServerTimeZone = serverDateTimeServerTimeZone + ":" + new DecimalFormat("00", new DecimalFormatSymbols(Locale.US)).format(localTime.getMinutes());
            } catch (Exception e) {
                serverDateTimeServerTimeZone = formatterLocalTimeZone.format(localTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return serverDateTimeServerTimeZone;
    }


    /**
     * Gives the month name for a zero-based position (0 is January), abbreviated with %tb or full
     * with %tB.
     */
    public static String month(Context context, int position, boolean shortMonth) {
        // Switches the process-wide default locale to the app's language from LocaleHelper.
        // String.format below then renders month names in it, and every later default-locale use
        // in the app does too.
        Locale.setDefault(new Locale(LocaleHelper.getLanguage(context)));
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, position);
        // Setting the day to 1 keeps the month from rolling over: on the 31st, asking for a 30-day
        // month would otherwise resolve to the month after.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return String.format(shortMonth ? "%tb" : "%tB", calendar);
    }

    /**
     * Looks the day name up by index in the list_of_day array. An index out of range or a missing
     * array gives "".
     */
    public static String dayOfWeek(Context context, int position) {
        try {
            return context.getResources().getStringArray(R.array.list_of_day)[position];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Converts an amount only when a user session exists and the rate is positive: 10.0 at rate
     * 1.35 gives 13.5. Otherwise the amount comes back unchanged.
     */
    public static Double currencyConvert(Double currency, Double rate) {
        // rate is unboxed for the comparison, so a null rate throws when a session exists.
        if (User.session() && rate > 0.0) {
            return currency * rate;
        }
        return currency;
    }

    /**
     * Picks one of three power icons. AC uses thresholds of 15 and 9.6, and any other type is
     * treated as DC with thresholds of 150 and 75. For example, AC at 11.0 gives the middle icon,
     * AC at exactly 9.6 also gives it because the test is >=, and DC at 50 gives the lowest.
     */
    public static Drawable chargerType(Context context, String currentType, Double power) {
        if (currentType.equalsIgnoreCase(AppKeyValue.AC)) {
            if (power >= 15.0) {
                return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_power_ac_3);
            } else if (power >= 9.6) {
                return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_power_ac_2);
            } else {
                return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_power_ac_1);
            }
        } else {
            if (power >= 150.0) {
                return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_power_dc_3);
            } else if (power >= 75.0) {
                return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_power_dc_2);
            } else {
                return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_power_dc_1);
            }
        }
    }

    /**
     * Gives the label for a charger type: AC gets its own label, and the other types are told
     * apart by DC_CHARGER_TYPE().
     */
    public static String chargerType(Context context, String chargeType) {
        if (chargeType.equalsIgnoreCase(AppKeyValue.AC)) {
            return context.getString(R.string.ac);
        } else {
            // Entries 1 and 2 of DC_CHARGER_TYPE() choose the standalone and dispenser labels. Any
            // other non-AC type gets the plain DC label. The list needs at least three entries
            // when index 1 does not match.
            if (chargeType.equalsIgnoreCase(AppKeyValue.DC_CHARGER_TYPE().get(1))) {
                return context.getString(R.string.dc_standalone);
            } else if (chargeType.equalsIgnoreCase(AppKeyValue.DC_CHARGER_TYPE().get(2))) {
                return context.getString(R.string.dc_dispenser);
            } else {
                return context.getString(R.string.dc);
            }
        }
    }

    /**
     * A two-way version of chargerType: anything that is not AC is labelled DC, whatever its
     * subtype.
     */
    public static String chargerTypeMiniView(Context context, String chargeType) {
        if (chargeType.equalsIgnoreCase(AppKeyValue.AC)) {
            return context.getString(R.string.ac);
        } else {
            return context.getString(R.string.dc);
        }
    }

    /**
     * Maps price unit codes, case-insensitively, to localized text. "kwh" and "kWhTOU" share one
     * label, "otf" becomes empty, and an unknown code is returned unchanged.
     */
    public static String string(Context context, String title) {
        if (title.equalsIgnoreCase("hr")) {
            return context.getString(R.string.hr);
        } else if (title.equalsIgnoreCase("min")) {
            return context.getString(R.string.min);
        } else if (title.equalsIgnoreCase("kwh") || title.equalsIgnoreCase("kWhTOU")) {
            return context.getString(R.string.kwh);
        } else if (title.equalsIgnoreCase("otf")) {
            return "";
        } else if (title.equalsIgnoreCase("other")) {
            return context.getString(R.string.other);
        }
        return title;
    }

    /**
     * Replaces only the SUCCESS keyword with localized text; anything else is returned as given.
     */
    public static String resourceString(Context context, String title) {
        if (title.equalsIgnoreCase(AppKeyValue.SUCCESS)) {
            return context.getString(R.string.success);
        }
        return title;
    }

    /**
     * Decides whether a price profile applies to a port's current type. An empty profile or BOTH
     * applies to everything.
     */
    public static boolean isInChargerType(String currentType, String profileType) {
        if (profileType.length() == 0) {
            return true;
        } else if (profileType.equalsIgnoreCase(AppKeyValue.BOTH)) {
            return true;
        } else {
            // An AC profile applies only to AC ports, and any non-AC profile applies to every
            // non-AC port. So profile "DC" with current "AC" gives false, and profile "DC" with
            // current "DC" gives true.
            return profileType.equalsIgnoreCase(AppKeyValue.AC) && profileType.equalsIgnoreCase(currentType) || !profileType.equalsIgnoreCase(AppKeyValue.AC) && !currentType.equalsIgnoreCase(AppKeyValue.AC);
        }
    }

    /**
     * Builds the price text shown for a port. The cases are tried in this order: free-vend
     * station, driver-group price, time-based price, combined ("Com") port price, single port
     * price.
     */
    public static String portPrice(Context context, StationShort station, Station.Port port) {
        String otherPrice = "";
        String rawPrice = "";
        // A FREEVEN station skips all pricing, leaving rawPrice empty, so the "free" text is
        // returned.
        if (!station.getStationMode().equalsIgnoreCase(AppKeyValue.FREEVEN)) {
            // Driver-group case: when the station's charger type fits the group profile (see
            // isInChargerType), the group price with its unit is shown if it has a unit, otherwise
            // the group standard price with its unit, otherwise the standard price bare. When the
            // type does not fit, the standard price is shown, with its unit if it has one.
            // Concatenating a Spanned from fromHtml converts it to plain text.
            if (station.getDriverGroupPrice()) {
                //Driver Group case
                otherPrice = isInChargerType(station.getChargerType(), station.getTimeBasedDriverGroupChargerType()) ? station.getTimeBasedDriverGroupPriceUnit().length() > 0 ? fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(station.getTimeBasedDriverGroupPrice()) + "/" + Utils.string(context, station.getTimeBasedDriverGroupPriceUnit()) : station.getTimeBasedDriverGroupStandardPriceUnit().length() > 0 ? fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(station.getTimeBasedDriverGroupStandardPrice()) + "/" + Utils.string(context, station.getTimeBasedDriverGroupStandardPriceUnit()) : fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(station.getTimeBasedDriverGroupStandardPrice()) : station.getTimeBasedDriverGroupStandardPriceUnit().length() > 0 ? fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(station.getTimeBasedDriverGroupStandardPrice()) + "/" + Utils.string(context, station.getTimeBasedDriverGroupStandardPriceUnit()) : station.getTimeBasedDriverGroupStandardPriceUnit().length() > 0 ? fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(station.getTimeBasedDriverGroupStandardPrice()) + "/" + Utils.string(context, station.getTimeBasedDriverGroupStandardPriceUnit()) : fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(station.getTimeBasedDriverGroupStandardPrice());
                // Both early-return branches add the "price by time" tag and never fall back to
                // "free".
                otherPrice += " (" + context.getString(R.string.price_by_time) + ")";
                return otherPrice;
            } else if (station.getIsTimeBasedPrice()) {
                // Same choice as the driver-group case, using the station's own time-based fields
                // instead of the group fields.
                otherPrice = isInChargerType(station.getChargerType(), station.getTimeBasedChargerType()) ? station.getTimeBasedPriceUnit().length() > 0 ? fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(station.getTimeBasedPrice()) + "/" + Utils.string(context, station.getTimeBasedPriceUnit()) : station.getTimeBasedStandardPriceUnit().length() > 0 ? fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(station.getTimeBasedStandardPrice()) + "/" + Utils.string(context, station.getTimeBasedStandardPriceUnit()) : fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(station.getTimeBasedStandardPrice()) : station.getTimeBasedStandardPriceUnit().length() > 0 ? fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(station.getTimeBasedStandardPrice()) + "/" + Utils.string(context, station.getTimeBasedStandardPriceUnit()) : station.getTimeBasedStandardPriceUnit().length() > 0 ? fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(station.getTimeBasedStandardPrice()) + "/" + Utils.string(context, station.getTimeBasedStandardPriceUnit()) : fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(station.getTimeBasedStandardPrice());
                otherPrice += " (" + context.getString(R.string.price_by_time) + ")";
                return otherPrice;
            }

            // "Com" marks a two-part price, joined as "part1\n& part2". For example, 0.25 per kwh
            // and 1.5 per hr give the symbol and "0.25/" with the kwh label, then a new line, "&
            // ", the symbol and "1.50/" with the hr label.
            if (port.getPortPriceUnit().equalsIgnoreCase("Com")) {
                //Station price case
                if (port.getPortPriceUnit1().length() > 0) {
                    otherPrice = fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(port.getPortPrice1()) + "/" + Utils.string(context, port.getPortPriceUnit1());
                } else {
                    otherPrice = fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(port.getPortPrice1());
                }

                // The second part is built the same way; its unit suffix is added only when the
                // second unit is non-empty.
                if (port.getPortPriceUnit2().length() > 0) {
                    if (otherPrice.length() > 0) {
                        rawPrice = otherPrice + "\n" + "& " + fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(port.getPortPrice2()) + "/" + Utils.string(context, port.getPortPriceUnit2());
                    } else {
                        rawPrice = fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(port.getPortPrice2()) + "/" + Utils.string(context, port.getPortPriceUnit2());
                    }
                } else {
                    if (otherPrice.length() > 0) {
                        rawPrice = otherPrice + "\n" + "& " + fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(port.getPortPrice2());
                    } else {
                        rawPrice = fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(port.getPortPrice2());
                    }
                }
            } else {
                // Any other unit is a single price, shown with "/unit" when the unit is non-empty.
                if (port.getPortPriceUnit().length() > 0) {
                    rawPrice = fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(port.getPortPrice()) + "/" + Utils.string(context, port.getPortPriceUnit());
                } else {
                    rawPrice = fromHtml(station.getCurrencySymbol()) + Utils.currencyFormat(port.getPortPrice());
                }
            }
        }
        // "free" appears only when no branch set rawPrice, which in practice means a FREEVEN
        // station.
        return rawPrice.length() == 0 ? context.getString(R.string.free) : rawPrice;
    }

    /**
     * Port-level price text without the station's driver-group and time-based overrides. The
     * station mode and currency symbol are passed in directly, and the "Com" and single-price
     * rules are the same as in the StationShort overload.
     */
    public static String portPrice(Context context, String stationMode, String currencySymbol, Station.Port port) {
        String otherPrice = "";
        String rawPrice = "";
        // A FREEVEN mode leaves rawPrice empty and yields the "free" text.
        if (!stationMode.equalsIgnoreCase(AppKeyValue.FREEVEN)) {
            if (port.getPortPriceUnit().equalsIgnoreCase("Com")) {
                if (port.getPortPriceUnit1().length() > 0) {
                    otherPrice = fromHtml(currencySymbol) + Utils.currencyFormat(port.getPortPrice1()) + "/" + Utils.string(context, port.getPortPriceUnit1());
                } else {
                    otherPrice = fromHtml(currencySymbol) + Utils.currencyFormat(port.getPortPrice1());
                }

                if (port.getPortPriceUnit2().length() > 0) {
                    if (otherPrice.length() > 0) {
                        rawPrice = otherPrice + "\n" + "& " + fromHtml(currencySymbol) + Utils.currencyFormat(port.getPortPrice2()) + "/" + Utils.string(context, port.getPortPriceUnit2());
                    } else {
                        rawPrice = fromHtml(currencySymbol) + Utils.currencyFormat(port.getPortPrice2()) + "/" + Utils.string(context, port.getPortPriceUnit2());
                    }
                } else {
                    if (otherPrice.length() > 0) {
                        rawPrice = otherPrice + "\n" + "& " + fromHtml(currencySymbol) + Utils.currencyFormat(port.getPortPrice2());
                    } else {
                        rawPrice = fromHtml(currencySymbol) + Utils.currencyFormat(port.getPortPrice2());
                    }
                }
            } else {
                if (port.getPortPriceUnit().length() > 0) {
                    rawPrice = fromHtml(currencySymbol) + Utils.currencyFormat(port.getPortPrice()) + "/" + Utils.string(context, port.getPortPriceUnit());
                } else {
                    rawPrice = fromHtml(currencySymbol) + Utils.currencyFormat(port.getPortPrice());
                }
            }
        }
        return rawPrice.length() == 0 ? context.getString(R.string.free) : rawPrice;
    }

    /**
     * Formats a driver group's vending price with the same "Com" two-part and single-price rules
     * as portPrice, reading the group's vending fields instead of a port's.
     */
    public static String driverGroupPrice(Context context, String currencySymbol, DriverGroup station) {
        String otherPrice = "";
        String rawPrice = "";
        if (station.getVendingPriceUnit().equalsIgnoreCase("Com")) {
            if (station.getVendingPriceUnit1().length() > 0) {
                otherPrice = fromHtml(currencySymbol) + Utils.currencyFormat(station.getVendingPricePerUnit1()) + "/" + Utils.string(context, station.getVendingPriceUnit1());
            } else {
                otherPrice = fromHtml(currencySymbol) + Utils.currencyFormat(station.getVendingPricePerUnit1());
            }

            if (station.getVendingPriceUnit2().length() > 0) {
                if (otherPrice.length() > 0) {
                    rawPrice = otherPrice + "\n" + "& " + fromHtml(currencySymbol) + Utils.currencyFormat(station.getVendingPricePerUnit2()) + "/" + Utils.string(context, station.getVendingPriceUnit2());
                } else {
                    rawPrice = fromHtml(currencySymbol) + Utils.currencyFormat(station.getVendingPricePerUnit2()) + "/" + Utils.string(context, station.getVendingPriceUnit2());
                }
            } else {
                if (otherPrice.length() > 0) {
                    rawPrice = otherPrice + "\n" + "& " + fromHtml(currencySymbol) + Utils.currencyFormat(station.getVendingPricePerUnit2());
                } else {
                    rawPrice = fromHtml(currencySymbol) + Utils.currencyFormat(station.getVendingPricePerUnit2());
                }
            }
        } else {
            if (station.getVendingPriceUnit().length() > 0) {
                rawPrice = fromHtml(currencySymbol) + Utils.currencyFormat(station.getVendingPricePerUnit()) + "/" + Utils.string(context, station.getVendingPriceUnit());
            } else {
                rawPrice = fromHtml(currencySymbol) + Utils.currencyFormat(station.getVendingPricePerUnit());
            }
        }
        // There is no FREEVEN check and no "free" fallback here; the caller receives the formatted
        // amount as it is.
        return rawPrice;
    }

    /**
     * Maps a currency code, case-insensitively, to a two-letter region code for country-dependent
     * logic elsewhere. Null and every unlisted code, including USD and EUR, give "US".
     */
    public static String iso(String currencySymbol) {
        String iso = "US";
        if (currencySymbol != null) {
            if (currencySymbol.equalsIgnoreCase("CAD")) {
                iso = "CA";
            } else if (currencySymbol.equalsIgnoreCase("INR")) {
                iso = "IN";
            } else if (currencySymbol.equalsIgnoreCase("CRC")) {
                iso = "CR";
            } else if (currencySymbol.equalsIgnoreCase("ILS")) {
                iso = "IL";
            } else if (currencySymbol.equalsIgnoreCase("AED")) {
                iso = "AE";
            }
        }
        return iso;
    }

    /**
     * Maps a port status code to display text. PLANNED and PREPARING read as "initiating" when
     * selfCharging is true and "connected" otherwise. Any unlisted status gives "unavailable", and
     * a null status throws.
     */
    public static String portStatus(Context context, String portStatus, boolean selfCharging) {
        if (portStatus.equalsIgnoreCase(AppKeyValue.AVAILABLE)) {
            return context.getString(R.string.available);
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.PLANNED) || portStatus.equalsIgnoreCase(AppKeyValue.PREPARING)) {
            if (selfCharging) {
                return context.getString(R.string.initiating);
            } else {
                return context.getString(R.string.connected);
            }
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.CHARGING)) {
            return context.getString(R.string.inuse);
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.REMOVED) || portStatus.equalsIgnoreCase(AppKeyValue.FINISHING)) {
            return context.getString(R.string.finished);
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.RESERVED)) {
            return context.getString(R.string.reserved);
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.BLOCKED) || portStatus.equalsIgnoreCase(AppKeyValue.SUSPENDED_EV) || portStatus.equalsIgnoreCase(AppKeyValue.SUSPENDED_EVSE)) {
            return context.getString(R.string.fault);
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.COMPLETED)) {
            return context.getString(R.string.completed);
        } else {
            return context.getString(R.string.unavailable);
        }
    }

    /**
     * Same mapping as portStatus but seen from a running session: AVAILABLE reads as "completed",
     * CHARGING as "charging", and PLANNED/PREPARING always as "initiating".
     */
    public static String portStatusForChargingSession(Context context, String portStatus) {
        if (portStatus.equalsIgnoreCase(AppKeyValue.AVAILABLE)) {
            return context.getString(R.string.completed);
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.PLANNED) || portStatus.equalsIgnoreCase(AppKeyValue.PREPARING)) {
            return context.getString(R.string.initiating);
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.CHARGING)) {
            return context.getString(R.string.charging);
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.REMOVED) || portStatus.equalsIgnoreCase(AppKeyValue.FINISHING)) {
            return context.getString(R.string.finished);
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.RESERVED)) {
            return context.getString(R.string.reserved);
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.BLOCKED) || portStatus.equalsIgnoreCase(AppKeyValue.SUSPENDED_EV) || portStatus.equalsIgnoreCase(AppKeyValue.SUSPENDED_EVSE)) {
            return context.getString(R.string.fault);
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.COMPLETED)) {
            return context.getString(R.string.completed);
        } else {
            return context.getString(R.string.unavailable);
        }
    }

    /**
     * Gives the color for a status code. There is no COMPLETED branch, so COMPLETED and every
     * other unlisted status get the inoperative color.
     */
    public static int portColor(Context context, String portStatus) {
        if (portStatus.equalsIgnoreCase(AppKeyValue.AVAILABLE)) {
            return androidx.core.content.ContextCompat.getColor(context, R.color.available);
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.PLANNED) || portStatus.equalsIgnoreCase(AppKeyValue.PREPARING)) {
            return androidx.core.content.ContextCompat.getColor(context, R.color.planned);
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.CHARGING)) {
            return androidx.core.content.ContextCompat.getColor(context, R.color.charging);
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.REMOVED) || portStatus.equalsIgnoreCase(AppKeyValue.FINISHING)) {
            return androidx.core.content.ContextCompat.getColor(context, R.color.removed);
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.RESERVED)) {
            return androidx.core.content.ContextCompat.getColor(context, R.color.reserved);
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.BLOCKED) || portStatus.equalsIgnoreCase(AppKeyValue.SUSPENDED_EV) || portStatus.equalsIgnoreCase(AppKeyValue.SUSPENDED_EVSE)) {
            return androidx.core.content.ContextCompat.getColor(context, R.color.blocked);
        } else {
            return androidx.core.content.ContextCompat.getColor(context, R.color.inoperative);
        }
    }

    /**
     * Gives the drawable for a connector code, matched case-insensitively. Unknown codes, and
     * codes such as IEC_62196_T3A and IEC_62196_T3C that connectorType does label, get the same
     * fallback icon as IEC_62196_T1.
     */
    public static int connectorTypeResource(String connectorCode, String chagerType) {
        if (connectorCode.equalsIgnoreCase(AppKeyValue.GBT)) {
            // GBT has separate AC and DC icons. A null or non-"AC" charger type gets the DC icon.
            if (chagerType != null) {
                if (chagerType.equalsIgnoreCase("AC")) {
                    return R.drawable.connector_gbt_ac;
                }
                return R.drawable.ic_connector_gbt_dc;
            }
            return R.drawable.ic_connector_gbt_dc;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.TYPE2)) {
            return R.drawable.ic_connector_type2;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.CCS1)) {
            return R.drawable.ic_connector_ccs1;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.CCS2) || connectorCode.equalsIgnoreCase(AppKeyValue.CCS2_COMBO)) {
            return R.drawable.ic_connector_combo_ccs2;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.CHADEMO)) {
            return R.drawable.ic_connector_chademo;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.TESLA)) {
            return R.drawable.ic_connector_tesla;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_A)) {
            return R.drawable.connector_domestic_a;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_B)) {
            return R.drawable.connector_domestic_b;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_C)) {
            return R.drawable.connector_domestic_c;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_D)) {
            return R.drawable.connector_domestic_d;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_E)) {
            return R.drawable.connector_domestic_e;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_F)) {
            return R.drawable.connector_domestic_f;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_G)) {
            return R.drawable.connector_domestic_g;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_H)) {
            return R.drawable.connector_domestic_h;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_I)) {
            return R.drawable.connector_domestic_i;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_J)) {
            return R.drawable.connector_domestic_j;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_K)) {
            return R.drawable.connector_domestic_k;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_L)) {
            return R.drawable.connector_domestic_l;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.IEC_60309_2_single_16)) {
            return R.drawable.connector_iec_60309_2_single_16;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.IEC_60309_2_three_16)) {
            return R.drawable.connector_iec_60309_2_three_16;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.IEC_60309_2_three_32)) {
            return R.drawable.connector_iec_60309_2_three_32;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.IEC_60309_2_three_64)) {
            return R.drawable.connector_iec_60309_2_three_64;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.IEC_62196_T1)) {
            return R.drawable.ic_connector_saej711;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.IEC_62196_T1_COMBO)) {
            return R.drawable.connector_iec_62196_t1_combo;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.IEC_62196_T2)) {
            return R.drawable.connector_iec_62196_t2;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.IEC_62196_T2_COMBO)) {
            return R.drawable.connector_iec_62196_t2_combo;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.TESLA_S)) {
            return R.drawable.connector_tesla_s;
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.NACS_AC) || connectorCode.equalsIgnoreCase(AppKeyValue.NACS_DC)) {
            return R.drawable.connector_nacs;
        } else {
            return R.drawable.ic_connector_saej711;
        }
    }

    /**
     * Gives the localized name for a connector code. An unknown code gets the IEC_62196_T1 name.
     */
    public static String connectorType(Context context, String connectorCode) {
        if (connectorCode.equalsIgnoreCase(AppKeyValue.GBT)) {
            return context.getString(R.string.gbt);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.TYPE2)) {
            return context.getString(R.string.type2);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.CCS1)) {
            return context.getString(R.string.ccs1);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.CCS2) || connectorCode.equalsIgnoreCase(AppKeyValue.CCS2_COMBO)) {
            return context.getString(R.string.ccs2_combo);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.CHADEMO)) {
            return context.getString(R.string.chademo);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.TESLA)) {
            return context.getString(R.string.tesla);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_A)) {
            return context.getString(R.string.DOMESTIC_A);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_B)) {
            return context.getString(R.string.DOMESTIC_B);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_C)) {
            return context.getString(R.string.DOMESTIC_C);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_D)) {
            return context.getString(R.string.DOMESTIC_D);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_E)) {
            return context.getString(R.string.DOMESTIC_E);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_F)) {
            return context.getString(R.string.DOMESTIC_F);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_G)) {
            return context.getString(R.string.DOMESTIC_G);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_H)) {
            return context.getString(R.string.DOMESTIC_H);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_I)) {
            return context.getString(R.string.DOMESTIC_I);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_J)) {
            return context.getString(R.string.DOMESTIC_J);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_K)) {
            return context.getString(R.string.DOMESTIC_K);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.DOMESTIC_L)) {
            return context.getString(R.string.DOMESTIC_L);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.IEC_60309_2_single_16)) {
            return context.getString(R.string.IEC_60309_2_single_16);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.IEC_60309_2_three_16)) {
            return context.getString(R.string.IEC_60309_2_three_16);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.IEC_60309_2_three_32)) {
            return context.getString(R.string.IEC_60309_2_three_32);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.IEC_60309_2_three_64)) {
            return context.getString(R.string.IEC_60309_2_three_64);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.IEC_62196_T1)) {
            return context.getString(R.string.IEC_62196_T1);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.IEC_62196_T1_COMBO)) {
            return context.getString(R.string.IEC_62196_T1_COMBO);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.IEC_62196_T2)) {
            return context.getString(R.string.IEC_62196_T2);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.IEC_62196_T2_COMBO)) {
            return context.getString(R.string.IEC_62196_T2_COMBO);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.IEC_62196_T3A)) {
            return context.getString(R.string.IEC_62196_T3A);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.IEC_62196_T3C)) {
            return context.getString(R.string.IEC_62196_T3C);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.TESLA_R)) {
            return context.getString(R.string.TESLA_R);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.TESLA_S)) {
            return context.getString(R.string.TESLA_S);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.NACS_AC)) {
            return context.getString(R.string.NACS_AC);
        } else if (connectorCode.equalsIgnoreCase(AppKeyValue.NACS_DC)) {
            return context.getString(R.string.NACS_DC);
        } else {
            return context.getString(R.string.IEC_62196_T1);
        }
    }

    /**
     * Reverse of connectorType. It compares the text with the localized names of the current
     * resources, so it only works for text produced in the same app language. Text for CCS2 comes
     * back as CCS2_COMBO, because both codes share one name, and unknown text gives IEC_62196_T1.
     */
    public static String connectorTypeCode(Context context, String connectorType) {
        if (connectorType.equalsIgnoreCase(context.getString(R.string.gbt))) {
            return AppKeyValue.GBT;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.type2))) {
            return AppKeyValue.TYPE2;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.ccs1))) {
            return AppKeyValue.CCS1;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.ccs2_combo))) {
            return AppKeyValue.CCS2_COMBO;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.chademo))) {
            return AppKeyValue.CHADEMO;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.tesla))) {
            return AppKeyValue.TESLA;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.DOMESTIC_A))) {
            return AppKeyValue.DOMESTIC_A;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.DOMESTIC_B))) {
            return AppKeyValue.DOMESTIC_B;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.DOMESTIC_C))) {
            return AppKeyValue.DOMESTIC_C;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.DOMESTIC_D))) {
            return AppKeyValue.DOMESTIC_D;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.DOMESTIC_E))) {
            return AppKeyValue.DOMESTIC_E;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.DOMESTIC_F))) {
            return AppKeyValue.DOMESTIC_F;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.DOMESTIC_G))) {
            return AppKeyValue.DOMESTIC_G;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.DOMESTIC_H))) {
            return AppKeyValue.DOMESTIC_H;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.DOMESTIC_I))) {
            return AppKeyValue.DOMESTIC_I;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.DOMESTIC_J))) {
            return AppKeyValue.DOMESTIC_J;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.DOMESTIC_K))) {
            return AppKeyValue.DOMESTIC_K;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.DOMESTIC_L))) {
            return AppKeyValue.DOMESTIC_L;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.IEC_60309_2_single_16))) {
            return AppKeyValue.IEC_60309_2_single_16;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.IEC_60309_2_three_16))) {
            return AppKeyValue.IEC_60309_2_three_16;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.IEC_60309_2_three_32))) {
            return AppKeyValue.IEC_60309_2_three_32;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.IEC_60309_2_three_64))) {
            return AppKeyValue.IEC_60309_2_three_64;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.IEC_62196_T1))) {
            return AppKeyValue.IEC_62196_T1;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.IEC_62196_T1_COMBO))) {
            return AppKeyValue.IEC_62196_T1_COMBO;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.IEC_62196_T2))) {
            return AppKeyValue.IEC_62196_T2;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.IEC_62196_T2_COMBO))) {
            return AppKeyValue.IEC_62196_T2_COMBO;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.IEC_62196_T3A))) {
            return AppKeyValue.IEC_62196_T3A;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.IEC_62196_T3C))) {
            return AppKeyValue.IEC_62196_T3C;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.TESLA_R))) {
            return AppKeyValue.TESLA_R;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.TESLA_S))) {
            return AppKeyValue.TESLA_S;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.NACS_AC))) {
            return AppKeyValue.NACS_AC;
        } else if (connectorType.equalsIgnoreCase(context.getString(R.string.NACS_DC))) {
            return AppKeyValue.NACS_DC;
        } else {
            return AppKeyValue.IEC_62196_T1;
        }
    }

    /**
     * Formats a port label from the list_of_port_indicators array at a zero-based count. The count
     * must have an entry in the array; a negative count throws.
     */
    public static String portName(Context context, int count) {
        List<String> stringList = Arrays.asList(context.getResources().getStringArray(R.array.list_of_port_indicators));
        // Past 25, the first indicator is used with the one-based number appended: count 26 gives
        // indicator 0 followed by "27".
        if (count > 25) {
            String testCount = String.valueOf(count + 1);
            String countString = stringList.get(0) + testCount;
            return String.format(context.getString(R.string.port_s), countString);
        }
        return String.format(context.getString(R.string.port_s), stringList.get(count));
    }

    /**
     * Maps "Port-1", "Port-2" and "Port-3" (any case) to indicators 0, 1 and 2. Every other
     * non-null name gets indicator 3, and null gets indicator 0.
     */
    public static String portName(Context context, String displayName) {
        List<String> stringList = Arrays.asList(context.getResources().getStringArray(R.array.list_of_port_indicators));
        if (displayName != null) {
            if (displayName.equalsIgnoreCase("Port-1")) {
                return String.format(context.getString(R.string.port_s), stringList.get(0));
            }
            if (displayName.equalsIgnoreCase("Port-2")) {
                return String.format(context.getString(R.string.port_s), stringList.get(1));
            }
            if (displayName.equalsIgnoreCase("Port-3")) {
                return String.format(context.getString(R.string.port_s), stringList.get(2));
            }
            return String.format(context.getString(R.string.port_s), stringList.get(3));
        }
        return String.format(context.getString(R.string.port_s), stringList.get(0));
    }

    /**
     * Builds up to two upper-case initials from the first two space-separated words: "ab cd" gives
     * "AC" and "abc" gives "A". Null, or any exception, gives "NA".
     */
    public static String profileImage(String stationName) {
        String name = "";
        if (stationName != null) {
            try {
                // split(" ") keeps empty pieces, so "ab  cd" with two spaces gives "A", because
                // the second piece is empty, and " ab" gives "A" taken from its second piece.
                String[] displayName = stationName.split(" ");
                String firstName = displayName[0];
                String lastName = "";
                try {
                    // A one-word name has no index 1; the exception leaves lastName empty.
                    lastName = displayName[1];
                } catch (Exception e) {

                }
                //Your first name initial
                if (firstName.length() > 0) {
                    name += firstName.substring(0, 1);
                }
                //Your last name initial
                if (lastName.length() > 0) {
                    name += lastName.substring(0, 1);
                }
                return name.toUpperCase();
            } catch (Exception e) {
                return "NA";
            }
        } else {
            return "NA";
        }

    }

    //Changes drawable to bitmap
    public static BitmapDescriptor bitmapFromVector(Context context, int vectorResId) {
        // Draws a drawable resource into a bitmap at its intrinsic size so the map library can use
        // it as a marker icon.
        Drawable vectorDrawable = androidx.core.content.ContextCompat.getDrawable(context, vectorResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        // The resource needs a positive intrinsic width and height; createBitmap rejects sizes of
        // zero or below.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Decodes Base64 text to a UTF-8 string. Input that is not valid Base64, or any other
     * exception, gives back the input unchanged.
     */
    public static String decode(String string) {
        try {
            byte[] data = Base64.decode(string, Base64.DEFAULT);
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return string;
        }
    }

    /**
     * Decodes a Base64-encoded image and scales it to a 24 dp square with filtering off, using
     * system density. Invalid data makes decodeByteArray yield no bitmap; the scaling then throws,
     * and null is returned.
     */
    public static Drawable decodeDrawable(Context context, String string) {
        try {
            byte[] decodedString = Base64.decode(string, Base64.DEFAULT);
            Bitmap marker = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            Bitmap markerIcon = Bitmap.createScaledBitmap(marker, Utils.convertDpToPixel(24), Utils.convertDpToPixel(24), false);
            return new BitmapDrawable(context.getResources(), markerIcon);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gives a rank for ordering ports. The caller's own charging port ranks -2, its own preparing
     * or planned port -1, and a reserved port with a reservation id 0. After these come available
     * (1), finishing or removed (2), other reserved (3), and others' charging (4) and preparing
     * (5), then inoperative (6), faulted (7), out of order (8) and anything else (9).
     */
    public static int sortOrderByStatus(String portStatus, long reservationId, boolean selfCharging) {
        if (portStatus.equalsIgnoreCase(AppKeyValue.AVAILABLE)) {
            return 1;
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.REMOVED) || portStatus.equalsIgnoreCase(AppKeyValue.FINISHING)) {
            return 2;
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.RESERVED)) {
            if (reservationId > 0) {
                return 0;
            } else {
                return 3;
            }
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.CHARGING)) {
            if (selfCharging) {
                return -2;
            } else {
                return 4;
            }
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.PREPARING) || portStatus.equalsIgnoreCase(AppKeyValue.PLANNED)) {
            if (selfCharging) {
                return -1;
            } else {
                return 5;
            }
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.INOPERATIVE) || portStatus.equalsIgnoreCase(AppKeyValue.UNAVAILABLE)) {
            return 6;
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.FAULTED) || portStatus.equalsIgnoreCase(AppKeyValue.BLOCKED)) {
            return 7;
        } else if (portStatus.equalsIgnoreCase(AppKeyValue.OUT_OF_ORDER)) {
            return 8;
        } else {
            return 9;
        }
    }

    /**
     * Shows the error panel that matches errorIdentifier. The content view may be null, but the
     * progress bar and error layout must not be.
     */
    public static void errorHandler(
            final Context context,
            final ErrorIdentifier errorIdentifier,
            final View viewContent,
            final ProgressBar progressBar,
            final ConstraintLayout constraintLayoutError,
            final ImageView imageViewError,
            final TextView textViewError,
            final Button buttonErrorRetry) {

        // Content, progress bar and error layout are hidden first, so if no error flag is set,
        // everything stays hidden.
        if (viewContent != null) {
            viewContent.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.GONE);
        constraintLayoutError.setVisibility(View.GONE);

        // The flags are checked in priority order and the first one set wins. Retry is offered for
        // network and timeout failures but not for server failures or missing records.
        if (errorIdentifier.isNetworkFailed()) {
            constraintLayoutError.setVisibility(View.VISIBLE);
            buttonErrorRetry.setVisibility(View.VISIBLE);
            imageViewError.setImageResource(R.drawable.img_network_failed);
            textViewError.setText(context.getString(R.string.no_internet_connection_info));
            return;
        }


        if (errorIdentifier.isServerFailed()) {
            constraintLayoutError.setVisibility(View.VISIBLE);
            buttonErrorRetry.setVisibility(View.GONE);
            imageViewError.setImageResource(R.drawable.img_server_failed);
            textViewError.setText(context.getString(R.string.server_failed_info));
            return;
        }

        if (errorIdentifier.isConnectionTimeout()) {
            constraintLayoutError.setVisibility(View.VISIBLE);
            buttonErrorRetry.setVisibility(View.VISIBLE);
            imageViewError.setImageResource(R.drawable.img_connection_timeout);
            textViewError.setText(context.getString(R.string.connection_timeout));
            return;
        }

        if (errorIdentifier.isRecordNotFound()) {
            constraintLayoutError.setVisibility(View.VISIBLE);
            buttonErrorRetry.setVisibility(View.GONE);
            // The screen is recognised by comparing the context's runtime class name with each
            // activity's name, so a subclass of one of these activities matches none of them.
            if (context.getClass().getName().equalsIgnoreCase(NearMeActivity.class.getName())) {
                imageViewError.setImageResource(R.drawable.img_site_not_found);
                textViewError.setText(context.getString(R.string.record_not_found_in_site_list));
            } else if (context.getClass().getName().equalsIgnoreCase(PromoCodeActivity.class.getName())) {
                imageViewError.setImageResource(R.drawable.img_promocode_not_found);
                textViewError.setText(context.getString(R.string.record_not_found_in_promocode_history_list));
            } else if (context.getClass().getName().equalsIgnoreCase(RFIDListActivity.class.getName())) {
                imageViewError.setImageResource(R.drawable.img_rfid_card_not_found);
                textViewError.setText(context.getString(R.string.record_not_found_in_rfid_list));
            } else if (context.getClass().getName().equalsIgnoreCase(SearchResultActivity.class.getName())) {
                imageViewError.setImageResource(R.drawable.img_station_not_found);
                textViewError.setText(context.getString(R.string.record_not_found_in_search_result));
            } else if (context.getClass().getName().equalsIgnoreCase(EVListActivity.class.getName())) {
                imageViewError.setImageResource(R.drawable.img_ev_not_found);
                textViewError.setText(context.getString(R.string.record_not_found_in_ev_list));
            } else if (context.getClass().getName().equalsIgnoreCase(SiteInfoActivity.class.getName())) {
                imageViewError.setImageResource(R.drawable.img_station_not_found);
                textViewError.setText(context.getString(R.string.record_not_found_in_station_list));
            } else if (context.getClass().getName().equalsIgnoreCase(StationInfoActivity.class.getName())) {
                imageViewError.setImageResource(R.drawable.img_station_not_found);
                textViewError.setText(context.getString(R.string.record_not_found_in_station_info));
            } else if (context.getClass().getName().equalsIgnoreCase(FavoriteListActivity.class.getName())) {
                imageViewError.setImageResource(R.drawable.img_favorite_not_found);
                textViewError.setText(context.getString(R.string.record_not_found_in_fav_list));
            } else if (context.getClass().getName().equalsIgnoreCase(ReservationListActivity.class.getName())) {
                imageViewError.setImageResource(R.drawable.img_reservation_not_found);
                textViewError.setText(context.getString(R.string.record_not_found_in_reservation_list));
            } else if (context.getClass().getName().equalsIgnoreCase(RatingsAndReviewsActivity.class.getName())) {
                imageViewError.setImageResource(R.drawable.img_review_not_found);
                textViewError.setText(context.getString(R.string.record_not_found_in_ratings_reviews_list));
            } else if (context.getClass().getName().equalsIgnoreCase(ManageCardActivity.class.getName())) {
                imageViewError.setImageResource(R.drawable.img_credit_card_not_found);
                textViewError.setText(context.getString(R.string.record_not_found_in_credit_card_list));
            } else if (context.getClass().getName().equalsIgnoreCase(ChargingActivityActivity.class.getName())) {
                imageViewError.setImageResource(R.drawable.img_charging_activity_not_found);
                textViewError.setText(context.getString(R.string.record_not_found_in_charging_activity));
            } else if (context.getClass().getName().equalsIgnoreCase(ChargingActivityInfoActivity.class.getName())) {
                imageViewError.setImageResource(R.drawable.img_charging_activity_not_found);
                textViewError.setText(context.getString(R.string.record_not_found_in_charging_activity_info));
            } else if (context.getClass().getName().equalsIgnoreCase(ChargingSessionActivity.class.getName())) {
                imageViewError.setImageResource(R.drawable.img_charging_session_not_found);
                textViewError.setText(context.getString(R.string.record_not_found_in_charging_session));
            } else if (context.getClass().getName().equalsIgnoreCase(TransactionHistoryActivity.class.getName())) {
                imageViewError.setImageResource(R.drawable.img_transaction_history_not_found);
                textViewError.setText(context.getString(R.string.record_not_found_in_transaction_history));
            } else if (context.getClass().getName().equalsIgnoreCase(SiteGalleryActivity.class.getName())) {
                imageViewError.setImageResource(R.drawable.img_image_not_found);
                textViewError.setText(context.getString(R.string.record_not_found_in_gallery));
            } else if (context.getClass().getName().equalsIgnoreCase(DriverGroupActivity.class.getName())) {
                imageViewError.setImageResource(R.drawable.img_ev_not_found);
                textViewError.setText(context.getString(R.string.record_not_found_in_driver_group));
            }
            // For a screen not listed above, the layout is shown with whatever image and text it
            // already had.
            return;
        }
    }

    /**
     * Shows an alert for a request failure. Any exception thrown while building or showing the
     * alert is swallowed.
     */
    public static void errorHandler(final Context context, final Throwable error) {
        try {
            // SocketTimeoutException is itself an IOException, so this check must come before the
            // IOException one to be reached. Both show the same timeout message.
            if (error instanceof SocketTimeoutException) {
                Alert.alertCustomDone(context, null, context.getString(R.string.connection_timeout));
            } else if (error instanceof IOException) {
                Alert.alertCustomDone(context, null, context.getString(R.string.connection_timeout));
            } else {
                Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Animates the view's height from its current measured height to height over 500 ms. A view
     * that has not been measured starts from 0.
     */
    public static void expandOrColapse(View view, int height) {
        final ValueAnimator animator = ValueAnimator.ofInt(view.getMeasuredHeight(), height);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the interpolated value into the layout params and sets them
                // again, which triggers a new layout.
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        animator.setDuration(500);
        animator.start();
    }


    /**
     * Sets a fixed height in pixels. The view must already have layout params, or getLayoutParams
     * returns none and this throws.
     */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Shows a badge with the count, capped as "9+": 12 gives "9+" and 3 gives "3". A count of zero
     * or below, or null, hides the layout; null also leaves the old text in place.
     */
    public static void setMenuCounter(View layout, TextView textView, Integer count) {
        if (count != null) {
            if (count > 9) {
                textView.setText("9+");
            } else {
                textView.setText(String.valueOf(count));
            }
            if (count > 0) {
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }
        } else {
            layout.setVisibility(View.GONE);
        }
    }


    /**
     * Gives every tab a 4 px start and end margin. Any failure, such as tab params that are not
     * MarginLayoutParams, is swallowed and stops the loop.
     */
    public static void setTabLayoutItemMargin(TabLayout tabLayout) {
        try {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
                // setMargins takes raw pixels, so the gap shrinks visually on denser screens.
                params.setMargins(4, 0, 4, 0);
                tab.requestLayout();
            }
        } catch (Exception e) {

        }
    }


    /**
     * Returns "opening - closing" for the timing interval that contains calendar's time on today's
     * weekday, or the "closed" text when none does.
     */
    public static String siteCurrentTiming(Context context, ArrayList<SiteToStation.SiteTiming> stationTimings, Calendar calendar) {
        String openCloseStatus = context.getString(R.string.closed);
        try {
            if (stationTimings.size() > 0) {
                for (int index = 0; index < stationTimings.size(); index++) {
                    // The day is matched against today's dayOfWeek() and not against the calendar
                    // passed in, using 1 for Sunday through 7 for Saturday.
                    if (dayOfWeek() == stationTimings.get(index).getDayPosition()) {
                        // Both bounds start as "now" on today's date, and only their hour and
                        // minute are overwritten. They compare correctly with calendar only when
                        // calendar falls on today's date.
                        Calendar startTime = Calendar.getInstance();
                        Calendar endTime = Calendar.getInstance();
                        for (int i = 0; i < stationTimings.get(index).getTimings().size(); i++) {
                            SiteToStation.SiteTiming.Timing siteTiming = stationTimings.get(index).getTimings().get(i);
                            // Times are split on ":" into hour and minute. Text that does not
                            // parse throws, the loop stops, and the last status set so far is
                            // returned.
                            startTime.set(Calendar.HOUR_OF_DAY, Integer.valueOf(siteTiming.getOpeningTime().split(":")[0]));
                            startTime.set(Calendar.MINUTE, Integer.valueOf(siteTiming.getOpeningTime().split(":")[1]));
                            endTime.set(Calendar.HOUR_OF_DAY, Integer.valueOf(siteTiming.getClosingTime().split(":")[0]));
                            endTime.set(Calendar.MINUTE, Integer.valueOf(siteTiming.getClosingTime().split(":")[1]));
                            // Both ends are inclusive, and the loop does not stop at a match, so a
                            // later matching interval replaces an earlier one. For example,
                            // "08:00" to "20:00" with calendar at 14:30 today gives "08:00 -
                            // 20:00".
                            if (calendar.getTimeInMillis() >= startTime.getTimeInMillis()
                                    && calendar.getTimeInMillis() <= endTime.getTimeInMillis()) {
                                openCloseStatus = siteTiming.getOpeningTime() + " - " + siteTiming.getClosingTime();
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {

        }
        return openCloseStatus;
    }

    /**
     * Returns the station name parsed as HTML and flattened to plain text, so entities in the
     * stored name are rendered.
     */
    public static String stationDisplayName(String siteName, String stationName) {
        return Utils.fromHtml(stationName).toString();
    }

    /**
     * Labels access by the first true flag, checked as public, then private, then fleet. When all
     * are false it still reports public.
     */
    public static String access(Context context, boolean publicAccess, boolean privateAccess, boolean fleetAccess) {
        if (publicAccess) {
            return context.getString(R.string.public_);
        }
        if (privateAccess) {
            return context.getString(R.string.private_);
        }
        if (fleetAccess) {
            return context.getString(R.string.fleet_);
        }
        return context.getString(R.string.public_);
    }

    /**
     * Maps an organisation id, by exact match, to its bundled network logo drawable.
     */
    public static int networkResource(long orgId) {
        if (orgId == 1)
            return R.drawable.img_org_1;
        if (orgId == 53)
            return R.drawable.img_org_53;
        if (orgId == 59)
            return R.drawable.img_org_59;
        if (orgId == 62)
            return R.drawable.img_org_62;
        if (orgId == 176)
            return R.drawable.img_org_176;
        if (orgId == 200)
            return R.drawable.img_org_200;
        if (orgId == 261)
            return R.drawable.img_org_261;
        if (orgId == 309)
            return R.drawable.img_org_309;
        if (orgId == 356)
            return R.drawable.img_org_356;
        if (orgId == 392)
            return R.drawable.img_org_392;
        if (orgId == 425)
            return R.drawable.img_org_425;
        if (orgId == 426)
            return R.drawable.img_org_426;
        if (orgId == 427)
            return R.drawable.img_org_427;
        if (orgId == 446)
            return R.drawable.img_org_446;
        if (orgId == 459)
            return R.drawable.img_org_459;
        if (orgId == 462)
            return R.drawable.img_org_462;
        if (orgId == 632)
            return R.drawable.img_org_632;
        if (orgId == 671)
            return R.drawable.img_org_671;
        if (orgId == 711)
            return R.drawable.img_org_711;
        if (orgId == 723)
            return R.drawable.img_org_723;
        if (orgId == 745)
            return R.drawable.img_org_745;
        if (orgId == 748)
            return R.drawable.img_org_748;
        if (orgId == 761)
            return R.drawable.img_org_761;
        if (orgId == 885)
            return R.drawable.img_org_885;
        if (orgId == 904)
            return R.drawable.img_org_904;
        if (orgId == 918)
            return R.drawable.img_org_918;
        if (orgId == 984)
            return R.drawable.img_org_984;
        if (orgId == 1239)
            return R.drawable.img_org_1239;
        // Any id without a bundled logo gets the notification icon drawable.
        return R.drawable.ic_stat_ic_notification;
    }
}
