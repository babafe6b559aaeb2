/*
 * Carries a status string and a message string, each with a getter.
 */
package add.skc.com.admodule.models;

public class RazorPayVerify {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
