package common.base.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the JSON helper library, handing on to org.json. Text that is not a JSON object
 * parses to an empty object.
 */
public class JsonUtil {

    public static SimpleJson parse(String text) {
        try {
            return new SimpleJson(new JSONObject(text));
        } catch (JSONException e) {
            return new SimpleJson();
        }
    }
}
