/*
 * Checked billing exception that carries a BillingResult. Every constructor ends up in the one
 * that takes a result and a cause, and that one uses the result's message as the exception
 * message.
 */
package artem.game.words2.billing;

public class IabException extends Exception {
    BillingResult getResponse;

    public IabException(BillingResult r) {
        this(r, null);
    }

    /**
     * Builds the BillingResult from a raw response code and message, with no cause.
     */
    public IabException(int response, String message) {
        this(new BillingResult(response, message));
    }

    public IabException(BillingResult r, Exception cause) {
        super(r.getMessage(), cause);
        getResponse = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new BillingResult(response, message), cause);
    }

    /**
     * Returns the BillingResult stored by the constructor taking a result and a cause.
     */
    public BillingResult getResult() {
        return getResponse;
    }
}
