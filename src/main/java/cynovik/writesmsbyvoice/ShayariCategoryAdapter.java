/*
 * Shows categories as cards, each with a name, a count and a fixed "Status" label, and reports a
 * tap by adapter position. onCreateViewHolder inflates the card; the holder then looks up its
 * views and sets the click handler once, and binds only fill in text. A tap first runs a 200 ms
 * pulse on the card and reaches the listener when that pulse ends. The list passed to the
 * constructor is the one the adapter reads from, so any change to it needs a notify call to
 * appear.
 */
package cynovik.writesmsbyvoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ShayariCategoryAdapter extends RecyclerView.Adapter<ShayariCategoryAdapter.CategoryViewHolder> {
    CategoryClickListener listener;
    Context context;
    ArrayList<ShayariCategory> items = new ArrayList<>();

    public ShayariCategoryAdapter(Context context, ArrayList<ShayariCategory> items, CategoryClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    public interface CategoryClickListener {
        void onCategoryClick(int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder viewHolder, int position) {
        viewHolder.titleView.setText(items.get(position).getName());
        // The count goes through String.valueOf because TextView.setText(int) would treat the
        // number as a string resource id. A count of 12 shows "12".
        viewHolder.countView.setText(String.valueOf(items.get(position).getCount()));
        // Every card gets the same literal text, whatever the item holds.
        viewHolder.statusView.setText("Status");
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shayari_category, parent, false);
        return new CategoryViewHolder(view);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView titleView;
        TextView countView;
        LinearLayout colorLayout;
        TextView statusView;


        public CategoryViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.cardview);
            this.colorLayout = view.findViewById(R.id.llcolor);
            this.titleView = view.findViewById(R.id.text);
            this.countView = view.findViewById(R.id.count);
            this.statusView = view.findViewById(R.id.txtStatus);

            this.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Scale moves toward 0.9, and the interpolator's return to 0 brings the card
                    // back to its starting size by the end of the 200 ms.
                    ViewCompat.animate(view).setDuration(200).scaleX(0.9f).scaleY(0.9f).setInterpolator(new PulseInterpolator()).setListener(new ViewPropertyAnimatorListener() {
                        public void onAnimationStart(View view) {
                        }

                        // Of the three callbacks only onAnimationEnd reports the tap. The position
                        // is read when it runs, not at the moment of the tap.
                        public void onAnimationEnd(View view) {
                            // A card whose item has been removed before the animation ends reports
                            // RecyclerView.NO_POSITION, which is -1.
                            ShayariCategoryAdapter.this.listener.onCategoryClick(CategoryViewHolder.this.getAdapterPosition());
                        }

                        public void onAnimationCancel(View view) {
                        }
                    }).withLayer().start();
                }
            });
        }
    }


    // Rises from 0 to 1 at the midpoint and falls back to 0
    private class PulseInterpolator implements Interpolator {
        private final float startValue;

        private PulseInterpolator() {
            this.startValue = 0.5f;
        }

        @Override
        public float getInterpolation(float input) {
            // sin(input·π) peaks at 1 when input is 0.5, which is the moment of the smallest
            // scale, 0.9. It is about 0.707 at 0.25 and 0.75.
            return (float) Math.sin(input * Math.PI);
        }
    }

}
