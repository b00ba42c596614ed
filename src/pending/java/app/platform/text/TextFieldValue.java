/*
 * Immutable text-field state made of annotated text, a packed selection range and an optional
 * composition range. The constructor fits both ranges to the text length, and equals, hashCode and
 * toString all read those same three fields.
 */
package app.platform.text;

public final class TextFieldValue {
    public final textmodel.AnnotatedString text;
    public final long selection;
    public final textmodel.TextRange composition;

    static {
        // Builds a saver from SAVE and RESTORE once, when the class loads.
        billing.task.Savers.create(textmodel.TextSaveLambda.SAVE, textmodel.TextLambda.RESTORE);
    }

    public TextFieldValue(textmodel.AnnotatedString annotatedString, long j, textmodel.TextRange textRange) {
        textmodel.TextRange textRange2;
        long coercedSelection;
        this.text = annotatedString;
        int length = annotatedString.text.length();
        // The selection passes through coerceIn with the text length, so it is stored in that
        // adjusted form, not as given.
        coercedSelection = textrange.RangeUtils.coerceIn(j, length);
        this.selection = coercedSelection;
        // A null composition stays null rather than becoming an empty range, and equals and
        // hashCode treat null as its own case.
        if (textRange != null) {
            int length2 = annotatedString.text.length();
            long coercedComposition = textrange.RangeUtils.coerceIn(textRange.packedValue, length2);
            textRange2 = new textmodel.TextRange(coercedComposition);
        } else {
            textRange2 = null;
        }
        this.composition = textRange2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldValue)) {
            return false;
        }
        TextFieldValue textFieldValue = (TextFieldValue) obj;
        long j = this.selection;
        return j == textFieldValue.selection
                && checks.CheckUtils.areEqual(this.composition, textFieldValue.composition)
                && checks.CheckUtils.areEqual(this.text, textFieldValue.text);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.text.hashCode() * 31;
        int combined = hashing.HashUtils.combine(this.selection, iHashCode, 31);
        textmodel.TextRange textRange = this.composition;
        // A null composition adds 0 to the hash.
        return combined + (textRange != null ? Long.hashCode(textRange.packedValue) : 0);
    }

    @Override
    public final String toString() {
        return "TextFieldValue(text='" + this.text + "', selection=" + textmodel.TextRange.format(this.selection) + ", composition=" + this.composition + ')';
    }

}
