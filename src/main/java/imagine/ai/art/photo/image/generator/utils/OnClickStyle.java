package imagine.ai.art.photo.image.generator.utils;

/**
 * Receives the adapter position of the tapped style.
 */
public interface OnClickStyle {
    void onClick(int position);
}
