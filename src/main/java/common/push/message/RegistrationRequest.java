/*
 * Plain fields for one device registration, read by PushRegistrar.register.
 */
package common.push.message;

public class RegistrationRequest {
    public String appCode;
    public String mediatorToken;
    public String registrationId;
}
