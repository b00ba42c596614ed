/*
 * Captures the Token type so Gson can deserialize JSON into it.
 */
package imagine.ai.art.photo.image.generator.Activity;

import com.google.gson.reflect.TypeToken;

import imagine.ai.art.photo.image.generator.utils.Token;

class SteadyAIPhotoEditActivity$73$1
        extends TypeToken<Token> {
}
