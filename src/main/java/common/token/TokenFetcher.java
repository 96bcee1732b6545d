/*
 * Fetches a token from a mediator over HTTP. fetchToken turns a TokenRequest into form parameters
 * and a path ending in the app id. request sends these as one GET to the shared baseUrl and reads
 * the whole body. It parses the body as a JSON object and copies its status, error_code and token
 * into a TokenResponse. Every failure is folded into that response instead of being thrown.
 */
package common.token;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class TokenFetcher {

	/**
	 * Static and mutable, so a change affects every later request.
	 */
	public static String baseUrl = "https://mediator.example";

	/**
	 * Requests a token from the mediator server.
	 *
	 * @return the response; its status is "error" when the request fails
	 */
	public static TokenResponse fetchToken(TokenRequest tokenRequest) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("log_info[version]", "1.0"));
		params.add(new BasicNameValuePair("log_info[locale]", tokenRequest.locale));
		params.add(new BasicNameValuePair("mail", tokenRequest.email));
		params.add(new BasicNameValuePair("subscriber_id", tokenRequest.subscriberId));
		params.add(new BasicNameValuePair("device_id", tokenRequest.deviceId));
		// For example, appId 42 gives the path /port/getToken/42; appId is appended without
		// encoding.
		return request("/port/getToken/" + tokenRequest.appId, params);
	}

	/**
	 * Sends one GET to the mediator at baseUrl and reads its JSON answer.
	 *
	 * @return the response; its status is "error" when the request fails
	 */
	public static TokenResponse request(String path, List<NameValuePair> params) {
		String requestUrl = baseUrl + path + "?";
		// Form-encodes names and values, so log_info[version] is sent as log_info%5Bversion%5D.
		requestUrl += URLEncodedUtils.format(params, "UTF-8");
		TokenResponse result = new TokenResponse();
		try {
			URL url = new URL(requestUrl);
			HttpURLConnection c = (HttpURLConnection) url.openConnection();
			c.setRequestMethod("GET");
			c.setInstanceFollowRedirects(false);
			c.connect();
			InputStream is = null;
			try {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				is = c.getInputStream();
				byte[] buf = new byte[1024 * 4];
				while (true) {
					int r = is.read(buf);
					// read returns -1 at end of stream, which ends the loop.
					if (r <= 0) {
						break;
					}
					bos.write(buf, 0, r);
				}
				result.rawBody = new String(bos.toByteArray(), "UTF-8");
			} finally {
				if (is != null) {
					is.close();
				}
				if (c != null) {
					c.disconnect();
				}
			}
			// A body that is not a JSON object throws here and lands in the catch.
			JSONObject json = new JSONObject(result.rawBody);
			result.json = json;

			// optString yields an empty string for a missing key rather than null.
			result.status = json.optString("status");
			result.errorCode = json.optString("error_code");
			result.token = json.optString("token");
		} catch (Exception e) {
			// Connection, HTTP error and parse failures all end here; errorCode then holds the
			// exception message, which may be null.
			result.status = "error";
			result.errorCode = e.getMessage();
			result.exception = e;
		}
		return result;
	}
}
