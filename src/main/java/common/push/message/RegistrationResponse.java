/*
 * Mediator answer to a registration; isSuccess holds only for status ok in any letter case and is
 * false for null.
 */
package common.push.message;

public class RegistrationResponse {
    public String status;
    public String errorCode;

    public boolean isSuccess() {
        return "ok".equalsIgnoreCase(status);
    }
}
