// Working replacement for the host platform's connectors: opens JDBC connections that read a
// database's metadata. A data source name is pointed at its database by the JDBC URL it is
// registered with; a connection opened without a name takes the URL from its "url" option.
package com.pb.spectrum.api.metadata.connection;

import com.pb.spectrum.api.metadata.connection.metadataconnection.JdbcMetaDataConnection;

import java.io.Serializable;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;

public class JdbcResourceConnectionProvider implements ResourceConnectionProvider {

    private final Map<String, String> dataSourceUrls;

    public JdbcResourceConnectionProvider(Map<String, String> dataSourceUrls) {
        this.dataSourceUrls = dataSourceUrls;
    }

    @Override
    public ResourceConnection createConnection(String connectorType, String dataSourceName, Map<String, Serializable> options,
                                               Class<? extends ResourceConnection> connectionClass) throws ResourceConnectionException {
        String url = dataSourceName != null ? dataSourceUrls.get(dataSourceName) : (String) options.get("url");
        if (url == null) {
            throw new ResourceConnectionException("Unknown data source: " + dataSourceName, null);
        }
        try {
            return new JdbcMetaDataConnection(DriverManager.getConnection(url));
        } catch (SQLException e) {
            throw new ResourceConnectionException("Unable to connect to " + url, e);
        }
    }
}
