/*
 * Downloads a network's logo on a background thread. Back on the main thread, it attaches the
 * decoded bitmap and writes the network into the shared list if its slot still matches.
 */
package com.callanor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.callanor.model.Network;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageDownloader extends AsyncTask<Object, Object, Object> {

    private Network network;
    private Bitmap bitmap;
    private int position=0;

    public ImageDownloader(Network network, int position) {
        this.network = network;
        this.position = position;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        try {
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(network.getLogo()).openConnection());
            InputStream input = connection.getInputStream();
            // decodeStream returns null for data it cannot decode, and any exception is swallowed,
            // so a failure leaves bitmap null.
            bitmap = BitmapFactory.decodeStream(input);
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        // With no bitmap, neither the network nor the list changes.
        if (bitmap != null) {
            network.setBitmap(bitmap);
            // check if the same data at same position
            if(position >= 0 && position < DataStorage.networkList.size()
                    && DataStorage.networkList.get(position).getId().equals(network.getId())){
                DataStorage.networkList.set(position, network);
            }
        }
    }
}
