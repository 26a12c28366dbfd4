/*
 * Binds a list of EmojiResult to RecyclerView rows inflated from item_emoji, showing each title
 * and emoticon. A tap on a row copies that row's emoticon to the system clipboard as plain text
 * and confirms with a long toast. The adapter keeps the caller's list itself rather than a copy,
 * so later changes to that list appear only once the RecyclerView is notified.
 */
package cynovik.writesmsbyvoice.TextRepeat;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import cynovik.writesmsbyvoice.R;
import emoji.EmojiResult;

/**
 * One row per emoticon with its title; a tap copies the emoticon to the clipboard.
 */
public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {
    /**
     * Held by reference: its size is the row count, and adapter positions index it directly.
     */
    ArrayList<EmojiResult> items;
    /**
     * Supplies the clipboard service and the toast context for the click handler set in
     * onBindViewHolder.
     */
    Activity activity;

    public EmojiAdapter(ArrayList<EmojiResult> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row gets matching layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji, parent, false);
        return new EmojiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EmojiViewHolder viewHolder, int position) {
        // Declared final so the listener below can capture it; each bind of a recycled holder
        // replaces the old listener, so a tap always copies the emoticon the row currently shows.
        final EmojiResult item = items.get(position);
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.emoticonView.setText(item.getEmoticon());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", item.getEmoticon()));
                Toast.makeText(activity, "Copy your text", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Looks up the two TextViews once per inflated row, so binding does not search the view tree
     * again.
     */
    public class EmojiViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView emoticonView;

        public EmojiViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            emoticonView = view.findViewById(R.id.emoticon);
        }
    }
}
