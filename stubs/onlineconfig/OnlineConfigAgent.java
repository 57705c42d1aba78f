/*
 * Stand-in for the online-parameter service, whose server can't be had here: it serves the
 * parameters from online_config.properties on the class path (stubs/online_config.properties).
 */
package onlineconfig;

import java.io.InputStream;
import java.util.Properties;

public class OnlineConfigAgent {

    private static final Properties PARAMS = new Properties();

    static {
        try (InputStream in = OnlineConfigAgent.class.getClassLoader().getResourceAsStream("online_config.properties")) {
            PARAMS.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The parameter's value, or null where the service has none. */
    public static String getConfigParam(String key) {
        return PARAMS.getProperty(key);
    }

    /** For a test's own call, as the server would change a parameter; null removes it. */
    public static void setConfigParam(String key, String value) {
        if (value == null) {
            PARAMS.remove(key);
        } else {
            PARAMS.setProperty(key, value);
        }
    }
}
