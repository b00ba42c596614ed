/*
 * Empty class under the drawable resource name; declares no fields or methods.
 */
package imagine.ai.art.photo.image.generator;

public final class R$drawable {
}
