/*
 * Supplies address suggestions to a text field by querying the Places Autocomplete web service
 * with each typed string. The Filter's performFiltering runs autocomplete, which builds the
 * request URL, reads the JSON reply and pulls out each prediction's description. publishResults
 * then swaps the list that getCount and getItem read and notifies the view. autocomplete does
 * blocking network work and relies on the Filter calling it off the UI thread.
 */
package com.callanor.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import com.callanor.R;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePlacesAutocompleteAdapter extends ArrayAdapter<String> implements Filterable {
    private static final String LOG_TAG = "GooglePlaces";

    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String OUT_JSON = "/json";

    private static final String BROWSER_API_KEY = "YOUR_API_KEY";

    /**
     * Replaced wholesale by publishResults, never edited in place; getCount and getItem read it.
     */
    private ArrayList<String> resultList = new ArrayList<>();

    public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public String getItem(int index) {
        return resultList.get(index);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call, and all instances write to the same resultList.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves the results at count 0 and null values, so
                // publishResults keeps the old list but invalidates the view.
                if (constraint != null) {
                    // Retrieve the autocomplete results.
                    ArrayList<String> list = autocomplete(constraint.toString());

                    // Assign the data to the FilterResults
                    if (list != null) {
                        filterResults.values = list;
                        filterResults.count = list.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Null values, which come from a null constraint or a failed lookup, keep the
                // previous suggestions in resultList.
                if (results != null && results.values != null) {
                    resultList = (ArrayList<String>) results.values;
                }
                // A count of 0 covers both no matches and failures, and both lead to invalidation
                // instead of a data change.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }

    public ArrayList<String> autocomplete(String input) {
        // The local list shadows the field, so this method never touches what the adapter shows.
        // It returns null on URL or network errors and on unparsable JSON, otherwise a list that
        // may be empty.
        ArrayList<String> resultList = null;

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder(PLACES_API_BASE + TYPE_AUTOCOMPLETE + OUT_JSON);
            // Requests are limited to geocode results, and the typed text is added last as the
            // input parameter.
            sb.append("?key=" + BROWSER_API_KEY + "&types=geocode&sensor=false");

            // URL-encoding the input keeps spaces and symbols from breaking the query, e.g. "New
            // York" becomes "New+York".
            sb.append("&input=" + URLEncoder.encode(input, "utf8"));

            URL url = new URL(sb.toString());
            // The full URL carries the API key, so only the endpoint is printed
            System.out.println("URL: " + PLACES_API_BASE + TYPE_AUTOCOMPLETE + OUT_JSON);
            // The connection is wrapped by Firebase Performance so the request is monitored, then
            // cast back to HttpURLConnection.
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

            // Only a 200 reply has its body read. Any other code leaves jsonResults empty, so the
            // JSON parse below throws and the method returns null.
            if (conn.getResponseCode() == 200) {
                InputStreamReader in = new InputStreamReader(conn.getInputStream());
                int read;
                char[] buff = new char[1024];
                // Reads in 1024-char chunks and appends only the count actually read, so the final
                // partial chunk adds no stale characters.
                while ((read = in.read(buff)) != -1) {
                    jsonResults.append(buff, 0, read);
                }
            } else {
                Toast.makeText(getContext().getApplicationContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        } catch (MalformedURLException e) {
            Log.e(LOG_TAG, "Error processing Places API URL", e);
            return null;
        } catch (IOException e) {
            Log.e(LOG_TAG, "Error connecting to Places API", e);
            return null;
        } finally {
            // Runs on the early returns too, so the connection is released on every path.
            if (conn != null) {
                conn.disconnect();
            }
        }

        try {
            // Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");

            // Extract the Place descriptions from the results
            resultList = new ArrayList<>(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {
                System.out.println(predsJsonArray.getJSONObject(i).getString("description"));
                System.out.println("============================================================");
                resultList.add(predsJsonArray.getJSONObject(i).getString("description"));
            }
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Cannot process JSON results", e);
        }

        return resultList;
    }
}
