/*
 * Lists text items as cards. When a card is tapped, it plays a short pulse and then reports the
 * card's adapter position and that item's count to the listener. Each view holder sets its click
 * handler once when it is created, and each bind only replaces the card's text. The adapter reads
 * the list passed in directly, so edits to that list need a notify call before they show.
 */
package cynovik.writesmsbyvoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ShayariAdapter extends RecyclerView.Adapter<ShayariAdapter.ShayariViewHolder> {
    ShayariClickListener listener;
    Context context;
    ArrayList<ShayariItem> items = new ArrayList<>();

    public ShayariAdapter(Context context, ArrayList<ShayariItem> items, ShayariClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public interface ShayariClickListener {
        void onShayariClick(int position, int id);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ShayariViewHolder viewHolder, int position) {

        // Binding touches only the text. The click handler was set in the holder's constructor and
        // looks up the position itself, so a recycled card reports the item it now shows.
        viewHolder.textView.setText(items.get(position).getText());

    }

    @Override
    public ShayariViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shayari, parent, false);
        return new ShayariViewHolder(view);
    }

    public class ShayariViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView textView;


        public ShayariViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.cardview);
            this.textView = view.findViewById(R.id.text);

            this.cardView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The card shrinks toward 0.9 over 200 ms. Because the interpolator falls back
                    // to 0 at the end, the card finishes at its original scale, with a hardware
                    // layer used during the animation.
                    ViewCompat.animate(view).setDuration(200).scaleX(0.9f).scaleY(0.9f).setInterpolator(new PulseInterpolator()).setListener(new ViewPropertyAnimatorListener() {
                        public void onAnimationStart(View view) {
                        }

                        public void onAnimationEnd(View view) {
                            // Only onAnimationEnd reports the tap. Both arguments use the position
                            // read when it runs. The second argument is filled from the item's count, not from
                            // its id field.
                            listener.onShayariClick(getAdapterPosition(), items.get(getAdapterPosition()).getCount());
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
            // The fraction follows sin(input·π): 0 at the start, about 0.707 at input 0.25, a peak
            // of 1 at 0.5, and 0 again at input 1.
            return (float) Math.sin(input * Math.PI);
        }
    }

}
