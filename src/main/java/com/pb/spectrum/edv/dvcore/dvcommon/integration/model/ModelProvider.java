/*
 * Contract for deploying model stores from a list of ModelInfo, a physical configuration or an
 * internal configuration, each returning a String. It can also read an internal model's fields
 * grouped by name, undeploy a model with a boolean result, and build query text for an entity with
 * a preview row count. Failures are reported as ModelProviderException.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.integration.model;

import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.metadata.integration.api.entity.EntityDefinition;
import com.pb.spectrum.metadata.integration.api.model.InternalModelConfiguration;
import com.pb.spectrum.metadata.integration.api.model.ModelProviderException;
import com.pb.spectrum.metadata.integration.api.model.PhysicalModelConfiguration;
import com.pb.spectrum.metadata.integration.api.model.info.ModelInfo;

import java.util.List;
import java.util.Map;

public interface ModelProvider {

	String deployModelStore(List<ModelInfo> modelList) throws ModelProviderException;

	String deployModelStore(PhysicalModelConfiguration modelConfiguration) throws ModelProviderException;

	String deployModelStore(InternalModelConfiguration modelConfiguration) throws ModelProviderException;

	Map<String, List<Field>> getSchema(InternalModelConfiguration modelConfiguration) throws ModelProviderException;

	boolean undeployModelStore(String modelName) throws ModelProviderException;

	String createQuery(String modelName, EntityDefinition actualView, long previewRows) throws ModelProviderException;

}
