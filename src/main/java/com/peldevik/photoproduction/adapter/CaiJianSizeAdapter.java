/*
 * Binds a list of PhotoSizeInfo items to item_photosize rows. Each row shows the item's name and
 * its pixel dimensions, and at most one row is marked as selected. The caller sets the selected
 * index through setSelectedPosition. Row clicks are only passed on to an OnItemClickListener, so
 * the caller decides what the selection becomes and must refresh the rows for it to redraw.
 */
package com.peldevik.photoproduction.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.bean.PhotoSizeInfo;

import java.util.List;

public class CaiJianSizeAdapter extends RecyclerView.Adapter<CaiJianSizeAdapter.ViewHolder> {

    private  List<PhotoSizeInfo> items;
    private OnItemClickListener onItemClickListener;
    /**
     * -1 matches no adapter position, so no row is marked until the caller sets an index.
     */
    private int selectedPosition=-1;


    /**
     * Only stores the index. Rows reflect it the next time they are bound, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }


    public CaiJianSizeAdapter(List<PhotoSizeInfo> items, Context context) {
        // The list is held by reference, so getItemCount and binding read its current contents.
        // The context argument is not stored.
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photosize, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.nameText.setText(items.get(position).getName());
        // Example: an item with x 295 and y 413 shows "295x413px".
        holder.sizeText.setText(items.get(position).getX_px() + "x" + items.get(position).getY_px() + "px");

        // Both branches are needed because a recycled row keeps the selected state from its
        // previous bind.
        if (position == selectedPosition) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured when this row was last bound.
                    onItemClickListener.onItemClick( holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView sizeText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            sizeText = itemView.findViewById(R.id.value);
        }
    }
}
