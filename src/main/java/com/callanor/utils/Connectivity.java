/*
 * Estimates the current connection speed, warns the user when it is poor, and checks whether any
 * network is connected. speedTest first stores a rough estimate in the shared AppKeyValue fields,
 * based on the active network type: the Wi-Fi link speed, or a fixed figure for each mobile
 * subtype. It then downloads a fixed image asynchronously with OkHttp and, on success, replaces
 * that estimate with a measured rate. A toast appears when the measured rate, or the stored
 * estimate if the download fails, is around 150 Kbps or less. isOnline answers separately by
 * scanning every network the ConnectivityManager reports.
 */
package com.callanor.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.callanor.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Connectivity {

    /**
     * Returns at once and reports its result only through AppKeyValue, which is updated later from
     * the OkHttp callback. A caller reading NETWORK_SPEED right after this call sees the
     * type-based estimate or an earlier value.
     */
    public static void speedTest(Activity context){
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
            // With no active network this is null and the next line throws. The outer catch
            // swallows that, so nothing is stored and no download starts.
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            // Only Wi-Fi and mobile types update the fields; any other type leaves NETWORK_TYPE,
            // NETWORK_SPEED and NETWORK_SPEED_UNIT as earlier calls left them.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                AppKeyValue.NETWORK_TYPE = networkInfo.getTypeName();
                final WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                final WifiInfo info = manager.getConnectionInfo();
                if (info != null) {
                    AppKeyValue.NETWORK_SPEED = info.getLinkSpeed();
                    AppKeyValue.NETWORK_SPEED_UNIT = "Mbps";
                }
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                AppKeyValue.NETWORK_TYPE = networkInfo.getTypeName() + " (" + networkInfo.getSubtypeName() + ")";
                // Each branch maps a radio technology to a fixed nominal speed, from 10 Mbps for
                // HSPA+ and LTE down to 14 Kbps for CDMA. A subtype not listed keeps the previous
                // speed and unit.
                if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_HSPAP) {
                    AppKeyValue.NETWORK_SPEED = 10;
                    AppKeyValue.NETWORK_SPEED_UNIT = "Mbps";
                } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE) {
                    AppKeyValue.NETWORK_SPEED = 10;
                    AppKeyValue.NETWORK_SPEED_UNIT = "Mbps";
                } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                    AppKeyValue.NETWORK_SPEED = 5;
                    AppKeyValue.NETWORK_SPEED_UNIT = "Mbps";
                } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_HSDPA) {
                    AppKeyValue.NETWORK_SPEED = 2;
                    AppKeyValue.NETWORK_SPEED_UNIT = "Mbps";
                } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_HSUPA) {
                    AppKeyValue.NETWORK_SPEED = 1;
                    AppKeyValue.NETWORK_SPEED_UNIT = "Mbps";
                } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EHRPD) {
                    AppKeyValue.NETWORK_SPEED = 1;
                    AppKeyValue.NETWORK_SPEED_UNIT = "Mbps";
                } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_HSPA) {
                    // From here on the unit is Kbps, so checks must read NETWORK_SPEED_UNIT before
                    // the number: 700 here is less than the 1 Mbps above.
                    AppKeyValue.NETWORK_SPEED = 700;
                    AppKeyValue.NETWORK_SPEED_UNIT = "Kbps";
                } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_A) {
                    AppKeyValue.NETWORK_SPEED = 600;
                    AppKeyValue.NETWORK_SPEED_UNIT = "Kbps";
                } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_0) {
                    AppKeyValue.NETWORK_SPEED = 400;
                    AppKeyValue.NETWORK_SPEED_UNIT = "Kbps";
                } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_UMTS) {
                    AppKeyValue.NETWORK_SPEED = 400;
                    AppKeyValue.NETWORK_SPEED_UNIT = "Kbps";
                } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS) {
                    AppKeyValue.NETWORK_SPEED = 100;
                    AppKeyValue.NETWORK_SPEED_UNIT = "Kbps";
                } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_1xRTT) {
                    AppKeyValue.NETWORK_SPEED = 50;
                    AppKeyValue.NETWORK_SPEED_UNIT = "Kbps";
                } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE) {
                    AppKeyValue.NETWORK_SPEED = 50;
                    AppKeyValue.NETWORK_SPEED_UNIT = "Kbps";
                } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_IDEN) {
                    AppKeyValue.NETWORK_SPEED = 25;
                    AppKeyValue.NETWORK_SPEED_UNIT = "Kbps";
                } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA) {
                    AppKeyValue.NETWORK_SPEED = 14;
                    AppKeyValue.NETWORK_SPEED_UNIT = "Kbps";
                }
            }

            OkHttpClient client = new OkHttpClient();
            // The query string is the value of Utils.timestamp(), so the request URL changes with
            // it.
            Request request = new Request.Builder().url("https://i.ytimg.com/vi/vkxyvIHDp30/maxresdefault.jpg?"+ Utils.timestamp()).build();
            // Taken before enqueue, so the elapsed time includes queueing, connection setup and
            // headers, not only the body transfer.
            long startTime = System.currentTimeMillis();

            client.newCall(request).enqueue(new Callback() {
                // Falls back to the type-based estimate; 0.15 Mbps and 150 Kbps are the same
                // threshold in the two units. For example, EDGE stored as 50 Kbps shows the toast,
                // while HSPA at 700 Kbps does not.
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    try {
                        if (AppKeyValue.NETWORK_SPEED_UNIT.equalsIgnoreCase("Mbps")) {
                            if (AppKeyValue.NETWORK_SPEED < 0.15) {
                                Toast.makeText(context, context.getString(R.string.poor_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                        } else if (AppKeyValue.NETWORK_SPEED_UNIT.equalsIgnoreCase("Kbps")) {
                            if (AppKeyValue.NETWORK_SPEED < 150) {
                                Toast.makeText(context, context.getString(R.string.poor_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }catch (Exception e1){

                    }
                }

                // A response that is not successful, such as a 404, does nothing: no speed is
                // stored and no toast appears.
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        try {
                            // Read the data from the stream
                            InputStream inputStream = response.body().byteStream();
                            // Adds only the count each read returns, so the total equals the real
                            // body length.
                            long totalBytes = 0;
                            try {
                                ByteArrayOutputStream output = new ByteArrayOutputStream();
                                byte[] buffer = new byte[1024];
                                int read;
                                while ((read = inputStream.read(buffer)) != -1) {
                                    output.write(buffer);
                                    totalBytes += read;
                                }
                            } finally {
                                // Closes the body stream even when a read throws; the outer catch
                                // then falls back to the stored estimate.
                                inputStream.close();
                            }
                            // Divides the kilobytes read from the body by the elapsed seconds. For
                            // example, 1024 KB in 2500 ms gives 1024 / 2.5 = 409.6, rounded to 410.
                            // Under 1 ms elapsed gives a division by zero, which becomes Infinity
                            // and then Integer.MAX_VALUE after the cast.
                            final int kilobytesPerSec = (int) Math.round(((totalBytes / 1024.0) / (Math.floor(System.currentTimeMillis() - startTime) / 1000)));
                            // The measured value replaces the estimate and the unit becomes Kbps,
                            // so a later failure-path check compares it against 150.
                            AppKeyValue.NETWORK_SPEED = kilobytesPerSec;
                            AppKeyValue.NETWORK_SPEED_UNIT = "Kbps";
                            // This check is inclusive, so exactly 150 shows the toast, whereas the
                            // estimate checks use strictly less than 150.
                            if (kilobytesPerSec <= 150) {
                                // poor connectivity
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Toast.makeText(context, context.getString(R.string.poor_internet_connection), Toast.LENGTH_SHORT).show();
                                        }catch (Exception e){

                                        }
                                    }
                                });
                            }

                        } catch (Exception e) {

                            // Reached when reading the body or computing the rate throws. It
                            // repeats the estimate check from onFailure against whatever
                            // AppKeyValue holds at that moment.
                            try {
                                if (AppKeyValue.NETWORK_SPEED_UNIT.equalsIgnoreCase("Mbps")) {
                                    if (AppKeyValue.NETWORK_SPEED < 0.15) {
                                        Toast.makeText(context, context.getString(R.string.poor_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                } else if (AppKeyValue.NETWORK_SPEED_UNIT.equalsIgnoreCase("Kbps")) {
                                    if (AppKeyValue.NETWORK_SPEED < 150) {
                                        Toast.makeText(context, context.getString(R.string.poor_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }catch (Exception e1){

                            }
                        }
                    }
                }
            });

        }catch (Exception e){
            // something went wrong
        }
    }

    // check network connection
    public static boolean isOnline(Context context) {
        // Any exception makes the method report offline instead of propagating.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] netInfoArray = connectivityManager.getAllNetworkInfo();
                if (netInfoArray != null) {
                    for (int i = 0; i < netInfoArray.length; i++) {
                        // Returns true as soon as any listed network, not only the active one, is
                        // CONNECTED; an empty array falls through to false.
                        if (netInfoArray[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }

    }
}
