package add.skc.com.admodule.models;

// A login answers in the shape of a registration
public class Login extends RegisterItem {
}
