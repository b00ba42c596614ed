/*
 * Holds the same slider fields as SliderItem, with the label split into a text form, strLable, and
 * a Date, label, which SortItem compares to order items. Every field starts null, and version_code
 * 0, until its setter runs.
 */
package imagine.ai.art.photo.image.generator.Package;

import java.util.Date;

public class SliderItemDate {

    private String imageurl;
    private String strLable;
    private String search_title;
    private String search_description;
    private String search_image;
    private String type;
    private String category_name;
    private String data;
    /**
     * Sort key for SortItem; each item in a list must have it set before sorting, since a null
     * label makes the comparison throw.
     */
    private Date label;
    private int version_code;

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setStrLable(String strLable) {
        this.strLable = strLable;
    }

    public void setSearch_title(String search_title) {
        this.search_title = search_title;
    }

    public void setSearch_description(String search_description) {
        this.search_description = search_description;
    }

    public void setSearch_image(String search_image) {
        this.search_image = search_image;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getImageurl() {

        return imageurl;
    }


    public String getStrLable() {
        return strLable;
    }

    public String getSearch_title() {
        return search_title;
    }

    public String getSearch_description() {
        return search_description;
    }

    public String getSearch_image() {
        return search_image;
    }

    public String getType() {
        return type;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getData() {
        return data;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public Date getLabel() {
        return label;
    }

    /**
     * Stores the given Date reference, so changing that Date later also changes where this item
     * sorts.
     */
    public void setLabel(Date label) {
        this.label = label;
    }
}
