/*
 * An empty model class whose instances carry no data at all.
 */
package add.skc.com.admodule.models;

public class LuckyCardPojo {
}
