// Stand-in for the data virtualization engine, which is not rebuilt here: it maps Teiid runtime
// type names to the platform's type names, and every engine operation throws
// UnsupportedOperationException.
package com.pb.spectrum.edv.dvcore.dvcommon.integration.dvprovider;

import com.pb.spectrum.api.metadata.datasourceinfo.DataSourceInfo;
import com.pb.spectrum.edv.dvcore.dvcommon.datastore.virtualdatastore.ProductEventPayload;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.TransformationMetadata;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.transform.TransformOperation;
import com.pb.spectrum.edv.dvcore.dvcommon.view.View;

import java.util.List;
import java.util.Map;
import java.util.Properties;

public class StandInProviderIntegrator implements DataVirtualizationProviderIntegrator {

        private static final Map<String, String> PLATFORM_TYPES = Map.ofEntries(
                        Map.entry("string", "string"),
                        Map.entry("char", "string"),
                        Map.entry("boolean", "boolean"),
                        Map.entry("byte", "integer"),
                        Map.entry("short", "integer"),
                        Map.entry("integer", "integer"),
                        Map.entry("long", "long"),
                        Map.entry("biginteger", "bigdecimal"),
                        Map.entry("bigdecimal", "bigdecimal"),
                        Map.entry("float", "float"),
                        Map.entry("double", "double"),
                        Map.entry("date", "date"),
                        Map.entry("time", "time"),
                        Map.entry("timestamp", "datetime"),
                        Map.entry("varbinary", "bytearray"));

        @Override
        public String getSpectrumTypeForRuntimeType(String typeName) {
                return PLATFORM_TYPES.get(typeName);
        }

        @Override
        public void startDVServer() {
                throw new UnsupportedOperationException();
        }

        @Override
        public void stopDVServer() {
                throw new UnsupportedOperationException();
        }

        @Override
        public void deployVirtualDataStore(String dataStoreName, ProductEventPayload eventPayload) {
                throw new UnsupportedOperationException();
        }

        @Override
        public void undeployVirtualDataStore(String datastoreName) {
                throw new UnsupportedOperationException();
        }

        @Override
        public void connect(String clusterName, Properties connectionProperties) {
                throw new UnsupportedOperationException();
        }

        @Override
        public VirtualDataStoreResults fetchPreviewResults(String dataStoreName, int previewSizePerView, Map<String, DataSourceInfo> dataSourceInfoMap, View... views) {
                throw new UnsupportedOperationException();
        }

        @Override
        public List<String> listAllTransformCategories() {
                throw new UnsupportedOperationException();
        }

        @Override
        public List<TransformOperation> findTransformationOperationByCategory(String categoryName) {
                throw new UnsupportedOperationException();
        }

        @Override
        public String createQuery(TransformationMetadata transformationMetadata, long ignoreSize) {
                throw new UnsupportedOperationException();
        }
}
