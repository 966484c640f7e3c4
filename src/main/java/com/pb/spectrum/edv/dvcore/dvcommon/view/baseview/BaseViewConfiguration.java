/*
 * Plain serializable input for building a base view: a name, the data source to read and one
 * definition per entity. All three are null until set and are stored by reference.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.view.baseview;

import com.pb.spectrum.api.metadata.datasourceinfo.DataSourceInfo;
import com.pb.spectrum.metadata.integration.api.entity.EntityDefinition;

import java.io.Serializable;
import java.util.List;

/**
 * Names a base view, the data source it reads and the entities and columns it keeps.
 */
public class BaseViewConfiguration implements Serializable {
    private static final long serialVersionUID = 1L;

    private String baseViewName;

    private DataSourceInfo dataSourceInfo;

    /**
     * Each definition names an entity and the columns to keep. A null column list keeps every
     * column, as the converter test's four ORDERS columns show.
     */
    private List<EntityDefinition> entityDefinitions;

    public String getBaseViewName() {
        return baseViewName;
    }

    public void setBaseViewName(String baseViewName) {
        this.baseViewName = baseViewName;
    }

    public DataSourceInfo getDataSourceInfo() {
        return dataSourceInfo;
    }

    public void setDataSourceInfo(DataSourceInfo dataSourceInfo) {
        this.dataSourceInfo = dataSourceInfo;
    }

    public List<EntityDefinition> getEntityDefinitions() {
        return entityDefinitions;
    }

    public void setEntityDefinitions(List<EntityDefinition> entityDefinitions) {
        this.entityDefinitions = entityDefinitions;
    }
}
