/*
 * Shows one charging station with its ports and runs the start-charging, stop-charging and
 * cancel-reservation actions on a port, including the choice of payment. onCreate reads the
 * station id from the intent, registers LiveData observers on several view models and requests the
 * station. Each loaded Station is stored in `station`, condensed into `stationShort`, and drawn by
 * setData and then setPortData. A port tap arrives as a SelectedStationPort. It leads to a direct
 * wallet start, a payment bottom sheet or a confirm dialog, depending on the action and on whether
 * a user is signed in. Guest payments end in a Stripe token for USD/CAD or a Razorpay checkout for
 * INR, and checkout results come back through onPaymentSuccess and onPaymentError. The fields
 * station, stationShort, port and bottomSheetDialog are overwritten by every refresh and every
 * sheet, so later callbacks always act on the latest values.
 */
package com.callanor;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.callanor.adapter.BookSlotAdapter;
import com.callanor.adapter.PaymentOptionRadioAdapter;
import com.callanor.adapter.PortAdapter;
import com.callanor.adapter.RewardOptionRadioAdapter;
import com.callanor.databinding.ActivityStationInfoBinding;
import com.callanor.databinding.LayoutAlertCancelReservationBinding;
import com.callanor.databinding.LayoutAlertYesNoBinding;
import com.callanor.databinding.LayoutBottomSheetBookSlotBinding;
import com.callanor.databinding.LayoutBottomSheetPaymentOptionBinding;
import com.callanor.databinding.LayoutBottomSheetRewardWalletBinding;
import com.callanor.databinding.LayoutBottomSheetStripeIntentBinding;
import com.callanor.model.CreditCard;
import com.callanor.model.CurrentScreen;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.Favourite;
import com.callanor.model.Filter;
import com.callanor.model.Menu;
import com.callanor.model.Payment;
import com.callanor.model.PaymentOption;
import com.callanor.model.RatingsAndReview;
import com.callanor.model.SelectedStationPort;
import com.callanor.model.SitePort;
import com.callanor.model.Station;
import com.callanor.model.StationShort;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppLogger;
import com.callanor.utils.Connectivity;
import com.callanor.utils.DataStorage;
import com.callanor.utils.GPSTracker;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.ShowcaseView;
import com.callanor.utils.Utils;
import com.callanor.utils.Validate;
import com.callanor.viewmodel.ChargingSessionViewModel;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.FavouriteViewModel;
import com.callanor.viewmodel.OCPPViewModel;
import com.callanor.viewmodel.PaymentViewModel;
import com.callanor.viewmodel.PromoCodeViewModel;
import com.callanor.viewmodel.ReviewViewModel;
import com.callanor.viewmodel.StationViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.stripe.android.PaymentConfiguration;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Implements Razorpay's PaymentResultWithDataListener, so a checkout opened by payWithRazorpay
 * reports its result to onPaymentSuccess or onPaymentError on this activity.
 */
