/*
 * Tells a GridLayoutManager how many columns each position fills, judged from the record list of
 * the fragment it was built with. Type 0 expects a RecordsFragment and any other type a
 * TemplateFragment; a fragment of the other kind fails the cast. Ad placeholders, which
 * RecordsLoadTask inserts into RecordsFragment's list, come out wider than ordinary records.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import imagine.ai.art.photo.image.generator.Package.Records;

public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int type;
    public final Fragment fragment;

    public GridSpanLookup(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        // Any position at or past records.size() gets 1, so get is never called outside the list.
        switch (this.type) {
            case 0: {
                RecordsFragment instance = (RecordsFragment) this.fragment;
                // ad items span both columns
                return !(position < instance.records.size())
                        || !((Records) instance.records.get(position)).getAdItem().booleanValue() ? 1 : 2;
            }
            default: {
                TemplateFragment instance2 = (TemplateFragment) this.fragment;
                // ad items and the first item span both columns
                return !(position < instance2.records.size())
                        || !((Records) instance2.records.get(position)).getAdItem().booleanValue() && position != 0 ? 1 : 2;
            }
        }
    }
}
