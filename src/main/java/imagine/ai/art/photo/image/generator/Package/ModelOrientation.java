/*
 * Holds one orientation choice as a ratio label, a drawable resource id and a selection flag that
 * starts false.
 */
package imagine.ai.art.photo.image.generator.Package;

public class ModelOrientation {
    public String ratioName;
    public int drawableId;
    /**
     * Boxed Boolean: setSelected(null) makes getSelected return null, which throws if unboxed.
     */
    public Boolean IsSelected=false;



    public int getDrawableId() {
        return drawableId;
    }

    public String getRatioName() {
        return ratioName;
    }

    public Boolean getSelected() {
        return IsSelected;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setRatioName(String ratioName) {
        this.ratioName = ratioName;
    }

    public void setSelected(Boolean selected) {
        IsSelected = selected;
    }

}
