/*
 * Creates base views from data sources through metadata connections. getBaseView with a
 * configuration opens a connection to the named data source, has BaseViewMetadataProvider load and
 * filter the configured entities, and wraps the result in a BaseView. getBaseViews opens one
 * connection per source file of an internal model and builds an InternalModelBaseView over all of
 * that file's entities. The three-string overload only rebuilds a view from stored JSON, with no
 * connection. Both setters must be called before the connection-based methods, which close each
 * connection in a finally block once its metadata is read.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.view.baseview;

import com.pb.spectrum.api.metadata.connection.ResourceConnection;
import com.pb.spectrum.api.metadata.connection.ResourceConnectionException;
import com.pb.spectrum.api.metadata.connection.ResourceConnectionProvider;
import com.pb.spectrum.api.metadata.connection.metadataconnection.MetaDataConnection;
import com.pb.spectrum.api.metadata.datasourceinfo.DataSourceInfo;
import com.pb.spectrum.edv.dvcore.dvcommon.datastore.virtualdatastore.InternalModelBaseView;
import com.pb.spectrum.edv.dvcore.dvcommon.integration.dvprovider.DataVirtualizationProviderIntegrator;
import com.pb.spectrum.edv.dvcore.dvcommon.view.View;
import com.pb.spectrum.metadata.integration.api.model.InternalModelConfiguration;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.resource.ResourceException;

public class BaseViewProvider {

    private ResourceConnectionProvider resourceConnectionProvider;

    private DataVirtualizationProviderIntegrator providerIntegrator;

    public void setResourceConnectionProvider(ResourceConnectionProvider resourceConnectionProvider) {
        this.resourceConnectionProvider = resourceConnectionProvider;
    }

    public void setProviderIntegrator(DataVirtualizationProviderIntegrator providerIntegrator) {
        this.providerIntegrator = providerIntegrator;
    }

    public BaseView getBaseView(BaseViewConfiguration baseViewConfiguration) throws BaseViewException {
        BaseView baseView = null;
        DataSourceInfo dataSourceInfo = baseViewConfiguration.getDataSourceInfo();
        ResourceConnection connection = null;
        try {
            // Connects by data source type and name with no options, whereas getBaseViews passes
            // per-file options and no name.
            connection = resourceConnectionProvider.createConnection(dataSourceInfo.getDataSourceType(), dataSourceInfo.getDataSourceName(), null, MetaDataConnection.class);
            BaseViewMetadataProvider metadataProvider = new BaseViewMetadataProvider(connection, providerIntegrator);
            BaseViewMetadata baseViewMetadata = metadataProvider.getAllEntityMetaData(baseViewConfiguration);
            // The view keeps the configuration's data source info, so its getConfiguration can
            // recreate the view later.
            baseView = new BaseView(baseViewConfiguration.getBaseViewName(), baseViewMetadata, baseViewConfiguration.getDataSourceInfo());
        } catch (ResourceConnectionException e) {
            e.printStackTrace();
        } finally {
            // Closing runs whether or not loading succeeded; a failure to close is only printed
            // and does not change the returned value.
            if (null != connection) {
                try {
                    connection.close();
                } catch (ResourceException e) {
                    e.printStackTrace();
                }
            }
        }
        return baseView;
    }

    public Map<String, View> getBaseViews(InternalModelConfiguration internalModelConfiguration) throws BaseViewException {
        Map<String, View> viewMappedWithFileName = new HashMap<>();

        // Each key is a source file name and its value is that file's connection options; one view
        // is built per entry.
        Map<String, Map<String, Serializable>> sourceNameToOptions = internalModelConfiguration.getSourceNameToOptions();

        BaseViewMetadataProvider metadataProvider;
        MetaDataConnection connection;
        BaseViewMetadata baseViewMetadata;
        InternalModelBaseView baseView;

        for (Map.Entry<String, Map<String, Serializable>> sourceNameToOptionsEntry : sourceNameToOptions.entrySet()) {
            String fileName = sourceNameToOptionsEntry.getKey();
            Map<String, Serializable> options = sourceNameToOptionsEntry.getValue();
            // Reset on each pass so the finally block never closes the previous file's connection
            // a second time.
            connection = null;
            try {
                connection = (MetaDataConnection) resourceConnectionProvider.createConnection(internalModelConfiguration.getSourceType(), null, options, MetaDataConnection.class);
                metadataProvider = new BaseViewMetadataProvider(connection, providerIntegrator);
                // A null configuration loads every entity with all its columns, so column
                // filtering and primary-key pruning are skipped; foreign keys are still pruned.
                baseViewMetadata = metadataProvider.getAllEntityMetaData(null);
                // The file name becomes the view name, and the view also records the options and
                // source type used to connect.
                baseView = new InternalModelBaseView(fileName, baseViewMetadata, null);
                baseView.setOptions(options);
                baseView.setSourceType(internalModelConfiguration.getSourceType());
                viewMappedWithFileName.put(fileName, baseView);

            } catch (ResourceConnectionException e) {
                // A connection failure for any file stops the loop and is rethrown as a
                // BaseViewException naming that file, so no partial map is returned.
                throw new BaseViewException("Error in creating connection for file : " + fileName, e);
            } finally {
                if ( null != connection) {
                   try {
                       connection.close();
                   } catch (ResourceException e) {
                       e.printStackTrace();
                   }
                }
            }

        }

        return viewMappedWithFileName;
    }

    /**
     * Only deserializes stored JSON and uses no connection or integrator, so this overload does
     * not depend on the setters.
     */
    public BaseView getBaseView(String baseViewName, String baseViewMetaDataAsJSON, String sourceInfoAsJSON) throws BaseViewException {
        return new BaseView(baseViewName, baseViewMetaDataAsJSON, sourceInfoAsJSON);
    }
}
