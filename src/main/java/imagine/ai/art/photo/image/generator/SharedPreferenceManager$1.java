/*
 * Gson TypeToken subclass that captures Appinfo as its type argument, so the type is kept at
 * runtime for JSON conversion.
 */
package imagine.ai.art.photo.image.generator;

import com.google.gson.reflect.TypeToken;

import imagine.ai.art.photo.image.generator.Package.Appinfo;

class SharedPreferenceManager$1 extends TypeToken<Appinfo> {
    public SharedPreferenceManager$1() {
    }
}
