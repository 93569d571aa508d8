/*
 * Shows one charging site and lets the user start or stop charging on its ports. onCreate sets up
 * the view models and requests the site. The site observer wraps the result in SiteToStation and
 * calls setData. setData draws either the normal layout or an outage/maintenance layout, builds
 * today's AC and DC price timelines from the dynamic pricing profiles, counts port statuses and
 * flattens every port into stationPorts for PortAdapter. Port taps come back through the
 * selected-port LiveData in StationViewModel and lead to a wallet start, a payment sheet (wallet,
 * card or reward), a guest pre-authorization through Stripe or Razorpay, or a stop confirmation.
 * Live OCPP station updates are merged into siteToStation and redrawn with autoRefresh set, and
 * the fields stationShort, port, bottomSheetDialog and preAuthorization carry the chosen port and
 * payment state from one step to the next.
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
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.bumptech.glide.Glide;
import com.callanor.adapter.BusyTimeAdapter;
import com.callanor.adapter.DynamicProfileAdapter;
import com.callanor.adapter.FacilityAdapter;
import com.callanor.adapter.PaymentOptionRadioAdapter;
import com.callanor.adapter.PortAdapter;
import com.callanor.adapter.PriceSlotAdapter;
import com.callanor.adapter.RewardOptionRadioAdapter;
import com.callanor.adapter.SiteTimingAdapter;
import com.callanor.adapter.StationAdapter;
import com.callanor.adapter.TimeSlotAdapter;
import com.callanor.databinding.ActivitySiteDownBinding;
import com.callanor.databinding.ActivitySiteInfoBinding;
import com.callanor.databinding.LayoutAlertYesNoBinding;
import com.callanor.databinding.LayoutBottomSheetPaymentOptionBinding;
import com.callanor.databinding.LayoutBottomSheetRecyclerViewBinding;
import com.callanor.databinding.LayoutBottomSheetRewardWalletBinding;
import com.callanor.databinding.LayoutBottomSheetStripeIntentBinding;
import com.callanor.model.BusyTimeWithTimeSlot.BusyTime;
import com.callanor.model.BusyTimeWithTimeSlot.TimeSlot;
import com.callanor.model.CreditCard;
import com.callanor.model.CurrentScreen;
import com.callanor.model.DynamicProfile;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.Filter;
import com.callanor.model.Image;
import com.callanor.model.Menu;
import com.callanor.model.NotifyMe;
import com.callanor.model.Payment;
import com.callanor.model.PaymentOption;
import com.callanor.model.SiteToStation;
import com.callanor.model.SiteToStation.SiteTiming;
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
import com.callanor.utils.Utils;
import com.callanor.utils.Validate;
import com.callanor.viewmodel.ChargingSessionViewModel;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.ImageViewModel;
import com.callanor.viewmodel.MapViewModel;
import com.callanor.viewmodel.OCPPViewModel;
import com.callanor.viewmodel.PaymentViewModel;
import com.callanor.viewmodel.PromoCodeViewModel;
import com.callanor.viewmodel.SiteViewModel;
import com.callanor.viewmodel.StationViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.stripe.android.PaymentConfiguration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import static com.callanor.utils.Alert.layoutBinding;
import static com.callanor.utils.AppConfig.CONFIG;
import static com.callanor.utils.AppConfig.COUNTRY_CODE;
import static com.callanor.utils.AppConfig.PRIVACY_URL;
import static com.callanor.utils.AppConfig.TERMS_URL;
import static com.callanor.utils.AppKeyValue.AC;
import static com.callanor.utils.AppKeyValue.AVAILABLE;
import static com.callanor.utils.AppKeyValue.BLOCKED;
import static com.callanor.utils.AppKeyValue.BOTH;
import static com.callanor.utils.AppKeyValue.CAD;
import static com.callanor.utils.AppKeyValue.CARD;
import static com.callanor.utils.AppKeyValue.CHARGING;
import static com.callanor.utils.AppKeyValue.DATE_FORMAT_LOCAL;
import static com.callanor.utils.AppKeyValue.DATE_FORMAT_UTC;
import static com.callanor.utils.AppKeyValue.DC;
import static com.callanor.utils.AppKeyValue.FIRST_CHARGE;
import static com.callanor.utils.AppKeyValue.FREEVEN;
import static com.callanor.utils.AppKeyValue.INR;
import static com.callanor.utils.AppKeyValue.MI;
import static com.callanor.utils.AppKeyValue.PLANNED;
import static com.callanor.utils.AppKeyValue.REMOVED;
import static com.callanor.utils.AppKeyValue.RESERVED;
import static com.callanor.utils.AppKeyValue.REWARD;
import static com.callanor.utils.AppKeyValue.START_CHARGING;
import static com.callanor.utils.AppKeyValue.STOP_CHARGING;
import static com.callanor.utils.AppKeyValue.UNAVAILABLE;
import static com.callanor.utils.AppKeyValue.USD;
import static com.callanor.utils.AppKeyValue.WALLET;
import static com.callanor.utils.ShowcaseView.target;
import static com.callanor.utils.Utils.avoidDoubleClick;
import static com.callanor.utils.Utils.fromHtml;
import static com.callanor.utils.Utils.iso;
import static com.callanor.utils.Utils.percentage;
import static com.callanor.utils.Utils.setMenuCounter;
import static com.callanor.utils.Utils.siteCurrentTiming;

/**
 * Implements Razorpay's PaymentResultWithDataListener, so a Checkout opened with this activity in
 * payWithRazorpay reports its result through onPaymentSuccess or onPaymentError.
 */
public class SiteInfoActivity extends AppCompatActivity implements PaymentResultWithDataListener {
    /**
     * Two roots are kept. binding is the normal site screen and bindingDown is the screen for a
     * site with a power outage or scheduled maintenance. setData calls setContentView with one or
     * the other on every render.
     */
    private ActivitySiteInfoBinding binding;
    private ActivitySiteDownBinding bindingDown;
    private MapViewModel mapViewModel;
    private UserViewModel userViewModel;
    private SiteViewModel siteViewModel;
    private CommonViewModel commonViewModel;
    private OCPPViewModel ocppViewModel;
    private ImageViewModel imageViewModel;
    private PaymentViewModel paymentViewModel;
    private PromoCodeViewModel promoCodeViewModel;
    private ChargingSessionViewModel chargingSessionViewModel;
    private StationViewModel stationViewModel;

    /**
     * Read from the "siteId" intent extra. It is copied into filter.siteId before the first fetch
     * and is also sent in the current-screen reports.
     */
    private long siteId;
    /**
     * The site being shown. It is replaced each time getSite delivers a site that has stations.
     * After that it is changed in place: setData rewrites its site timings and dynamic pricing,
     * setOCPPData rewrites its stations, and the guest payment sheet rewrites the operator and
     * policy fields.
     */
    private SiteToStation siteToStation = new SiteToStation();
    /**
     * Parsed from the "filter" JSON extra. onCreate fills siteId, lat and lng before the first
     * request, and the polling runnable in onResume reuses the same object.
     */
    private Filter filter = new Filter();
    /**
     * (0, 0) stands for "location unknown". While it holds that value, the distance text is left
     * blank.
     */
    private LatLng latLng;
    private FacilityAdapter facilityAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * One Station entry per port across all stations, sorted. Positions here are the positions
     * PortAdapter reports in selected-port events, and the observer indexes this list with them,
     * so it must be the same list the adapter holds.
     */
    private ArrayList<Station> stationPorts = new ArrayList<>();
    /**
     * Today's AC and DC price slot timelines. setData rebuilds it on a full render, and
     * setPriceSlot reads it whenever the slot bar is drawn or the charger type is switched.
     */
    private DynamicProfile.PriceList priceList;
    /**
     * The polling executor started in onResume. onPause shuts it down, and each onResume creates a
     * new one.
     */
    private ScheduledExecutorService workerSecond;
    private PortAdapter portAdapter;
    /**
     * Holds only the most recently created sheet. Every bottomSheet* method overwrites it, and
     * every cancel() call in this class closes that latest sheet.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Set from the last accepted selected-port event. Start, stop and guest payment calls read it
     * later, possibly from a sheet or a payment callback, so a port must have been selected before
     * any of those run.
     */
    private StationShort stationShort;
    /**
     * A timestamp taken once per activity instance and handed to PortAdapter. The selected-port
     * observer ignores events whose session id differs, so taps tagged for another session do not
     * act here.
     */
    private String sessionId;
    /**
     * The port of the last selected entry. It is passed with stationShort to every start and stop
     * request.
     */
    private Station.Port port;
    private ArrayList<PaymentOption> paymentOptionList;
    private PaymentOptionRadioAdapter paymentOptionRadioAdapter;
    private ArrayList<Menu> rewardOptionList;

    /**
     * The guest pre-authorization request built when the guest form is submitted. onPaymentSuccess
     * writes the Razorpay payment id into it, so it must exist before checkout opens.
     */
    private Payment.PreAuthorization preAuthorization;

    /**
     * Pixel width of the price slot RecyclerView. It stays 0 until the pre-draw listener in
     * setBusyTimeWithPriceSlot measures it. Slot widths are shares of this value, so a draw before
     * measurement gives zero-width slots.
     */
    private int recyclerViewPriceSlotWidth = 0;

