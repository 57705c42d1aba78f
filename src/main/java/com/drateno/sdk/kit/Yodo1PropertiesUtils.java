package com.drateno.sdk.kit;

import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the SDK's settings file, drateno_sdk_config.properties, from the class path.
 */
public class Yodo1PropertiesUtils {

	private static final String CONFIG_FILE = "drateno_sdk_config.properties";

	private static Yodo1PropertiesUtils instance;

	private final Properties properties = new Properties();

	private Yodo1PropertiesUtils() {
		try {
			InputStream in = Yodo1PropertiesUtils.class.getClassLoader().getResourceAsStream(CONFIG_FILE);
			properties.load(in);
			in.close();
		} catch (Exception e) {
			YLog.e("Yodo1PropertiesUtils, " + CONFIG_FILE + " could not be read: " + e);
		}
	}

	public static synchronized Yodo1PropertiesUtils getInstance() {
		if (instance == null) {
			instance = new Yodo1PropertiesUtils();
		}
		return instance;
	}

	/**
	 * The value of a key in the settings file, or null where the file has no such key.
	 */
	public String getBasicConfigValue(String key) {
		return properties.getProperty(key);
	}
}
