/*
 * Empty class under the dimension resource name; declares no fields or methods.
 */
package imagine.ai.art.photo.image.generator;

public final class R$dimen {
}
