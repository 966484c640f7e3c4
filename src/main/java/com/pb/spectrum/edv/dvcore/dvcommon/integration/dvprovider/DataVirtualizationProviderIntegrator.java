/*
 * Contract for a data virtualization engine. Implementations start and stop the server, connect to
 * a named cluster, and deploy or undeploy virtual data stores built from a ProductEventPayload.
 * They also return preview rows for views, list transform categories and the operations in each
 * category, build query text from transformation metadata, and map runtime type names to another
 * type name. Engine failures are reported as DataFederationEngineException.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.integration.dvprovider;

import com.pb.spectrum.api.metadata.datasourceinfo.DataSourceInfo;
import com.pb.spectrum.edv.dvcore.dvcommon.datastore.virtualdatastore.ProductEventPayload;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.TransformationMetadata;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.transform.TransformOperation;
import com.pb.spectrum.edv.dvcore.dvcommon.view.View;

import java.util.List;
import java.util.Map;
import java.util.Properties;

public interface DataVirtualizationProviderIntegrator {

        void startDVServer();

        void stopDVServer();

        void deployVirtualDataStore(String dataStoreName, ProductEventPayload eventPayload) throws DataFederationEngineException;

        void undeployVirtualDataStore(String datastoreName)
                        throws DataFederationEngineException;

        void connect(String clusterName, Properties connectionProperties) throws DataFederationEngineException;

        /**
         * previewSizePerView limits the rows returned for each view. dataSourceInfoMap supplies
         * DataSourceInfo keyed by name, and views can hold any number of views.
         */
        VirtualDataStoreResults fetchPreviewResults(String dataStoreName, int previewSizePerView, Map<String, DataSourceInfo> dataSourceInfoMap, View... views) throws DataFederationEngineException;

        List<String> listAllTransformCategories() throws DataFederationEngineException;

        List<TransformOperation> findTransformationOperationByCategory(String categoryName) throws DataFederationEngineException;

        String createQuery(TransformationMetadata transformationMetadata, long ignoreSize) throws DataFederationEngineException;

        String getSpectrumTypeForRuntimeType(String typeName);

}
