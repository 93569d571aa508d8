/*
 * Fetches sites within a distance of a location and publishes them through LiveData, along with a
 * progress flag and an error marker. getNearMeSite sends the request, and on success setSiteData
 * keeps only the sites with at least one station that has ports before publishing. Every failure
 * path instead publishes a new ErrorIdentifier. The progress flag is cleared on every outcome,
 * including when the device is offline, and all state belongs to one instance.
 */
package com.callanor.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callanor.api.ApiClient;
import com.callanor.api.ApiInterface;
import com.callanor.api.SiteResponse;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.SiteToStation;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppLogger;
import com.callanor.utils.Connectivity;
import com.callanor.utils.ResponseCode;
import com.callanor.utils.Utils;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NearMeViewModel extends ViewModel {
    private MutableLiveData<Boolean> progress ;
    /**
     * Holds three boolean flags: the first is set when offline, the second for server failures and
     * for exceptions while processing the reply, and the third for timeouts and other I/O errors.
     */
    private MutableLiveData<ErrorIdentifier> errorIdentifier ;
    private MutableLiveData<ArrayList<SiteToStation>> sites ;

    public NearMeViewModel(){
        super();
        progress = new MutableLiveData<>(false);
        errorIdentifier = new MutableLiveData<>(new ErrorIdentifier());
        sites = new MutableLiveData<>(new ArrayList<SiteToStation>());
    }

    public void setProgress(Boolean value){
        progress.setValue(value);
    }

    public void setErrorIdentifier(ErrorIdentifier value){
        errorIdentifier.setValue(value);
    }

    public void setSites(ArrayList<SiteToStation> value){
        sites.setValue(value);
    }

    /**
     * Trims each site's station list in place to stations with at least one port, drops sites left
     * empty, and replaces the published list. Example: a site with stations of 0 and 3 ports stays
     * with one station, while a site whose stations all have 0 ports is dropped.
     */
    private void setSiteData(ArrayList<SiteToStation> list){
        ArrayList<SiteToStation> sites = new ArrayList<>();
        ArrayList<Integer> id = new ArrayList<>();

        if(list!=null){
            for(int p=0 ; p<list.size() ; p++){
                SiteToStation site = list.get(p);

                if(site.getStations().size()>0){
                    ArrayList<SiteToStation.Station> stations = new ArrayList<>();

                    for(int f=0 ; f<site.getStations().size() ; f++){
                        if(site.getStations().get(f).getPorts().size()>0){
                            stations.add(site.getStations().get(f));
                        }
                    }

                    if(stations.size()>0){
                        // Changes the site object taken from the response list, not a copy of it.
                        site.setStations(stations);
                        sites.add(site);
                    }

                }
            }
        }

        setSites(sites);
    }

    /**
     * Passes distance to the request as given. Progress is set before the call and cleared in both
     * callbacks.
     */
    public void getNearMeSite(Context context, LatLng currentLatLng, float distance){
        if(Connectivity.isOnline(context)){
            setProgress(true);

            Call<SiteResponse.Sites> call = ApiClient.AuthFree.getClient().create(ApiInterface.class)
                    .nearMeSite(AppConfig.ORG_ID,currentLatLng.latitude,currentLatLng.longitude,distance, Utils.timestamp());

            Trace performance = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            performance.start();

            call.enqueue(new Callback<SiteResponse.Sites>() {
                @Override
                public void onResponse(Call<SiteResponse.Sites> call, Response<SiteResponse.Sites> response) {
                    setProgress(false);
                    AppLogger.response(response,performance);
                    if (response.isSuccessful()) {
                        if(response.body().getStatus()==ResponseCode.SUCCESS){
                            try{
                                setSiteData(response.body().getSites());
                            }catch (Exception e){
                                setErrorIdentifier(new ErrorIdentifier(false,true,false));
                            }

                        }else {
                            setErrorIdentifier(new ErrorIdentifier(false,true,false));
                        }

                    }else {
                        setErrorIdentifier(new ErrorIdentifier(false,true,false));
                    }
                }
                @Override
                public void onFailure(Call<SiteResponse.Sites> call, Throwable t) {
                    setProgress(false);
                    AppLogger.response(call, t, performance);

                    // Timeouts and other I/O errors set the third flag; any other failure sets the
                    // second.
                    if (t instanceof SocketTimeoutException) {
                        setErrorIdentifier(new ErrorIdentifier(false,false,true));
                    } else if (t instanceof IOException) {
                        setErrorIdentifier(new ErrorIdentifier(false,false,true));
                    } else {
                        setErrorIdentifier(new ErrorIdentifier(false,true,false));
                    }
                }

            });
        }else {
            // Offline, no request is made; progress is reset and only the first flag is set.
            setProgress(false);
            setErrorIdentifier(new ErrorIdentifier(true,false,false));
        }
    }

    public LiveData<ErrorIdentifier> getErrorIdentifier() {
        return errorIdentifier ;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<ArrayList<SiteToStation>> getSites() {
        return sites ;
    }
}
