/*
 * Shared string constants for the data virtualization code: two properties file names, a
 * configuration directory key, the user property key and value that mark a preview, the default
 * translator type, and the prefix for preview names.
 */
package com.pb.spectrum.edv.dvcore.dvcommon;

public final class DataVirtualizationCommonConstants {

	public static final String CONFIGURATION_FILE_NAME = "spectrum-container.properties";

	public static final String TRANSACTIONS_MANAGER_CONFIGURATION_FILE_NAME = "federation_transactions.properties";

	public static final String CONF_DIR = "g1.server.conf.dir";

	/**
	 * DataVirtualizationPreview user property key
	 */
	public static final String DATA_VIRTUALIZATION_PREVIEW_PROP = "Preview";
	/**
	 * DataVirtualizationPreview user property key value
	 */
	public static final String DATA_VIRTUALIZATION_PREVIEW_PROP_VALUE = "SDF_DV_PROVIDER_WEB_UI_PREVIEW_INTERNAL";

	/**
	 * Default Translator Type
	 */
	public static final String JDBC_DEFAULT_TRANSLATOR = "jdbc-ansi";

	/**
	 * Preview prefix
	 */
	public static final String PREVIEW_PREFIX = "preview-";
}
