/*
 * Shows one grid cell per entry of two parallel arrays. Each cell gets the title at its position
 * and the image resource, which Glide loads into it. A tap starts Food with the cell's current
 * adapter position as the int extra "OPTION". The cell count comes from titles alone, so images
 * must have at least as many entries or binding throws ArrayIndexOutOfBoundsException.
 */
package com.oblanex.myfirstwords.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.oblanex.myfirstwords.R;
import com.oblanex.myfirstwords.activities.Food;

/**
 * The menu grid: one cell a category, with its picture and title. A tap on cell i opens Food
 * with "OPTION" = i.
 */
public class GridAdaptor extends RecyclerView.Adapter<GridAdaptor.ViewHolder> {

    private final String[] titles;
    private final int[] images;
    private final Context context;

    public GridAdaptor(String[] titles, int[] images, Context context) {
        this.titles = titles;
        this.images = images;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the cell's layout params apply, but attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.title.setText(titles[position]);
        // Glide loads the picture off the main thread, tied to the context's lifecycle, so the
        // cell can show no picture for a moment after binding.
        Glide.with(context).load(images[position]).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Food.class);
                // The position is read at tap time, not captured at bind, so it stays right if
                // cells move after binding.
                intent.putExtra("OPTION", holder.getAdapterPosition());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    /**
     * The two views are looked up once per inflated cell and reused on every rebind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView image;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivMenu);
            title = itemView.findViewById(R.id.tvMenu);
        }
    }
}
