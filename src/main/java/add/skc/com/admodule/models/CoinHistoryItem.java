/*
 * Wraps one untyped data value that is readable only through getData.
 */
package add.skc.com.admodule.models;

public class CoinHistoryItem {

    private Object data;

    public Object getData() {
        return data;
    }
}
