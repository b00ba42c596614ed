/*
 * Empty class under the style resource name; declares no fields or methods.
 */
package imagine.ai.art.photo.image.generator;

public final class R$style {
}
