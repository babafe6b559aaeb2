/*
 * Holds an untyped data value and a message string, getters only.
 */
package add.skc.com.admodule.models;

public class WithdrawItem {

    private Object data;
    private String msg;

    public Object getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
