/*
 * Binds a list of Menu items into one of several row layouts chosen by layoutId, and sends each
 * tap to an action that depends on that layout and the item's title. Layouts item_4 and item_5
 * have no icon view, and only item_2 has a description view, so the holder and the bind step look
 * up and fill only the views that layout has. Taps on item_3 and item_4 rows pass the chosen Menu
 * to commonViewModel. Taps on item_5 rows open info pages, web pages or the item's class. Other
 * layouts handle FAQ, sharing, live support and logout by title before falling back to the item's
 * class.
 */
package com.callanor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.InfoActivity;
import com.callanor.R;
import com.callanor.databinding.LayoutAlertYesNoBinding;
import com.callanor.model.Menu;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.FreshChat;
import com.callanor.utils.ShowcaseView;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    private ArrayList<Menu> list = new ArrayList<>();
    private Context context;
    /**
     * Compared against the layout_menu_item resources below; any layout other than item_3, item_4
     * and item_5 gets the default tap handling with FAQ, share, support and logout.
     */
    private int layoutId;
    /**
     * Needed only for item_3 and item_4 rows and for logout; the three-argument constructor leaves
     * it null.
     */
    private CommonViewModel commonViewModel;
    /**
     * Used only by the logout confirmation, so only an adapter built with the five-argument
     * constructor can handle a logout row.
     */
    private UserViewModel userViewModel;


    public MenuAdapter(Context context, ArrayList<Menu> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public MenuAdapter(Context context, ArrayList<Menu> list, int layoutId, CommonViewModel commonViewModel) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
        this.commonViewModel = commonViewModel;
    }

    public MenuAdapter(Context context, ArrayList<Menu> list, int layoutId, CommonViewModel commonViewModel, UserViewModel userViewModel) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
        this.commonViewModel = commonViewModel;
        this.userViewModel = userViewModel;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MenuViewHolder holder, final int position) {
        // Icon rows first take the item's image. A card-payment title then replaces it with the
        // same image tinted in the secondary color, and a Google Pay title replaces it with a
        // fixed drawable.
        if (layoutId != R.layout.layout_menu_item_4 && layoutId != R.layout.layout_menu_item_5) {
            holder.imageViewIcon.setImageResource(list.get(position).getImage());
            if (list.get(position).getTitle().equals(context.getString(R.string.credit_debit_card)))
                holder.imageViewIcon.setImageDrawable(Utils.getFilteredDrawable(context, list.get(position).getImage(), R.color.secondary));
            else if (list.get(position).getTitle().equals(context.getString(R.string.google_pay)))
                holder.imageViewIcon.setImageResource(R.drawable.ic_google_pay);
        }
        holder.textViewTitle.setText(list.get(position).getTitle());
        if (layoutId == R.layout.layout_menu_item_2)
            holder.textViewText.setText(list.get(position).getDescription());

        // The container's view id is overwritten with the row position. The holder keeps the
        // reference it found at construction, so later binds don't look it up by
        // R.id.constraintLayout.
        holder.constraintLayout.setId(position);
        holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                // Titles are compared against localized strings: the first two ignore case and the
                // rest must match exactly. A title that matches none falls through to launching
                // its class object.
                if (layoutId == R.layout.layout_menu_item_5) {
                    if (list.get(position).getTitle().equalsIgnoreCase(context.getString(R.string.whats_new)))
                        context.startActivity(new Intent(context, InfoActivity.class).putExtra("page", context.getString(R.string.whats_new)));
                    else if (list.get(position).getTitle().equalsIgnoreCase(context.getString(R.string.software_license)))
                        context.startActivity(new Intent(context, InfoActivity.class).putExtra("page", context.getString(R.string.software_license)));
                    else if (list.get(position).getTitle().equals(context.getString(R.string.tc)))
                        context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(AppConfig.CONFIG.getTermsOfUseUrl())));
                    else if (list.get(position).getTitle().equals(context.getString(R.string.privacy_policy)))
                        context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(AppConfig.CONFIG.getPrivacyUrl())));
                    else {
                        // Any exception while starting the activity, such as
                        // ActivityNotFoundException, is caught and ignored, so the tap then has no
                        // visible effect.
                        try {
                            context.startActivity(new Intent(context, list.get(position).getClassObject()));
                        } catch (Exception e) {
                        }
                    }
                } else if (layoutId == R.layout.layout_menu_item_4) {
                    // Requires a commonViewModel; these rows only publish the chosen Menu and
                    // start nothing here.
                    commonViewModel.setMenuSelected(list.get(position));
                } else if (layoutId == R.layout.layout_menu_item_3) {
                    commonViewModel.setMenuSelected(list.get(position));
                } else {
                    if (list.get(position).getTitle().equals(context.getString(R.string.faq)))
                        context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(AppConfig.CONFIG.getFaqUrl())));
                    else if (list.get(position).getTitle().equals(context.getString(R.string.share_app))) {
                        // Shares a Play Store link built from this app's package name through the
                        // system chooser.
                        new ShareCompat.IntentBuilder(context).setType("text/plain").setChooserTitle(context.getString(R.string.share_with)).setText("http://play.google.com/store/apps/details?id=" + context.getPackageName()).startChooser();
                    } else if (list.get(position).getTitle().equals(context.getString(R.string.live_support))) {
                        // The cast requires context to be an Activity, and the showcase call
                        // further down has the same requirement.
                        FreshChat.openChat((Activity) context);
                    } else if (list.get(position).getTitle().equals(context.getString(R.string.logout))) {
                        confirmLogout(context);
                    } else {
                        try {
                            context.startActivity(new Intent(context, list.get(position).getClassObject()));
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });

        // Runs on every bind of the matching item_1 row and targets its container with the
        // charging activity title and info text.
        if (layoutId == R.layout.layout_menu_item_1 && list.get(position).getTitle().equalsIgnoreCase(context.getString(R.string.charging_activity)))
            ShowcaseView.target((Activity) context, holder.constraintLayout, context.getString(R.string.charging_activity), context.getString(R.string.charging_activity_info), false);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewTitle, textViewText;
        private ImageView imageViewIcon;
        private ConstraintLayout constraintLayout;

        public MenuViewHolder(@NonNull final View itemView) {
            super(itemView);
            constraintLayout = itemView.findViewById(R.id.constraintLayout);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            if (layoutId == R.layout.layout_menu_item_2)
                textViewText = itemView.findViewById(R.id.textViewText);
            if (layoutId != R.layout.layout_menu_item_4 && layoutId != R.layout.layout_menu_item_5)
                imageViewIcon = itemView.findViewById(R.id.imageViewIcon);
        }
    }

    /**
     * Builds a yes/no dialog with a warning image. Only the positive button gets a listener here;
     * it closes the dialog before logging out with both view models. Any exception while building
     * or showing the dialog is swallowed, so then no dialog appears.
     */
    private void confirmLogout(final Context context) {
        try {
            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertYesNoBinding bindingAlertYesNo = Alert.layoutBinding(dialog, context.getString(R.string.do_you_want_to_logout), context.getString(R.string.logout), context.getString(R.string.cancel));
            bindingAlertYesNo.imageView.setImageResource(R.drawable.img_warning);
            bindingAlertYesNo.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.avoidDoubleClick(view);
                    dialog.cancel();

                    userViewModel.logout(context, commonViewModel);
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }
}
