/*
 * Binds a list of chat strings to RecyclerView rows, inflating item_chat for each holder and
 * styling each bubble by the parity of its position. The adapter keeps the caller's list by
 * reference, so lines the caller adds and clear() act on the same list that getItemCount and
 * binding read.
 */
package app.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.myprincessdollchatgame.R;

import java.util.ArrayList;

/** Chat bubbles: script lines at even positions (left), the user's replies at odd ones (right). */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Holder> {
    private final ArrayList<String> messages;
    private final Context context;

    public ChatAdapter(ArrayList<String> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View item) {
            super(item);
            text = item.findViewById(R.id.textViewMessage);
        }
    }

    /** Empties the list shown. */
    public void clear() {
        messages.clear();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the layout's params are built for it.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Parity decides the speaker. Position 0 is a script line, 1 a reply and 2 the next script
        // line; for example, position 5 gives 5 % 2 == 1, a reply.
        boolean reply = position % 2 == 1;
        holder.text.setText(messages.get(position));
        // Colors and gravity are set on every bind because a recycled holder that last showed a
        // reply may now show a script line. The gravity cast below needs the text view's parent in
        // item_chat to be a FrameLayout.
        holder.text.setBackgroundColor(reply ? 0xFF1E88E5 : 0xFFEEEEEE);
        holder.text.setTextColor(reply ? 0xFFFFFFFF : 0xFF212121);
        ((FrameLayout.LayoutParams) holder.text.getLayoutParams()).gravity = reply ? Gravity.END : Gravity.START;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
