/*
 * Holds one untyped data value, with a getter and no setter.
 */
package add.skc.com.admodule.models;

public class CashFreeCreateOrderPojo {

    private Object data;

    public Object getData() {
        return data;
    }
}
