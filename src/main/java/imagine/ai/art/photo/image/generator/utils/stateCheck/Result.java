/*
 * Holds a task state reply's result object; the final key maps to _final since final is a reserved
 * Java word.
 */
package imagine.ai.art.photo.image.generator.utils.stateCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("final")
    @Expose
    private String _final;

    public String getFinal() {
        return _final;
    }

    public void setFinal(String _final) {
        this._final = _final;
    }

}
