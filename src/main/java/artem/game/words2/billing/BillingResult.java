/*
 * Pairs a billing response code with a message; code 0 is the only success, and every other value
 * counts as a failure.
 */
package artem.game.words2.billing;

public class BillingResult {
    private final int response;
    private final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    /** Appended to the error texts shown to the player. */
    @Override
    public String toString() {
        return "response " + response + ": " + message;
    }
}