    /**
     * Local broadcast hook. Any broadcast whose action equals this class name closes the screen.
     * It is registered at the end of onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(SiteInfoActivity.class.getName())) {
                finish();
            }
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper so strings and resources resolve in the
        // locale the app chose. This must happen before onCreate inflates any view.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All ten view models are scoped to this activity, so they outlive configuration changes.
        // stationViewModel is also handed to PortAdapter, which is how port taps reach the
        // observer below.
        mapViewModel = new ViewModelProvider(SiteInfoActivity.this).get(MapViewModel.class);
        userViewModel = new ViewModelProvider(SiteInfoActivity.this).get(UserViewModel.class);
        ocppViewModel = new ViewModelProvider(SiteInfoActivity.this).get(OCPPViewModel.class);
        siteViewModel = new ViewModelProvider(SiteInfoActivity.this).get(SiteViewModel.class);
        imageViewModel = new ViewModelProvider(SiteInfoActivity.this).get(ImageViewModel.class);
        commonViewModel = new ViewModelProvider(SiteInfoActivity.this).get(CommonViewModel.class);
        paymentViewModel = new ViewModelProvider(SiteInfoActivity.this).get(PaymentViewModel.class);
        stationViewModel = new ViewModelProvider(SiteInfoActivity.this).get(StationViewModel.class);
        promoCodeViewModel = new ViewModelProvider(SiteInfoActivity.this).get(PromoCodeViewModel.class);
        chargingSessionViewModel = new ViewModelProvider(SiteInfoActivity.this).get(ChargingSessionViewModel.class);

        // Both layouts are inflated here, but only the normal one is attached. This lets
        // bindingDown's listeners be wired now even though setData may show it later.
        binding = ActivitySiteInfoBinding.inflate(getLayoutInflater());
        bindingDown = ActivitySiteDownBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // If either extra is missing or malformed, onBackPressed finishes the activity. The rest
        // of onCreate still runs, with siteId left at 0 and the default Filter.
        try {
            siteId = getIntent().getExtras().getLong("siteId");
            filter = new Gson().fromJson(getIntent().getExtras().getString("filter"), Filter.class);
        } catch (Exception e) {
            onBackPressed();
        }

        latLng = new LatLng(0.00, 0.00);

        // The per-instance session id that the port adapter stamps on its events; see the
        // sessionId field.
        sessionId = Utils.timestamp();

        // Preloads Razorpay Checkout resources early so that payWithRazorpay opens faster later.
        Checkout.preload(getApplicationContext());

        priceList = new DynamicProfile.PriceList();

        // The port strip scrolls horizontally. It starts with an adapter over the still-empty
        // stationPorts, which setData replaces on a full render.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewStationPort.setLayoutManager(linearLayoutManager);
        binding.recyclerViewStationPort.hasFixedSize();
        portAdapter = new PortAdapter(this, stationPorts, sessionId, stationViewModel);
        binding.recyclerViewStationPort.setAdapter(portAdapter);
        portAdapter.notifyDataSetChanged();

        // This adapter only covers the empty list from the placeholder site. setData builds the
        // real facility adapter, with parking, ADA and facility tiles, and attaches it.
        facilityAdapter = new FacilityAdapter(SiteInfoActivity.this, siteToStation.getFacilities());
        binding.recyclerViewFacility.setLayoutManager(new GridLayoutManager(SiteInfoActivity.this, 4));
        binding.recyclerViewFacility.hasFixedSize();
        binding.recyclerViewFacility.setNestedScrollingEnabled(false);
        facilityAdapter.notifyDataSetChanged();

        bindingDown.imageButtonBack.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            onBackPressed();
        });

        // Retry on the down screen reloads only the nearby-station list, not the site itself.
        bindingDown.layout_2.buttonErrorRetry.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            mapViewModel.getNearMeStations(SiteInfoActivity.this, latLng, true, mapViewModel);
        });

        // Logged-in users send a notify-me request carrying the site id and its outage and
        // maintenance flags. Guests get a login prompt, with StationInfoActivity's class name
        // passed in the list the alert receives.
        bindingDown.buttonNotifyMe.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            if (User.session()) {
                siteViewModel.notifyMe(SiteInfoActivity.this,
                        new NotifyMe(siteToStation.getId(), siteToStation.getPowerOutage(), siteToStation.getScheduledMaintenance()), siteViewModel);
            } else {
                ArrayList<String> classNameList = new ArrayList<>();
                classNameList.add(StationInfoActivity.class.getName());
                Alert.alertRequestToLogin(SiteInfoActivity.this, getString(R.string.login_to_proceed), classNameList);
            }
        });

        binding.imageButtonBack.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            onBackPressed();
        });

        // Retry on the normal screen refetches the site with the progress flag on, which hides the
        // content and error views until the result arrives.
        binding.layout_2.buttonErrorRetry.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            siteViewModel.getSite(SiteInfoActivity.this, filter, true);
        });

        // The gallery receives the images through the static DataStorage.imageList rather than
        // through intent extras, so the list must be set just before startActivity.
        binding.constraintLayoutGallery.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            DataStorage.imageList = siteToStation.getImages();
            startActivity(new Intent(getBaseContext(), SiteGalleryActivity.class).putExtra("siteId", siteId));
        });

        // Any open sheet is closed first so only one is showing. The weekly timing sheet is
        // offered only for sites that are not open 24x7.
        binding.textViewTiming.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            if (bottomSheetDialog != null) {
                bottomSheetDialog.cancel();
            }

            if (!siteToStation.getOpen24x7()) {
                bottomSheetSiteTiming(SiteInfoActivity.this);
            }
        });

        // Hidden until setData finds a non-empty address. The geo: URI repeats the coordinates as
        // the query so map apps drop a pin there. Coordinates of exactly (0, 0) are treated as
        // missing and get a snackbar instead.
        binding.imageButtonMap.setVisibility(View.GONE);
        binding.imageButtonMap.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            if (!(siteToStation.getLatitude() == 0 && siteToStation.getLongitude() == 0)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + siteToStation.getLatitude() + "," + siteToStation.getLongitude() + "?q=" + siteToStation.getLatitude() + "," + siteToStation.getLongitude())));
            } else {
                Alert.snackbarOk(v, getString(R.string.geo_coordinates_not_available));
            }
        });
        // Shown by setBusyTimeWithPriceSlot only when the site has driver-group or time-based
        // pricing. It opens the dynamic pricing sheet.
        binding.imageViewDynamicProfile.setVisibility(View.GONE);
        binding.imageViewDynamicProfile.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            if (bottomSheetDialog != null) {
                bottomSheetDialog.cancel();
            }

            bottomSheetDynamicPriceInfo(SiteInfoActivity.this);
        });

        // Lets the user switch the price bar between AC and DC. The chosen title is compared with
        // the localized AC string, so any other item redraws the DC list. The label then shows the
        // chosen title.
        binding.textViewDynamicChargerType.setVisibility(View.GONE);
        binding.textViewDynamicChargerType.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            try {
                PopupMenu popupMenu = new PopupMenu(SiteInfoActivity.this, v);
                popupMenu.getMenu().add(getString(R.string.ac));
                popupMenu.getMenu().add(getString(R.string.dc));
                popupMenu.setOnMenuItemClickListener(menuItem -> {
                    if (menuItem.getTitle().equals(getString(R.string.ac))) {
                        setPriceSlot(SiteInfoActivity.this, AC);
                    } else {
                        setPriceSlot(SiteInfoActivity.this, DC);
                    }
                    binding.textViewDynamicChargerType.setText(menuItem.getTitle());
                    return false;
                });
                popupMenu.show();
            } catch (Exception e) {
            }
        });

        binding.fabChat.setVisibility(View.GONE);
        binding.fabChat.setOnClickListener(v -> Alert.needHelpAlert(SiteInfoActivity.this));

        //----------------------ViewModel--------------------------------------
        siteViewModel.setProgress(false);
        // Any change of the progress flag hides both the content and the error panel. Only the
        // site observer brings the scroll view back after a successful load, so a load that fails
        // leaves the content hidden.
        siteViewModel.getProgress().observe(this, progress -> {
            try {
                if (progress) {
                    binding.layout_2.progress.setVisibility(View.VISIBLE);
                } else {
                    binding.layout_2.progress.setVisibility(View.GONE);
                }

                binding.scrollView.setVisibility(View.GONE);
                binding.layout_2.constraintLayoutError.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        });

        // Results that arrive while progress is still true are ignored. A site counts as shown
        // only with an id above 0 and at least one station. Otherwise, if the device is online, an
        // ErrorIdentifier built with true is posted. A null site changes nothing. This observer
        // always calls setData with autoRefresh false, so polled results also redraw the whole
        // screen.
        siteViewModel.getSite().observe(this, site -> {
            try {
                if (!siteViewModel.getProgress().getValue()) {
                    if (site != null) {
                        if (site.getId() > 0) {
                            if (site.getStations().size() > 0) {
                                siteToStation = new SiteToStation(site);
                                setData(SiteInfoActivity.this, false);
                                binding.scrollView.setVisibility(View.VISIBLE);
                            } else {
                                if (Connectivity.isOnline(SiteInfoActivity.this)) {
                                    siteViewModel.setErrorIdentifier(new ErrorIdentifier(true));
                                }
                            }
                        } else {
                            if (Connectivity.isOnline(SiteInfoActivity.this)) {
                                siteViewModel.setErrorIdentifier(new ErrorIdentifier(true));
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        });

        // For network, server, timeout or not-found errors, Utils.errorHandler switches between
        // the given content, progress and error views. The identifier is then reset to a fresh one
        // so the same error is not handled again when the observer re-attaches.
        siteViewModel.getErrorIdentifier().observe(this, errorIdentifier -> {
            try {
                if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout() || errorIdentifier.isRecordNotFound()) {
                    Utils.errorHandler(SiteInfoActivity.this, errorIdentifier,
                            binding.scrollView, binding.layout_2.progress, binding.layout_2.constraintLayoutError, binding.layout_2.imageViewError,
                            binding.layout_2.textViewError, binding.layout_2.buttonErrorRetry);
                    siteViewModel.setErrorIdentifier(new ErrorIdentifier());
                }
            } catch (Exception e) {
            }
        });

        // Live transaction updates for a single station and for the whole site both go through
        // setOCPPData, which merges them and redraws with autoRefresh.
        stationViewModel.getOcppActiveTransactionData().observe(this, this::setOCPPData);

        siteViewModel.getOcppActiveTransactionDataForSite().observe(this, this::setOCPPData);

        // Cleared before observing so that a value still held by the shared view model is not
        // delivered as a new tap when the observer attaches.
        stationViewModel.setSelectedStationPort(null);
        stationViewModel.getSelectedStationPort().observe(this, selectedStationPort -> {
            try {
                // An event is acted on only if it carries this screen's session id and the station
                // id at the reported position still matches. This protects against stationPorts
                // having been rebuilt and resorted between the tap and its delivery.
                if (selectedStationPort != null && selectedStationPort.getSessionId().equalsIgnoreCase(sessionId) && selectedStationPort.getStationId().equals(stationPorts.get(selectedStationPort.getPortPosition()).getId())) {
                    Station station = stationPorts.get(selectedStationPort.getPortPosition());

                    stationShort = new StationShort(station);

                    // The first port of the selected entry becomes the target of every later
                    // start, stop or payment call.
                    port = station.getPorts().get(0);

                    // For a start request: a logged-in user whose balance is above
                    // CLEAR_MINIMUM_DUE_AMOUNT either starts at once on the wallet (FREEVEN
                    // stations) or gets the payment sheet. A user at or below that amount is asked
                    // to pay the due amount first. Guests go straight to the payment sheet with
                    // its guest form. A stop request opens a confirmation dialog.
                    if (selectedStationPort.getAction().equalsIgnoreCase(START_CHARGING)) {
                        if (User.session()) {
                            if (User.getAccountBalance() > AppKeyValue.CLEAR_MINIMUM_DUE_AMOUNT) {
                                if (stationShort.getStationMode().equalsIgnoreCase(AppKeyValue.FREEVEN)) {
                                    stationViewModel.startChargingRequest(SiteInfoActivity.this, stationShort, port, AppKeyValue.WALLET, null, null,
                                            ocppViewModel, stationViewModel, commonViewModel);
                                } else {
                                    bottomSheetPortInfo(SiteInfoActivity.this, port, selectedStationPort.getPortPosition());
                                }
                            } else {
                                Alert.alertPayDueAmount(SiteInfoActivity.this, getString(R.string.pay_due_amount), paymentViewModel, userViewModel, commonViewModel);
                            }
                        } else {
                            bottomSheetPortInfo(SiteInfoActivity.this, port, selectedStationPort.getPortPosition());
                        }
                    } else if (selectedStationPort.getAction().equalsIgnoreCase(STOP_CHARGING)) {
                        alertStopCharging(SiteInfoActivity.this, port);
                    }
                }
            } catch (Exception e) {
            }
        });

        // Progress for the nearby-station list on the down screen. Any change hides the list, its
        // heading and the error panel until the list observer shows them again.
        mapViewModel.setProgressSecond(false);
        mapViewModel.getProgressSecond().observe(this, progress -> {
            try {
                if (progress) {
                    bindingDown.layout_2.progress.setVisibility(View.VISIBLE);
                } else {
                    bindingDown.layout_2.progress.setVisibility(View.GONE);
                }

                bindingDown.textViewNearByStation.setVisibility(View.GONE);
                bindingDown.recyclerViewNearbyStation.setVisibility(View.GONE);
                bindingDown.layout_2.constraintLayoutError.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        });

        // Shows the nearby list and its heading only when the list is non-empty. A null list
        // leaves the views as they are.
        mapViewModel.getNearByStationList().observe(this, stationList -> {
            if (stationList != null) {
                try {
                    if (stationList.size() > 0) {
                        bindingDown.textViewNearByStation.setVisibility(View.VISIBLE);
                        bindingDown.recyclerViewNearbyStation.setVisibility(View.VISIBLE);
                        bindingDown.recyclerViewNearbyStation.hasFixedSize();
                        bindingDown.recyclerViewNearbyStation.setAdapter(new StationAdapter(SiteInfoActivity.this,
                                stationList, R.layout.layout_item_station_short_view));
                        new LinearSnapHelper().attachToRecyclerView(bindingDown.recyclerViewNearbyStation);
                    } else {
                        bindingDown.textViewNearByStation.setVisibility(View.GONE);
                        bindingDown.recyclerViewNearbyStation.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });

        // True means a notify-me request is already registered, so the button is disabled and
        // greyed out. False restores it.
        siteViewModel.getNotifyMe().observe(this, notifyMe -> {
            try {
                if (notifyMe) {
                    bindingDown.buttonNotifyMe.setEnabled(false);
                    bindingDown.buttonNotifyMe.setBackgroundResource(R.drawable.button_gray_dark);
                } else {
                    bindingDown.buttonNotifyMe.setEnabled(true);
                    bindingDown.buttonNotifyMe.setBackgroundResource(R.drawable.button_secondary);
                }
            } catch (Exception e) {
            }
        });

        // Reset to null before observing so an old card is not replayed. Any card with an id above
        // 0 that arrives later starts charging with CARD on the currently selected station and
        // port.
        paymentViewModel.setCreditCard(null);
        paymentViewModel.getCreditCard().observe(this, creditCard -> {
            try {
                if (creditCard.getId() > 0) {
                    stationViewModel.startChargingRequest(SiteInfoActivity.this, stationShort, port, AppKeyValue.CARD, creditCard, null,
                            ocppViewModel, stationViewModel, commonViewModel);
                }
            } catch (Exception e) {
            }
        });

        // Another screen can close this one by posting StationInfoActivity's class name. The value
        // is cleared before finishing so the request is not repeated. A null value throws and is
        // silently skipped.
        commonViewModel.getCloseActivityClassName().observe(this, className -> {
            try {
                if (className.equalsIgnoreCase(StationInfoActivity.class.getName())) {
                    commonViewModel.setCloseActivityClassName("");
                    finish();
                }
            } catch (Exception e) {
            }
        });

        // The GPS position is used when available. An intent "latLng" that is not exactly (0, 0)
        // then takes priority over it.
        GPSTracker gpsTracker = new GPSTracker(SiteInfoActivity.this);
        if (gpsTracker.canGetLocation) {
            latLng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        }

        try {
            LatLng latLng1 = new Gson().fromJson(getIntent().getExtras().getString("latLng"), LatLng.class);
            if (!(latLng1.latitude == 0.00 && latLng1.longitude == 0.00)) {
                latLng = new LatLng(latLng1.latitude, latLng1.longitude);
            }
        } catch (Exception e) {
        }

        // The site id and location must be in the filter before the first fetch, because the
        // request and the later polling both read them from it.
        filter.siteId = siteId;
        filter.lat = latLng.latitude;
        filter.lng = latLng.longitude;
        siteViewModel.getSite(SiteInfoActivity.this, filter, true);

        //Current Screen
        if (AppKeyValue.DEVICE_TOKEN.length() > 0) {
            // Screen-presence reporting happens only when a device token is set. The last argument
            // is false on entry and true on exit in onDestroy.
            commonViewModel.currentScreen(SiteInfoActivity.this, new CurrentScreen(siteId, 0L, 0L, "", AppKeyValue.SITE_INFO), false);
        }

        // Registered last, so a close broadcast cannot arrive before the screen is set up.
        LocalBroadcastManager.getInstance(SiteInfoActivity.this).registerReceiver(broadcastReceiver, new IntentFilter(SiteInfoActivity.class.getName()));
    }

    @Override
    public void onBackPressed() {
        // finish() after super makes sure the activity closes even when the back press was handled
        // elsewhere.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the logged-in user on every resume, because the wallet and reward balances
        // read in the start flow come from User.
        if (User.session()) {
            userViewModel.getUser(SiteInfoActivity.this, null, null, false);
        }

        // Polling runs only when no device token is set. The runnable schedules its next run
        // before fetching, so an exception inside getSite cannot stop the cycle. The fetch passes
        // false for progress so the content is not hidden on each poll, because the progress
        // observer hides the scroll view whenever the flag changes.
        if (AppKeyValue.DEVICE_TOKEN.length() == 0) {
            final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            workerSecond = executor;
            Runnable runnable = new Runnable() {
                public void run() {
                    executor.schedule(this, AppKeyValue.PORT_STATUS_AUTO_UPDATE_INTERVAL, TimeUnit.MILLISECONDS);

                    siteViewModel.getSite(SiteInfoActivity.this, filter, false);
                }
            };
            executor.schedule(runnable, AppKeyValue.PORT_STATUS_AUTO_UPDATE_INTERVAL, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling while the screen is not visible. The next onResume starts a new executor.
        if (workerSecond != null) {
            workerSecond.shutdownNow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Wrapped in try because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        try {
            LocalBroadcastManager.getInstance(SiteInfoActivity.this).unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }

        //Current Screen
        if (AppKeyValue.DEVICE_TOKEN.length() > 0) {
            commonViewModel.currentScreen(SiteInfoActivity.this, new CurrentScreen(siteId, 0L, 0L, "", AppKeyValue.SITE_INFO), true);
        }
    }

    /**
     * Razorpay reports a successful guest payment here. Its payment id completes the
     * pre-authorization built in bottomSheetPortInfo, and the request is then sent together with
     * the chosen station, port and current sheet.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {
        try {
            AppLogger.log("razorpayPaymentID", razorpayPaymentID);
            preAuthorization.paymentId = razorpayPaymentID;
            paymentViewModel.preAuthorizationForGuest(SiteInfoActivity.this, preAuthorization, stationShort, port, bottomSheetDialog, stationViewModel, ocppViewModel, commonViewModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        try {
            AppLogger.log("onPaymentError", s);
            if (s.contains("payment_cancelled")) {
                Alert.alertCustomDone(SiteInfoActivity.this, null, getString(R.string.payment_cancelled));
            } else {
                Alert.alertCustomDone(SiteInfoActivity.this, null, getString(R.string.payment_failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //---------------------setData()---------------------------------------
    private void setData(Context context, boolean autoRefresh) {
        // With autoRefresh false (site loads), every section is redrawn. With autoRefresh true
        // (OCPP merges and a declined stop dialog), only the layout choice, the port badge and the
        // port list are updated. An outage or maintenance flag switches to the down layout.
        // Maintenance takes the image and text when both flags are set, and the down screen also
        // loads nearby stations.
        if (siteToStation.getPowerOutage() || siteToStation.getScheduledMaintenance()) {
            setContentView(bindingDown.getRoot());
            if (siteToStation.getScheduledMaintenance()) {
                bindingDown.imageViewDown.setImageResource(R.drawable.img_site_under_scheduled_maitanance);
                bindingDown.textViewDownInfo.setText(getString(R.string.scheduled_maintenance_info));
            } else {
                bindingDown.imageViewDown.setImageResource(R.drawable.img_power_outage);
                bindingDown.textViewDownInfo.setText(getString(R.string.power_outage_info));
            }

            bindingDown.imageViewOperatedBy.setVisibility(View.GONE);
            bindingDown.textViewOperatedBy.setVisibility(View.GONE);
            // Operated-by rule: a logo URL wins. Otherwise an operator name different from the
            // app's own organisation is shown as text. Otherwise the default operated-by image is
            // shown.
            if (siteToStation.getOperatorLogo().length() > 0) {
                bindingDown.imageViewOperatedBy.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(siteToStation.getOperatorLogo())
                        .placeholder(R.drawable.img_empty_operated_by)
                        .error(R.drawable.img_operated_by)
                        .into(bindingDown.imageViewOperatedBy);
            } else {
                if (siteToStation.getOperatorName().length() > 0 && !siteToStation.getOperatorName().equalsIgnoreCase(AppConfig.ORG_NAME)) {
                    bindingDown.textViewOperatedBy.setVisibility(View.VISIBLE);
                    bindingDown.textViewOperatedBy.setText(String.format(getString(R.string.operated_by_s), siteToStation.getOperatorName()));
                } else {
                    bindingDown.imageViewOperatedBy.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(R.drawable.img_operated_by)
                            .into(bindingDown.imageViewOperatedBy);
                }
            }

            bindingDown.textViewSiteName.setText(fromHtml(siteToStation.getName()));

            bindingDown.textViewAddress.setVisibility(View.GONE);
            if (siteToStation.getAddress().length() > 0) {
                bindingDown.textViewAddress.setVisibility(View.VISIBLE);
                bindingDown.textViewAddress.setText(fromHtml(siteToStation.getAddress()));
            }

            // The distance is blank when the location is unknown. The unit is miles when
            // getDistanceUnit equals MI and kilometres for any other value.
            if (latLng.latitude == 0.00 && latLng.longitude == 0.00) {
                bindingDown.textViewDistance.setText("");
            } else {
                if (siteToStation.getDistanceUnit().equalsIgnoreCase(MI)) {
                    bindingDown.textViewDistance.setText(String.format(context.getString(R.string.s_distance), Utils.distance(siteToStation.getDistance()), context.getString(R.string.mi_)));
                } else {
                    bindingDown.textViewDistance.setText(String.format(context.getString(R.string.s_distance), Utils.distance(siteToStation.getDistance()), context.getString(R.string.km_)));
                }
            }

            bindingDown.textViewNearByStation.setVisibility(View.GONE);
            bindingDown.recyclerViewNearbyStation.setVisibility(View.GONE);
            // Nearby stations are requested only when both coordinates are non-zero, which is
            // stricter than the blank-distance check just above.
            if (latLng.latitude != 0.00 && latLng.longitude != 0.00) {
                mapViewModel.getNearMeStations(context, latLng, true, mapViewModel);
            }
        } else {
            setContentView(binding.getRoot());
        }

        if (!autoRefresh) {
            //Stripe
            if (siteToStation.getCurrencyCode().equalsIgnoreCase(USD) || siteToStation.getCurrencyCode().equalsIgnoreCase(CAD)) {
                // Stripe is configured only for USD or CAD sites, with a key chosen by currency.
                // Guest payments in INR go through Razorpay, and other currencies are refused for
                // guests in the port sheet.
                try {
                    PaymentConfiguration.init(context, CONFIG.getStripeKey(siteToStation.getCurrencyCode()));
                } catch (Exception e) {
                }
            }

            if (siteToStation.getId() > 0) {
                binding.fabChat.setVisibility(View.VISIBLE);
            } else {
                binding.fabChat.setVisibility(View.GONE);
            }

            // The first image is the header picture, and the counter shows how many images the
            // gallery holds. With no images the default picture is used and the counter is hidden.
            if (siteToStation.getImages().size() > 0) {
                Glide.with(context)
                        .load(siteToStation.getImages().get(0).getUrl())
                        .placeholder(R.drawable.img_station)
                        .error(R.drawable.img_station)
                        .into(binding.imageViewSite);

                setMenuCounter(binding.textViewImageCount, binding.textViewImageCount, siteToStation.getImages().size());
            } else {
                binding.imageViewSite.setImageResource(R.drawable.img_station);
                binding.textViewImageCount.setVisibility(View.GONE);
            }

            binding.imageViewOperatedBy.setVisibility(View.GONE);
            binding.textViewOperatedBy.setVisibility(View.GONE);
            if (siteToStation.getOperatorLogo().length() > 0) {
                binding.imageViewOperatedBy.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(siteToStation.getOperatorLogo())
                        .placeholder(R.drawable.img_empty_operated_by)
                        .error(R.drawable.img_operated_by)
                        .into(binding.imageViewOperatedBy);
            } else {
                if (siteToStation.getOperatorName().length() > 0 && !siteToStation.getOperatorName().equalsIgnoreCase(AppConfig.ORG_NAME)) {
                    binding.textViewOperatedBy.setVisibility(View.VISIBLE);
                    binding.textViewOperatedBy.setText(String.format(getString(R.string.operated_by_s), siteToStation.getOperatorName()));
                } else {
                    binding.imageViewOperatedBy.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(R.drawable.img_operated_by)
                            .into(binding.imageViewOperatedBy);
                }
            }

            binding.textViewSiteName.setText(fromHtml(siteToStation.getName()));

            binding.textViewAccess.setVisibility(View.GONE);
            // The access text is built only when at least one of public, private or fleet access
            // is set. Otherwise the view stays hidden.
            if (siteToStation.getPublicAccess() || siteToStation.getPrivateAccess() || siteToStation.getFleetAccess()) {
                binding.textViewAccess.setText(Utils.access(context, siteToStation.getPublicAccess(), siteToStation.getPrivateAccess(), siteToStation.getFleetAccess()));
                binding.textViewAccess.setVisibility(View.VISIBLE);
            }

            if (latLng.latitude == 0.00 && latLng.longitude == 0.00) {
                binding.textViewDistance.setText("");
            } else {
                if (siteToStation.getDistanceUnit().equalsIgnoreCase(MI)) {
                    // A trailing " | " separator follows the distance text.
                    binding.textViewDistance.setText(String.format(context.getString(R.string.s_distance), Utils.distance(siteToStation.getDistance()), context.getString(R.string.mi_)) + " | ");
                } else {
                    binding.textViewDistance.setText(String.format(context.getString(R.string.s_distance), Utils.distance(siteToStation.getDistance()), context.getString(R.string.km_)) + " | ");
                }
            }

            // Turns the server's sparse timings into exactly one entry per name in list_of_day,
            // with positions 1 to N. A day the server omits gets an empty SiteTiming for that
            // position. For example, if timings exist only for days 2 and 5 and the array has 7
            // names, the result has 7 entries, 5 of them placeholders. The timing sheet relies on
            // this full list.
            if (siteToStation.getOpen24x7()) {
                binding.textViewTiming.setText(getString(R.string._24_hours));
            } else {
                ArrayList<SiteTiming> siteTimingList = new ArrayList<>();
                List<String> dayList = Arrays.asList(context.getResources().getStringArray(R.array.list_of_day));
                for (int i = 0; i < dayList.size(); i++) {
                    SiteTiming siteTiming = new SiteTiming(i + 1);
                    for (int k = 0; k < siteToStation.getSiteTimings().size(); k++) {
                        if (siteToStation.getSiteTimings().get(k).getDayPosition() == (i + 1)) {
                            siteTiming = siteToStation.getSiteTimings().get(k);
                            break;
                        }
                    }
                    siteTimingList.add(siteTiming);
                }
                siteToStation.setSiteTimings(siteTimingList);
                // The text for the current moment is red when it equals the localized "closed"
                // string, and in the secondary colour otherwise.
                binding.textViewTiming.setText(siteCurrentTiming(context, siteToStation.getSiteTimings(), Calendar.getInstance()));
                if (binding.textViewTiming.getText().toString().equalsIgnoreCase(getString(R.string.closed))) {
                    binding.textViewTiming.setTextColor(Utils.getColor(context, R.color.red));
                    binding.textViewTiming.setCompoundDrawablesWithIntrinsicBounds(null, null, Utils.getFilteredDrawable(context, R.drawable.ic_context_info, R.color.red), null);
                } else {
                    binding.textViewTiming.setTextColor(Utils.getColor(context, R.color.secondary));
                    binding.textViewTiming.setCompoundDrawablesWithIntrinsicBounds(null, null, Utils.getFilteredDrawable(context, R.drawable.ic_context_info, R.color.secondary), null);
                }
            }

            binding.textViewAddress.setText(fromHtml(siteToStation.getAddress()));
            binding.textViewAddress.setVisibility(View.GONE);
            binding.imageButtonMap.setVisibility(View.GONE);
            if (siteToStation.getAddress().length() > 0) {
                binding.textViewAddress.setVisibility(View.VISIBLE);
                binding.imageButtonMap.setVisibility(View.VISIBLE);
            }

            binding.textViewLandMark.setVisibility(View.GONE);
            if (siteToStation.getLandMark().length() > 0) {
                binding.textViewLandMark.setVisibility(View.VISIBLE);
                binding.textViewLandMark.setText(String.format(context.getString(R.string.landmark_s), siteToStation.getLandMark()));
            }

            // Rebuilds the dynamic pricing so every month has seven days with ids 1 to 7, and
            // gathers today's prices into AC and DC lists. timestamp is the current local time
            // converted to UTC. It is the reference for turning each price's start and end into
            // local clock strings.
            priceList = new DynamicProfile.PriceList();
            ArrayList<DynamicProfile.PriceList.Price> priceListAC = new ArrayList<>();
            ArrayList<DynamicProfile.PriceList.Price> priceListDC = new ArrayList<>();
            ArrayList<DynamicProfile> dynamicProfileList = siteToStation.getDynamicPricingList();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            String timestamp = Utils.localDateTimeToUTCDateTime(new SimpleDateFormat(DATE_FORMAT_LOCAL, Locale.getDefault()).format(calendar.getTime()), DATE_FORMAT_LOCAL);

            for (int p = 0; p < dynamicProfileList.size(); p++) {
                DynamicProfile dynamicProfile = dynamicProfileList.get(p);

                ArrayList<DynamicProfile.Month> monthList = new ArrayList<>();
                for (int m = 0; m < dynamicProfile.getMonthList().size(); m++) {
                    DynamicProfile.Month month = dynamicProfile.getMonthList().get(m);

                    ArrayList<DynamicProfile.Day> dayList = new ArrayList<>();
                    // Seven placeholder days are created first, so day id n always sits at index
                    // n-1. Server day ids must be between 1 and 7, or the index lookups below
                    // throw and abort the render.
                    for (int d = 0; d < 7; d++) {
                        DynamicProfile.Day day = new DynamicProfile.Day(d + 1);
                        dayList.add(day);
                    }

                    for (int d = 0; d < month.getDayList().size(); d++) {
                        DynamicProfile.Day day = month.getDayList().get(d);
                        // This local list hides the priceList field inside this loop. Outside the
                        // loop, the name refers to the field again.
                        ArrayList<DynamicProfile.Price> priceList = new ArrayList<>();

                        ArrayList<DynamicProfile.Price> thisDayPrice = new ArrayList<>();
                        ArrayList<DynamicProfile.Price> nextDayPrice = new ArrayList<>();
                        ArrayList<DynamicProfile.Price> beforeDayPrice = new ArrayList<>();

                        for (int i = 0; i < day.getPriceList().size(); i++) {
                            DynamicProfile.Price price = day.getPriceList().get(i);
                            // timestampMin and timestampMax bracket today's local date from
                            // 00:00:00 to 23:59:59. timestamp1 is the price's start time on
                            // today's date, produced by Utils.timestamp and
                            // Utils.localDateTimeWithoutZone. Comparing it with the bracket tells
                            // whether the price falls on the previous, the same or the next day.
                            long timestampMin = Utils.timestamp(new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.getDefault()).format(calendar.getTime()));
                            long timestampMax = Utils.timestamp(new SimpleDateFormat("yyyy-MM-dd 23:59:59", Locale.getDefault()).format(calendar.getTime()));
                            long timestamp1 = Utils.timestamp(Utils.localDateTimeWithoutZone(new SimpleDateFormat(DATE_FORMAT_UTC, Locale.getDefault()).format(calendar.getTime()), price.getStartTime()));

                            price.setTimestamp(timestamp1);

                            // Start and end are rewritten as local clock strings against the
                            // reference UTC time. The profile's standard price is copied onto each
                            // price so gap slots can use it later.
                            price.setStartTime(Utils.localTimeWithoutZone(timestamp + ".000", price.getStartTime()));
                            price.setEndTime(Utils.localTimeWithoutZone(timestamp + ".000", price.getEndTime()));

                            price.setStandardPrice(dynamicProfile.getStandardPrice());
                            price.setStandardPriceUnit(dynamicProfile.getStandardPriceUnit());

                            // A price can belong to a neighbouring day. For example, a day-3 price
                            // whose timestamp1 falls after today's 23:59:59 is moved to day 4, and
                            // one before midnight is moved to day 2.
                            if (timestamp1 < timestampMin) {
                                beforeDayPrice.add(price);
                            } else if (timestamp1 > timestampMax) {
                                nextDayPrice.add(price);
                            } else {
                                thisDayPrice.add(price);
                            }
                        }

                        // Same-day prices are appended to that day's existing list, which may
                        // already hold prices moved in from a neighbouring day.
                        if (thisDayPrice.size() > 0) {
                            priceList = dayList.get(day.getId() - 1).getPriceList();
                            priceList.addAll(thisDayPrice);
                            DynamicProfile.Day newDay = new DynamicProfile.Day();
                            newDay.setId(day.getId());
                            newDay.setPriceList(priceList);
                            dayList.set(day.getId() - 1, newDay);
                        }

                        // Prices moved to the next day wrap from day 7 to day 1. They are placed
                        // before that day's existing prices, so the moved prices come first in its
                        // list.
                        if (nextDayPrice.size() > 0) {
                            DynamicProfile.Day newDay = new DynamicProfile.Day();
                            if (day.getId() == dayList.size()) {
                                nextDayPrice.addAll(dayList.get(0).getPriceList());
                                newDay.setId(1);
                                newDay.setPriceList(nextDayPrice);
                                dayList.set(0, newDay);
                            } else {
                                nextDayPrice.addAll(dayList.get(day.getId()).getPriceList());
                                newDay.setId(day.getId() + 1);
                                newDay.setPriceList(nextDayPrice);
                                dayList.set(day.getId(), newDay);
                            }
                        }

                        // Prices moved to the previous day wrap from day 1 to day 7 and are
                        // appended after that day's existing prices.
                        if (beforeDayPrice.size() > 0) {
                            DynamicProfile.Day newDay = new DynamicProfile.Day();
                            if (day.getId() == 1) {
                                priceList = dayList.get(dayList.size() - 1).getPriceList();
                                priceList.addAll(beforeDayPrice);
                                newDay.setId(dayList.size());
                                newDay.setPriceList(priceList);
                                dayList.set(dayList.size() - 1, newDay);
                            } else {
                                priceList = dayList.get(day.getId() - 2).getPriceList();
                                priceList.addAll(beforeDayPrice);
                                newDay.setId(day.getId() - 1);
                                newDay.setPriceList(priceList);
                                dayList.set(day.getId() - 2, newDay);
                            }
                        }

                    }
                    month.setDayList(dayList);
                    monthList.add(month);

                    // Only the month whose id equals Utils.month() + 1 and the day whose id equals
                    // Utils.dayOfWeek() supply today's slots. An AC price marks AC and goes to the
                    // AC list, and a DC price does the same for DC. A price of any other type goes
                    // to both lists without setting either flag.
                    if (month.getId() == Utils.month() + 1) {
                        for (int d = 0; d < month.getDayList().size(); d++) {
                            DynamicProfile.Day day = month.getDayList().get(d);

                            if (day.getId() == Utils.dayOfWeek()) {
                                for (int i = 0; i < day.getPriceList().size(); i++) {
                                    DynamicProfile.Price price = day.getPriceList().get(i);
                                    if (price.getChargerType().equalsIgnoreCase(AC)) {
                                        priceList.setAc(true);
                                        priceListAC.add(new DynamicProfile.PriceList.Price(price));
                                    } else if (price.getChargerType().equalsIgnoreCase(DC)) {
                                        priceList.setDc(true);
                                        priceListDC.add(new DynamicProfile.PriceList.Price(price));
                                    } else {
                                        priceListAC.add(new DynamicProfile.PriceList.Price(price));
                                        priceListDC.add(new DynamicProfile.PriceList.Price(price));
                                    }
                                }
                            }
                        }
                    }
                }
                dynamicProfile.setMonthList(monthList);
                dynamicProfileList.set(p, dynamicProfile);
            }

            // Builds a full-day AC timeline, keeping the prices in the order they were gathered,
            // without sorting. A start more than one minute after the previous end gets a filler
            // slot at the standard price. For example, prices 06:00–10:00 and 18:00–22:00 give
            // 00:01–06:00 standard, 06:00–10:00, 10:00–18:00 standard, 18:00–22:00 and a tail of
            // 22:00–23:59 standard.
            ArrayList<DynamicProfile.PriceList.Price> priceSlotListAC = new ArrayList<>();
            DynamicProfile.PriceList.Price priceSlotAC = new DynamicProfile.PriceList.Price();
            DynamicProfile.PriceList.Price prevPrice = new DynamicProfile.PriceList.Price();
            String startTimeAC = "00:01";
            int prevMinutesAC = 0;
            int finalMinutesAC = 0;
            for (int i = 0; i < priceListAC.size(); i++) {
                priceSlotAC = priceListAC.get(i);
                // Converts "HH:mm" to minutes since midnight, so "06:30" becomes 390. A malformed
                // time throws and aborts the render.
                int startTimeInMinutes = (Integer.valueOf(priceSlotAC.getStartTime().split(":")[0]) * 60) + Integer.valueOf(priceSlotAC.getStartTime().split(":")[1]);
                int endTimeInMinutes = (Integer.valueOf(priceSlotAC.getEndTime().split(":")[0]) * 60) + Integer.valueOf(priceSlotAC.getEndTime().split(":")[1]);
                if (startTimeInMinutes > (prevMinutesAC + 1)) {
                    DynamicProfile.PriceList.Price priceSlotAC1 = new DynamicProfile.PriceList.Price();
                    priceSlotAC1.setStartTime(startTimeAC);
                    priceSlotAC1.setEndTime(priceSlotAC.getStartTime());
                    priceSlotAC1.setPrice(priceSlotAC.getStandardPrice());
                    priceSlotAC1.setPriceUnit(priceSlotAC.getStandardPriceUnit());
                    priceSlotAC1.setChargerType(priceSlotAC.getChargerType());
                    priceSlotListAC.add(priceSlotAC1);
                }

                priceSlotListAC.add(priceSlotAC);

                startTimeAC = priceSlotAC.getEndTime();
                prevMinutesAC = endTimeInMinutes;
                finalMinutesAC = prevMinutesAC;
            }

            // With no AC prices but some DC ones, the fresh placeholder Price takes the first DC
            // standard price and unit. The tail slot below then reads them from it.
            if (priceListAC.size() == 0 && priceListDC.size() > 0) {
                priceSlotAC.setStandardPrice(priceListDC.get(0).getStandardPrice());
                priceSlotAC.setStandardPriceUnit(priceListDC.get(0).getStandardPriceUnit());
            }

            // The tail runs from the last end to 23:59. With no AC prices at all it covers
            // 00:01–23:59. If any profile exists, its price is replaced by the first profile's
            // standard price. A last end at 24:00 or later (1440 minutes or more) adds no tail.
            if (finalMinutesAC < 24 * 60) {
                DynamicProfile.PriceList.Price priceSlotAC1 = new DynamicProfile.PriceList.Price();
                priceSlotAC1.setStartTime(startTimeAC);
                priceSlotAC1.setEndTime("23:59");
                priceSlotAC1.setPrice(priceSlotAC.getStandardPrice());
                priceSlotAC1.setPriceUnit(priceSlotAC.getStandardPriceUnit());
                priceSlotAC1.setChargerType(priceSlotAC.getChargerType());
                if (priceListAC.size() == 0 && dynamicProfileList.size() > 0) {
                    priceSlotAC1.setPrice(dynamicProfileList.get(0).getStandardPrice());
                }
                priceSlotListAC.add(priceSlotAC1);
            }

            // Same timeline building for DC, with AC as the fallback source of the standard price.
            ArrayList<DynamicProfile.PriceList.Price> priceSlotListDC = new ArrayList<>();
            DynamicProfile.PriceList.Price priceSlotDC = new DynamicProfile.PriceList.Price();
            String startTimeDC = "00:01";
            int prevMinutesDC = 0;
            int finalMinutesDC = 0;
            for (int i = 0; i < priceListDC.size(); i++) {
                priceSlotDC = priceListDC.get(i);
                int startTimeInMinutes = (Integer.valueOf(priceSlotDC.getStartTime().split(":")[0]) * 60) + Integer.valueOf(priceSlotDC.getStartTime().split(":")[1]);
                int endTimeInMinutes = (Integer.valueOf(priceSlotDC.getEndTime().split(":")[0]) * 60) + Integer.valueOf(priceSlotDC.getEndTime().split(":")[1]);
                if (startTimeInMinutes > (prevMinutesDC + 1)) {
                    DynamicProfile.PriceList.Price priceSlotDC1 = new DynamicProfile.PriceList.Price();
                    priceSlotDC1.setStartTime(startTimeDC);
                    priceSlotDC1.setEndTime(priceSlotDC.getStartTime());
                    priceSlotDC1.setPrice(priceSlotDC.getStandardPrice());
                    priceSlotDC1.setPriceUnit(priceSlotDC.getStandardPriceUnit());
                    priceSlotDC1.setChargerType(priceSlotDC.getChargerType());
                    priceSlotListDC.add(priceSlotDC1);
                }

                priceSlotListDC.add(priceSlotDC);

                startTimeDC = priceSlotDC.getEndTime();
                prevMinutesDC = endTimeInMinutes;
                finalMinutesDC = prevMinutesDC;
            }

            if (priceListDC.size() == 0 && priceListAC.size() > 0) {
                priceSlotDC.setStandardPrice(priceListAC.get(0).getStandardPrice());
                priceSlotDC.setStandardPriceUnit(priceListAC.get(0).getStandardPriceUnit());
            }

            if (finalMinutesDC < 24 * 60) {
                DynamicProfile.PriceList.Price priceSlotDC1 = new DynamicProfile.PriceList.Price();
                priceSlotDC1.setStartTime(startTimeDC);
                priceSlotDC1.setEndTime("23:59");
                priceSlotDC1.setPrice(priceSlotDC.getStandardPrice());
                priceSlotDC1.setPriceUnit(priceSlotDC.getStandardPriceUnit());
                priceSlotDC1.setChargerType(priceSlotDC.getChargerType());
                if (priceListDC.size() == 0 && dynamicProfileList.size() > 0) {
                    priceSlotDC1.setPrice(dynamicProfileList.get(0).getStandardPrice());
                }
                priceSlotListDC.add(priceSlotDC1);
            }

            priceList.setPriceListAC(priceSlotListAC);
            priceList.setPriceListDC(priceSlotListDC);
            siteToStation.setDynamicPricingList(dynamicProfileList);

            // The AC/DC switcher appears when today has a typed AC price and a non-empty DC
            // timeline, or the reverse. The tail step usually leaves each timeline with at least
            // one slot.
            binding.textViewDynamicChargerType.setVisibility(View.GONE);
            if (priceList.isAc() && priceList.getPriceListDC().size() > 0) {
                binding.textViewDynamicChargerType.setVisibility(View.VISIBLE);
            } else if (priceList.isDc() && priceList.getPriceListAC().size() > 0) {
                binding.textViewDynamicChargerType.setVisibility(View.VISIBLE);
            }
        }

        // Counts ports across all stations. AVAILABLE, RESERVED and REMOVED count as available.
        // CHARGING and PLANNED count as charging. BLOCKED counts as blocked. Any other status
        // counts only toward the total.
        int availablePorts = 0;
        int totalPorts = 0;
        int chargingPorts = 0;
        int blockedPorts = 0;
        for (int s = 0; s < siteToStation.getStations().size(); s++) {
            if (siteToStation.getStations().get(s).getPorts().size() > 0) {
                totalPorts += siteToStation.getStations().get(s).getPorts().size();
                for (int p = 0; p < siteToStation.getStations().get(s).getPorts().size(); p++) {
                    if (siteToStation.getStations().get(s).getPorts().get(p).getStatus().equalsIgnoreCase(AVAILABLE)
                            || siteToStation.getStations().get(s).getPorts().get(p).getStatus().equalsIgnoreCase(RESERVED)
                            || siteToStation.getStations().get(s).getPorts().get(p).getStatus().equalsIgnoreCase(REMOVED)) {
                        availablePorts += 1;
                    } else if (siteToStation.getStations().get(s).getPorts().get(p).getStatus().equalsIgnoreCase(CHARGING)
                            || siteToStation.getStations().get(s).getPorts().get(p).getStatus().equalsIgnoreCase(PLANNED)) {
                        chargingPorts += 1;
                    } else if (siteToStation.getStations().get(s).getPorts().get(p).getStatus().equalsIgnoreCase(BLOCKED)) {
                        blockedPorts += 1;
                    }
                }
            }
        }

        // The badge shows the first non-zero group in the order available, charging, blocked. For
        // example, 2 available and 3 charging out of 6 shows 2 of 6 as available. With none in any
        // group it shows the total of the total as unavailable.
        if (availablePorts > 0) {
            binding.textViewPorts.setText(String.format(getString(R.string.d_of_d_s), availablePorts, totalPorts, Utils.portStatus(context, AVAILABLE, false)));
            binding.textViewPorts.setBackground(Utils.getFilteredDrawable(context, R.drawable.white_rectangle, R.color.available_transparent));
            binding.textViewPorts.setTextColor(Utils.getColor(context, R.color.available));
        } else if (chargingPorts > 0) {
            binding.textViewPorts.setText(String.format(getString(R.string.d_of_d_s), chargingPorts, totalPorts, Utils.portStatus(context, CHARGING, false)));
            binding.textViewPorts.setBackground(Utils.getFilteredDrawable(context, R.drawable.white_rectangle, R.color.charging_transparent));
            binding.textViewPorts.setTextColor(Utils.getColor(context, R.color.charging));
        } else if (blockedPorts > 0) {
            binding.textViewPorts.setText(String.format(getString(R.string.d_of_d_s), blockedPorts, totalPorts, Utils.portStatus(context, BLOCKED, false)));
            binding.textViewPorts.setBackground(Utils.getFilteredDrawable(context, R.drawable.white_rectangle, R.color.blocked_transparent));
            binding.textViewPorts.setTextColor(Utils.getColor(context, R.color.blocked));
        } else {
            binding.textViewPorts.setText(String.format(getString(R.string.d_of_d_s), totalPorts, totalPorts, Utils.portStatus(context, UNAVAILABLE, false)));
            binding.textViewPorts.setBackground(Utils.getFilteredDrawable(context, R.drawable.white_rectangle, R.color.inoperative_transparent));
            binding.textViewPorts.setTextColor(Utils.getColor(context, R.color.inoperative));
        }

        // Flattens stations into one entry per port. count is the port's index within its own
        // station. The list is then sorted with Station's natural ordering, and that order is the
        // order the strip shows.
        stationPorts = new ArrayList<>();
        for (int s = 0; s < siteToStation.getStations().size(); s++) {
            int count = 0;
            for (int p = 0; p < siteToStation.getStations().get(s).getPorts().size(); p++) {
                stationPorts.add(new Station(siteToStation, siteToStation.getStations().get(s), siteToStation.getStations().get(s).getPorts().get(p), count));
                count += 1;
            }
        }
        Collections.sort(stationPorts);

        // A full render attaches a new adapter. An auto refresh keeps the existing one and only
        // swaps its data through setData below.
        if (!autoRefresh) {
            portAdapter = new PortAdapter(SiteInfoActivity.this, stationPorts, sessionId, stationViewModel);
            binding.recyclerViewStationPort.setAdapter(portAdapter);
        }

        portAdapter.setData(stationPorts);

        // Facility tiles: the first is always parking, labelled "free" unless a price is set, in
        // which case it shows the price with the parking type when that resolves to a non-empty
        // string. An ADA tile follows when the ADA text is non-empty. Each facility then adds a
        // tile only if it has an image.
        if (!autoRefresh) {
            ArrayList<Image> imageList = new ArrayList<>();
            Image image = new Image();
            image.setDrawable(R.drawable.ic_parking);
            image.setDisplayName(getString(R.string.free));
            binding.textViewParkingPriceDescription.setVisibility(View.GONE);
            if (siteToStation.getParkingPrice() > 0) {
                if (Utils.string(context, siteToStation.getParkingType()).length() > 0) {
                    image.setDisplayName(fromHtml(siteToStation.getCurrencySymbol()) + Utils.currencyFormat(siteToStation.getParkingPrice()) + "/" + Utils.string(context, siteToStation.getParkingType()));
                } else {
                    image.setDisplayName(fromHtml(siteToStation.getCurrencySymbol()) + Utils.currencyFormat(siteToStation.getParkingPrice()));
                }

                // For priced parking the note is shown only for type "Other". For free parking it
                // is shown whenever a note exists.
                if (siteToStation.getParkingType().equalsIgnoreCase("Other") && siteToStation.getParkingPriceNotes().length() > 0) {
                    binding.textViewParkingPriceDescription.setText("* " + siteToStation.getParkingPriceNotes());
                    binding.textViewParkingPriceDescription.setVisibility(View.VISIBLE);
                }
            } else {
                if (siteToStation.getParkingPriceNotes().length() > 0) {
                    binding.textViewParkingPriceDescription.setText("* " + siteToStation.getParkingPriceNotes());
                    binding.textViewParkingPriceDescription.setVisibility(View.VISIBLE);
                }
            }
            imageList.add(image);

            if (siteToStation.getAda().length() > 0) {
                image = new Image();
                image.setDrawable(R.drawable.ic_ada);
                image.setDisplayName(siteToStation.getAda());
                imageList.add(image);
            }

            for (int f = 0; f < siteToStation.getFacilities().size(); f++) {
                image = new Image(siteToStation.getFacilities().get(f));
                if (image.getImage().length() > 0) {
                    imageList.add(image);
                }
            }

            facilityAdapter = new FacilityAdapter(context, imageList);
            binding.recyclerViewFacility.setAdapter(facilityAdapter);
            facilityAdapter.notifyDataSetChanged();

            binding.textViewNoteLabel.setVisibility(View.GONE);
            binding.textViewNote.setVisibility(View.GONE);
            if (siteToStation.getNote().length() > 0) {
                binding.textViewNoteLabel.setVisibility(View.VISIBLE);
                binding.textViewNote.setVisibility(View.VISIBLE);
                binding.textViewNote.setText(Utils.fromHtml("* " + siteToStation.getNote()));
            }

            // Hidden first, then setBusyTimeWithPriceSlot makes it visible and fills it.
            binding.constraintLayoutBusyTimeWithWithPriceSlot.setVisibility(View.GONE);
            setBusyTimeWithPriceSlot(context);
        }
    }

    //-------------------setBusyTimeWithPriceSlot()----------------------------
    private void setBusyTimeWithPriceSlot(Context context) {
        // Builds 24 hourly buckets starting at zero. Each server entry's hour is converted from
        // UTC to the local hour and overwrites that bucket, so two entries that land on the same
        // local hour keep only the later one. The converted hour must be between 0 and 23, or
        // set() throws.
        ArrayList<BusyTime> busyTimeList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            BusyTime busyTime = new BusyTime(i, 0L);
            busyTimeList.add(busyTime);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        for (int i = 0; i < siteToStation.getBusyTimes().size(); i++) {
            BusyTime busyTime = new BusyTime(siteToStation.getBusyTimes().get(i));
            busyTime.setHour(Utils.uTCDateTimeToLocalHour(new SimpleDateFormat("yyyy-MM-dd " + Utils.twoDigitFormat(busyTime.getHour()) + ":00:00", Locale.getDefault()).format(calendar.getTime())));
            busyTimeList.set(busyTime.getHour(), busyTime);
        }

        // The largest bucket count is passed to the adapter, which scales the bars against it.
        double maxBusyCount = 0;
        for (int i = 0; i < busyTimeList.size(); i++) {
            if (maxBusyCount < busyTimeList.get(i).getCount()) {
                maxBusyCount = busyTimeList.get(i).getCount();
            }
        }

        binding.constraintLayoutBusyTimeWithWithPriceSlot.setVisibility(View.VISIBLE);
        // The header says "prices" and shows the pricing icon when driver-group or time-based
        // pricing is on, and "utilization trends" otherwise. The showcase tip is attached only
        // when the site is neither in outage nor under maintenance.
        if (siteToStation.getDriverGroupPrice() || siteToStation.getTimeBasedPrice()) {
            binding.textViewBusyTimeWithWithPriceSlot.setText(getString(R.string.prices));
            binding.imageViewDynamicProfile.setVisibility(View.VISIBLE);
            if (!siteToStation.getPowerOutage() && !siteToStation.getScheduledMaintenance()) {
                target((Activity) context, binding.constraintLayoutBusyTimeWithWithPriceSlot,
                        getString(R.string.prices), getString(R.string.prices_with_utilization_trends_info), true);
            }
        } else {
            binding.textViewBusyTimeWithWithPriceSlot.setText(getString(R.string.utilization_trends));
            binding.imageViewDynamicProfile.setVisibility(View.GONE);
            if (!siteToStation.getPowerOutage() && !siteToStation.getScheduledMaintenance()) {
                target((Activity) context, binding.constraintLayoutBusyTimeWithWithPriceSlot,
                        getString(R.string.utilization_trends), getString(R.string.utilization_trends_info), true);
            }
        }

        // One grid column per hour, so all 24 bars fit in a single row. suppressLayout freezes the
        // row so it does not scroll or relayout.
        binding.recyclerViewBusyTime.setLayoutManager(new GridLayoutManager(SiteInfoActivity.this, busyTimeList.size()));
        binding.recyclerViewBusyTime.setAdapter(new BusyTimeAdapter(context, busyTimeList, maxBusyCount));
        binding.recyclerViewBusyTime.hasFixedSize();
        binding.recyclerViewBusyTime.suppressLayout(true);

        // Six labels four hours apart, each in its own column, to line up under the 24 hourly
        // bars.
        ArrayList<TimeSlot> timeSlotList = new ArrayList<>();
        timeSlotList.add(new TimeSlot("00:00"));
        timeSlotList.add(new TimeSlot("04:00"));
        timeSlotList.add(new TimeSlot("08:00"));
        timeSlotList.add(new TimeSlot("12:00"));
        timeSlotList.add(new TimeSlot("16:00"));
        timeSlotList.add(new TimeSlot("20:00"));

        binding.recyclerViewTimeSlot.setLayoutManager(new GridLayoutManager(context, timeSlotList.size()));
        binding.recyclerViewTimeSlot.setAdapter(new TimeSlotAdapter(context, timeSlotList));
        binding.recyclerViewTimeSlot.hasFixedSize();
        binding.recyclerViewTimeSlot.suppressLayout(true);

        // The slot bar needs the measured width, so it is drawn in the first pre-draw after
        // layout. The listener removes itself first so it runs once. Returning true lets that
        // frame draw.
        if (siteToStation.getDriverGroupPrice() || siteToStation.getTimeBasedPrice()) {
            binding.recyclerViewPriceSlot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    binding.recyclerViewPriceSlot.getViewTreeObserver().removeOnPreDrawListener(this);
                    recyclerViewPriceSlotWidth = binding.recyclerViewPriceSlot.getMeasuredWidth();
                    setPriceSlot(context, "");
                    return true;
                }
            });
        }
    }

    //-------------------setPriceSlot()----------------------------------------
    private void setPriceSlot(Context context, String chargerType) {
        // Chooses the timeline to draw. AC and DC come from the popup. An empty type, used on the
        // first draw, prefers the AC list when any typed price exists, falls back to DC, and
        // otherwise uses the AC list labelled BOTH, which holds untyped prices copied to both
        // lists.
        ArrayList<DynamicProfile.PriceList.Price> priceSlotList = new ArrayList<>();
        if (chargerType.equalsIgnoreCase(AC)) {
            for (int i = 0; i < priceList.getPriceListAC().size(); i++) {
                priceSlotList.add(priceList.getPriceListAC().get(i));
            }
        } else if (chargerType.equalsIgnoreCase(DC)) {
            for (int i = 0; i < priceList.getPriceListDC().size(); i++) {
                priceSlotList.add(priceList.getPriceListDC().get(i));
            }
        } else {
            if (priceList.isAc() || priceList.isDc()) {
                if (priceList.getPriceListAC().size() > 0) {
                    chargerType = AC;
                    for (int i = 0; i < priceList.getPriceListAC().size(); i++) {
                        priceSlotList.add(priceList.getPriceListAC().get(i));
                    }
                } else if (priceList.isAc() || priceList.isDc()) {
                    if (priceList.getPriceListDC().size() > 0) {
                        chargerType = DC;
                        for (int i = 0; i < priceList.getPriceListDC().size(); i++) {
                            priceSlotList.add(priceList.getPriceListDC().get(i));
                        }
                    }
                }
            } else {
                chargerType = BOTH;
                for (int i = 0; i < priceList.getPriceListAC().size(); i++) {
                    priceSlotList.add(priceList.getPriceListAC().get(i));
                }
            }
        }

        // Each slot's width is its share of the day in pixels. For example, a bar 1080 px wide
        // with a 06:00–10:00 slot has 240 minutes, 1440/240 = 6, so the slot is 1080/6 = 180 px
        // wide. A zero-length slot divides 1440 by 0 and gets Infinity, which gives a width of 0
        // px rather than an exception.
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        for (int i = 0; i < priceSlotList.size(); i++) {
            DynamicProfile.PriceList.Price priceSlot = priceSlotList.get(i);
            calendarStart.set(Calendar.HOUR_OF_DAY, Integer.valueOf(priceSlot.getStartTime().split(":")[0]));
            calendarStart.set(Calendar.MINUTE, Integer.valueOf(priceSlot.getStartTime().split(":")[1]));

            calendarEnd.set(Calendar.HOUR_OF_DAY, Integer.valueOf(priceSlot.getEndTime().split(":")[0]));
            calendarEnd.set(Calendar.MINUTE, Integer.valueOf(priceSlot.getEndTime().split(":")[1]));

            long diff = calendarEnd.getTime().getTime() - calendarStart.getTime().getTime();
            long minutes = (diff / (60 * 1000));
            float minutesIn1 = 1440f / minutes;
            float minutesInPixel = recyclerViewPriceSlotWidth / minutesIn1;
            // These slots are the same objects held in priceList, so the width and charger type
            // written here stay on them for later draws.
            priceSlot.setItemWidth(minutesInPixel);
            priceSlot.setChargerType(chargerType);
            priceSlotList.set(i, priceSlot);
        }

        binding.recyclerViewPriceSlot.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewPriceSlot.setAdapter(new PriceSlotAdapter(context, priceSlotList, siteToStation.getCurrencySymbol()));
        binding.recyclerViewPriceSlot.hasFixedSize();
        binding.recyclerViewPriceSlot.suppressLayout(true);
    }

    //-------------------------------setOCPPData()-------------------------------------------------------
    private void setOCPPData(Station station) {
        // Skipped while the site is still loading. It finds the site station whose id matches the
        // live station, copies its pricing, mode, capacity and rebuilt port list into it, updates
        // the site-level tax and access flags, resorts the stations and redraws with autoRefresh.
        // Any exception drops the update silently.
        try {
            if (!siteViewModel.getProgress().getValue()) {
                if (station != null) {
                    if (siteToStation != null && siteToStation.getId() > 0 && siteToStation.getStations().size() > 0) {
                        ArrayList<SiteToStation.Station> siteToStationListList = siteToStation.getStations();
                        for (int i = 0; i < siteToStationListList.size(); i++) {
                            if (station.getId().equals(siteToStationListList.get(i).getStationId())) {
                                // This local hides the siteToStation field for the rest of the
                                // loop body. The site-level setters below use this. to reach the
                                // field.
                                SiteToStation.Station siteToStation = siteToStationListList.get(i);

                                siteToStation.setDriverGroup(station.getDriverGroup());

                                siteToStation.setTransactionFee(station.getTransactionFee());
                                siteToStation.setStationMode(station.getStationMode());
                                siteToStation.setChargerType(station.getChargerType());
                                siteToStation.setCapacity(station.getCapacity());
                                siteToStation.setConnectedTimeBilling(station.getConnectedTimeBilling());
                                siteToStation.setConnectedTimeBillingUnit(station.getConnectedTimeBillingUnit());
                                siteToStation.setConnectedTimeBillingPrice(station.getConnectedTimeBillingPrice());
                                siteToStation.setConnectedTimeBillingGraceTime(station.getConnectedTimeBillingGraceTime());
                                siteToStation.setIsTimeBasedPrice(station.getIsTimeBasedPrice());
                                siteToStation.setTimeBasedStandardPriceUnit(station.getTimeBasedStandardPriceUnit());
                                siteToStation.setTimeBasedStandardPrice(station.getTimeBasedStandardPrice());
                                siteToStation.setTimeBasedPriceUnit(station.getTimeBasedPriceUnit());
                                siteToStation.setTimeBasedPrice(station.getTimeBasedPrice());
                                siteToStation.setTimeBasedChargerType(station.getTimeBasedChargerType());
                                siteToStation.setDriverGroupPrice(station.getDriverGroupPrice());
                                siteToStation.setTimeBasedDriverGroupStandardPriceUnit(station.getTimeBasedDriverGroupStandardPriceUnit());
                                siteToStation.setTimeBasedDriverGroupStandardPrice(station.getTimeBasedDriverGroupStandardPrice());
                                siteToStation.setTimeBasedDriverGroupPriceUnit(station.getTimeBasedDriverGroupPriceUnit());
                                siteToStation.setTimeBasedDriverGroupPrice(station.getTimeBasedDriverGroupPrice());
                                siteToStation.setTimeBasedDriverGroupChargerType(station.getTimeBasedDriverGroupChargerType());

                                this.siteToStation.setSalesTaxPer(station.getSalesTaxPer());

                                this.siteToStation.setPublicAccess(station.getSite().getPublicAccess());
                                this.siteToStation.setPrivateAccess(station.getSite().getPrivateAccess());
                                this.siteToStation.setFleetAccess(station.getSite().getFleetAccess());

                                // Rebuilds the ports from the live data, taking connector name,
                                // display name and status text from the nested objects. A port
                                // with a null connector or status throws and the whole update is
                                // dropped.
                                ArrayList<SiteToStation.Station.Port> portList = new ArrayList<>();
                                for (int p = 0; p < station.getPorts().size(); p++) {
                                    SiteToStation.Station.Port port = new SiteToStation.Station.Port();
                                    port.setId(station.getPorts().get(p).getId());
                                    port.setCapacity(station.getPorts().get(p).getCapacity());
                                    port.setPortPrice(station.getPorts().get(p).getPortPrice());
                                    port.setPortPriceUnit(station.getPorts().get(p).getPortPriceUnit());
                                    port.setPortPrice1(station.getPorts().get(p).getPortPrice1());
                                    port.setPortPriceUnit1(station.getPorts().get(p).getPortPriceUnit1());
                                    port.setPortPrice2(station.getPorts().get(p).getPortPrice2());
                                    port.setPortPriceUnit2(station.getPorts().get(p).getPortPriceUnit2());
                                    port.setAdvancePricing(station.getPorts().get(p).getAdvancePricing());
                                    port.setPostTimeLimitPrice(station.getPorts().get(p).getPostTimeLimitPrice());
                                    port.setPostLimitTiming(station.getPorts().get(p).getPostLimitTiming());
                                    port.setReservationId(station.getPorts().get(p).getReservationId());
                                    port.setConnectorType(station.getPorts().get(p).getConnector().getName());
                                    port.setConnectorName(station.getPorts().get(p).getConnector().getDisplayName());
                                    port.setDisplayName(station.getPorts().get(p).getConnector().getDisplayName());
                                    port.setStatus(station.getPorts().get(p).getStatus().getStatus());
                                    port.setActiveTransaction(station.getPorts().get(p).getActiveTransaction());
                                    portList.add(new SiteToStation.Station.Port(port));
                                }
                                siteToStation.setPorts(portList);

                                // Stores a copy of the updated station back at the same index.
                                siteToStationListList.set(i, new SiteToStation.Station(siteToStation));
                            }
                        }

                        // The loop's local name is out of scope here, so siteToStation is the
                        // field again and receives the resorted station list.
                        Collections.sort(siteToStationListList);
                        siteToStation.setStations(siteToStationListList);
                        setData(SiteInfoActivity.this, true);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    //-------------------------------bottomSheetSiteTiming()---------------------------------------------
    private void bottomSheetSiteTiming(Activity activity) {
        // Lists the full weekly timings, which setData filled to one entry per day.
        bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);
        LayoutBottomSheetRecyclerViewBinding binding = LayoutBottomSheetRecyclerViewBinding.inflate(LayoutInflater.from(activity), null, false);

        binding.textViewHeading.setText(getString(R.string.site_timings));

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setAdapter(new SiteTimingAdapter(SiteInfoActivity.this, siteToStation.getSiteTimings()));
        binding.recyclerView.hasFixedSize();

        bottomSheetDialog.setContentView(binding.getRoot());
        bottomSheetDialog.show();
    }

    //-------------------------------bottomSheetDynamicPriceInfo()---------------------------------------
    private void bottomSheetDynamicPriceInfo(Activity activity) {
        bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);
        LayoutBottomSheetRecyclerViewBinding binding = LayoutBottomSheetRecyclerViewBinding.inflate(LayoutInflater.from(activity), null, false);

        if (siteToStation.getDriverGroupPrice()) {
            binding.textViewHeading.setText(getString(R.string.driver_group_pricing));
        } else {
            binding.textViewHeading.setText(getString(R.string.dynamic_pricing));
        }

        // The heading text is chosen but then hidden, so the sheet shows only the profile list.
        binding.textViewHeading.setVisibility(View.GONE);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        // Shows the profiles after setData has rebuilt them, including prices moved across day
        // boundaries.
        binding.recyclerView.setAdapter(new DynamicProfileAdapter(activity, siteToStation.getDynamicPricingList(), siteToStation.getCurrencySymbol()));
        binding.recyclerView.hasFixedSize();

        bottomSheetDialog.setContentView(binding.getRoot());
        bottomSheetDialog.show();
    }

    //-------------------------------bottomSheetPortInfo()-----------------------------------------------
    private void bottomSheetPortInfo(Activity activity, Station.Port port, int portPosition) {
        // The selected position is reset to -1 so a choice left over from an earlier sheet does
        // not carry over. Options are added in a fixed order: 0 wallet, 1 card, and 2 reward only
        // when some reward balance is positive. The Continue handler depends on that order.
        paymentViewModel.setSelectedPosition(-1);
        bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);
        LayoutBottomSheetPaymentOptionBinding layoutBinding = LayoutBottomSheetPaymentOptionBinding.inflate(LayoutInflater.from(activity), null, false);

        layoutBinding.textViewPaymentMethod.setVisibility(View.GONE);
        layoutBinding.recyclerViewPaymentOption.setVisibility(View.GONE);
        layoutBinding.constraintLayoutGuest.setVisibility(View.GONE);
        layoutBinding.textViewAuthorizeAmount.setVisibility(View.GONE);
        layoutBinding.textViewGuestFee.setVisibility(View.GONE);
        layoutBinding.textViewGuestTax.setVisibility(View.GONE);

        if (User.session()) {
            layoutBinding.textViewPaymentMethod.setVisibility(View.VISIBLE);
            layoutBinding.recyclerViewPaymentOption.setVisibility(View.VISIBLE);

            paymentOptionList = new ArrayList<>();
            layoutBinding.recyclerViewPaymentOption.setLayoutManager(new GridLayoutManager(activity, 1));
            layoutBinding.recyclerViewPaymentOption.hasFixedSize();

            // At or above the low-balance threshold the wallet option uses the secondary tint and
            // false as its third Menu argument. Below it, the option uses the tint colour and
            // true, and the additional-fee note is shown when the site charges a payment-intent
            // fee.
            if (User.getAccountBalance() >= CONFIG.getLowBalance()) {
                paymentOptionList.add(new PaymentOption(
                        new Menu(Utils.getFilteredDrawable(activity, R.drawable.ic_wallet, R.color.secondary),
                                String.format(getString(R.string.wallet_s), fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(User.getAccountBalance())),
                                false)));
            } else {
                paymentOptionList.add(new PaymentOption(
                        new Menu(Utils.getFilteredDrawable(activity, R.drawable.ic_wallet, R.color.tint),
                                String.format(getString(R.string.wallet_s), fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(User.getAccountBalance())),
                                true)));
                if (siteToStation.getPaymentIntentFee() > 0) {
                    layoutBinding.textViewGuestFee.setVisibility(View.VISIBLE);
                    layoutBinding.textViewGuestFee.setText(String.format(activity.getString(R.string.additional_fee_info),
                            fromHtml(stationShort.getCurrencySymbol()) + Utils.currencyFormat(siteToStation.getPaymentIntentFee())));
                }
            }
            paymentOptionList.add(new PaymentOption(
                    new Menu(Utils.getFilteredDrawable(activity, R.drawable.ic_credit_card, R.color.secondary),
                            getString(R.string.credit_debit_card),
                            false)));

            // The reward option appears when any one of the four reward balances (wallet, kWh,
            // time, free sessions) is positive.
            if (User.getRewardWalletBalance() > 0 || User.getRewardKwBalance() > 0 || User.getRewardTimeBalance() > 0 || User.getRewardFreeSessionBalance() > 0) {
                paymentOptionList.add(new PaymentOption(
                        new Menu(Utils.getFilteredDrawable(activity, R.drawable.ic_reward_wallet, R.color.secondary),
                                getString(R.string.reward_wallet),
                                false)));
            }

            paymentOptionRadioAdapter = new PaymentOptionRadioAdapter(activity, paymentOptionList, paymentViewModel, false);
            layoutBinding.recyclerViewPaymentOption.setAdapter(paymentOptionRadioAdapter);
            paymentOptionRadioAdapter.notifyDataSetChanged();

            // When the selection changes, the fee note is updated: the wallet hides it above the
            // threshold, the card shows the payment-intent fee when there is one, and any other
            // choice hides it.
            paymentViewModel.getSelectedPosition().observe(SiteInfoActivity.this, position -> {
                try {
                    if (position == 0) {
                        if (User.getAccountBalance() > CONFIG.getLowBalance()) {
                            layoutBinding.textViewGuestFee.setVisibility(View.GONE);
                        }
                    } else if (position == 1) {
                        if (stationShort.getPaymentIntentFee() > 0) {
                            layoutBinding.textViewGuestFee.setVisibility(View.VISIBLE);
                            layoutBinding.textViewGuestFee.setText(String.format(activity.getString(R.string.additional_fee_info),
                                    fromHtml(stationShort.getCurrencySymbol()) + Utils.currencyFormat(stationShort.getPaymentIntentFee())));
                        }
                    } else {
                        layoutBinding.textViewGuestFee.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            });

        } else {
            // The guest form. The card input and Stripe badge appear only for paid (non-FREEVEN)
            // stations priced in CAD or USD.
            layoutBinding.constraintLayoutGuest.setVisibility(View.VISIBLE);

            layoutBinding.cardInputWidget.setVisibility(View.GONE);
            layoutBinding.imageViewStripeBadge.setVisibility(View.GONE);
            if (!stationShort.getStationMode().equalsIgnoreCase(FREEVEN) && (siteToStation.getCurrencyCode().equalsIgnoreCase(CAD) || siteToStation.getCurrencyCode().equalsIgnoreCase(USD))) {
                layoutBinding.cardInputWidget.setVisibility(View.VISIBLE);
                layoutBinding.imageViewStripeBadge.setVisibility(View.VISIBLE);
            }

            siteToStation.setOperatorName(activity.getString(R.string.app_name));
            if (siteToStation.getOperatorName().length() == 0) {
                siteToStation.setOperatorName(activity.getString(R.string.app_name));
            }
            if (siteToStation.getPrivacyURL().length() == 0) {
                siteToStation.setPrivacyURL(PRIVACY_URL);
            }
            if (siteToStation.getTermsOfUseURL().length() == 0) {
                siteToStation.setTermsOfUseURL(TERMS_URL);
            }
            // Builds the consent text with HTML links to the site's privacy and terms pages, using
            // the global URLs when the site has none. LinkMovementMethod makes the links tappable.
            layoutBinding.textViewPrivacyPolicy.setText(fromHtml(String.format(getString(R.string.i_agree_to_s_privacy_and_s_tc),
                    siteToStation.getOperatorName(),
                    "<a href='" + siteToStation.getPrivacyURL() + "'>", "</a>",
                    "<a href='" + siteToStation.getTermsOfUseURL() + "'>", "</a>")));
            layoutBinding.textViewPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

            // The picker is limited to the comma-joined country codes from CONFIG, or to
            // COUNTRY_CODE when CONFIG lists none. The default country comes from iso() of the
            // site's currency.
            StringBuilder countryCodeNameCodes = new StringBuilder(COUNTRY_CODE);
            if (CONFIG.getCountryList().size() > 0) {
                countryCodeNameCodes = new StringBuilder();
                for (int i = 0; i < CONFIG.getCountryList().size(); i++) {
                    if (countryCodeNameCodes.length() > 0) {
                        countryCodeNameCodes.append(",").append(CONFIG.getCountryList().get(i).getCountryCode());
                    } else {
                        countryCodeNameCodes.append(CONFIG.getCountryList().get(i).getCountryCode());
                    }
                }
            }
            layoutBinding.countryCodePicker.setCustomMasterCountries(countryCodeNameCodes.toString());
            layoutBinding.countryCodePicker.setCountryForNameCode(iso(siteToStation.getCurrencyCode()));
            // The mobile field's maximum length follows the selected dialling code, and it is
            // reset whenever the country changes.
            layoutBinding.editTextMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Utils.mobileNumberLength(layoutBinding.countryCodePicker.getSelectedCountryCodeWithPlus()))});
            layoutBinding.countryCodePicker.setOnCountryChangeListener(selectedCountry -> layoutBinding.editTextMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Utils.mobileNumberLength(selectedCountry.getPhoneCode()))}));

            // For paid stations only, the guest sees the hold amount, the processing fee, and GST
            // for INR sites with a positive rate.
            if (!stationShort.getStationMode().equalsIgnoreCase(FREEVEN)) {
                if (siteToStation.getPayAsYouGoPreAuthorizationAmount() > 0) {
                    layoutBinding.textViewAuthorizeAmount.setVisibility(View.VISIBLE);
                    layoutBinding.textViewAuthorizeAmount.setText(String.format(activity.getString(R.string.use_as_guest_pre_capture_info),
                            activity.getString(R.string.app_name),
                            fromHtml(siteToStation.getCurrencySymbol()) + Utils.currencyFormat(siteToStation.getPayAsYouGoPreAuthorizationAmount())));
                }

                if (siteToStation.getPayAsYouGoProcessingFee() > 0) {
                    layoutBinding.textViewGuestFee.setVisibility(View.VISIBLE);
                    layoutBinding.textViewGuestFee.setText(String.format(activity.getString(R.string.guest_fee_info),
                            fromHtml(siteToStation.getCurrencySymbol()) + Utils.currencyFormat(siteToStation.getPayAsYouGoProcessingFee())));
                }

                if (siteToStation.getCurrencyCode().equalsIgnoreCase(INR) && siteToStation.getGST() > 0) {
                    layoutBinding.textViewGuestTax.setVisibility(View.VISIBLE);
                    layoutBinding.textViewGuestTax.setText(String.format(activity.getString(R.string.guest_gst_info), percentage(siteToStation.getGST()) + "%"));
                }
            }
        }

        // Logged-in users: 0 starts on the wallet, 1 opens the card sheet (CAD or USD only), and
        // any other value opens the reward sheet. Guests: email and mobile are trimmed, then
        // checked in order (email empty, email format, mobile empty, phone validity). The first
        // failure shows its alert and stops.
        layoutBinding.buttonContinue.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            Utils.hideKeyBoard(activity);
            if (User.session()) {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.cancel();
                }

                if (paymentViewModel.getSelectedPosition().getValue() == 0) {
                    stationViewModel.startChargingRequest(activity,
                            stationShort,
                            port,
                            WALLET,
                            null, null,
                            ocppViewModel, stationViewModel, commonViewModel);
                } else if (paymentViewModel.getSelectedPosition().getValue() == 1) {
                    if (siteToStation.getCurrencyCode().equalsIgnoreCase(CAD) || siteToStation.getCurrencyCode().equalsIgnoreCase(USD)) {
                        bottomSheetStripeIntent(activity);
                    } else {
                        Alert.alertCustomDone(activity, null, getString(R.string.payment_failed));
                    }
                } else {
                    bottomSheetRewardWallet(activity);
                }
            } else {
                layoutBinding.editTextEmail.setText(Utils.leftRightTrim(layoutBinding.editTextEmail.getText().toString()));
                layoutBinding.editTextMobileNumber.setText(Utils.leftRightTrim(layoutBinding.editTextMobileNumber.getText().toString()));

                if (layoutBinding.editTextEmail.getText().toString().length() == 0) {
                    Alert.alertCustomDone(activity, null, getString(R.string.enter_email));
                } else if (!Validate.isValidEmail(layoutBinding.editTextEmail.getText().toString())) {
                    Alert.alertCustomDone(activity, null, getString(R.string.invalid_email));
                } else if (layoutBinding.editTextMobileNumber.getText().toString().length() == 0) {
                    Alert.alertCustomDone(activity, null, getString(R.string.enter_mobile));
                } else if (!Validate.isValidPhone(layoutBinding.countryCodePicker.getSelectedCountryCodeWithPlus(), layoutBinding.editTextMobileNumber.getText().toString())) {
                    Alert.alertCustomDone(activity, null, getString(R.string.invalid_mobile));
                } else {
                    // The pre-authorization is filled from the selected station and port and the
                    // guest's contact details. The hold amount is the site's pay-as-you-go amount.
                    preAuthorization = new Payment.PreAuthorization(activity);
                    preAuthorization.stationId = stationShort.getStationId();
                    preAuthorization.referNo = stationShort.getReferNo();
                    preAuthorization.portId = port.getId();
                    preAuthorization.portPosition = portPosition;
                    preAuthorization.email = layoutBinding.editTextEmail.getText().toString();
                    preAuthorization.countryCode = layoutBinding.countryCodePicker.getSelectedCountryCodeWithPlus();
                    preAuthorization.phone = layoutBinding.editTextMobileNumber.getText().toString();
                    preAuthorization.authorizeAmount = siteToStation.getPayAsYouGoPreAuthorizationAmount();
                    preAuthorization.currencyCode = siteToStation.getCurrencyCode();

                    // Both branches require the privacy checkbox. FREEVEN stations authorize 0 and
                    // go straight to the guest request without any card step.
                    if (stationShort.getStationMode().equalsIgnoreCase(FREEVEN)) {
                        if (!layoutBinding.checkboxPrivacy.isChecked()) {
                            Alert.alertCustomDone(activity, null, getString(R.string.please_accept_privacy_policy_and_tc));
                        } else {
                            preAuthorization.authorizeAmount = 0d;
                            paymentViewModel.preAuthorizationForGuest(activity, preAuthorization, stationShort, port, bottomSheetDialog, stationViewModel, ocppViewModel, commonViewModel);
                        }
                    } else {
                        if (!layoutBinding.checkboxPrivacy.isChecked()) {
                            Alert.alertCustomDone(activity, null, getString(R.string.please_accept_privacy_policy_and_tc));
                        } else {
                            // When the card widget is visible, its card details must parse. A null
                            // value means incomplete or invalid input.
                            if (layoutBinding.cardInputWidget.getVisibility() == View.VISIBLE && layoutBinding.cardInputWidget.getCardParams() == null) {
                                Alert.alertCustomDone(activity, null, getString(R.string.invalid_card_details));
                            } else {
                                // CAD and USD tokenise the card through Stripe. INR opens Razorpay
                                // checkout. Any other currency asks the guest to log in instead.
                                if (siteToStation.getCurrencyCode().equalsIgnoreCase(CAD) || siteToStation.getCurrencyCode().equalsIgnoreCase(USD)) {
                                    paymentViewModel.createStripeTokenForGuest(activity, layoutBinding.cardInputWidget, preAuthorization, stationShort, port, bottomSheetDialog, stationViewModel, ocppViewModel, commonViewModel);
                                } else if (siteToStation.getCurrencyCode().equalsIgnoreCase(INR)) {
                                    // Utils.numberFormat of the hold amount must give a plain
                                    // whole-number string, because Long.valueOf throws on anything
                                    // else. payWithRazorpay then turns it into currency subunits.
                                    payWithRazorpay(Long.valueOf(Utils.numberFormat(preAuthorization.authorizeAmount)));
                                } else {
                                    ArrayList<String> classNameList = new ArrayList<>();
                                    classNameList.add(StationInfoActivity.class.getName());
                                    Alert.alertRequestToLogin(activity, getString(R.string.station_not_allowed_for_guest_users_login_to_proceed), classNameList);
                                }
                            }
                        }
                    }
                }
            }
        });

        // Setting the peek height to the full screen height together with the expanded state opens
        // the sheet fully, so the whole form is visible at once.
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = bottomSheetDialog.getBehavior();
        bottomSheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetDialog.setContentView(layoutBinding.getRoot());
        bottomSheetDialog.show();
    }

    //-------------------------------bottomSheetStripeIntent()--------------------------------------------
    private void bottomSheetStripeIntent(Activity activity) {
        // The card picker for logged-in users. Continue stays disabled until the card list arrives
        // or a choice is made. Observers are registered before the list request at the end, so the
        // result cannot be missed.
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

        // Closing the new-card form clears what was entered, returns to the saved-card list and
        // disables Continue until another choice is made.
        layoutBinding.imageButtonNewCardClose.setOnClickListener(v -> {
            layoutBinding.cardInputWidget.clear();
            layoutBinding.constraintLayoutNewCard.setVisibility(View.GONE);
            layoutBinding.textViewSelectPaymentMethod.setVisibility(View.VISIBLE);
            layoutBinding.recyclerViewUsedCard.setVisibility(View.VISIBLE);
            layoutBinding.buttonContinue.setEnabled(false);
            layoutBinding.buttonContinue.setBackgroundResource(R.drawable.button_gray_dark);
        });

        // While loading, every section is hidden and Continue is disabled. The list observer then
        // decides what to show.
        paymentViewModel.setProgress(false);
        paymentViewModel.getProgress().observe(SiteInfoActivity.this, progress -> {
            try {
                if (progress) {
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
        });

        // With saved cards, position 0 is an empty card standing for "add new card" and the saved
        // cards follow from position 1. With no saved cards, the new-card form opens directly and
        // Continue is enabled.
        paymentViewModel.getCreditCardList().observe(SiteInfoActivity.this, creditCardList -> {
            try {
                if (!paymentViewModel.getProgress().getValue()) {
                    if (creditCardList != null) {
                        if (creditCardList.size() > 0) {
                            ArrayList<PaymentOption> paymentOptionList = new ArrayList<>();
                            paymentOptionList.add(0, new PaymentOption(new CreditCard())); //For Add New Card

                            for (int c = 0; c < creditCardList.size(); c++) {
                                paymentOptionList.add(new PaymentOption(creditCardList.get(c)));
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
                }
            } catch (Exception e) {
            }
        });

        // Network, server and timeout errors close the sheet and show a matching alert. The
        // identifier is then reset so the error is not shown twice.
        paymentViewModel.getErrorIdentifier().observe(SiteInfoActivity.this, errorIdentifier -> {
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
                    paymentViewModel.setErrorIdentifier(new ErrorIdentifier());
                }
            } catch (Exception e) {
            }
        });

        // Choosing position 0 opens the new-card form. Any choice enables Continue.
        paymentViewModel.getSelectedPosition().observe(SiteInfoActivity.this, position -> {
            try {
                if (position == 0) {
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
        });

        layoutBinding.buttonContinue.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            // A position above 0 is a saved card, taken from the list at position − 1 because of
            // the leading "add new card" entry. Otherwise, a valid new card is tokenised through
            // createStripeToken.
            if (paymentViewModel.getSelectedPosition().getValue() > 0) {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.cancel();
                }

                CreditCard creditCard = paymentViewModel.getCreditCardList().getValue().get(paymentViewModel.getSelectedPosition().getValue() - 1);

                stationViewModel.startChargingRequest(activity,
                        stationShort,
                        port,
                        CARD,
                        creditCard, null,
                        ocppViewModel, stationViewModel, commonViewModel);

            } else if (layoutBinding.cardInputWidget.getCardParams() != null) {
                paymentViewModel.createStripeToken(activity, layoutBinding.cardInputWidget, false, true, 0.0, START_CHARGING, commonViewModel, null, paymentViewModel);
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.cancel();
                }
            } else {
                Alert.alertCustomDone(activity, null, getString(R.string.invalid_card_details));
            }
        });

        // Requests the saved cards. The observers registered above handle the result.
        paymentViewModel.stripeCreditCardList(activity, commonViewModel);

        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = bottomSheetDialog.getBehavior();
        bottomSheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetDialog.setContentView(layoutBinding.getRoot());
        bottomSheetDialog.show();
    }

    //-------------------------------bottomSheetRewardWallet()---------------------------------------------------
    private void bottomSheetRewardWallet(Activity activity) {
        // The reward sheet. The options are built only after rewardWallet refreshes the user and
        // userDataChanges fires true. Each option carries a reward type (AMOUNT, KWH, TIME or
        // FIRST_CHARGE) and appears only when its balance is positive. If none is positive, the
        // sheet closes with a "reward not found" alert.
        promoCodeViewModel.setSelectedPosition(-1);
        bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);
        LayoutBottomSheetRewardWalletBinding layoutBinding = LayoutBottomSheetRewardWalletBinding.inflate(LayoutInflater.from(activity), null, false);

        layoutBinding.textViewSelectRewardType.setVisibility(View.GONE);
        layoutBinding.progressLoader.setVisibility(View.GONE);
        layoutBinding.recyclerViewRewardType.setVisibility(View.GONE);
        layoutBinding.buttonContinue.setEnabled(false);
        layoutBinding.buttonContinue.setBackgroundResource(R.drawable.button_gray_dark);

        // Option positions in this list match the positions the radio adapter reports to
        // promoCodeViewModel, and Continue reads the option back by that index.
        rewardOptionList = new ArrayList<>();
        layoutBinding.recyclerViewRewardType.setLayoutManager(new GridLayoutManager(activity, 1));
        layoutBinding.recyclerViewRewardType.hasFixedSize();

        promoCodeViewModel.setProgress(false);
        promoCodeViewModel.getProgress().observe(SiteInfoActivity.this, progress -> {
            try {
                if (progress) {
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
        });

        userViewModel.getUserDataChanges().observe(SiteInfoActivity.this, aBoolean -> {
            try {
                if (!promoCodeViewModel.getProgress().getValue()) {
                    if (aBoolean) {
                        if (User.getRewardWalletBalance() > 0 || User.getRewardKwBalance() > 0 || User.getRewardTimeBalance() > 0 || User.getRewardFreeSessionBalance() > 0) {
                            rewardOptionList.clear();

                            if (User.getRewardWalletBalance() > 0) {
                                rewardOptionList.add(new Menu(getString(R.string.reward_wallet) + " (" + fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(User.getRewardWalletBalance()) + ")", AppKeyValue.AMOUNT, null));
                            }
                            if (User.getRewardKwBalance() > 0) {
                                rewardOptionList.add(new Menu(getString(R.string.free_kw) + " (" + String.format(getString(R.string.s_kw), Utils.kWFormat(User.getRewardKwBalance())) + ")", AppKeyValue.KWH, null));
                            }
                            if (User.getRewardTimeBalance() > 0) {
                                rewardOptionList.add(new Menu(getString(R.string.free_time) + " (" + Utils.timeToHourMinute(activity, User.getRewardTimeBalance()) + ")", AppKeyValue.TIME, null));
                            }
                            if (User.getRewardFreeSessionBalance() > 0) {
                                rewardOptionList.add(new Menu(getString(R.string.free_charging_session) + " (" + Utils.numberFormat(User.getRewardFreeSessionBalance()) + ")", FIRST_CHARGE, null));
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
                }
            } catch (Exception e) {
            }
        });

        promoCodeViewModel.getErrorIdentifier().observe(SiteInfoActivity.this, errorIdentifier -> {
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
        });

        layoutBinding.buttonContinue.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            // Any choice at index 0 or above starts charging with REWARD and passes the chosen
            // option's description. With no choice (-1), only the alert is shown.
            if (promoCodeViewModel.getSelectedPosition().getValue() >= 0) {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.cancel();
                }
                stationViewModel.startChargingRequest(activity,
                        stationShort,
                        port,
                        REWARD,
                        null, rewardOptionList.get(promoCodeViewModel.getSelectedPosition().getValue()).getDescription(),
                        ocppViewModel, stationViewModel, commonViewModel);
            } else {
                Alert.alertCustomDone(activity, null, getString(R.string.reward_not_found));
            }
        });

        // Requests fresh reward balances. The userDataChanges observer above builds the options
        // from the result.
        promoCodeViewModel.rewardWallet(activity, userViewModel, commonViewModel);

        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = bottomSheetDialog.getBehavior();
        bottomSheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetDialog.setContentView(layoutBinding.getRoot());
        bottomSheetDialog.show();
    }

    //------------------------------alertStopCharging()-----------------------------------
    private void alertStopCharging(Context context, Station.Port port) {
        // Confirms a stop request for the chosen port. Yes sends the stop for the stationShort and
        // port chosen earlier. No redraws the port list with autoRefresh, so the port strip is
        // refreshed from the current site data.
        try {
            Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertYesNoBinding binding = layoutBinding(dialog, context.getString(R.string.stop_charging_alert),
                    context.getString(R.string.yes),
                    context.getString(R.string.no));

            binding.imageView.setImageResource(R.drawable.img_warning);

            binding.buttonPostiive.setOnClickListener(v -> {
                avoidDoubleClick(v);
                dialog.cancel();
                stationViewModel.stopChargingRequest(context, stationShort, port, ocppViewModel, stationViewModel, commonViewModel);
            });

            binding.buttonNegative.setOnClickListener(v -> {
                avoidDoubleClick(v);
                dialog.cancel();

                setData(context, true);
            });

            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Opens Razorpay checkout for a guest hold using the configured key. The result arrives in
     * onPaymentSuccess or onPaymentError. If building the options or opening checkout fails, an
     * alert is shown.
     */
    private void payWithRazorpay(Long amount) {
        final Checkout checkout = new Checkout();
        checkout.setKeyID(CONFIG.getRazorpay().getKeyId());
        checkout.setImage(R.mipmap.ic_launcher_round);

        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", "Pre-Authorization");
            options.put("currency", stationShort.getCurrencyCode());
            // Razorpay takes the amount in currency subunits, so 500 becomes 50000.
            options.put("amount", amount * 100);//pass amount in currency subunits

            options.put("send_sms_hash", true);
            options.put("allow_rotation", false);

            JSONObject prefill = new JSONObject();
            prefill.put("email", preAuthorization.email);
            // The contact field is the dialling code from the picker followed directly by the
            // mobile number, with no separator.
            prefill.put("contact", preAuthorization.countryCode + preAuthorization.phone);
            options.put("prefill", prefill);

            checkout.open(SiteInfoActivity.this, options);
        } catch (Exception e) {
            Alert.alertCustomDone(SiteInfoActivity.this, null, getString(R.string.error_in_starting_razorpay_checkout));
        }
    }
}
