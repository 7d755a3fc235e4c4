/*
 * Shows past notifications in a RecyclerView, using the card_view_item layout for every row. Each
 * bind loads the entry's image URL with Glide, center-cropped over a placeholder with disk
 * caching, sets the title and blanks the timing field. The list is held by reference, so later
 * changes by the caller appear once the adapter is notified.
 */
package com.wellalix.dailysciencenews.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.model.NotifyHistoryModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NotifyHistoryAdapter extends RecyclerView.Adapter<NotifyHistoryAdapter.ViewHolder> {
    private List<NotifyHistoryModel> historyModelList;
    private Context mContext;

    public NotifyHistoryAdapter(List<NotifyHistoryModel> historyModelList, Context context) {
        this.historyModelList = historyModelList;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return historyModelList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

        // mContext is the context given to the constructor, not the parent's context.
        Glide.with(mContext)
                .load(historyModelList.get(i).getImgUrl())
                .apply(new RequestOptions().placeholder(R.drawable.news_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop())
                .into(holder.thumbnail);
        holder.title.setText(historyModelList.get(i).getTitle());
        // History rows show no time, so the field is cleared on every bind.
        holder.timing.setText("");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_item, parent, false);
        return new ViewHolder(itemLayout);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; it looks up the
     * three card views once, at creation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView title, timing;

        public ViewHolder(@NonNull View itemLayoutView) {
            super(itemLayoutView);
            title=  itemLayoutView.findViewById(R.id.title);
            timing=itemLayoutView.findViewById(R.id.timing);
            thumbnail= itemLayoutView.findViewById(R.id.thumbnail);
        }
    }
}
