package imagine.ai.art.photo.image.generator.utils.stateCheck;

import gc.a_2;
import gc.c_2;

/**
 * Holds the outcome of a state check.
 */
public class Result {

    /**
     * Underscore prefix is needed because final is a Java keyword.
     */
    @c_2("final")
    @a_2
    private String _final;

    public String getFinal() {
        return _final;
    }

    public void setFinal(String _final) {
        this._final = _final;
    }

}
