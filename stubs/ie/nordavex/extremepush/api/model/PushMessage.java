// Stand-in for the push SDK's message model (not served).
package ie.nordavex.extremepush.api.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {
    public String alert;
    public String cid;
    public String icon;
    public String id;
    public String picture;
    public String title;
    public String url;
    public String inappUrl;
    public String deeplink;
    public String badge;
    public String sound;
    public Map<String, String> data = new HashMap<>();
    /** An in-app payload; the push parser never fills it. */
    public JSONObject inApp;
    private JSONArray actions;

    public void setActions(JSONArray actions) {
        this.actions = actions;
    }

    /** The message as JSON, the form broadcasts carry. */
    @Override
    public String toString() {
        JSONObject json = new JSONObject(data);
        try {
            json.put("alert", alert).put("cid", cid).put("icon", icon).put("id", id).put("picture", picture)
                    .put("title", title).put("url", url).put("inapp", inappUrl).put("deeplink", deeplink)
                    .put("badge", badge).put("sound", sound).put("actions", actions);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
