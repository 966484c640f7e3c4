// Stand-in for the host platform's API: a connection that reads the metadata of a data source.
package com.pb.spectrum.api.metadata.connection.metadataconnection;

import com.pb.spectrum.api.metadata.connection.ResourceConnection;
import com.pb.spectrum.api.metadata.connection.ResourceConnectionException;
import com.pb.spectrum.api.metadata.model.EntityInfo;
import com.pb.spectrum.api.metadata.model.entity.EntityItem;

import java.util.List;
import java.util.Map;

public interface MetaDataConnection extends ResourceConnection {

    List<EntityInfo> getEntitySchema() throws ResourceConnectionException;

    Map<EntityInfo, EntityItem> getEntityMetadata(List<EntityInfo> entityInfoList) throws ResourceConnectionException;
}
