/*
 * Holds an image view and a text view found in a row layout when the holder is created, so binding
 * can fill them without looking them up again.
 */
package app.listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltera.findjobs.R;

public final class ImageTextViewHolder extends RecyclerView.ViewHolder {

    public final ImageView image;
    public final TextView text;

    public ImageTextViewHolder(View view) {
        super(view);
        this.image = view.findViewById(R.id.image);
        this.text = view.findViewById(R.id.text);
        LinearLayout rootLayout = view.findViewById(R.id.rootLayout);
    }
}
