package com.pb.spectrum.edv.dvcore.dvcommon.view;

import com.pb.spectrum.api.metadata.model.entity.EntityItemColumn;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.BaseViewTableInfo;
import com.pb.spectrum.metadata.integration.api.model.ModelType;

import java.util.List;

/**
 * View represents database table or join of database tables in a model.
 */
public interface View {

    /**
     * Gets the name of the View
     * @return Name of the View
     */
    String getName();

    /**
     * Gets the type of the metadata this view represents
     * @return Returns type of model
     */
    ModelType getType();

    /**
     * Gets the table information exposed by the View
     * @return List of tables exposed by the view
     */
    List<BaseViewTableInfo> getTableInfo();

    /**
     * Gets the column information for a table exposed by the View
     * @param tableName Name of the table
     * @return List of columns
     */
    List<? extends EntityItemColumn> getColumns(String tableName);
}
