// Stand-in for the host platform's API: opens connections to named data sources.
package com.pb.spectrum.api.metadata.connection;

import java.io.Serializable;
import java.util.Map;

public interface ResourceConnectionProvider {

    ResourceConnection createConnection(String connectorType, String dataSourceName, Map<String, Serializable> options,
                                        Class<? extends ResourceConnection> connectionClass) throws ResourceConnectionException;
}
