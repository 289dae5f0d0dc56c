// Stand-in for the auto image slider library's SliderViewAdapter (com.smarteist.autoimageslider),
// which no reachable registry serves: an adapter that creates and binds one page per position and
// tells the SliderView showing it when its data changes.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
    private SliderView observer;

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public void notifyDataSetChanged() {
        if (observer != null) observer.dataSetChanged();
    }

    void setObserver(SliderView view) {
        observer = view;
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
