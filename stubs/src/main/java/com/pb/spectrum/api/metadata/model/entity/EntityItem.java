// Stand-in for the host platform's API: an entity (table) of a data source.
package com.pb.spectrum.api.metadata.model.entity;

public interface EntityItem {

    String getNameInSource();
}
