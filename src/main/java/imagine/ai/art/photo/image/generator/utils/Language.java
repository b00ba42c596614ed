/*
 * Holds one picker entry: code, name and flag are fixed at construction, and only choose can
 * change later through setChoose, so a list can move its selection without rebuilding entries.
 */
package imagine.ai.art.photo.image.generator.utils;

/**
 * One entry of the language picker: locale code, display name, flag drawable and whether it is
 * the chosen one.
 */
public class Language {
    private final String code;
    private final String name;
    private final int flag;
    private boolean choose;

    public Language(String code, String name, int flag, boolean choose) {
        this.code = code;
        this.name = name;
        this.flag = flag;
        this.choose = choose;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getFlag() {
        return flag;
    }

    public boolean isChoose() {
        return choose;
    }

    /**
     * Only this entry changes; any other entry that is still marked stays marked unless the caller
     * clears it.
     */
    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
