/*
 * Gives Gson the Token type so JSON can be parsed into a Token.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import com.google.gson.reflect.TypeToken;

import imagine.ai.art.photo.image.generator.utils.Token;

class Txt2ImgFragment$2 extends TypeToken<Token> {
}
