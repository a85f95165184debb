/*
 * Shows a list of ColorBgItem entries as colour swatches in item_colorbg rows, painting each
 * swatch with the drawable resource the item names. Row clicks are forwarded to an
 * OnItemClickListener with the row's view and position. The selected state of each row follows
 * selectedPosition, which starts at -1 so that no row is marked.
 */
package com.peldevik.photoproduction.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.bean.ColorBgItem;

import java.util.List;

public class ColorBgAdapter extends RecyclerView.Adapter<ColorBgAdapter.ViewHolder> {

    private  List<ColorBgItem> items;
    /**
     * Used only to resolve each item's background drawable while binding.
     */
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * -1 matches no position, so every row binds as unselected.
     */
    private int selectedPosition=-1;


    public ColorBgAdapter(List<ColorBgItem> items, Context context) {
        this.items = items;
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_colorbg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ColorBgItem item=items.get(position);
        // getBgRes must return a valid drawable resource id. Otherwise getDrawable throws
        // Resources.NotFoundException while the row binds.
        holder.colorView.setBackground(context.getResources().getDrawable(item.getBgRes()));

        // Both branches are needed because recycled rows carry the selected state from an earlier
        // bind.
        if (position == selectedPosition) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position passed on is the one captured at bind time.
                    onItemClickListener.onItemClick(holder.itemView, position);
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
        View colorView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.tv_color_bg);
        }
    }
}
