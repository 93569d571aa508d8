/*
 * Shows onboarding pages in a RecyclerView by placing each Onboarding item's prebuilt View into
 * the holder's container layout instead of inflating page content per row. Each holder only keeps
 * the container binding, and the page view is moved into it on every bind.
 */
package com.callanor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.databinding.LayoutItemOnboardingBinding;
import com.callanor.model.Onboarding;

import java.util.ArrayList;

public class OnboardingPagerAdapter extends RecyclerView.Adapter<OnboardingPagerAdapter.OnboardingViewHolder> {
    private ArrayList<Onboarding> list = new ArrayList<>();
    private Context context;
    private LayoutInflater mLayoutInflater;


    public OnboardingPagerAdapter(Context context, ArrayList<Onboarding> list) {
        this.context = context;
        this.list = list;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public OnboardingViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.layout_item_onboarding, parent, false);
        return new OnboardingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OnboardingViewHolder holder, final int position) {
        // Any failure is swallowed. For example, a null view from the model fails at the parent
        // check after the container was already cleared, which leaves that page empty.
        try {
            // Each model view is added to the page container, after clearing the previous page
            // and detaching the view from any other container it is still attached to.
            View pageView = list.get(position).getView();
            holder.layoutBinding.linearLayout.removeAllViews();
            // A view can have only one parent, and addView throws if it still has one. A page view
            // still held by another, possibly recycled, container would otherwise fail here.
            if (pageView.getParent() instanceof ViewGroup) {
                ((ViewGroup) pageView.getParent()).removeView(pageView);
            }
            holder.layoutBinding.linearLayout.addView(pageView);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class OnboardingViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemOnboardingBinding layoutBinding;

        public OnboardingViewHolder(@NonNull final View itemView) {
            super(itemView);
            layoutBinding = LayoutItemOnboardingBinding.bind(itemView);
        }
    }
}
