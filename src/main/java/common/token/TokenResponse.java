/*
 * Result of TokenFetcher.request; isOk ignores case and is false for a null status or the failure
 * value error.
 */
package common.token;

import org.json.JSONObject;

public class TokenResponse {
	public String status;
	public String token;
	public String errorCode;
	public JSONObject json;
	public String rawBody;
	public Exception exception;

	public boolean isOk() {
		return "ok".equalsIgnoreCase(status);
	}
}
