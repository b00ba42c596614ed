/*
 * Writes one parsed String into a Category.Builder. Kind 0 sets the authority, and every other
 * kind sets the category code.
 */
package app.vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Category;

public final class CategoryConsumer implements Consumer {

    public final int kind;
    public final Category.Builder builder;

    public CategoryConsumer(Category.Builder builder, int n) {
        this.kind = n;
        this.builder = builder;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        Category.Builder builder = this.builder;
        switch (kind) {
            case 0: {
                builder.setAuthority((String)n);
                return;
            }
        }
        // Any kind except 0, for example 1, stores the value as the category code.
        builder.setCategoryCode((String)n);
    }
}
