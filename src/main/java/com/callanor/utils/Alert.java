/*
 * Builds and shows the app's dialogs: progress spinners, a fullscreen animated "connecting"
 * screen, an OK snackbar, and many alerts built from view-binding layouts. The three progress
 * dialogs are kept in static fields so that hideProgress can dismiss them from any screen, and
 * each showProgress variant calls hideProgress first. Each alert creates a Dialog with
 * AlertDialogStyle, inflates a binding, and fills its image, title and message. Its buttons cancel
 * the dialog and then may start an activity, set a CommonViewModel close-activity name, send local
 * broadcasts whose actions are class names, or clear User. The layoutBinding overloads prepare a
 * shared layout and return the binding for the caller to finish, and every builder swallows its
 * own exceptions.
 */
package com.callanor.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.callanor.PreLoginActivity;
import com.callanor.R;
import com.callanor.TwoFactorAuthenticationActivity;
import com.callanor.WalletActivity;
import com.callanor.databinding.LayoutAlertAutoReloadBinding;
import com.callanor.databinding.LayoutAlertCancelReservationBinding;
import com.callanor.databinding.LayoutAlertDoneBinding;
import com.callanor.databinding.LayoutAlertNeedHelpBinding;
import com.callanor.databinding.LayoutAlertPriceInfoBinding;
import com.callanor.databinding.LayoutAlertRfidRequestSuccessBinding;
import com.callanor.databinding.LayoutAlertYesNoBinding;
import com.callanor.model.User;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.PaymentViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Alert {
    /**
     * Holds the labelled progress dialog from showProgress(Context, String); showInfinitProgress
     * never looks at it, and only hideProgress dismisses it.
     */
    public static AlertDialog alertDialog = null;
    /**
     * Holds the unlabelled progress dialog. It stays non-null after dismissal, so
     * showInfinitProgress checks whether it is still showing before showing a new one.
     */
    public static AlertDialog progressDialog = null;
    /**
     * Holds the fullscreen "connecting" dialog from showProgressConnecting; like the other two
     * fields, it is not reset to null after dismissal.
     */
    public static Dialog filledDialog = null;
    /**
     * Single-thread scheduler that drives the connecting animation; showProgressConnecting
     * replaces it on each call, and hideProgress shuts it down.
     */
    private static ScheduledExecutorService workerSecond = null;
    /**
     * Animation step shared by the ticks; only the Runnable posted to the UI thread reads or
     * writes it, and the value cycles 1, 2, 3 and then resets.
     */
    private static int position = 0;

    /**
     * Shows a non-cancelable spinner with no label in progressDialog, after dismissing every
     * tracked dialog. If inflating or showing throws, nothing is shown and no error reaches the
     * caller.
     */
    public static void showProgress(Context context) {
        hideProgress();
        try {
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_progress_dialog, null);
            // setCancelable(false) means the back button and outside taps cannot close it, so it
            // stays until hideProgress dismisses it.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context).setView(layout).setCancelable(false);
            // Builder.show() both creates and displays the dialog; storing it lets hideProgress
            // and showInfinitProgress find it later.
            progressDialog = alertDialogBuilder.show();
        } catch (Exception e) {
        }
    }

    /**
     * Same spinner layout, but the TextView with id textView shows the given label. The dialog
     * goes into alertDialog rather than progressDialog.
     */
    public static void showProgress(Context context, String label) {
        hideProgress();
        try {
            // "layout_inflater" is the system-service key for a LayoutInflater; attachToRoot is
            // false, so the view is only parented once the dialog takes it.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            View layout = inflater.inflate(R.layout.layout_progress_dialog, null, false);
            ((TextView) layout.findViewById(R.id.textView)).setText(label);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context).setView(layout).setCancelable(false);
            // Because it is stored in alertDialog, a later showInfinitProgress call still sees
            // progressDialog as not showing and may open a second spinner on top.
            alertDialog = alertDialogBuilder.show();
        } catch (Exception e) {
        }
    }

    /**
     * Unlike showProgress, this does not hide existing dialogs, and it only shows a new dialog
     * when progressDialog has never been set or is no longer showing. While a progressDialog is
     * showing, later calls do nothing.
     */
    public static void showInfinitProgress(Context context) {
        try {
            // Trace: on the first call progressDialog is null, so a dialog is shown. A second call
            // while it is visible does nothing. After hideProgress dismisses it, isShowing() is
            // false, so the next call shows a fresh one.
            if (progressDialog == null || !progressDialog.isShowing()) {
                View layout = LayoutInflater.from(context).inflate(R.layout.layout_progress_dialog, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context).setView(layout).setCancelable(false);
                progressDialog = alertDialogBuilder.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a fullscreen dialog with three indicator images and animates them on a timer until
     * hideProgress is called. Earlier dialogs are dismissed first, and that also shuts down any
     * previous animation executor.
     */
    public static void showProgressConnecting(final Context context) {
        hideProgress();
        try {
            // Plain Dialog with the fullscreen style; it is kept in filledDialog so hideProgress
            // can close it.
            filledDialog = new Dialog(context, R.style.FullscreenAlertDialogStyle);
            filledDialog.setContentView(R.layout.layout_progress_dialog_charger_connecting);
            filledDialog.setCancelable(false);
            final ImageView start = (ImageView) filledDialog.findViewById(R.id.imageView1);
            final ImageView middle = (ImageView) filledDialog.findViewById(R.id.imageView2);
            final ImageView end = (ImageView) filledDialog.findViewById(R.id.imageView3);
            // All three indicators start fully transparent, so the first visible change is the
            // first indicator lighting up.
            start.setBackgroundTintList(Utils.colorStateList(context, R.color.full_transparent));
            middle.setBackgroundTintList(Utils.colorStateList(context, R.color.full_transparent));
            end.setBackgroundTintList(Utils.colorStateList(context, R.color.full_transparent));
            // Resetting the step means a repeated call starts from the reset branch instead of
            // resuming a cycle left by a previous dialog.
            position = 0;
            // A new executor is needed each time because hideProgress shut down the previous one,
            // and a shut-down executor accepts no new tasks.
            workerSecond = Executors.newSingleThreadScheduledExecutor();
            // Lights the three indicators one after another, then resets and repeats
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The next tick is scheduled before the UI update is posted, so the 500 ms
                    // cadence does not depend on how long the main thread takes to run the update.
                    Alert.workerSecond.schedule(this, 500L, TimeUnit.MILLISECONDS);
                    // The view changes are posted to the first image's handler because the views
                    // may only be touched on the UI thread, and this code runs on the executor
                    // thread.
                    start.post(new Runnable() {
                        @Override
                        public void run() {
                            // Cycle trace: the first tick sees 0, takes the reset branch, and
                            // leaves the step at 1. The next three ticks light the first, second
                            // and third indicator, leaving it at 2, 3 and then 4. The value 4
                            // falls into the reset branch again, so each full cycle takes four
                            // ticks, about 2 seconds.
                            if (Alert.position == 1) {
                                start.setBackgroundTintList(Utils.colorStateList(context, R.color.green_transparent_2));
                            } else if (Alert.position == 2) {
                                middle.setBackgroundTintList(Utils.colorStateList(context, R.color.green_transparent_1));
                            } else if (Alert.position == 3) {
                                end.setBackgroundTintList(Utils.colorStateList(context, R.color.green));
                            } else {
                                // Reached for 0 and 4: all indicators are cleared and the step is
                                // set to 0, so the increment below brings it back to 1.
                                start.setBackgroundTintList(Utils.colorStateList(context, R.color.full_transparent));
                                middle.setBackgroundTintList(Utils.colorStateList(context, R.color.full_transparent));
                                end.setBackgroundTintList(Utils.colorStateList(context, R.color.full_transparent));
                                Alert.position = 0;
                            }
                            // Runs after every branch, including the reset, which is why the reset
                            // writes 0 rather than 1.
                            Alert.position++;
                        }
                    });
                }
            };
            // The first tick runs 700 ms after start-up; the ticks after it follow at 500 ms
            // intervals.
            workerSecond.schedule(runnable, 700L, TimeUnit.MILLISECONDS);
            // -1 for both dimensions is MATCH_PARENT, so the dialog window fills the screen.
            filledDialog.getWindow().setLayout(-1, -1);
            filledDialog.getWindow().setGravity(8388613);
            filledDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Dismisses all three tracked dialogs and stops the connecting animation. Safe to call when
     * nothing is showing, because null fields are skipped and the calls do nothing.
     */
    public static void hideProgress() {
        try {
            // The field is copied to a local first, so the null check and dismiss act on the same
            // object.
            AlertDialog progress = progressDialog;
            if (progress != null) {
                progress.dismiss();
            }
        } catch (Exception e) {
        }
        // Each dismissal has its own try block, so a failure on one dialog (for example, one whose
        // window is already gone) does not stop the others from being dismissed.
        try {
            AlertDialog labelled = alertDialog;
            if (labelled != null) {
                labelled.dismiss();
            }
        } catch (Exception e) {
        }
        try {
            Dialog dialog = filledDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
        // shutdown() makes the executor refuse new tasks, which ends the self-rescheduling ticks;
        // the fields themselves keep their old references.
        ScheduledExecutorService worker = workerSecond;
        if (worker != null) {
            worker.shutdown();
        }
    }

    /**
     * Shows a snackbar that stays until its OK action is tapped, with room for long messages.
     */
    public static void snackbarOk(View view, String message) {
        try {
            // -2 is Snackbar.LENGTH_INDEFINITE, so the bar does not time out on its own.
            final Snackbar snackBar = Snackbar.make(view, message, -2);
            TextView tv = (TextView) snackBar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            // Raises the text's line limit to 10 so that multi-line error messages are not cut off
            // at the snackbar's default.
            tv.setMaxLines(10);
            snackBar.setAction(R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snackBar.dismiss();
                }
            }).show();
        } catch (Exception e) {
        }
    }

    /**
     * Shows a one-button result alert and picks its icon and title visibility from the resolved
     * title text. Tapping Done only closes the dialog.
     */
    public static void alertCustomDone(final Context context, String title, String message) {
        try {
            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertDoneBinding alertBinding = LayoutAlertDoneBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(alertBinding.getRoot());
            dialog.setCancelable(false);
            // A non-null title first goes through Utils.resourceString, and the result is compared
            // case-insensitively against the localised success, warning and info strings.
            if (title != null) {
                title = Utils.resourceString(context, title);
                // Mapping: success shows the success image and keeps the title. Warning and info
                // show their own images and blank the title. Any other text shows the failed image
                // with that text as the title.
                if (title.equalsIgnoreCase(context.getString(R.string.success))) {
                    alertBinding.imageView.setImageResource(R.drawable.img_success);
                } else if (title.equalsIgnoreCase(context.getString(R.string.warning))) {
                    alertBinding.imageView.setImageResource(R.drawable.img_warning);
                    title = "";
                } else if (!title.equalsIgnoreCase(context.getString(R.string.info))) {
                    alertBinding.imageView.setImageResource(R.drawable.img_failed);
                } else {
                    alertBinding.imageView.setImageResource(R.drawable.img_info);
                    title = "";
                }
                alertBinding.textViewTitle.setText(title);
                // A title blanked above, or one that resolves to empty, leaves its view GONE, and
                // the message moves up into its place.
                if (title.length() == 0) {
                    alertBinding.textViewTitle.setVisibility(8);
                }
            } else {
                // A null title is treated as a failure: it gets the failed image and no title row.
                alertBinding.imageView.setImageResource(R.drawable.img_failed);
                alertBinding.textViewTitle.setVisibility(8);
            }
            alertBinding.textViewMessage.setText(message);
            alertBinding.buttonDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Variant whose Done button also closes screens. Here only the success string changes the
     * icon; warning or info text gets the failed image and stays visible as the title.
     */
    public static void alertCustomDone(final Context context, String title, String message, final CommonViewModel commonViewModel, final String classNameToClose) {
        try {
            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertDoneBinding alertBinding = LayoutAlertDoneBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(alertBinding.getRoot());
            dialog.setCancelable(false);
            // Null is turned into "" before resolving, so resourceString always receives a
            // non-null argument.
            if (title == null) {
                title = "";
            }
            String resolvedTitle = Utils.resourceString(context, title);
            if (resolvedTitle.equalsIgnoreCase(context.getString(R.string.success))) {
                alertBinding.imageView.setImageResource(R.drawable.img_success);
            } else {
                alertBinding.imageView.setImageResource(R.drawable.img_failed);
            }
            alertBinding.textViewTitle.setText(resolvedTitle);
            if (resolvedTitle.length() == 0) {
                alertBinding.textViewTitle.setVisibility(8);
            }
            alertBinding.textViewMessage.setText(message);
            alertBinding.buttonDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Done cancels the dialog, then publishes the host activity's class name to
                    // the view model, and then broadcasts the given action. Either follow-up is
                    // skipped when its argument is null.
                    dialog.cancel();
                    CommonViewModel model = commonViewModel;
                    if (model != null) {
                        model.setCloseActivityClassName(context.getClass().getName());
                    }
                    if (classNameToClose != null) {
                        // The broadcast goes through LocalBroadcastManager with classNameToClose
                        // as the action, so it reaches only receivers registered in this app for
                        // that action.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(classNameToClose));
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Offers two-factor setup. Continue opens the setup screen, and Skip only closes the dialog.
     */
    public static void alertCustomTwoFactorAuthenticationReminder(final Context context) {
        try {
            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            // This layoutBinding overload fills the info text and already wires the negative
            // button to cancel, so only the positive button is wired here.
            LayoutAlertCancelReservationBinding alertBinding = layoutBinding(dialog, context.getString(R.string.enable_two_factor_authentication_info));
            alertBinding.imageView.setImageResource(R.drawable.img_two_factor);
            alertBinding.textViewTitle.setText(context.getString(R.string.enable_two_factor_authentication));
            alertBinding.buttonPostiive.setText(context.getString(R.string.continue_));
            alertBinding.buttonNegative.setText(context.getString(R.string.skip));
            alertBinding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // avoidDoubleClick runs before the activity starts, which guards against a
                    // quick second tap opening the setup screen twice.
                    Utils.avoidDoubleClick(v);
                    dialog.cancel();
                    context.startActivity(new Intent(context, TwoFactorAuthenticationActivity.class));
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Same title and icon rules as alertCustomDone with a view model, but Done ends the user's
     * session.
     */
    public static void alertCustomForceLogout(final Context context, String title, String message, final CommonViewModel commonViewModel, final String classNameToClose) {
        try {
            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertDoneBinding alertBinding = LayoutAlertDoneBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(alertBinding.getRoot());
            dialog.setCancelable(false);
            if (title == null) {
                title = "";
            }
            String resolvedTitle = Utils.resourceString(context, title);
            if (resolvedTitle.equalsIgnoreCase(context.getString(R.string.success))) {
                alertBinding.imageView.setImageResource(R.drawable.img_success);
            } else {
                alertBinding.imageView.setImageResource(R.drawable.img_failed);
            }
            alertBinding.textViewTitle.setText(resolvedTitle);
            if (resolvedTitle.length() == 0) {
                alertBinding.textViewTitle.setVisibility(8);
            }
            alertBinding.textViewMessage.setText(message);
            alertBinding.buttonDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                    // The broadcast is sent before the view-model update here, which is the
                    // reverse of the order in alertCustomDone.
                    if (classNameToClose != null) {
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(classNameToClose));
                    }
                    CommonViewModel model = commonViewModel;
                    if (model != null) {
                        model.setCloseActivityClassName(context.getClass().getName());
                    }
                    // User.clear runs last, after the close requests, so the screens are told to
                    // close before the stored user data is cleared.
                    User.clear(context);
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * One-button alert whose Done tap sends a close broadcast for each listed action and then
     * clears User. The view-model parameters are not read in this method.
     */
    public static void alertCustomDoneProceedToLogout(final Context context, String title, String message, final ArrayList<String> classNameToCloseList, final UserViewModel userViewModel, final CommonViewModel commonViewModel) {
        try {
            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertDoneBinding alertBinding = LayoutAlertDoneBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(alertBinding.getRoot());
            dialog.setCancelable(false);
            if (title == null) {
                title = "";
            }
            String resolvedTitle = Utils.resourceString(context, title);
            if (resolvedTitle.equalsIgnoreCase(context.getString(R.string.success))) {
                alertBinding.imageView.setImageResource(R.drawable.img_success);
            } else {
                alertBinding.imageView.setImageResource(R.drawable.img_failed);
            }
            alertBinding.textViewTitle.setText(resolvedTitle);
            if (resolvedTitle.length() == 0) {
                alertBinding.textViewTitle.setVisibility(8);
            }
            alertBinding.textViewMessage.setText(message);
            alertBinding.buttonDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.avoidDoubleClick(view);
                    dialog.cancel();
                    // Each entry becomes its own broadcast in list order; a null list sends
                    // nothing, and so does an empty one, before User.clear still runs.
                    if (classNameToCloseList != null) {
                        for (int i = 0; i < classNameToCloseList.size(); i++) {
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(classNameToCloseList.get(i)));
                        }
                    }
                    User.clear(context);
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Confirms an RFID request by showing the given order id. Done closes the dialog and, when a
     * view model is given, publishes the host activity's class name.
     */
    public static void alertCustomRFIDRequestSuccess(final Context context, String orderId, final CommonViewModel commonViewModel) {
        try {
            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertRfidRequestSuccessBinding alertBinding = LayoutAlertRfidRequestSuccessBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(alertBinding.getRoot());
            dialog.setCancelable(false);
            alertBinding.textViewOrderId.setText(orderId);
            alertBinding.buttonDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    CommonViewModel model = commonViewModel;
                    if (model != null) {
                        model.setCloseActivityClassName(context.getClass().getName());
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Non-cancelable alert that sends the user to the store listing. It has no dismiss path other
     * than its single button.
     */
    public static void alertForceToUpdateApp(final Context context, final CommonViewModel commonViewModel) {
        try {
            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertDoneBinding alertBinding = LayoutAlertDoneBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(alertBinding.getRoot());
            dialog.setCancelable(false);
            alertBinding.imageView.setImageResource(R.drawable.img_warning);
            alertBinding.textViewTitle.setVisibility(8);
            // The app name is substituted into the localised "new version available" text with
            // String.format.
            alertBinding.textViewMessage.setText(String.format(context.getString(R.string.new_version_of_s_available_on_store), context.getString(R.string.app_name)));
            alertBinding.buttonDone.setText(context.getString(R.string.update_now));
            alertBinding.buttonDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName())));
                        // Sits inside the same try as startActivity, so the close-app flag is set
                        // only when the store intent was started without throwing.
                        commonViewModel.setCloseApp(true);
                    } catch (Exception e) {
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Failure alert whose OK tap publishes the host activity's class name through the given view
     * model. A null title hides the title row, and any other title is resolved first.
     */
    public static void alertOkButtonWithFinishActivity(final CommonViewModel commonViewModel, final Context context, String title, String message) {
        try {
            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertDoneBinding alertBinding = LayoutAlertDoneBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(alertBinding.getRoot());
            dialog.setCancelable(false);
            alertBinding.imageView.setImageResource(R.drawable.img_failed);
            if (title != null) {
                String resolvedTitle = Utils.resourceString(context, title);
                alertBinding.textViewTitle.setText(resolvedTitle);
            } else {
                alertBinding.textViewTitle.setVisibility(8);
            }
            alertBinding.textViewMessage.setText(message);
            alertBinding.buttonDone.setText(context.getString(R.string.ok));
            alertBinding.buttonDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    // Unlike the other variants, this listener calls the view model without a null
                    // check, so a model must be passed.
                    commonViewModel.setCloseActivityClassName(context.getClass().getName());
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Offers to top up the wallet; the positive button opens WalletActivity, and the negative
     * button only closes the dialog.
     */
    public static void alertAddAmount(final Context context, String message) {
        try {
            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertYesNoBinding binding = LayoutAlertYesNoBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(false);
            binding.imageView.setImageResource(R.drawable.img_failed);
            binding.textViewTitle.setVisibility(8);
            binding.textViewMessage.setText(message);
            binding.buttonPostiive.setText(context.getString(R.string.add_amount));
            binding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    context.startActivity(new Intent(context, WalletActivity.class));
                }
            });
            binding.buttonNegative.setText(context.getString(R.string.cancel));
            binding.buttonNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Asks the user to log in. The positive button opens PreLoginActivity and then sends a close
     * broadcast for each listed action.
     */
    public static void alertRequestToLogin(final Context context, String message, final ArrayList<String> classNameToCloseList) {
        try {
            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertYesNoBinding binding = LayoutAlertYesNoBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(false);
            binding.imageView.setImageResource(R.drawable.img_failed);
            binding.textViewTitle.setVisibility(8);
            binding.textViewMessage.setText(message);
            binding.buttonPostiive.setText(context.getString(R.string.login));
            binding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    // The login screen is started before the close broadcasts, so the new activity
                    // is requested before the listening screens receive their close actions.
                    context.startActivity(new Intent(context, PreLoginActivity.class));
                    if (classNameToCloseList != null) {
                        for (int i = 0; i < classNameToCloseList.size(); i++) {
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(classNameToCloseList.get(i)));
                        }
                    }
                }
            });
            binding.buttonNegative.setText(context.getString(R.string.cancel));
            binding.buttonNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Warns that NFC is off and offers the NFC settings screen; it takes an Activity because it
     * needs startActivityForResult.
     */
    public static void alertToNFCSettings(final Activity activity) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.AlertDialogStyle);
            LayoutAlertYesNoBinding binding = LayoutAlertYesNoBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(false);
            binding.imageView.setImageResource(R.drawable.img_warning);
            binding.textViewTitle.setVisibility(8);
            binding.textViewMessage.setText(activity.getString(R.string.enable_nfc_for_better_user_experience));
            binding.buttonPostiive.setText(activity.getString(R.string.settings));
            binding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    // The request code lets the host's onActivityResult recognise the return from
                    // NFC settings and check NFC again.
                    activity.startActivityForResult(new Intent("android.settings.NFC_SETTINGS"), AppKeyValue.NFC_ACCESS_PERMISSIONS_REQUEST);
                }
            });
            binding.buttonNegative.setText(activity.getString(R.string.cancel));
            binding.buttonNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Failure alert whose Done button opens the help alert instead of just closing.
     */
    public static void alertWithReportIssue(final Context context, String message) {
        try {
            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertDoneBinding binding = LayoutAlertDoneBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(false);
            binding.imageView.setImageResource(R.drawable.img_failed);
            binding.textViewTitle.setVisibility(8);
            binding.textViewMessage.setText(message);
            binding.buttonDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    // The first dialog is cancelled before the help dialog opens, so only one
                    // alert is on screen at a time.
                    Alert.needHelpAlert(context);
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Help menu with call, chat and cancel buttons. Unlike most alerts here it is cancelable, so
     * back or an outside tap also closes it.
     */
    public static void needHelpAlert(final Context context) {
        try {
            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertNeedHelpBinding binding = LayoutAlertNeedHelpBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(true);
            binding.buttonCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent("android.intent.action.DIAL");
                        // The dial intent only pre-fills the dialer with the support number from
                        // AppConfig; the user still has to place the call.
                        intent.setData(Uri.parse("tel:" + AppConfig.CONFIG.getSupportMobileNumber()));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // No dialer available: copy the support number instead
                        ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("tel", AppConfig.CONFIG.getSupportMobileNumber()));
                        // 0 is Toast.LENGTH_SHORT; the toast confirms that the number went to the
                        // clipboard after the dialer could not be started.
                        Toast.makeText(context, context.getString(R.string.number_copied), 0).show();
                    }
                    dialog.cancel();
                }
            });
            binding.buttonChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to Activity for the chat call, so this button needs an
                    // Activity context. A ClassCastException here is thrown from the click
                    // handler, outside the builder's try.
                    FreshChat.openChat((Activity) context);
                    dialog.cancel();
                }
            });
            binding.buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Warns about a negative balance and offers to pay it. The positive button hands off to
     * PaymentViewModel.payDueAmountWithStripe with the given view models.
     */
    public static void alertPayDueAmount(final Context context, String message, final PaymentViewModel paymentViewModel, final UserViewModel userViewModel, final CommonViewModel commonViewModel) {
        try {
            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertYesNoBinding binding = LayoutAlertYesNoBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(false);
            binding.imageView.setImageResource(R.drawable.img_warning);
            binding.textViewTitle.setVisibility(8);
            binding.textViewMessage.setText(message);
            // The amount is the absolute value of the account balance. For example, a balance of
            // -12.5 becomes 12.5, is formatted by Utils.currencyFormat, gets the currency symbol
            // in front, and is placed into the pay_s template.
            binding.buttonPostiive.setText(String.format(context.getString(R.string.pay_s), Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(Double.valueOf(Math.abs(User.getAccountBalance().doubleValue())))));
            binding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    paymentViewModel.payDueAmountWithStripe(context, userViewModel, commonViewModel);
                }
            });
            binding.buttonNegative.setText(context.getString(R.string.cancel));
            binding.buttonNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Prepares the one-button done layout with no image and no title, only a message and a button
     * label. The caller must wire buttonDone, because no click listener is set here.
     */
    public static LayoutAlertDoneBinding layoutBinding(final Dialog dialog, String message, String buttonDoneText) {
        try {
            LayoutAlertDoneBinding binding = LayoutAlertDoneBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(false);
            binding.imageView.setVisibility(8);
            binding.textViewTitle.setVisibility(8);
            binding.textViewMessage.setText(message);
            binding.buttonDone.setText(buttonDoneText);
            return binding;
        } catch (Exception e) {
            // On any exception this returns null instead of a binding; a caller that uses the
            // result without checking will throw inside its own try.
            return null;
        }
    }

    /**
     * Prepares the yes/no layout: the image is visible, the title is hidden, and the negative
     * button already cancels. The positive button is left for the caller to wire.
     */
    public static LayoutAlertYesNoBinding layoutBinding(final Dialog dialog, String message, String buttonPositiveText, String buttonNegativeText) {
        try {
            LayoutAlertYesNoBinding binding = LayoutAlertYesNoBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(false);
            // 0 is View.VISIBLE; the image is forced visible because callers such as
            // alertPermission set their own icon on it.
            binding.imageView.setVisibility(0);
            binding.textViewTitle.setVisibility(8);
            binding.textViewMessage.setText(message);
            binding.buttonPostiive.setText(buttonPositiveText);
            binding.buttonNegative.setText(buttonNegativeText);
            binding.buttonNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            return binding;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Prepares the auto-reload layout with a message, optional info text and two labelled buttons;
     * the negative button cancels and the positive one is left to the caller.
     */
    public static LayoutAlertAutoReloadBinding layoutBinding(final Dialog dialog, String message, String info, String buttonPositiveText, String buttonNegativeText) {
        try {
            LayoutAlertAutoReloadBinding binding = LayoutAlertAutoReloadBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(false);
            binding.textViewMessage.setText(message);
            binding.textViewInfo.setText(info);
            // An empty info string hides its row. A null info throws at length() and makes this
            // overload return null.
            if (info.length() == 0) {
                binding.textViewInfo.setVisibility(8);
            }
            binding.buttonPostiive.setText(buttonPositiveText);
            binding.buttonNegative.setText(buttonNegativeText);
            binding.buttonNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            return binding;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Prepares the cancel-reservation layout with only its info text set and its negative button
     * wired to cancel. The caller supplies the image, title, button labels and positive action.
     */
    public static LayoutAlertCancelReservationBinding layoutBinding(final Dialog dialog, String info) {
        try {
            LayoutAlertCancelReservationBinding binding = LayoutAlertCancelReservationBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(false);
            binding.textViewInfo1.setText(info);
            binding.buttonNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            return binding;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Prepares the price-info layout, whose Done button only closes it. This one is cancelable, so
     * back or an outside tap also dismisses it.
     */
    public static LayoutAlertPriceInfoBinding layoutBinding(final Dialog dialog) {
        try {
            LayoutAlertPriceInfoBinding binding = LayoutAlertPriceInfoBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(true);
            binding.buttonDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            return binding;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Explains that a permission is needed and offers Retry. Only the image-media request code
     * triggers a new permission request, and any other code just closes the dialog.
     */
    public static void alertPermission(final Activity activity, String message, final int requestCode) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.AlertDialogStyle);
            // Built on the yes/no layoutBinding, so Cancel already closes the dialog and only the
            // icon and the Retry action are added here.
            LayoutAlertYesNoBinding alertBinding = layoutBinding(dialog, message, activity.getString(R.string.retry), activity.getString(R.string.cancel));
            alertBinding.imageView.setImageResource(R.drawable.img_warning);
            alertBinding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.avoidDoubleClick(v);
                    dialog.cancel();
                    // The code is compared with AppKeyValue.IMAGE_MEDIA_PERMISSION_REQUEST, so a
                    // new permission kind needs its own branch here before Retry does anything for
                    // it.
                    if (requestCode == AppKeyValue.IMAGE_MEDIA_PERMISSION_REQUEST) {
                        AppPermission.requestAccessImageMediaPermission(activity);
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }
}
