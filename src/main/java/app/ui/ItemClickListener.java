/*
 * Row click handler shared by three adapters, with the action chosen by actionType. For 0, and for
 * any value other than 1, it stores the clicked position on the RecordAdapter or PhotoGridAdapter,
 * asks that adapter to handle the click, and logs a "TempOpenE1" event with the template's id, pro
 * flag and category id. For 1, set only by the Language constructor, it reports the chosen
 * language code and marks just the clicked row as chosen.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.Package.Records;
import imagine.ai.art.photo.image.generator.utils.Language;
import imagine.ai.art.photo.image.generator.utils.LanguageListener;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int actionType;
    public final int position;
    /**
     * Held as Object because it is a Records for actionTypes 0 and 2 and a Language for 1. Each
     * branch casts it back, so a mismatched pairing throws ClassCastException.
     */
    public final Object item;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, Records records, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.position = position;
        this.item = records;
    }


    @Override
    public final void onClick(View view) {
        int type = this.actionType;
        Object item = this.item;
        int selected = this.position;
        RecyclerView.Adapter adapter = this.adapter;

        PhotoGridAdapter photoGridAdapter;
        Bundle bundle;
        RecordAdapter recordAdapter;
        MultiTypeAdapter multiTypeAdapter;
        switch (type) {
            case 0:
                recordAdapter = (RecordAdapter) adapter;
                // Set before onItemClick, so the adapter's position already points at the clicked
                // row while it handles the click.
                recordAdapter.position = selected;
                recordAdapter.onItemClick(selected, recordAdapter.premium);
                bundle = new Bundle();
                bundle.putString("TempId", ((Records) item).getId());
                bundle.putString("TempIsPro", ((Records) item).getIsPro());
                bundle.putString("CatId", ((Records) item).getCatId());
                AppUtils.logEventWithParams(recordAdapter.context, "TempOpenE1", bundle);
                return;
            case 1:
                // The listener is told first, with true as its second argument, before any chosen
                // flags change.
                multiTypeAdapter = (MultiTypeAdapter) adapter;
                ((LanguageListener) multiTypeAdapter.data).onLanguageSelected(((Language) item).getCode(), true);
                // Every language has its flag rewritten. For example, clicking row 2 of four sets
                // rows 0, 1 and 3 to false and row 2 to true, so exactly one stays chosen;
                // notifyDataSetChanged then redraws all rows.
                for (int index = 0; index < ((List) multiTypeAdapter.source).size(); index++) {
                    ((Language) ((List) multiTypeAdapter.source).get(index)).setChoose(index == selected);
                }
                multiTypeAdapter.notifyDataSetChanged();
                return;
            default:
                photoGridAdapter = (PhotoGridAdapter) adapter;
                photoGridAdapter.selectedIndex = selected;
                photoGridAdapter.handleItemClick(selected);
                bundle = new Bundle();
                bundle.putString("TempId", ((Records) item).getId());
                bundle.putString("TempIsPro", ((Records) item).getIsPro());
                bundle.putString("CatId", ((Records) item).getCatId());
                AppUtils.logEventWithParams(photoGridAdapter.context, "TempOpenE1", bundle);
                return;
        }
    }

    /**
     * Fixes actionType at 1, the only path that stores a Language as the item.
     */
    public ItemClickListener(MultiTypeAdapter adapter, Language language, int position) {
        this.actionType = 1;
        this.adapter = adapter;
        this.item = language;
        this.position = position;
    }
}
