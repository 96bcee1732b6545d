/*
 * Plain holder; fetchToken puts appId in the path and the other fields in the query.
 */
package common.token;

public class TokenRequest {
	public String locale;
	public String email;
	public String appId;
	public String deviceId;
	public String subscriberId;
}
