/*
 * Describes one source column from a base view table: its name, three type strings, and the table
 * and base view it comes from. It is built either empty and filled by setters or JSON, or from an
 * EntityItemColumn plus a BaseViewTableInfo. That constructor copies the column's name and types
 * and the table's table and base view names. getFullyQualifiedColumnName joins the base view,
 * table and column names with dots, and validate reports the first required part that is blank.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.g1.cdq.util.StringUtil;
import com.g1.dcg.stage.ValidationResults;
import com.pb.spectrum.api.metadata.model.entity.EntityItemColumn;

import java.io.Serializable;

@JsonTypeName("BaseViewColumnInfo")
public class BaseViewColumnInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String columnName;
    private String runtimeType;
    private String nativeType;
    private String spectrumType;
    private String tableName;
    private String fullTableName;
    private String baseViewName;

    /**
     * The three slots are filled in order: base view, table, column.
     */
    private static final String QUALIFIED_COLUMN_NAME_PATTERN = "%s.%s.%s";

    public BaseViewColumnInfo() { }

    /**
     * fullTableName is not copied from tableInfo and stays null until setFullTableName is called;
     * both arguments must be non-null.
     */
    public BaseViewColumnInfo(final EntityItemColumn viewColumn, final BaseViewTableInfo tableInfo) {
        this.columnName = viewColumn.getName();
        this.runtimeType = viewColumn.getRuntimeType();
        this.nativeType = viewColumn.getNativeType();
        this.spectrumType = viewColumn.getSpectrumType();
        this.tableName = tableInfo.getTableName();
        this.baseViewName = tableInfo.getBaseViewName();
    }

    public String getColumnName() {
        return columnName;
    }
    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getRuntimeType() { return this.runtimeType; }
    public void setRuntimeType(String runtimeType) { this.runtimeType = runtimeType; }

    public String getTableName() {
        return tableName;
    }
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getFullTableName() {
        return fullTableName;
    }
    public void setFullTableName(String fullTableName) { this.fullTableName = fullTableName; }

    public String getBaseViewName() {
        return baseViewName;
    }
    public void setBaseViewName(String baseViewName) {
        this.baseViewName = baseViewName;
    }

    public String getNativeType() { return this.nativeType; }
    public void setNativeType(String nativeType) { this.nativeType = nativeType; }

    public String getSpectrumType() { return this.spectrumType; }
    public void setSpectrumType(String spectrumType) { this.spectrumType = spectrumType; }

    /**
     * Excluded from JSON because it is derived from three stored fields rather than stored itself.
     */
    @JsonIgnore
    public String getFullyQualifiedColumnName() {
        // For example, base view "Sales", table "Orders" and column "Id" give "Sales.Orders.Id";
        // String.format writes a null part as the text "null".
        return String.format(QUALIFIED_COLUMN_NAME_PATTERN, baseViewName, tableName, columnName);
    }

    /**
     * The else-if chain records at most one error, for the first blank field in the order base
     * view, table, column, runtime type. fullTableName, nativeType and spectrumType are never
     * checked.
     */
    public ValidationResults validate() {
        ValidationResults validationResults = new ValidationResults();

        if (StringUtil.isBlank(baseViewName)) {
            validationResults.addError("The source BaseView name is missing");
        } else if (StringUtil.isBlank(tableName)) {
            validationResults.addError("The source BaseView table name is missing");
        } else if (StringUtil.isBlank(columnName)) {
            validationResults.addError("The source BaseView column name is missing");
        } else if (StringUtil.isBlank(runtimeType)) {
            validationResults.addError("The source BaseView column type is missing");
        }

        return validationResults;
    }
}
