package common.base.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the JSON helper library's object, handing on to org.json. Getters are lenient:
 * numbers and booleans may come as strings, and a nested object reads as its JSON text.
 */
public class SimpleJson {
    private final JSONObject json;

    public SimpleJson() {
        this(new JSONObject());
    }

    SimpleJson(JSONObject json) {
        this.json = json;
    }

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getString(String key) {
        return json.optString(key);
    }

    public int getInt(String key) {
        return json.optInt(key);
    }

    public boolean getBoolean(String key) {
        return json.optBoolean(key);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
