/*
 * Shows language entries as tappable cards and passes a tap to the listener given at construction.
 * onCreateViewHolder inflates a card, the view holder sets its click handler once, and each bind
 * only fills in the label. A tap plays a short shrink-and-return pulse on the card and reports the
 * position only after that animation ends. The adapter reads the caller's own list, not a copy, so
 * a change to that list shows only after the adapter is notified.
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

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    LanguageClickListener listener;
    Context context;
    ArrayList<LanguageItem> items = new ArrayList<>();

    public LanguageAdapter(Context context, ArrayList<LanguageItem> items, LanguageClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    public interface LanguageClickListener {
        void onLanguageClick(int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder viewHolder, int position) {
        // Each status needs an underscore. The label is the status upper-cased and cut before its
        // first underscore, so "abc_def" shows "ABC". With no underscore, indexOf gives -1 and
        // substring throws.
        viewHolder.categoryText.setText(items.get(position).getStatus().toUpperCase().substring(0,
                items.get(position).getStatus().indexOf("_")));
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shayari_language, parent, false);
        return new LanguageViewHolder(view);
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView categoryText;


        public LanguageViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.cardview);
            this.categoryText = view.findViewById(R.id.categoriestext);

            this.cardView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Scale heads toward 0.9 over 200 ms, but the pulse interpolator brings the
                    // fraction back to 0, so the card ends at its starting size. withLayer draws
                    // it on a hardware layer while the animation runs.
                    ViewCompat.animate(view).setDuration(200).scaleX(0.9f).scaleY(0.9f).setInterpolator(new PulseInterpolator()).setListener(new ViewPropertyAnimatorListener() {
                        public void onAnimationStart(View view) {
                        }

                        // Only onAnimationEnd forwards the tap, using the position read when it runs.
                        public void onAnimationEnd(View view) {
                            // If the item is removed before the animation ends, getAdapterPosition
                            // returns RecyclerView.NO_POSITION (-1), and that is what the listener
                            // receives.
                            LanguageAdapter.this.listener.onLanguageClick(LanguageViewHolder.this.getAdapterPosition());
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
            return (float) Math.sin(input * Math.PI);
        }
    }

}
