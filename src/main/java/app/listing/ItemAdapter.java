/*
 * Binds one flat list to rows whose layout and holder are chosen by kind alone, so the element
 * type must match: CategoryItem for 0, City for 1, UserItem for any other kind. Category and city
 * rows start SearchActivity with the picked filter as string extras. Applicant rows fill in
 * contact details, load a photo and offer the résumé link when one is on file.
 */
package app.listing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltera.findjobs.R;
import com.eltera.findjobs.SearchActivity;

import images.ImageLoader;
import model.CategoryItem;
import model.City;
import model.UserItem;

import java.util.ArrayList;

/**
 * Adapter for the simple lists: kind 0 the category grid, kind 1 the city list, kind 2 the users
 * who applied to a job. A category or city opens its jobs in SearchActivity.
 */
public final class ItemAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList items;
    /**
     * Fixed for the adapter's life; it picks both the layout in onCreateViewHolder and the cast in
     * onBindViewHolder, so the two always agree.
     */
    public final int kind;

    public ItemAdapter(Context context, ArrayList items, int kind) {
        this.context = context;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        // A null list shows as an empty list.
        return items != null ? items.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is not used; kind alone picks the layout, and kinds 0 and 1 share
        // ImageTextViewHolder with different layouts.
        switch (kind) {
            case 0:
                return new ImageTextViewHolder(inflater.inflate(R.layout.row_category, parent, false));
            case 1:
                return new ImageTextViewHolder(inflater.inflate(R.layout.row_city, parent, false));
            default:
                return new UserViewHolder(inflater.inflate(R.layout.row_user, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case casts the item at position to the type its kind expects; a list of another
        // type throws ClassCastException here.
        switch (kind) {
            case 0: {
                CategoryItem category = (CategoryItem) items.get(position);
                ImageTextViewHolder viewHolder = (ImageTextViewHolder) holder;
                viewHolder.text.setText(category.name);
                // A null or empty image URL skips the load and leaves the ImageView as it is.
                if (category.image != null && !category.image.isEmpty()) {
                    ImageLoader.with(context).load(category.image).into(viewHolder.image);
                }
                viewHolder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, SearchActivity.class);
                    // Ids are passed as strings, e.g. category id 7 goes as "7", and the name goes
                    // along with them.
                    intent.putExtra("cate_id", String.valueOf(category.id));
                    intent.putExtra("cate_name", category.name);
                    context.startActivity(intent);
                });
                return;
            }
            case 1: {
                City city = (City) items.get(position);
                ImageTextViewHolder viewHolder = (ImageTextViewHolder) holder;
                viewHolder.text.setText(city.cityName);
                viewHolder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, SearchActivity.class);
                    intent.putExtra("city_id", String.valueOf(city.cityId));
                    intent.putExtra("city_name", city.cityName);
                    // SearchActivity titles the list by city only when the query is "null".
                    intent.putExtra("search_query", "null");
                    context.startActivity(intent);
                });
                return;
            }
            default: {
                UserItem user = (UserItem) items.get(position);
                UserViewHolder viewHolder = (UserViewHolder) holder;
                viewHolder.nameText.setText(user.name);
                viewHolder.emailText.setText(user.email);
                viewHolder.phoneText.setText(user.phone);
                viewHolder.countryText.setText(user.countryName);
                if (user.image != null && !user.image.isEmpty()) {
                    ImageLoader.with(context).load(user.image).into(viewHolder.image);
                }
                // The button shows only when hasResume is exactly "1" and a résumé URL is present;
                // otherwise it is hidden, which also hides it on a reused row.
                if ("1".equals(user.hasResume) && user.resume != null && !user.resume.isEmpty()) {
                    viewHolder.resumeButton.setVisibility(View.VISIBLE);
                    // The résumé URL opens with ACTION_VIEW, so whichever app handles that URL
                    // shows it.
                    viewHolder.resumeButton.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(user.resume))));
                } else {
                    viewHolder.resumeButton.setVisibility(View.GONE);
                }
                return;
            }
        }
    }

    /**
     * Holder for one applicant row.
     */
    public static final class UserViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;
        public final TextView nameText;
        public final TextView emailText;
        public final TextView phoneText;
        public final TextView countryText;
        public final Button resumeButton;

        /**
         * Looks up the row's views once, so each bind only sets values.
         */
        public UserViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.user_image);
            this.nameText = view.findViewById(R.id.text_user_name);
            this.emailText = view.findViewById(R.id.text_user_email);
            this.phoneText = view.findViewById(R.id.text_user_phone);
            this.countryText = view.findViewById(R.id.text_user_country);
            this.resumeButton = view.findViewById(R.id.btn_view_resume);
        }
    }
}
