/*
 * Binds a list of EV records to rows that show make, model, year, vehicle type and connector type,
 * each with a "more" button. Tapping that button builds a three-entry menu (edit, delete, cancel)
 * tagged with the row's position. The menu is shown inside the single BottomSheetDialog passed to
 * the constructor, with its rows drawn by MenuAdapter and the shared CommonViewModel. The adapter
 * keeps the caller's list reference, so it reads whatever that list holds at bind time.
 */
package com.callanor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.databinding.LayoutBottomSheetMenuBinding;
import com.callanor.databinding.LayoutItemEvBinding;
import com.callanor.model.EV;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.EVViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * Every row's menu reuses the one dialog instance held here, so only one menu is on screen at a
 * time.
 */
public class EVAdapter extends RecyclerView.Adapter<EVAdapter.EvViewHolder> {
    private Context context;
    private ArrayList<EV> evList = new ArrayList<>();
    private BottomSheetDialog bottomSheetDialog;
    private EVViewModel evViewModel;
    private CommonViewModel commonViewModel;

    private Activity activity;

    private UserViewModel userViewModel;

    public EVAdapter(Context context, ArrayList<EV> evList, BottomSheetDialog bottomSheetDialog,
                              EVViewModel evViewModel, CommonViewModel commonViewModel, UserViewModel userViewModel) {
        this.context = context;
        this.evList = evList;
        this.bottomSheetDialog = bottomSheetDialog;
        this.evViewModel = evViewModel;
        this.commonViewModel = commonViewModel;
        this.userViewModel = userViewModel;
    }


    /**
     * Inflates with the parent for layout parameters but does not attach, since RecyclerView
     * attaches the row itself.
     */
    public EVAdapter.EvViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new EVAdapter.EvViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_ev, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final EvViewHolder holder, final int position) {
        // Display values are read from a new EV built from the list entry, not from the list entry
        // directly.
        final EV ev = new EV(evList.get(position));

        // Title reads as make, a space, model, a comma and the year, e.g. make "A", model "B",
        // year 2020 gives "A B, 2020".
        holder.layoutBinding.textViewTitle.setText(ev.getMake() + " " + ev.getModel() + ", " + ev.getYear());
        // The raw connector type goes through Utils.connectorType with the context before display,
        // so the row shows that method's result rather than the stored value.
        holder.layoutBinding.textViewText.setText(ev.getVehicleType() + ", " + Utils.connectorType(context, ev.getConnectorType()));

        holder.layoutBinding.imageButtonMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);

                // The position passed on is the one captured when this row was bound, and it is
                // what each menu entry carries.
                menu(context, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return evList.size();
    }


    /**
     * EV View Holder Class
     */
    public class EvViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemEvBinding layoutBinding;

        public EvViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutBinding = LayoutItemEvBinding.bind(itemView);
        }
    }


    //Menu Start

    private void menu(final Context context, final int position) {
        // The root is inflated without a parent because it becomes the dialog's content, not part
        // of a list row.
        final LayoutBottomSheetMenuBinding binding = LayoutBottomSheetMenuBinding.inflate(LayoutInflater.from(context), null, false);

        final ArrayList<com.callanor.model.Menu> menuList = new ArrayList<>();

        // Each entry carries its label, the calling context's class and the row position, and the
        // order of these calls fixes the on-screen order.
        menuList.add(new com.callanor.model.Menu(context.getString(R.string.edit), context.getClass(), position));
        menuList.add(new com.callanor.model.Menu(context.getString(R.string.delete), context.getClass(), position));
        menuList.add(new com.callanor.model.Menu(context.getString(R.string.cancel), context.getClass(), position));

        // A grid with a span count of 1 lays the entries out as a single column.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        binding.recyclerView.setAdapter(new MenuAdapter(context, menuList, R.layout.layout_menu_item_4, commonViewModel));
        binding.recyclerView.hasFixedSize();

        // Setting the content replaces whatever the shared dialog showed for a previous row before
        // it is shown again.
        bottomSheetDialog.setContentView(binding.getRoot());
        bottomSheetDialog.show();
    }
    //Menu End
}
