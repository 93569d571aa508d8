/*
 * Lists the user's electric vehicles in a RecyclerView, opens EVFormActivity to add or edit one,
 * and asks for confirmation before deleting. Loading starts at the end of onCreate with
 * evViewModel.evList, once every observer is attached. Results come back as progress, list and
 * error LiveData, which switch the screen between spinner, list and error panel. Row menu choices
 * arrive through CommonViewModel.getMenuSelected with a row position that indexes the current list
 * value. The screen closes on the same named-close signal and session check as the form.
 */
package com.callanor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.callanor.adapter.EVAdapter;
import com.callanor.databinding.ActivityEvListActivityBinding;
import com.callanor.databinding.LayoutAlertYesNoBinding;
import com.callanor.model.EV;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.Menu;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.Connectivity;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.EVViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;

public class EVListActivity extends AppCompatActivity {

    private ActivityEvListActivityBinding binding;
    /**
     * One bottom sheet is shared with every EVAdapter and cancelled here when a menu selection
     * arrives.
     */
    private BottomSheetDialog bottomSheetDialog;
    private EVViewModel evViewModel;
    private CommonViewModel commonViewModel;
    private UserViewModel userViewModel;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        evViewModel = new ViewModelProvider(this).get(EVViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        binding = ActivityEvListActivityBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.hasFixedSize();

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        binding.imageButtonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // No "ev" extra is attached, so the form falls back to a blank EV and opens in add
                // mode.
                startActivity(new Intent(getBaseContext(), EVFormActivity.class));
            }
        });

        binding.layout_2.buttonErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Retry reruns the same load that onCreate starts.
                evViewModel.evList(EVListActivity.this, commonViewModel);
            }
        });

        // The list stays hidden until the list observer receives a non-empty list.
        binding.recyclerView.setVisibility(View.GONE);

        // Progress is seeded with false so that the list observer's getProgress().getValue() has a
        // value to unbox before any load reports.
        evViewModel.setProgress(false);
        evViewModel.getProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean progress) {
                try {
                    if (progress) {
                        binding.layout_2.progress.setVisibility(View.VISIBLE);
                    } else {
                        binding.layout_2.progress.setVisibility(View.GONE);
                    }
                    // Every progress change hides both the list and the error panel. Only the list
                    // observer shows the list again, and it acts only while progress is false.
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.layout_2.constraintLayoutError.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });

        evViewModel.getEVList().observe(this, new Observer<ArrayList<EV>>() {
            @Override
            public void onChanged(ArrayList<EV> eVs) {
                try {
                    // A list that arrives while progress is true is ignored, so the spinner stays
                    // up.
                    if (!evViewModel.getProgress().getValue()) {
                        if (eVs != null) {
                            if (eVs.size() > 0) {
                                binding.recyclerView.setAdapter(new EVAdapter(EVListActivity.this, eVs, bottomSheetDialog, evViewModel, commonViewModel, userViewModel));
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.layout_2.constraintLayoutError.setVisibility(View.GONE);
                            } else {
                                // An empty list while the device is online becomes an
                                // ErrorIdentifier built with true, which goes to the error
                                // observer below. When offline, nothing is set here.
                                if (Connectivity.isOnline(EVListActivity.this))
                                    evViewModel.setErrorIdentifier(new ErrorIdentifier(true));
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        evViewModel.getErrorIdentifier().observe(this, new Observer<ErrorIdentifier>() {
            @Override
            public void onChanged(ErrorIdentifier errorIdentifier) {
                try {
                    // If any of the four failure flags is set, Utils.errorHandler receives all the
                    // list and error views. A default ErrorIdentifier then replaces the handled
                    // one, so the same error is not handled again when it is delivered a second
                    // time.
                    if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout() || errorIdentifier.isRecordNotFound()) {
                        Utils.errorHandler(EVListActivity.this, errorIdentifier, binding.recyclerView, binding.layout_2.progress, binding.layout_2.constraintLayoutError, binding.layout_2.imageViewError, binding.layout_2.textViewError, binding.layout_2.buttonErrorRetry);
                        evViewModel.setErrorIdentifier(new ErrorIdentifier());
                    }
                } catch (Exception e) {
                }
            }
        });

        commonViewModel.getMenuSelected().observe(this, new Observer<Menu>() {
            @Override
            public void onChanged(Menu menu) {
                if (menu != null) {
                    try {
                        if (bottomSheetDialog != null)
                            bottomSheetDialog.cancel();

                        // Only menus whose class object is this activity are handled. The selected
                        // position indexes the current EV list, and a new EV is built from that
                        // entry. Titles are compared with the localized edit and delete strings.
                        // Edit sends the EV as JSON under "ev", which is the key the form parses.
                        if (menu.getClassObject().getName().equalsIgnoreCase(EVListActivity.class.getName())) {
                            EV ev = new EV(evViewModel.getEVList().getValue().get(menu.getSelectedItemPosition()));
                            if (menu.getTitle().equalsIgnoreCase(getString(R.string.edit))) {
                                startActivity(new Intent(getBaseContext(), EVFormActivity.class).putExtra("ev", new Gson().toJson(ev)));
                            } else if (menu.getTitle().equalsIgnoreCase(getString(R.string.delete))) {
                                alertDelete(EVListActivity.this, menu, ev);
                            }
                        }
                        // An empty Menu replaces the handled one, so a repeated delivery does not
                        // open the form or the dialog again.
                        commonViewModel.setMenuSelected(new Menu());
                    } catch (Exception e) {
                    }
                }
            }
        });

        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    if (className.equalsIgnoreCase(EVListActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        });

        // The first load runs only after all observers are registered, so none of its updates are
        // missed.
        evViewModel.evList(EVListActivity.this, commonViewModel);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so the list closes whenever User.session() returns false.
        if (!User.session())
            finish();
    }

    /**
     * Shows a yes/no dialog asking whether to remove the EV. The positive button cancels the
     * dialog, then calls deleteEV with the menu's row position, the EV's vehicle id and the three
     * view models. Any exception while building the dialog is swallowed, and no dialog appears.
     */
    private void alertDelete(Context context, final Menu menu, final EV ev) {
        try {
            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            final LayoutAlertYesNoBinding layoutAlertYesNoBinding = Alert.layoutBinding(dialog, context.getString(R.string.do_you_want_to_remove_ev), context.getString(R.string.remove), context.getString(R.string.cancel));
            layoutAlertYesNoBinding.imageView.setImageResource(R.drawable.img_warning);
            layoutAlertYesNoBinding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.avoidDoubleClick(v);
                    dialog.cancel();
                    evViewModel.deleteEV(EVListActivity.this, menu.getSelectedItemPosition(), ev.getVehicleId(), commonViewModel, userViewModel, evViewModel);
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }
}