public class StationInfoActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    private ActivityStationInfoBinding binding;
    private UserViewModel userViewModel;
    private OCPPViewModel ocppViewModel;
    private CommonViewModel commonViewModel;
    private ReviewViewModel reviewViewModel;
    private StationViewModel stationViewModel;
    private PaymentViewModel paymentViewModel;
    private PromoCodeViewModel promoCodeViewModel;
    private FavouriteViewModel favouriteViewModel;
    private ChargingSessionViewModel chargingSessionViewModel;

    /**
     * Read from the "stationId" extra. It is compared with incoming Favourite updates and sent
     * with the current-screen reports in onCreate and onDestroy.
     */
    private long stationId;
    /**
     * A boxed Boolean set in onCreate. When true, the site-info link is hidden and the distance
     * text is shown without the trailing " | " separator.
     */
    private Boolean isFromSite;
    /**
     * A timestamp fixed for the life of this screen and given to PortAdapter. The selected-port
     * observer only acts on selections that carry this same id.
     */
    private String sessionId;
    /**
     * Full station record, replaced on each station load. Pricing, access and port fields are then
     * merged in place by the active-transaction observer.
     */
    private Station station = new Station();
    /**
     * Condensed view of `station`, rebuilt after every load or active-transaction merge. Adapters,
     * payment sheets and every charging request read it.
     */
    private StationShort stationShort = new StationShort();
    /**
     * Port most recently chosen from the list or re-read in setPortData. Payment callbacks and the
     * Razorpay success path start charging on this port.
     */
    private Station.Port port = new Station.Port();
    private PortAdapter portAdapter;
    /**
     * One field shared by every bottom sheet: book-slot, payment option, Stripe card and reward
     * wallet. Opening a sheet overwrites it, so each cancel() call closes whichever sheet was
     * opened last.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Null until a guest passes validation in the payment sheet. onPaymentSuccess adds the
     * Razorpay payment id to this object before sending it on.
     */
    private Payment.PreAuthorization preAuthorization;
    /**
     * Filled in a fixed order: wallet at index 0, card at 1, then reward wallet at 2 only when a
     * reward balance is positive. The selected-position branches in bottomSheetPortInfo depend on
     * this order.
     */
    private ArrayList<PaymentOption> paymentOptionList;
    private PaymentOptionRadioAdapter paymentOptionRadioAdapter;
    /**
     * Index i lines up with the position chosen in RewardOptionRadioAdapter. The chosen entry's
     * description key becomes the reward type in the start request.
     */
    private ArrayList<Menu> rewardOptionList;
    /**
     * (0, 0) means no location is known. setData then leaves the distance text hidden.
     */
    private LatLng latLng;
    /**
     * Executor for the periodic port-status poll. onResume creates a new one and onPause shuts it
     * down.
     */
    private ScheduledExecutorService workerSecond;

    /**
     * Finishes this screen when a local broadcast arrives whose action is this class's name. It is
     * registered at the end of onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(StationInfoActivity.class.getName())) {
                finish();
            }
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before the activity uses it, so resources
        // resolve in the language LocaleHelper picks.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each provider is scoped to this activity, so the view models and their LiveData outlive
        // configuration changes. Observers added later get the last value stored.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        ocppViewModel = new ViewModelProvider(this).get(OCPPViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        reviewViewModel = new ViewModelProvider(this).get(ReviewViewModel.class);
        stationViewModel = new ViewModelProvider(this).get(StationViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        promoCodeViewModel = new ViewModelProvider(this).get(PromoCodeViewModel.class);
        favouriteViewModel = new ViewModelProvider(this).get(FavouriteViewModel.class);
        chargingSessionViewModel = new ViewModelProvider(this).get(ChargingSessionViewModel.class);
        binding = ActivityStationInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // If the intent has no extras, getExtras() returns null and this call throws, and the
            // catch backs out of the screen. A missing key with extras present gives 0.
            stationId = getIntent().getExtras().getLong("stationId");
        } catch (Exception e) {
            // onBackPressed here also clears DataStorage.showSessionScreen and finishes the
            // activity.
            onBackPressed();
        }
        try {
            isFromSite = getIntent().getExtras().getBoolean("isFromSite", false);
        } catch (Exception e) {
            isFromSite = false;
        }
        // Placeholder (0, 0) until the GPS lookup near the end of onCreate, so the retry button
        // always has a non-null location to send.
        latLng = new LatLng(0, 0);
        sessionId = Utils.timestamp();

        // Loads Razorpay checkout resources ahead of time, so a later guest INR pre-authorization
        // opens faster.
        Checkout.preload(getApplicationContext());

        binding.recyclerViewPort.setLayoutManager(new LinearLayoutManager(StationInfoActivity.this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewPort.hasFixedSize();
        // Built with the still-empty default ports. setPortData replaces the adapter once real
        // station data arrives.
        portAdapter = new PortAdapter(StationInfoActivity.this, stationShort, station.getPorts(), sessionId, stationViewModel);
        binding.recyclerViewPort.setAdapter(portAdapter);
        portAdapter.notifyDataSetChanged();

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                onBackPressed();
            }
        });

        binding.layout_2.buttonErrorRetry.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                // Retry sends the same request as the first load, using the current latLng.
                stationViewModel.getStation(StationInfoActivity.this, stationId, latLng, commonViewModel);
            }
        });

        // Hidden until setData knows the station id is valid and whether a user is signed in.
        binding.imageButtonFavorite.setVisibility(View.GONE);
        binding.imageButtonFavorite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                favouriteViewModel.favourite(StationInfoActivity.this, station.getId(), commonViewModel);
            }
        });

        binding.imageButtonMap.setVisibility(View.GONE);
        binding.imageButtonMap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);

                // A (0, 0) pair counts as having no coordinates, and the user sees a snackbar
                // instead of a map intent.
                if (station.getCoordinates().getLatitude() == 0 && station.getCoordinates().getLongitude() == 0) {
                    Alert.snackbarOk(view, getString(R.string.geo_coordinates_not_available));
                } else {
                    // A geo URI with a matching ?q= query, so map apps drop a pin. For example,
                    // latitude 12.5 and longitude 77.25 give "geo:12.5,77.25?q=12.5,77.25".
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + station.getCoordinates().getLatitude() + "," + station.getCoordinates().getLongitude() + "?q=" + station.getCoordinates().getLatitude() + "," + station.getCoordinates().getLongitude())));
                }
            }
        });

        binding.imageButtonShare.setVisibility(View.GONE);
        binding.imageButtonShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);

                // Shares the station's deep link as plain text through the system chooser.
                new ShareCompat.IntentBuilder(StationInfoActivity.this).setType("text/plain").setChooserTitle(getString(R.string.share_with)).setText(station.getDeepLink()).startChooser();
            }
        });

        binding.cardViewRating.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);

                // Ratings need a signed-in session. Otherwise a login prompt is shown with a list
                // holding only this class's name.
                if (User.session()) {
                    startActivity(new Intent(getBaseContext(), RatingsAndReviewsActivity.class).putExtra("stationId", station.getId()));
                } else {
                    ArrayList<String> activityNameList = new ArrayList<String>();
                    activityNameList.add(StationInfoActivity.class.getName());

                    Alert.alertRequestToLogin(StationInfoActivity.this, getString(R.string.login_to_proceed), activityNameList);
                }
            }
        });

        // Opened from a site screen, so the link back to site info is hidden.
        if (isFromSite) {
            binding.textViewSiteInfo.setVisibility(View.GONE);
        }

        binding.textViewSiteInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the station's site with an empty Filter serialized to JSON by Gson.
                startActivity(new Intent(getBaseContext(), SiteInfoActivity.class).putExtra("siteId", station.getSiteId()).putExtra("filter", new Gson().toJson(new Filter())));
            }
        });

        binding.imageButtonRefresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);

                // Manual refresh passes true and the commonViewModel. The automatic poll and
                // setData pass false and null.
                stationViewModel.ocppActiveTransaction(StationInfoActivity.this, station.getId(), true, commonViewModel);
            }
        });

        binding.buttonBookSlot.setVisibility(View.GONE);
        binding.buttonBookSlot.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);

                // Asks for the site's port list. The sitePortList observer below opens the booking
                // sheet, or warns when the list is empty.
                stationViewModel.portList(StationInfoActivity.this, stationShort.getSiteId(), commonViewModel);
            }
        });

        binding.fabChat.setVisibility(View.GONE);
        binding.fabChat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Alert.needHelpAlert(StationInfoActivity.this);
            }
        });

        // Progress is reset to false before the observer attaches, so the first delivery hides the
        // spinner. Every progress change also hides the content and the error layout. The station
        // observer makes the content visible again only after data has been rendered.
        stationViewModel.setProgress(false);
        stationViewModel.getProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                try {
                    if (aBoolean) {
                        binding.layout_2.progress.setVisibility(View.VISIBLE);
                    } else {
                        binding.layout_2.progress.setVisibility(View.GONE);
                    }
                    binding.scrollView.setVisibility(View.GONE);
                    binding.layout_2.constraintLayoutError.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });

        stationViewModel.getStationData().observe(this, new Observer<Station>() {
            @Override
            public void onChanged(Station stationData) {
                try {
                    // Ignores data while a load is in progress or when the value is null. This
                    // keeps a stale station from showing over the spinner.
                    if (!stationViewModel.getProgress().getValue() && stationData != null) {
                        if (stationData.getId() > 0) {
                            // An id above 0 marks a real station. A new Station is built from the
                            // delivered one and drawn by setData.
                            station = new Station(stationData);
                            setData(StationInfoActivity.this);
                            binding.scrollView.setVisibility(View.VISIBLE);
                        } else {
                            // A non-positive id while online is reported as an ErrorIdentifier
                            // built with true, for the error observer to handle. Offline, nothing
                            // is flagged here.
                            if (Connectivity.isOnline(StationInfoActivity.this)) {
                                stationViewModel.setErrorIdentifier(new ErrorIdentifier(true));
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        stationViewModel.getErrorIdentifier().observe(this, new Observer<ErrorIdentifier>() {
            @Override
            public void onChanged(ErrorIdentifier errorIdentifier) {
                try {
                    // Only the network, server, timeout and not-found flags are acted on.
                    // Utils.errorHandler gets the content, progress and error views to switch
                    // between.
                    if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout() || errorIdentifier.isRecordNotFound()) {
                        Utils.errorHandler(StationInfoActivity.this, errorIdentifier, binding.scrollView, binding.layout_2.progress, binding.layout_2.constraintLayoutError, binding.layout_2.imageViewError, binding.layout_2.textViewError, binding.layout_2.buttonErrorRetry);
                        // Clears the error right after handling, so the observer does not show the
                        // same error again when LiveData redelivers its last value to a new
                        // subscriber.
                        stationViewModel.setErrorIdentifier(new ErrorIdentifier());
                    }
                } catch (Exception e) {
                }
            }
        });

        reviewViewModel.getGraph().observe(this, new Observer<RatingsAndReview.Graph>() {
            @Override
            public void onChanged(RatingsAndReview.Graph graph) {
                try {
                    // Applies a review graph only if it belongs to the current station. The shown
                    // count is the sum of all buckets: counts 3, 5 and 2 give "10".
                    if (graph != null && graph.getStationId().equals(station.getId())) {
                        binding.textViewRating.setText(Utils.rating(graph.getAverageRating()));

                        int count = 0;
                        for (int i = 0; i < graph.getCountList().size(); i++) {
                            count = count + graph.getCountList().get(i).getCount();
                        }
                        binding.textViewRatingCount.setText(String.valueOf(count));
                    }
                } catch (Exception e) {
                }
            }
        });

        stationViewModel.getOcppActiveTransactionData().observe(this, new Observer<Station>() {
            @Override
            public void onChanged(Station activeTransactionStationData) {
                try {
                    // Applies an active-transaction refresh only when no load is in progress and
                    // the station id matches. Only pricing, billing, access and ports are copied
                    // over, so name, coordinates and favourite state from the full load stay in
                    // place.
                    if (!stationViewModel.getProgress().getValue() && activeTransactionStationData != null && activeTransactionStationData.getId().equals(station.getId())) {
                        station.setNotify(activeTransactionStationData.getNotify());
                        station.setDriverGroup(activeTransactionStationData.getDriverGroup());
                        station.setTransactionFee(activeTransactionStationData.getTransactionFee());
                        station.setStationMode(activeTransactionStationData.getStationMode());
                        station.setChargerType(activeTransactionStationData.getChargerType());
                        station.setCapacity(activeTransactionStationData.getCapacity());
                        station.setConnectedTimeBilling(activeTransactionStationData.getConnectedTimeBilling());
                        station.setConnectedTimeBillingUnit(activeTransactionStationData.getConnectedTimeBillingUnit());
                        station.setConnectedTimeBillingPrice(activeTransactionStationData.getConnectedTimeBillingPrice());
                        station.setConnectedTimeBillingGraceTime(activeTransactionStationData.getConnectedTimeBillingGraceTime());
                        station.setSalesTaxPer(activeTransactionStationData.getSalesTaxPer());
                        station.setIsTimeBasedPrice(activeTransactionStationData.getIsTimeBasedPrice());
                        station.setTimeBasedStandardPriceUnit(activeTransactionStationData.getTimeBasedStandardPriceUnit());
                        station.setTimeBasedStandardPrice(activeTransactionStationData.getTimeBasedStandardPrice());
                        station.setTimeBasedPriceUnit(activeTransactionStationData.getTimeBasedPriceUnit());
                        station.setTimeBasedPrice(activeTransactionStationData.getTimeBasedPrice());
                        station.setTimeBasedChargerType(activeTransactionStationData.getTimeBasedChargerType());
                        station.setDriverGroupPrice(activeTransactionStationData.getDriverGroupPrice());
                        station.setTimeBasedDriverGroupStandardPriceUnit(activeTransactionStationData.getTimeBasedDriverGroupStandardPriceUnit());
                        station.setTimeBasedDriverGroupStandardPrice(activeTransactionStationData.getTimeBasedDriverGroupStandardPrice());
                        station.setTimeBasedDriverGroupPriceUnit(activeTransactionStationData.getTimeBasedDriverGroupPriceUnit());
                        station.setTimeBasedDriverGroupPrice(activeTransactionStationData.getTimeBasedDriverGroupPrice());
                        station.setTimeBasedDriverGroupChargerType(activeTransactionStationData.getTimeBasedDriverGroupChargerType());

                        // The site's public, private and fleet access flags are copied too,
                        // because setPortData uses the private and fleet flags to decide whether
                        // booking is offered.
                        Station.Site site = station.getSite();
                        site.setPublicAccess(activeTransactionStationData.getSite().getPublicAccess());
                        site.setPrivateAccess(activeTransactionStationData.getSite().getPrivateAccess());
                        site.setFleetAccess(activeTransactionStationData.getSite().getFleetAccess());
                        station.setSite(site);

                        station.setPorts(activeTransactionStationData.getPorts());

                        // stationShort is rebuilt from the merged station before setPortData, so
                        // the recreated PortAdapter and any later charging request see the new
                        // pricing and port states.
                        stationShort = new StationShort(station);
                        setPortData(StationInfoActivity.this);
                    }
                } catch (Exception e) {
                }
            }
        });

        // Set to null before observing so a list left in the view model from earlier does not
        // reopen the booking sheet. The observer ignores null.
        stationViewModel.setSitePortList(null);
        stationViewModel.getSitePortList().observe(this, new Observer<ArrayList<SitePort>>() {
            @Override
            public void onChanged(ArrayList<SitePort> sitePortList) {
                try {
                    if (sitePortList != null) {
                        // A non-empty list replaces any open sheet with the booking sheet. An
                        // empty list only shows a warning.
                        if (sitePortList.size() > 0) {
                            if (bottomSheetDialog != null) {
                                bottomSheetDialog.cancel();
                            }
                            bookSlot(StationInfoActivity.this);
                        } else {
                            Alert.alertCustomDone(StationInfoActivity.this, getString(R.string.warning), getString(R.string.ports_are_not_available));
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        commonViewModel.getMenuSelected().observe(this, new Observer<Menu>() {
            @Override
            public void onChanged(Menu menu) {
                // Any menu selection published on the common view model closes the current bottom
                // sheet.
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.cancel();
                }
            }
        });

        // Cleared before observing so an earlier port selection is not replayed to the new
        // observer.
        stationViewModel.setSelectedStationPort(null);
        stationViewModel.getSelectedStationPort().observe(this, new Observer<SelectedStationPort>() {
            @Override
            public void onChanged(SelectedStationPort selectedStationPort) {
                try {
                    if (selectedStationPort != null) {
                        // A selection must carry this screen's sessionId and this station's id.
                        // Anything else is ignored.
                        if (selectedStationPort.getSessionId().equalsIgnoreCase(sessionId) && selectedStationPort.getStationId().equals(station.getId())) {
                            // The port is looked up by its list position in the current station's
                            // port list.
                            port = station.getPorts().get(selectedStationPort.getPortPosition());
                            if (selectedStationPort.getAction().equalsIgnoreCase(AppKeyValue.START_CHARGING)) {
                                if (User.session()) {
                                    // A signed-in user needs a balance above
                                    // CLEAR_MINIMUM_DUE_AMOUNT. Otherwise the pay-due alert is
                                    // shown and no charging starts.
                                    if (User.getAccountBalance() > AppKeyValue.CLEAR_MINIMUM_DUE_AMOUNT) {
                                        // FREEVEN stations start straight away with the wallet
                                        // method. Other modes open the payment sheet.
                                        if (stationShort.getStationMode().equalsIgnoreCase(AppKeyValue.FREEVEN)) {
                                            stationViewModel.startChargingRequest(StationInfoActivity.this, stationShort, port, AppKeyValue.WALLET, null, null, ocppViewModel, stationViewModel, commonViewModel);
                                        } else {
                                            bottomSheetPortInfo(StationInfoActivity.this, port, selectedStationPort.getPortPosition());
                                        }
                                    } else {
                                        Alert.alertPayDueAmount(StationInfoActivity.this, getString(R.string.pay_due_amount), paymentViewModel, userViewModel, commonViewModel);
                                    }
                                } else {
                                    // Guests always get the sheet, which then shows the guest
                                    // contact and card form.
                                    bottomSheetPortInfo(StationInfoActivity.this, port, selectedStationPort.getPortPosition());
                                }
                            } else if (selectedStationPort.getAction().equalsIgnoreCase(AppKeyValue.STOP_CHARGING)) {
                                alertStopCharging(StationInfoActivity.this, port);
                            } else if (selectedStationPort.getAction().equalsIgnoreCase(AppKeyValue.CANCEL_RESERVATION)) {
                                alertCancelReservation(StationInfoActivity.this, port);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });


        favouriteViewModel.getFavourite().observe(this, new Observer<Favourite>() {
            @Override
            public void onChanged(Favourite favourite) {
                try {
                    // Applies only to a favourite change for this screen's station id.
                    // Republishing the station makes the station observer call setData, which
                    // redraws the heart icon.
                    if (favourite.getStationId() == stationId) {
                        station.setFavourite(favourite.isFavourite());
                        stationViewModel.setStationData(station);
                        // Resets to a blank Favourite so the same change is not applied again on
                        // redelivery.
                        favouriteViewModel.setFavourite(new Favourite());
                    }
                } catch (Exception e) {
                }
            }
        });

        // Cleared first so an earlier card does not start charging when the observer attaches. A
        // null card throws inside the try and is ignored.
        paymentViewModel.setCreditCard(null);
        paymentViewModel.getCreditCard().observe(this, new Observer<CreditCard>() {
            @Override
            public void onChanged(CreditCard card) {
                try {
                    // Only a card with a positive id starts charging, on the current `port`, with
                    // the CARD method.
                    if (card.getId() > 0) {
                        stationViewModel.startChargingRequest(StationInfoActivity.this, stationShort, port, AppKeyValue.CARD, card, null, ocppViewModel, stationViewModel, commonViewModel);
                    }
                } catch (Exception e) {
                }
            }
        });

        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    // A close request names a class. Only this class's name finishes the screen,
                    // and the value is reset to "" before finishing so it does not fire again.
                    if (className.equalsIgnoreCase(StationInfoActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        });

        GPSTracker gpsTracker = new GPSTracker(this);
        // Read before the first station request, so the request and the distance text use the
        // device location when one is available.
        if (gpsTracker.canGetLocation) {
            latLng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        }

        stationViewModel.getStation(StationInfoActivity.this, stationId, latLng, commonViewModel);

        // A non-empty device token sends a current-screen record for this station with false.
        // onDestroy sends the same record with true.
        if (AppKeyValue.DEVICE_TOKEN.length() > 0) {
            commonViewModel.currentScreen(this, new CurrentScreen(0, stationId, 0, "", AppKeyValue.STATION_INFO), false);
        }

        LocalBroadcastManager.getInstance(StationInfoActivity.this).registerReceiver(broadcastReceiver, new IntentFilter(StationInfoActivity.class.getName()));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Clearing this flag stops setPortData from starting a guest active-session check on later
        // renders.
        DataStorage.showSessionScreen = false;
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (User.session()) {
            // Refreshes the signed-in user on every resume, so balance checks and payment options
            // use current values.
            userViewModel.getUser(this, null, null, false);
        }

        // The port-status poll runs only when the device token is empty. The task reschedules
        // itself before each request, so requests follow one another every
        // PORT_STATUS_AUTO_UPDATE_INTERVAL milliseconds, starting one interval after resume.
        // Requests are made from the executor's thread.
        if (AppKeyValue.DEVICE_TOKEN.length() == 0) {
            final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            // Kept in a field so onPause can stop it. Each resume creates a new executor.
            workerSecond = executor;
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    executor.schedule(this, AppKeyValue.PORT_STATUS_AUTO_UPDATE_INTERVAL, TimeUnit.MILLISECONDS);
                    stationViewModel.ocppActiveTransaction(StationInfoActivity.this, station.getId(), false, null);
                }
            };
            executor.schedule(task, AppKeyValue.PORT_STATUS_AUTO_UPDATE_INTERVAL, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (workerSecond != null) {
            // shutdownNow drops the pending scheduled run, which ends the poll until the next
            // resume.
            workerSecond.shutdownNow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            LocalBroadcastManager.getInstance(StationInfoActivity.this).unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }

        if (AppKeyValue.DEVICE_TOKEN.length() > 0) {
            commonViewModel.currentScreen(this, new CurrentScreen(0, stationId, 0, "", AppKeyValue.STATION_INFO), true);
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {
        try {
            AppLogger.log("razorpayPaymentID", razorpayPaymentID);
            // Adds the Razorpay payment id to the guest pre-authorization built on Continue, then
            // sends it with the current stationShort, port and sheet. If preAuthorization is null,
            // the exception is caught and printed.
            preAuthorization.paymentId = razorpayPaymentID;
            paymentViewModel.preAuthorizationForGuest(StationInfoActivity.this, preAuthorization, stationShort, port, bottomSheetDialog, stationViewModel, ocppViewModel, commonViewModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        try {
            AppLogger.log("onPaymentError", s);
            // The error text is searched for "payment_cancelled" to tell a user cancel apart from
            // any other failure, and each case gets its own message.
            if (s.contains("payment_cancelled")) {
                Alert.alertCustomDone(StationInfoActivity.this, null, getString(R.string.payment_cancelled));
            } else {
                Alert.alertCustomDone(StationInfoActivity.this, null, getString(R.string.payment_failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData(Context context) {
        // Each full render first asks for the active transactions without the refresh flag. Their
        // result arrives through the active-transaction observer, which merges the port states.
        stationViewModel.ocppActiveTransaction(context, station.getId(), false, null);

        stationShort = new StationShort(station);
        // Stripe is set up with a currency-specific key only for USD or CAD stations. Errors from
        // the config lookup or from init are swallowed.
        if (stationShort.getCurrencyCode().equalsIgnoreCase(AppKeyValue.USD) || stationShort.getCurrencyCode().equalsIgnoreCase(AppKeyValue.CAD)) {
            try {
                PaymentConfiguration.init(context, AppConfig.CONFIG.getStripeKey(stationShort.getCurrencyCode()));
            } catch (Exception e) {
            }
        }

        // Header actions appear only for a real station (id above 0), and the favourite button
        // only for a signed-in user.
        if (station.getId() > 0) {
            if (User.session()) {
                binding.imageButtonFavorite.setVisibility(View.VISIBLE);
            } else {
                binding.imageButtonFavorite.setVisibility(View.GONE);
            }
            binding.imageButtonMap.setVisibility(View.VISIBLE);
            binding.imageButtonShare.setVisibility(View.VISIBLE);
            binding.fabChat.setVisibility(View.VISIBLE);
        } else {
            binding.imageButtonFavorite.setVisibility(View.GONE);
            binding.imageButtonMap.setVisibility(View.GONE);
            binding.imageButtonShare.setVisibility(View.GONE);
            binding.fabChat.setVisibility(View.GONE);
        }

        if (station.getFavourite()) {
            binding.imageButtonFavorite.setImageResource(R.drawable.ic_favorite);
        } else {
            binding.imageButtonFavorite.setImageResource(R.drawable.ic_favorite_border);
        }
        binding.textViewStationName.setText(Utils.stationDisplayName(station.getReferNo(), station.getName()));
        binding.textViewRating.setText(Utils.rating(station.getRating()));
        binding.textViewRatingCount.setText(String.valueOf(station.getReviewCount()));

        String distance = "";
        // Distance is shown only when a location is known. The unit is km unless the site's
        // distance unit is MI.
        if (!(latLng.latitude == 0 && latLng.longitude == 0)) {
            distance = String.format(context.getString(R.string.s_distance), Utils.distance(station.getSite().getDistance()), context.getString(R.string.km_));
            if (station.getSite().getDistanceUnit().equalsIgnoreCase(AppKeyValue.MI)) {
                distance = String.format(context.getString(R.string.s_distance), Utils.distance(station.getSite().getDistance()), context.getString(R.string.mi_));
            }
        }
        binding.textViewDistance.setVisibility(View.GONE);
        if (distance.length() > 0) {
            binding.textViewDistance.setVisibility(View.VISIBLE);
            if (isFromSite) {
                binding.textViewDistance.setText(distance);
            } else {
                // The " | " separator is added only when this screen was not opened from a site.
                binding.textViewDistance.setText(distance + " | ");
            }
        }

        // Reset to hidden, then shown only when neither coordinate is zero.
        binding.imageButtonMap.setVisibility(View.GONE);
        if (station.getCoordinates().getLatitude() != 0 && station.getCoordinates().getLongitude() != 0) {
            binding.imageButtonMap.setVisibility(View.VISIBLE);
        }

        setPortData(context);
    }

    private void setPortData(Context context) {
        // A new adapter is built on every render so it holds the current stationShort and port
        // list.
        portAdapter = new PortAdapter(context, stationShort, station.getPorts(), sessionId, stationViewModel);
        binding.recyclerViewPort.setAdapter(portAdapter);
        portAdapter.notifyDataSetChanged();

        binding.buttonBookSlot.setVisibility(View.GONE);
        if (User.session()) {
            // For guests, booking stays hidden. For signed-in users it also stays hidden at
            // private or fleet sites when the station's driver-group flag is false.
            if ((station.getSite().getPrivateAccess() || station.getSite().getFleetAccess()) && !station.getDriverGroup()) {
                binding.buttonBookSlot.setVisibility(View.GONE);
            } else {
                // Booking turns visible when any port is AVAILABLE and the station takes
                // reservations, or when any port is CHARGING with an active-transaction status of
                // "" or PORT_NOT_AVAILABLE. For example, a charging port with status "" plus a
                // faulted port shows the button.
                for (int i = 0; i < station.getPorts().size(); i++) {
                    if (station.getPorts().get(i).getStatus().getStatus().equalsIgnoreCase(AppKeyValue.AVAILABLE)) {
                        if (station.getReservation()) {
                            binding.buttonBookSlot.setVisibility(View.VISIBLE);
                        }
                    } else if (station.getPorts().get(i).getStatus().getStatus().equalsIgnoreCase(AppKeyValue.CHARGING)) {
                        if (station.getPorts().get(i).getActiveTransaction().getStatus().equalsIgnoreCase("") || station.getPorts().get(i).getActiveTransaction().getStatus().equalsIgnoreCase(AppKeyValue.PORT_NOT_AVAILABLE)) {
                            binding.buttonBookSlot.setVisibility(View.VISIBLE);
                        }
                    }
                }

                if (binding.buttonBookSlot.getVisibility() == View.VISIBLE) {
                    // Shows a showcase hint on the booking button whenever it ends up visible.
                    ShowcaseView.target((Activity) context, binding.buttonBookSlot, getString(R.string.book_a_slot), getString(R.string.book_a_slot_info), false);
                }
            }
        }

        // With a selection stored, the port at that position is re-read from the refreshed list,
        // and the open sheet is closed when the new state makes it out of date.
        if (stationViewModel.getSelectedStationPort().getValue() != null) {
            port = station.getPorts().get(stationViewModel.getSelectedStationPort().getValue().getPortPosition());
            // For AVAILABLE, PLANNED or PREPARING, the sheet closes only if the port's
            // active-transaction flag is set. Any other status always closes it.
            if (port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.AVAILABLE)) {
                if (port.getActiveTransaction().getFlag()) {
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.cancel();
                    }
                }
            } else if (port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.PLANNED) || port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.PREPARING)) {
                if (port.getActiveTransaction().getFlag()) {
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.cancel();
                    }
                }
            } else {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.cancel();
                }
            }
        }

        // A guest with showSessionScreen set, whose current port is CHARGING, triggers an
        // active-session check with true.
        if (!User.session() && DataStorage.showSessionScreen && port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.CHARGING)) {
            chargingSessionViewModel.checkActiveSession(context, true);
        }
    }

    private void bookSlot(Activity activity) {
        bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);
        LayoutBottomSheetBookSlotBinding layoutBinding = LayoutBottomSheetBookSlotBinding.inflate(LayoutInflater.from(activity), null, false);

        layoutBinding.recyclerView.setLayoutManager(new GridLayoutManager(StationInfoActivity.this, 1));
        // The site port list is non-empty here, since the sitePortList observer only calls
        // bookSlot for a list that has entries.
        layoutBinding.recyclerView.setAdapter(new BookSlotAdapter(StationInfoActivity.this, stationShort.getSiteId(), stationViewModel.getSitePortList().getValue(), commonViewModel, stationViewModel, ocppViewModel, paymentViewModel, userViewModel));
        layoutBinding.recyclerView.hasFixedSize();
        // With more than 6 ports, the list height is fixed to the screen height minus two
        // navigation bars and one status bar. For example, 2400 - (2 × 48 + 24) = 2280 px. If a
        // helper throws, the height falls back to 800 px.
        if (stationViewModel.getSitePortList().getValue().size() > 6) {
            int height = 800;
            try {
                height = (Resources.getSystem().getDisplayMetrics().heightPixels) - ((Utils.getNavigationBarHeight(activity) * 2) + Utils.getStatusBarHeight(activity));
            } catch (Exception e) {
            }
            layoutBinding.recyclerView.getLayoutParams().height = height;
        }

        bottomSheetDialog.setContentView(layoutBinding.getRoot());
        bottomSheetDialog.show();
    }

    private void bottomSheetPortInfo(Activity activity, Station.Port port, int portPosition) {
        // Reset to -1 so no option starts selected. The Continue handler and the observer below
        // branch on this value.
        paymentViewModel.setSelectedPosition(-1);
        bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);
        LayoutBottomSheetPaymentOptionBinding layoutBinding = LayoutBottomSheetPaymentOptionBinding.inflate(LayoutInflater.from(activity), null, false);

        // Every optional section starts hidden, and the branches below show the ones that fit a
        // signed-in user or a guest.
        layoutBinding.textViewPaymentMethod.setVisibility(View.GONE);
        layoutBinding.recyclerViewPaymentOption.setVisibility(View.GONE);

        layoutBinding.constraintLayoutGuest.setVisibility(View.GONE);

        layoutBinding.textViewAuthorizeAmount.setVisibility(View.GONE);
        layoutBinding.textViewGuestFee.setVisibility(View.GONE);
        layoutBinding.textViewGuestTax.setVisibility(View.GONE);

        if (User.session()) {
            layoutBinding.textViewPaymentMethod.setVisibility(View.VISIBLE);
            layoutBinding.recyclerViewPaymentOption.setVisibility(View.VISIBLE);

            paymentOptionList = new ArrayList<PaymentOption>();
            layoutBinding.recyclerViewPaymentOption.setLayoutManager(new GridLayoutManager(activity, 1));
            layoutBinding.recyclerViewPaymentOption.hasFixedSize();

            // The wallet option gets the normal tint when the balance is at least the configured
            // low balance. Otherwise it is tinted and flagged true, and the additional
            // payment-intent fee text is shown if the fee is positive.
            if (User.getAccountBalance() >= AppConfig.CONFIG.getLowBalance()) {
                paymentOptionList.add(new PaymentOption(new Menu(Utils.getFilteredDrawable(activity, R.drawable.ic_wallet, R.color.secondary), String.format(getString(R.string.wallet_s), Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(User.getAccountBalance())), false)));
            } else {
                paymentOptionList.add(new PaymentOption(new Menu(Utils.getFilteredDrawable(activity, R.drawable.ic_wallet, R.color.tint), String.format(getString(R.string.wallet_s), Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(User.getAccountBalance())), true)));

                if (stationShort.getPaymentIntentFee() > 0) {
                    layoutBinding.textViewGuestFee.setVisibility(View.VISIBLE);
                    layoutBinding.textViewGuestFee.setText(String.format(activity.getString(R.string.additional_fee_info), Utils.fromHtml(stationShort.getCurrencySymbol()) + Utils.currencyFormat(stationShort.getPaymentIntentFee())));
                }
            }

            paymentOptionList.add(new PaymentOption(new Menu(Utils.getFilteredDrawable(activity, R.drawable.ic_credit_card, R.color.secondary), getString(R.string.credit_debit_card), false)));
            // The reward wallet option is added only if a money, kW, time or free-session reward
            // balance is above zero. The list therefore has 2 or 3 entries.
            if (User.getRewardWalletBalance() > 0 || User.getRewardKwBalance() > 0 || User.getRewardTimeBalance() > 0 || User.getRewardFreeSessionBalance() > 0) {
                paymentOptionList.add(new PaymentOption(new Menu(Utils.getFilteredDrawable(activity, R.drawable.ic_reward_wallet, R.color.secondary), getString(R.string.reward_wallet), false)));
            }

            paymentOptionRadioAdapter = new PaymentOptionRadioAdapter(activity, paymentOptionList, paymentViewModel, false);
            layoutBinding.recyclerViewPaymentOption.setAdapter(paymentOptionRadioAdapter);
            paymentOptionRadioAdapter.notifyDataSetChanged();

            // Keeps the fee text in step with the choice. Wallet (0) hides it when the balance is
            // above the low-balance limit, card (1) shows the payment-intent fee, and any other
            // position hides it.
            paymentViewModel.getSelectedPosition().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer positionValue) {
                    try {
                        if (positionValue == 0) {
                            if (User.getAccountBalance() > AppConfig.CONFIG.getLowBalance()) {
                                layoutBinding.textViewGuestFee.setVisibility(View.GONE);
                            }
                        } else if (positionValue == 1) {
                            if (stationShort.getPaymentIntentFee() > 0) {
                                layoutBinding.textViewGuestFee.setVisibility(View.VISIBLE);
                                layoutBinding.textViewGuestFee.setText(String.format(activity.getString(R.string.additional_fee_info), Utils.fromHtml(stationShort.getCurrencySymbol()) + Utils.currencyFormat(stationShort.getPaymentIntentFee())));
                            }
                        } else {
                            layoutBinding.textViewGuestFee.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            // Guest path: show the contact form. The card widget appears only for a paid station
            // whose site bills in CAD or USD.
            layoutBinding.constraintLayoutGuest.setVisibility(View.VISIBLE);

            layoutBinding.cardInputWidget.setVisibility(View.GONE);
            layoutBinding.imageViewStripeBadge.setVisibility(View.GONE);

            if (!station.getStationMode().equalsIgnoreCase(AppKeyValue.FREEVEN) && (station.getSite().getCurrencyCode().equalsIgnoreCase(AppKeyValue.CAD) || station.getSite().getCurrencyCode().equalsIgnoreCase(AppKeyValue.USD))) {

                layoutBinding.cardInputWidget.setVisibility(View.VISIBLE);
                layoutBinding.imageViewStripeBadge.setVisibility(View.VISIBLE);
            }

            // The operator name shown in the consent text is always set to the app name.
            stationShort.setOperatorName(activity.getString(R.string.app_name));
            if (stationShort.getOperatorName().length() == 0) {
                stationShort.setOperatorName(activity.getString(R.string.app_name));
            }

            // Empty privacy or terms URLs fall back to the app-wide defaults from AppConfig.
            if (stationShort.getPrivacyURL().length() == 0) {
                stationShort.setPrivacyURL(AppConfig.PRIVACY_URL);
            }

            if (stationShort.getTermsOfUseURL().length() == 0) {
                stationShort.setTermsOfUseURL(AppConfig.TERMS_URL);
            }

            // Builds the consent sentence with HTML anchors. LinkMovementMethod makes those
            // anchors open when tapped.
            layoutBinding.textViewPrivacyPolicy.setText(Utils.fromHtml(String.format(getString(R.string.i_agree_to_s_privacy_and_s_tc), stationShort.getOperatorName(), "<a href='" + stationShort.getPrivacyURL() + "'>", "</a>", "<a href='" + stationShort.getTermsOfUseURL() + "'>", "</a>")));
            layoutBinding.textViewPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

            // The picker's country list is the config countries joined by commas, for example
            // ["in", "us"] gives "in,us". An empty config list keeps AppConfig.COUNTRY_CODE.
            String countriesCode = AppConfig.COUNTRY_CODE;
            if (AppConfig.CONFIG.getCountryList().size() > 0) {
                countriesCode = "";
                for (int i = 0; i < AppConfig.CONFIG.getCountryList().size(); i++) {
                    if (countriesCode.length() > 0) {
                        countriesCode = countriesCode + "," + AppConfig.CONFIG.getCountryList().get(i).getCountryCode();
                    } else {
                        countriesCode = countriesCode + AppConfig.CONFIG.getCountryList().get(i).getCountryCode();
                    }
                }
            }

            layoutBinding.countryCodePicker.setCustomMasterCountries(countriesCode);
            // The default country comes from the station's currency through Utils.iso.
            layoutBinding.countryCodePicker.setCountryForNameCode(Utils.iso(stationShort.getCurrencyCode()));
            // Mobile input length is capped for the selected dial code, and the cap is updated
            // whenever the country changes.
            layoutBinding.editTextMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Utils.mobileNumberLength(layoutBinding.countryCodePicker.getSelectedCountryCodeWithPlus()))});
            layoutBinding.countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                @Override
                public void onCountrySelected(com.rilixtech.widget.countrycodepicker.Country country) {
                    layoutBinding.editTextMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Utils.mobileNumberLength(country.getPhoneCode()))});
                }
            });

            // Fee, pre-authorization and tax notes appear only for stations not in FREEVEN mode,
            // each only when its amount is positive. GST applies only to INR.
            if (!stationShort.getStationMode().equalsIgnoreCase(AppKeyValue.FREEVEN)) {
                if (stationShort.getPayAsYouGoPreAuthorizationAmount() > 0) {
                    layoutBinding.textViewAuthorizeAmount.setVisibility(View.VISIBLE);
                    layoutBinding.textViewAuthorizeAmount.setText(String.format(activity.getString(R.string.use_as_guest_pre_capture_info), activity.getString(R.string.app_name), Utils.fromHtml(stationShort.getCurrencySymbol()) + Utils.currencyFormat(stationShort.getPayAsYouGoPreAuthorizationAmount())));
                }

                if (stationShort.getPayAsYouGoProcessingFee() > 0) {
                    layoutBinding.textViewGuestFee.setVisibility(View.VISIBLE);
                    layoutBinding.textViewGuestFee.setText(String.format(activity.getString(R.string.guest_fee_info), Utils.fromHtml(stationShort.getCurrencySymbol()) + Utils.currencyFormat(stationShort.getPayAsYouGoProcessingFee())));
                }

                if (stationShort.getCurrencyCode().equalsIgnoreCase(AppKeyValue.INR) && stationShort.getGST() > 0) {
                    layoutBinding.textViewGuestTax.setVisibility(View.VISIBLE);
                    layoutBinding.textViewGuestTax.setText(String.format(activity.getString(R.string.guest_gst_info), Utils.percentage(stationShort.getGST()) + "%"));
                }
            }
        }

        layoutBinding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                Utils.hideKeyBoard(activity);

                if (User.session()) {
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.cancel();
                    }

                    // Position 0 starts a wallet charge. Position 1 opens the Stripe card sheet
                    // for CAD or USD sites and shows a failure alert elsewhere. Any other value,
                    // including the -1 set when the sheet opened, opens the reward sheet.
                    if (paymentViewModel.getSelectedPosition().getValue() == 0) {
                        stationViewModel.startChargingRequest(activity, stationShort, port, AppKeyValue.WALLET, null, null, ocppViewModel, stationViewModel, commonViewModel);
                    } else if (paymentViewModel.getSelectedPosition().getValue() == 1) {
                        if (station.getSite().getCurrencyCode().equalsIgnoreCase(AppKeyValue.CAD) || station.getSite().getCurrencyCode().equalsIgnoreCase(AppKeyValue.USD)) {
                            bottomSheetStripeIntent(activity);
                        } else {
                            Alert.alertCustomDone(activity, null, getString(R.string.payment_failed));
                        }
                    } else {
                        bottomSheetRewardWallet(activity);
                    }
                } else {
                    // The trimmed text is written back into the fields, so both validation and
                    // preAuthorization use trimmed email and phone.
                    layoutBinding.editTextEmail.setText(Utils.leftRightTrim(layoutBinding.editTextEmail.getText().toString()));
                    layoutBinding.editTextMobileNumber.setText(Utils.leftRightTrim(layoutBinding.editTextMobileNumber.getText().toString()));

                    // Checks run in order: email present, email valid, phone present, phone valid
                    // for the selected dial code. Only the first failure is shown.
                    if (layoutBinding.editTextEmail.getText().toString().length() == 0) {
                        Alert.alertCustomDone(activity, null, getString(R.string.enter_email));
                    } else if (!Validate.isValidEmail(layoutBinding.editTextEmail.getText().toString())) {
                        Alert.alertCustomDone(activity, null, getString(R.string.invalid_email));
                    } else if (layoutBinding.editTextMobileNumber.getText().toString().length() == 0) {
                        Alert.alertCustomDone(activity, null, getString(R.string.enter_mobile));
                    } else if (!Validate.isValidPhone(layoutBinding.countryCodePicker.getSelectedCountryCodeWithPlus(), layoutBinding.editTextMobileNumber.getText().toString())) {
                        Alert.alertCustomDone(activity, null, getString(R.string.invalid_mobile));
                    } else {
                        // Collects station, port, contact and currency for the guest
                        // pre-authorization. portPosition is the list index passed in when the
                        // sheet opened.
                        preAuthorization = new Payment.PreAuthorization(activity);
                        preAuthorization.stationId = station.getId();
                        preAuthorization.referNo = station.getReferNo();
                        preAuthorization.portId = port.getId();
                        preAuthorization.portPosition = portPosition;
                        preAuthorization.email = layoutBinding.editTextEmail.getText().toString();

                        preAuthorization.countryCode = layoutBinding.countryCodePicker.getSelectedCountryCodeWithPlus();
                        preAuthorization.phone = layoutBinding.editTextMobileNumber.getText().toString();

                        preAuthorization.authorizeAmount = station.getPayAsYouGoPreAuthorizationAmount();
                        preAuthorization.currencyCode = station.getSite().getCurrencyCode();

                        if (station.getStationMode().equalsIgnoreCase(AppKeyValue.FREEVEN)) {
                            if (!layoutBinding.checkboxPrivacy.isChecked()) {
                                Alert.alertCustomDone(activity, null, getString(R.string.please_accept_privacy_policy_and_tc));
                            } else {
                                // FREEVEN stations need only consent. The authorize amount is
                                // forced to 0 and sent without any card step.
                                preAuthorization.authorizeAmount = 0d;
                                paymentViewModel.preAuthorizationForGuest(activity, preAuthorization, stationShort, port, bottomSheetDialog, stationViewModel, ocppViewModel, commonViewModel);
                            }
                        } else {
                            if (!layoutBinding.checkboxPrivacy.isChecked()) {
                                Alert.alertCustomDone(activity, null, getString(R.string.please_accept_privacy_policy_and_tc));
                            } else if (layoutBinding.cardInputWidget.getVisibility() == View.VISIBLE && layoutBinding.cardInputWidget.getCardParams() == null) {
                                Alert.alertCustomDone(activity, null, getString(R.string.invalid_card_details));
                            } else {
                                // CAD/USD sites tokenize the card with Stripe. INR sites open
                                // Razorpay with the amount passed through Utils.numberFormat and
                                // parsed as a Long. Any other currency asks the guest to log in
                                // instead.
                                if (station.getSite().getCurrencyCode().equalsIgnoreCase(AppKeyValue.CAD) || station.getSite().getCurrencyCode().equalsIgnoreCase(AppKeyValue.USD)) {
                                    paymentViewModel.createStripeTokenForGuest(activity, layoutBinding.cardInputWidget, preAuthorization, stationShort, port, bottomSheetDialog, stationViewModel, ocppViewModel, commonViewModel);
                                } else if (station.getSite().getCurrencyCode().equalsIgnoreCase(AppKeyValue.INR)) {
                                    payWithRazorpay(Long.valueOf(Utils.numberFormat(preAuthorization.authorizeAmount)));
                                } else {
                                    ArrayList<String> activityNameList = new ArrayList<String>();
                                    activityNameList.add(StationInfoActivity.class.getName());

                                    Alert.alertRequestToLogin(activity, getString(R.string.station_not_allowed_for_guest_users_login_to_proceed), activityNameList);
                                }
                            }
                        }
                    }
                }
            }
        });

        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = bottomSheetDialog.getBehavior();
        // Peek height is set to the full screen height and the state to expanded, so the sheet
        // opens fully instead of half-way.
        bottomSheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetDialog.setContentView(layoutBinding.getRoot());
        bottomSheetDialog.show();
    }

    private void timeBasedPricing(Activity activity) {

    }

    private void bottomSheetStripeIntent(Activity activity) {
        // Reset to -1 before the observers attach. Continue starts disabled and gray until the
        // card list or a selection turns it on.
        paymentViewModel.setSelectedPosition(-1);
        bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);
        LayoutBottomSheetStripeIntentBinding layoutBinding = LayoutBottomSheetStripeIntentBinding.inflate(LayoutInflater.from(activity), null, false);

        layoutBinding.constraintLayoutNewCard.setVisibility(View.GONE);
        layoutBinding.textViewSelectPaymentMethod.setVisibility(View.GONE);
        layoutBinding.progressLoader.setVisibility(View.GONE);
        layoutBinding.recyclerViewUsedCard.setVisibility(View.GONE);
        layoutBinding.buttonContinue.setEnabled(false);
        layoutBinding.buttonContinue.setBackgroundResource(R.drawable.button_gray_dark);

        layoutBinding.recyclerViewUsedCard.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        layoutBinding.recyclerViewUsedCard.setNestedScrollingEnabled(false);
        layoutBinding.recyclerViewUsedCard.hasFixedSize();

        layoutBinding.imageButtonNewCardClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                layoutBinding.cardInputWidget.clear();
                layoutBinding.constraintLayoutNewCard.setVisibility(View.GONE);
                layoutBinding.textViewSelectPaymentMethod.setVisibility(View.VISIBLE);
                layoutBinding.recyclerViewUsedCard.setVisibility(View.VISIBLE);
                layoutBinding.buttonContinue.setEnabled(false);
                layoutBinding.buttonContinue.setBackgroundResource(R.drawable.button_gray_dark);
            }
        });

        paymentViewModel.setProgress(false);
        // Every progress change hides the card areas and disables Continue. The card-list observer
        // then shows the right section once loading ends.
        paymentViewModel.getProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                try {
                    if (aBoolean) {
                        layoutBinding.progressLoader.setVisibility(View.VISIBLE);
                    } else {
                        layoutBinding.progressLoader.setVisibility(View.GONE);
                    }
                    layoutBinding.constraintLayoutNewCard.setVisibility(View.GONE);
                    layoutBinding.textViewSelectPaymentMethod.setVisibility(View.GONE);
                    layoutBinding.recyclerViewUsedCard.setVisibility(View.GONE);
                    layoutBinding.buttonContinue.setEnabled(false);
                    layoutBinding.buttonContinue.setBackgroundResource(R.drawable.button_gray_dark);
                } catch (Exception e) {
                }
            }
        });

        paymentViewModel.getCreditCardList().observe(this, new Observer<ArrayList<CreditCard>>() {
            @Override
            public void onChanged(ArrayList<CreditCard> cardList) {
                try {
                    if (!paymentViewModel.getProgress().getValue() && cardList != null) {
                        // Saved cards are listed after a placeholder empty CreditCard at position
                        // 0 that stands for "new card". Position p therefore maps to cardList[p -
                        // 1].
                        if (cardList.size() > 0) {
                            ArrayList<PaymentOption> paymentOptionList = new ArrayList<>();
                            paymentOptionList.add(0, new PaymentOption(new CreditCard()));
                            for (int i = 0; i < cardList.size(); i++) {
                                paymentOptionList.add(new PaymentOption(cardList.get(i)));
                            }

                            layoutBinding.imageButtonNewCardClose.setVisibility(View.VISIBLE);
                            layoutBinding.constraintLayoutNewCard.setVisibility(View.GONE);
                            layoutBinding.textViewSelectPaymentMethod.setVisibility(View.VISIBLE);
                            layoutBinding.recyclerViewUsedCard.setVisibility(View.VISIBLE);
                            layoutBinding.recyclerViewUsedCard.setAdapter(new PaymentOptionRadioAdapter(activity, paymentOptionList, paymentViewModel, false, true));
                        } else {
                            layoutBinding.imageButtonNewCardClose.setVisibility(View.GONE);
                            layoutBinding.constraintLayoutNewCard.setVisibility(View.VISIBLE);
                            layoutBinding.textViewSelectPaymentMethod.setVisibility(View.GONE);
                            layoutBinding.recyclerViewUsedCard.setVisibility(View.GONE);
                            layoutBinding.buttonContinue.setEnabled(true);
                            layoutBinding.buttonContinue.setBackgroundResource(R.drawable.button_secondary);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        paymentViewModel.getErrorIdentifier().observe(this, new Observer<ErrorIdentifier>() {
            @Override
            public void onChanged(ErrorIdentifier errorIdentifier) {
                try {
                    // A network, server or timeout failure closes the sheet, shows the matching
                    // message and clears the error so it is not shown again.
                    if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout()) {
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.cancel();
                        }
                        if (errorIdentifier.isNetworkFailed()) {
                            Alert.alertCustomDone(activity, null, getString(R.string.no_internet_connection));
                        } else if (errorIdentifier.isServerFailed()) {
                            Alert.alertCustomDone(activity, null, getString(R.string.server_failed));
                        } else if (errorIdentifier.isConnectionTimeout()) {
                            Alert.alertCustomDone(activity, null, getString(R.string.connection_timeout));
                        }
                        paymentViewModel.setErrorIdentifier(new ErrorIdentifier());
                    }
                } catch (Exception e) {
                }
            }
        });

        paymentViewModel.getSelectedPosition().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer selectedPositionValue) {
                try {
                    // Position 0 opens the new-card form. Any other value, including the -1 set at
                    // sheet start, only enables Continue.
                    if (selectedPositionValue == 0) {
                        layoutBinding.constraintLayoutNewCard.setVisibility(View.VISIBLE);
                        layoutBinding.textViewSelectPaymentMethod.setVisibility(View.GONE);
                        layoutBinding.recyclerViewUsedCard.setVisibility(View.GONE);
                        layoutBinding.buttonContinue.setEnabled(true);
                        layoutBinding.buttonContinue.setBackgroundResource(R.drawable.button_secondary);
                    } else {
                        layoutBinding.buttonContinue.setEnabled(true);
                        layoutBinding.buttonContinue.setBackgroundResource(R.drawable.button_secondary);
                    }
                } catch (Exception e) {
                }
            }
        });

        layoutBinding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);

                // A position above 0 picks saved card p - 1. For example, position 2 uses the
                // second saved card and starts charging with it.
                if (paymentViewModel.getSelectedPosition().getValue() > 0) {
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.cancel();
                    }

                    CreditCard card = paymentViewModel.getCreditCardList().getValue().get(paymentViewModel.getSelectedPosition().getValue() - 1);
                    stationViewModel.startChargingRequest(activity, stationShort, port, AppKeyValue.CARD, card, null, ocppViewModel, stationViewModel, commonViewModel);
                } else {
                    // Position 0 or -1 uses the typed card. Valid params are tokenized with the
                    // START_CHARGING action and the sheet closes. Invalid params only show an
                    // alert.
                    if (layoutBinding.cardInputWidget.getCardParams() != null) {
                        paymentViewModel.createStripeToken(activity, layoutBinding.cardInputWidget, false, true, 0, AppKeyValue.START_CHARGING, commonViewModel, null, paymentViewModel);
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.cancel();
                        }
                    } else {
                        Alert.alertCustomDone(activity, null, getString(R.string.invalid_card_details));
                    }
                }
            }
        });

        // Requesting the saved cards drives the progress, card-list and error observers registered
        // above.
        paymentViewModel.stripeCreditCardList(activity, commonViewModel);

        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = bottomSheetDialog.getBehavior();
        bottomSheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetDialog.setContentView(layoutBinding.getRoot());
        bottomSheetDialog.show();
    }

    private void bottomSheetRewardWallet(Activity activity) {
        // Reset to -1 so the Continue check below fails until the user picks a reward type.
        promoCodeViewModel.setSelectedPosition(-1);
        bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);
        LayoutBottomSheetRewardWalletBinding layoutBinding = LayoutBottomSheetRewardWalletBinding.inflate(LayoutInflater.from(activity), null, false);

        layoutBinding.textViewSelectRewardType.setVisibility(View.GONE);
        layoutBinding.progressLoader.setVisibility(View.GONE);
        layoutBinding.recyclerViewRewardType.setVisibility(View.GONE);
        layoutBinding.buttonContinue.setEnabled(false);
        layoutBinding.buttonContinue.setBackgroundResource(R.drawable.button_gray_dark);

        rewardOptionList = new ArrayList<Menu>();
        layoutBinding.recyclerViewRewardType.setLayoutManager(new GridLayoutManager(activity, 1));
        layoutBinding.recyclerViewRewardType.hasFixedSize();

        promoCodeViewModel.setProgress(false);
        promoCodeViewModel.getProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                try {
                    if (aBoolean) {
                        layoutBinding.progressLoader.setVisibility(View.VISIBLE);
                    } else {
                        layoutBinding.progressLoader.setVisibility(View.GONE);
                    }
                    layoutBinding.textViewSelectRewardType.setVisibility(View.GONE);
                    layoutBinding.recyclerViewRewardType.setVisibility(View.GONE);
                    layoutBinding.buttonContinue.setEnabled(false);
                    layoutBinding.buttonContinue.setBackgroundResource(R.drawable.button_gray_dark);
                } catch (Exception e) {
                }
            }
        });

        userViewModel.getUserDataChanges().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isDataChanges) {
                try {
                    // Runs once user data has changed and no promo request is loading. The reward
                    // list is rebuilt in the order money, kWh, time, free session, each only when
                    // its balance is positive.
                    if (!promoCodeViewModel.getProgress().getValue() && isDataChanges) {
                        if (User.getRewardWalletBalance() > 0 || User.getRewardKwBalance() > 0 || User.getRewardTimeBalance() > 0 || User.getRewardFreeSessionBalance() > 0) {
                            rewardOptionList.clear();
                            if (User.getRewardWalletBalance() > 0) {
                                rewardOptionList.add(new Menu(getString(R.string.reward_wallet) + " (" + Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(User.getRewardWalletBalance()) + ")", AppKeyValue.AMOUNT, null));
                            }

                            if (User.getRewardKwBalance() > 0) {
                                rewardOptionList.add(new Menu(getString(R.string.free_kw) + " (" + String.format(getString(R.string.s_kw), Utils.kWFormat(User.getRewardKwBalance())) + ")", AppKeyValue.KWH, null));
                            }

                            if (User.getRewardTimeBalance() > 0) {
                                rewardOptionList.add(new Menu(getString(R.string.free_time) + " (" + Utils.timeToHourMinute(activity, User.getRewardTimeBalance()) + ")", AppKeyValue.TIME, null));
                            }

                            if (User.getRewardFreeSessionBalance() > 0) {
                                rewardOptionList.add(new Menu(getString(R.string.free_charging_session) + " (" + Utils.numberFormat(User.getRewardFreeSessionBalance()) + ")", AppKeyValue.FIRST_CHARGE, null));
                            }

                            layoutBinding.textViewSelectRewardType.setVisibility(View.VISIBLE);
                            layoutBinding.recyclerViewRewardType.setVisibility(View.VISIBLE);
                            layoutBinding.recyclerViewRewardType.setAdapter(new RewardOptionRadioAdapter(activity, rewardOptionList, promoCodeViewModel));
                            layoutBinding.buttonContinue.setEnabled(true);
                            layoutBinding.buttonContinue.setBackgroundResource(R.drawable.button_secondary);
                        } else {
                            if (bottomSheetDialog != null) {
                                bottomSheetDialog.cancel();
                            }
                            Alert.alertCustomDone(activity, null, getString(R.string.reward_not_found));
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        promoCodeViewModel.getErrorIdentifier().observe(this, new Observer<ErrorIdentifier>() {
            @Override
            public void onChanged(ErrorIdentifier errorIdentifier) {
                try {
                    if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout()) {
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.cancel();
                        }
                        if (errorIdentifier.isNetworkFailed()) {
                            Alert.alertCustomDone(activity, null, getString(R.string.no_internet_connection));
                        } else if (errorIdentifier.isServerFailed()) {
                            Alert.alertCustomDone(activity, null, getString(R.string.server_failed));
                        } else if (errorIdentifier.isConnectionTimeout()) {
                            Alert.alertCustomDone(activity, null, getString(R.string.connection_timeout));
                        }
                        promoCodeViewModel.setErrorIdentifier(new ErrorIdentifier());
                    }
                } catch (Exception e) {
                }
            }
        });

        layoutBinding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);

                // A chosen position (0 or more) starts a REWARD charge using the description key
                // of that entry, such as AMOUNT or KWH. -1 shows the not-found alert.
                if (promoCodeViewModel.getSelectedPosition().getValue() >= 0) {
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.cancel();
                    }
                    stationViewModel.startChargingRequest(activity, stationShort, port, AppKeyValue.REWARD, null, rewardOptionList.get(promoCodeViewModel.getSelectedPosition().getValue()).getDescription(), ocppViewModel, stationViewModel, commonViewModel);
                } else {
                    Alert.alertCustomDone(activity, null, getString(R.string.reward_not_found));
                }
            }
        });

        // Loads the reward wallet. The observers above then fill the list, or close the sheet on
        // error.
        promoCodeViewModel.rewardWallet(activity, userViewModel, commonViewModel);

        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = bottomSheetDialog.getBehavior();
        bottomSheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetDialog.setContentView(layoutBinding.getRoot());
        bottomSheetDialog.show();
    }

    private void alertStopCharging(Context context, Station.Port port) {
        try {
            Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            // Builds a yes/no dialog through Alert.layoutBinding. Any exception while building or
            // showing it is swallowed, so no dialog appears.
            LayoutAlertYesNoBinding layoutBinding = Alert.layoutBinding(dialog, context.getString(R.string.stop_charging_alert), context.getString(R.string.yes), context.getString(R.string.no));

            layoutBinding.imageView.setImageResource(R.drawable.img_warning);
            layoutBinding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Utils.avoidDoubleClick(view);
                    dialog.cancel();
                    // The dialog is dismissed before the stop request, using the port passed in
                    // rather than the `port` field.
                    stationViewModel.stopChargingRequest(context, stationShort, port, ocppViewModel, stationViewModel, commonViewModel);
                }
            });

            layoutBinding.buttonNegative.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Utils.avoidDoubleClick(view);
                    dialog.cancel();
                    // Declining redraws the port list through setPortData.
                    setPortData(context);
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    private void alertCancelReservation(Context context, Station.Port port) {
        try {
            Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            // The confirmation text shows the reservation cancellation fee, formatted with the
            // station's currency symbol.
            LayoutAlertCancelReservationBinding layoutBinding = Alert.layoutBinding(dialog, String.format(getString(R.string.you_will_be_charged_s_as_cancellation_fee), Utils.fromHtml(stationShort.getCurrencySymbol()) + Utils.currencyFormat(stationShort.getCancelReservationFee())));

            layoutBinding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Utils.avoidDoubleClick(view);
                    dialog.cancel();
                    stationViewModel.cancelReservationRequest(context, stationShort, port, ocppViewModel, stationViewModel, commonViewModel);
                }
            });

            layoutBinding.buttonNegative.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.cancel();
                    setPortData(context);
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Opens Razorpay checkout for a guest pre-authorization. The result returns to
     * onPaymentSuccess or onPaymentError.
     */
    private void payWithRazorpay(Long preAuthorizeAmount) {
        final Checkout checkout = new Checkout();
        checkout.setKeyID(AppConfig.CONFIG.getRazorpay().getKeyId());
        checkout.setImage(R.mipmap.ic_launcher_round);

        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", "Pre-Authorization");
            options.put("currency", stationShort.getCurrencyCode());
            // Razorpay expects the amount in the currency's smallest unit, so the whole amount is
            // multiplied by 100. For example, 500 becomes 50000.
            options.put("amount", preAuthorizeAmount * 100);
            options.put("send_sms_hash", true);
            options.put("allow_rotation", false);

            JSONObject preFill = new JSONObject();
            preFill.put("email", preAuthorization.email);
            // The contact is the dial code followed directly by the digits, such as "+91" joined
            // to the typed number, with no separator.
            preFill.put("contact", preAuthorization.countryCode + "" + preAuthorization.phone);

            options.put("prefill", preFill);
            checkout.open(this, options);
        } catch (Exception e) {
            // Any failure while building the options or opening checkout shows an alert, and no
            // payment starts.
            Alert.alertCustomDone(StationInfoActivity.this, null, getString(R.string.error_in_starting_razorpay_checkout));
        }
    }
}
