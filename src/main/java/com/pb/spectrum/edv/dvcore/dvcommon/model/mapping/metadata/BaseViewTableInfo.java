/*
 * Identifies one table of a base view that a select transform reads from, with an optional full
 * table name and display options. ModelMappingView reads baseViewName from these to list source
 * models. BaseViewColumnInfo's constructor copies tableName and baseViewName from one. validate
 * checks that the base view name and the table name are present.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.g1.cdq.util.StringUtil;
import com.g1.dcg.stage.ValidationResults;

import java.io.Serializable;

@JsonTypeName("BaseViewTableInfo")
public class BaseViewTableInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String tableName;
    private String fullTableName;
    private String baseViewName;
    private String displayOptions;

    public BaseViewTableInfo() { }

    /**
     * Leaves fullTableName and displayOptions null.
     */
    public BaseViewTableInfo(String tableName, String baseViewName) {
        this.tableName = tableName;
        this.baseViewName = baseViewName;
    }

    /**
     * Leaves displayOptions null.
     */
    public BaseViewTableInfo(String tableName, String fullTableName, String baseViewName) {
        this.tableName = tableName;
        this.fullTableName = fullTableName;
        this.baseViewName = baseViewName;
    }

    public String getTableName() {
        return tableName;
    }
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getBaseViewName() {
        return baseViewName;
    }
    public void setBaseViewName(String baseViewName) {
        this.baseViewName = baseViewName;
    }

    public String getFullTableName() {
        return fullTableName;
    }

    public void setFullTableName(String fullTableName) { this.fullTableName = fullTableName; }

    public String getDisplayOptions() {
        return displayOptions;
    }

    public void setDisplayOptions(String displayOptions) {
        this.displayOptions = displayOptions;
    }

    /**
     * Records at most one error: a blank base view name is reported first, and the table name is
     * only checked when the base view name is present. fullTableName and displayOptions are never
     * checked.
     */
    public ValidationResults validate() {
        ValidationResults validationResults = new ValidationResults();

        if (StringUtil.isBlank(baseViewName)) {
            validationResults.addError("The source BaseView name is missing");
        } else if (StringUtil.isBlank(tableName)) {
            validationResults.addError("The source BaseView table name is missing");
        }

        return validationResults;
    }
}
