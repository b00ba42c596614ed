/*
 * Binds a list of Language entries to rows with flag, name and check mark, and reports the chosen
 * language to a LanguageListener. The list and the listener are stored untyped and cast back on
 * every use, so binding relies on the types the constructor receives. Which entry is chosen lives
 * in each entry's isChoose flag; this adapter only reads it, and taps go to an ItemClickListener
 * built with the adapter, the entry and the position.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.utils.Language;
import imagine.ai.art.photo.image.generator.utils.LanguageListener;

import java.util.ArrayList;

/**
 * Language grid of LanguageFirstOpenActivity: flag, name and check mark per language. A tap goes
 * through ItemClickListener (action 1), which reports the code to the LanguageListener held in
 * data, marks the tapped entry of source as chosen and refreshes the grid.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<MultiTypeAdapter.LanguageHolder> {
    public final Activity context;
    /** The LanguageListener that receives the chosen code. */
    public final Object data;
    /** The ArrayList of Language entries shown. */
    public final Object source;

    public MultiTypeAdapter(Activity context, ArrayList<Language> languages, LanguageListener listener) {
        this.context = context;
        this.source = languages;
        this.data = listener;
    }

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageHolder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
        // source must be an ArrayList of Language; position comes from RecyclerView and stays
        // below getItemCount, the list's size.
        Language language = (Language) ((ArrayList) source).get(position);
        holder.flag.setImageResource(language.getFlag());
        holder.name.setText(language.getName());
        holder.itemView.setSelected(language.isChoose());
        // INVISIBLE rather than GONE keeps the check mark's space, so names line up whether or not
        // a row is chosen.
        holder.check.setVisibility(language.isChoose() ? View.VISIBLE : View.INVISIBLE);
        // The checked language is the choice until another is tapped (English at the start).
        if (language.isChoose()) {
            ((LanguageListener) data).onLanguageSelected(language.getCode(), true);
        }
        // A new listener is made on every bind, so it carries the entry and position the recycled
        // holder shows now; the chosen row also reports its code again each time it is bound.
        holder.itemView.setOnClickListener(new ItemClickListener(this, language, position));
    }

    @Override
    public int getItemCount() {
        return ((ArrayList) source).size();
    }

    public static final class LanguageHolder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView name;
        public final View check;

        public LanguageHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.language_flag);
            name = itemView.findViewById(R.id.language_name);
            check = itemView.findViewById(R.id.language_check);
        }
    }
}
