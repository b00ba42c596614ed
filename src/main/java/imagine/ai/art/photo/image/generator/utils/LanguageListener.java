package imagine.ai.art.photo.image.generator.utils;

/**
 * Passes the chosen language code and whether the choice was made from the splash flow.
 */
public interface LanguageListener {
    void onLanguageSelected(String code, boolean isSplash);
}
