/*
 * Shows the user's first EV in a card, with its image and two text lines, or shows a no-record
 * layout when the user has no EVs. The main button opens the EV list when EVs exist and the EV
 * form when there are none, and its label is chosen to match. Rendering is driven by the
 * activity-scoped UserViewModel's user-data-changes value: onResume sets it to true, and the
 * observer redraws through setUI. setUI is also called once directly while the view is being
 * created.
 */
package com.callanor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.callanor.EVFormActivity;
import com.callanor.EVListActivity;
import com.callanor.R;
import com.callanor.databinding.FragmentEvBinding;
import com.callanor.model.EV;
import com.callanor.model.User;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.UserViewModel;

public class EVFragment extends Fragment {

    private UserViewModel userViewModel;
    private FragmentEvBinding fragmentBinding;



    public static EVFragment newInstance() {
        return new EVFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Scoped to the hosting activity rather than this fragment, so the change flag is shared
        // with anything else in that activity that uses UserViewModel.
        userViewModel = new ViewModelProvider(getActivity()).get(UserViewModel.class);

        // Inflate the layout for this fragment
        fragmentBinding = FragmentEvBinding.inflate(inflater, container, false);



        // Bound to the view's lifecycle, so it is removed when the view is destroyed;
        // setUI's failures are swallowed here.
        userViewModel.getUserDataChanges().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isChange) {
                try{
                    // getActivity is passed as the Glide context, and any exception from setUI is
                    // absorbed both here and inside setUI.
                    setUI(getActivity());
                }catch (Exception e){}
            }
        });




        fragmentBinding.buttonEV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the empty or non-empty state of User's EV list matters here; the same test
                // in setUI picks the label, so label and destination stay in step.
                com.callanor.utils.Utils.avoidDoubleClick(v);

                if (User.getEvList().size() > 0) {
                    startActivity(new Intent(getActivity(), EVListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), EVFormActivity.class));
                }
            }
        });



        // Fills the UI from the current list right away, before the observer delivers its first
        // value.
        setUI(getActivity());




        return fragmentBinding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Setting the flag on every resume makes the observer call setUI, so the card is rebuilt
        // from User's current EV list each time the fragment returns to the foreground.
        userViewModel.setUserDataChanges(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding belongs to the view, so it is released with it; setUI's catch absorbs any
        // access made after this point.
        fragmentBinding = null;
    }

    /**
     * Reads User's EV list on every call and shows only the element at index 0. It needs a live
     * binding, so it is only meaningful between onCreateView and onDestroyView. An exception
     * leaves whatever was already set in place.
     */
    private void setUI(Context context) {
        try {
            if (User.getEvList().size() > 0) {

                EV ev = User.getEvList().get(0);

                // img_ev is shown while the image loads and is also kept when the load fails, so
                // the card never shows an empty image.
                Glide.with(context)
                        .load(ev.getImage())
                        .fitCenter()
                        .placeholder(R.drawable.img_ev)
                        .error(R.drawable.img_ev)
                        .into(fragmentBinding.imageViewCar);

                // Both lines go through fromHtml, so HTML markup in the EV's text is rendered
                // instead of shown literally.
                fragmentBinding.textViewTitle.setText(com.callanor.utils.Utils.fromHtml(ev.getLine1()));
                fragmentBinding.textViewText.setText(com.callanor.utils.Utils.fromHtml(ev.getLine2(context)));


                fragmentBinding.buttonEV.setText(getString(R.string.view_all));
                fragmentBinding.cardView.setVisibility(View.VISIBLE);
                fragmentBinding.constraintLayoutNoRecord.setVisibility(View.GONE);

            } else {

                fragmentBinding.buttonEV.setText(getString(R.string.add_ev));



                fragmentBinding.cardView.setVisibility(View.GONE);
                fragmentBinding.constraintLayoutNoRecord.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){}
    }


}
