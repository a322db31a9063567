/*
 * Static helpers that turn JSON response bodies from the API into values and model objects. Most
 * helpers catch parse failures, log them and return a fallback such as -14, false, an empty string
 * or null, so callers check the result instead of catching. Some also store settings found in the
 * body through PreferenceStore or ConfigManager as a side effect. parsePushResponse hands each
 * entry to parseMessage, which uses splitJsonObjects for actions and may pass location data to
 * LocationsResponseHandler.
 */
package ie.nordavex.extremepush.network;

import android.content.Context;
import android.text.TextUtils;

import ie.nordavex.extremepush.api.model.GeoLocation;
import ie.nordavex.extremepush.api.model.PushMessage;
import ie.nordavex.extremepush.api.model.PushPayload;
import ie.nordavex.extremepush.util.AppLogger;
import ie.nordavex.extremepush.util.ConfigManager;
import ie.nordavex.extremepush.util.PreferenceStore;

import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseParser {

	private static final String TAG = "r";
	
	/**
	 * Returns the numeric "code" field, or -1 when the field is absent or not a number. Returns
	 * -14 when the body is not a JSON object, which callers treat as a response that cannot be
	 * parsed.
	 */
	public static int parseCode(String response) {
		try {
			return new JSONObject(response).optInt("code", -1);
		} catch (JSONException | NullPointerException e) {
			AppLogger.log(TAG, e.toString());
		}
		return -14;
	}
	
	public static boolean parseSuccess(String response) {
		try {
			AppLogger.log(TAG, "ParseSuccess Response " + response );
			return new JSONObject(response).optBoolean("success", false);
		} catch (JSONException | NullPointerException e) {
			AppLogger.log(TAG, e.toString());
		}
		return false;
	}
	
	public static String parseHtml(String response, Context context) {
		try {
			JSONObject jsonObj = new JSONObject(response);
			// max_age is stored only when it is positive, and base_url only when it is non-empty.
			// Otherwise the values stored earlier stay as they are.
			long maxAge = jsonObj.optLong("max_age", -1);
			if(maxAge > 0)
				PreferenceStore.setMaxAge(maxAge, context);
			String baseUrl = jsonObj.optString("base_url", null);
			if(!TextUtils.isEmpty(baseUrl))
				PreferenceStore.setBaseUrl(baseUrl, context);
			return jsonObj.optString("html", "");
		} catch (JSONException | NullPointerException e) {
			AppLogger.logException(TAG, e);
		}
		return "";
	}
	
	public static String parseKey(String response) {
		try {
			return new JSONObject(response).optString("key", "");
		} catch (JSONException | NullPointerException e) {
			AppLogger.logException(TAG, e);
		}
		return "";
	}
	
	public static String parseDomain(String response) {
		try {
			// Unlike the other string helpers, this returns an empty string when the field is
			// missing but null when the body cannot be parsed.
			return new JSONObject(response).optString("domain");
		} catch (JSONException | NullPointerException e) {
			AppLogger.logException(TAG, e);
		}
		return null;
	}
	
	public static String parseBadge(String response) {
		try {
			return new JSONObject(response).optString("badge", "");
		} catch (JSONException | NullPointerException e) {
			AppLogger.logException(TAG, e);
		}
		return "";
	}
	
	/**
	 * Pulls each top-level {...} object out of a string by counting braces and ignores the text
	 * between objects. For [{"a":1},{"b":{"c":2}}], the first brace sets tokenStart and the counts
	 * match at the first close, which yields {"a":1}. The next object opens twice and closes
	 * twice, which yields {"b":{"c":2}}. Braces inside string values are counted too, and a piece
	 * that fails to parse is skipped.
	 */
	public static JSONArray splitJsonObjects(String str) {
		JSONArray jsonArray = new JSONArray();
		int curlyOpen = 0;
		int curlyClose = 0;
		int tokenStart = 0;
		for (int i = 0; i < str.length();) {
			String token = str.substring(i, i + 1);
			i++;
			//Process opening curly brace
			if (token.equalsIgnoreCase("{")){
				if(curlyOpen == 0)
					tokenStart = (i-1);
				curlyOpen ++;
			}
			//Process closing curly brace
			if (i <= str.length() && str.substring(i-1, i).equals("}")){
				curlyClose ++;
				if(curlyClose == curlyOpen) {
					try {
						jsonArray.put(new JSONObject(str.substring(tokenStart, i)));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					curlyOpen = 0;
					curlyClose = 0;
					tokenStart = (i-1);
				}
			}
		}
		return jsonArray;
	}
	
	public static String parseResponseId(String response) {
		try {
			JSONObject object = new JSONObject(response);
			// getInt throws when code is missing, so that case returns null, as does any code
			// other than 200.
			int code = object.getInt("code");
			if (code == 200) {
				return object.getString("id");
			}
		} catch (JSONException | NullPointerException e) {
			AppLogger.log(TAG, e.toString());
		}
		return null;
	}
	
	public static PushPayload parsePushResponse(String response, WeakReference<Context> context) {
		try {
			JSONObject json = new JSONObject(response);
			AppLogger.log(TAG, json.toString());
			String code = json.getString("code");
			String message = "";
			if(json.has("message")) {
				message = json.getString("message");
			}
			List<PushMessage> pushes = new ArrayList<PushMessage>();
			// A server-supplied interval updates the shared ConfigManager before any message is
			// parsed.
			if(json.has("interval")) {
				int interval = json.getInt("interval");
				ConfigManager.getInstance().setInterval(interval);
			}
			JSONArray jsonPushes = json.optJSONArray("pushes");
			JSONArray jsonMessages = json.optJSONArray("messages");
			// "messages" is read only when "pushes" is absent or not an array. Entries are parsed
			// with showAll true, so none are dropped for lacking xpush.
			if(jsonPushes != null) {
				for(int i = 0; i < jsonPushes.length(); i++) {
					JSONObject jsonPush = jsonPushes.getJSONObject(i);
					PushMessage message2 = parseMessage(jsonPush.toString(), context, true);
					pushes.add(message2);
				}
			} else if(jsonMessages != null) {
				for(int i = 0; i < jsonMessages.length(); i++) {
					JSONObject jsonPush = jsonMessages.getJSONObject(i);
					PushMessage message2 = parseMessage(jsonPush.toString(), context, true);
					pushes.add(message2);
				}
			}
			PushPayload payload = new PushPayload(code, message, pushes);
			return payload;
		} catch (JSONException | NullPointerException e) {
			AppLogger.log(TAG, e.toString());
		}
		return null;
	}	

	public static TreeSet<String> parseIbeaconUuids(String response) {

		try {
			JSONObject jsonObj = new JSONObject(response);
			JSONArray uuids = jsonObj.getJSONArray("ibeacon_uuids");
			int len = uuids.length();
			// Ordered by the default locale's Collator. UUIDs are upper-cased first, so case
			// variants collapse into one entry. Returns null if ibeacon_uuids is missing or any
			// step fails.
			TreeSet<String> uuidSet = new TreeSet<>(Collator.getInstance());
			for (int i = 0; i < len; i++)
				uuidSet.add(uuids.getString(i).toUpperCase());
			return uuidSet;
		} catch (Exception e) {
			AppLogger.log(TAG, e.toString());
		}
		return null;
	}

	public static ArrayList<GeoLocation> parseLocations(String response, Context context) {
		
		ArrayList<GeoLocation> locationsList = new ArrayList<>();

		try {
			String trimmedResponse = response.trim();
			JSONObject jsonObj = new JSONObject(trimmedResponse);
			JSONArray locations = jsonObj.getJSONArray("locations");
			int len = locations.length();

			// A location missing latitude, longitude or radius throws out of the loop. Locations
			// added before it are kept, and country_uuid is then not stored.
			for (int i = 0; i < len; i++) {
				JSONObject locationObject = locations
						.getJSONObject(i);
				GeoLocation location = new GeoLocation();
				location.id = locationObject.optString("id", "");
				location.latitude = locationObject.getDouble("latitude");
				location.longitude = locationObject.getDouble("longitude");
				location.radius = (float) locationObject.getDouble("radius");
				location.title = locationObject.optString("title");
				locationsList.add(location);
			}

			String countryUuid = jsonObj.optString("country_uuid", "");
			if (!countryUuid.isEmpty()) {
				PreferenceStore.setCountryUuid(countryUuid, context);
			}
		} catch (JSONException | NullPointerException e) {
			AppLogger.log(TAG, e.toString());
		}
		return locationsList;
	}
	
	public static PushMessage parseMessage(String response, WeakReference<Context> context, boolean showAll) {
		PushMessage message = new PushMessage();
		AppLogger.log(TAG, "Catch message: " + response);
		Map<String, String> customData = new HashMap<>();
		boolean xPush;
		try {
			JSONObject push = new JSONObject(response);
			xPush = push.has("xpush");
			// An xpush payload that carries locations or beacon UUIDs is first handed whole to
			// LocationsResponseHandler as a 200 success.
			if (xPush && (push.has("locations") || push.has("ibeacon_uuids"))) {
				LocationsResponseHandler locationsResponseHandler = new LocationsResponseHandler(context.get());
				locationsResponseHandler.onSuccess(200, response);
			}
			Iterator<?> keys = push.keys();
			while(keys.hasNext()) {
				String key = (String) keys.next();
				switch (key){
					case "actions":
						// getString yields JSON text whether actions is a string or an array, and
						// splitJsonObjects breaks that text into separate objects.
						JSONArray arr = splitJsonObjects(push.getString(key));
						message.setActions(arr);
						break;
					case "alert":
						message.alert = push.getString(key);
						break;
					case "cid":
						message.cid = push.getString(key);
						break;
					case "icon":
						message.icon = push.getString(key);
						break;
					case "id":
						message.id = push.getString(key);
						break;
					case "picture":
						message.picture = push.getString(key);
						break;
					case "title":
						message.title = push.getString(key);
						break;
					case "url":
						message.url = push.getString(key);
						break;
					case "inapp":
						// Each _id_ in the in-app URL is replaced with PreferenceStore's device
						// id. If both inapp and um set the in-app URL, whichever key is visited
						// later wins.
						message.inappUrl = push.getString(key)
								.replaceAll("_id_", PreferenceStore.getDeviceId(context.get()));
						break;
					case "um":
						// um decides where u goes: "inapp" makes it the in-app URL with the device
						// id filled in, and any other value makes it the plain URL.
						if(push.get("um").equals("inapp") && push.has("u"))
							message.inappUrl = push.getString("u").replaceAll("_id_", PreferenceStore.getDeviceId(context.get()));
						else if(push.has("u"))
							message.url = push.getString("u");
						break;
					case "deeplink":
						message.deeplink = push.getString(key);
						break;
					case "badge":
						message.badge = push.getString(key);
						break;
					case "sound":
						message.sound = push.getString(key);
						break;
					case "xpush":
						xPush = true;
						break;
					case "u":
						// handled together with "um"
						break;
					default:
						// Any key not matched above is kept as a string in the message's custom
						// data.
						customData.put(key, push.getString(key));
						break;
				}
			}
			message.data = customData;
		} catch (JSONException | NullPointerException e) {
			AppLogger.log(TAG, e.toString());
			return null;
		}
		// Without xpush, the message is returned only when showAll is true. For example, a plain
		// payload parsed with showAll false yields null.
		return xPush || showAll ? message : null;
	}
	
}
