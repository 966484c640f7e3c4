package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.column;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.g1.dcg.stage.ValidationResults;
import com.pb.spectrum.api.metadata.model.entity.EntityItemColumn;

/**
 * <p/>
 * The column of the data source meta view across connectors.
 * The metaview columns are supported in 4 different forms:
 * <p/>
 * - Simple Meta View Column (Columns in base view directly exposed in meta view).
 * - Renamed Meta View Column (Columns in base view mapped and exposed as different name in meta view).
 * - Constant Column (Column with constant value - not from any base view/entity).
 * - Transformed Meta View Column (Columns derived from base view column/s - with some expression).
 * <p/>
 * Extends the {@link com.pb.spectrum.api.metadata.model.entity.EntityItemColumn} interface
 *
 * @see SimpleMetaViewColumn
 * @see RenamedMetaViewColumn
 * @see TransformedMetaViewColumn
 * @see ConstantMetaViewColumn
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "className")
@JsonSubTypes({
        // These names are written to and read from the JSON "className" property, so renaming one
        // stops stored column definitions that use the old name from being read back.
        @JsonSubTypes.Type(value = SimpleMetaViewColumn.class, name = "simpleColumn"),
        @JsonSubTypes.Type(value = RenamedMetaViewColumn.class, name = "renamedColumn"),
        @JsonSubTypes.Type(value = ConstantMetaViewColumn.class, name = "constantColumn"),
        @JsonSubTypes.Type(value = TransformedMetaViewColumn.class, name = "transformColumn")}
)
@JsonTypeName(value = "MetaViewColumn")
public interface MetaViewColumn extends EntityItemColumn {

    /**
     * Utility method to validate the regular/transformed metaview column
     *
     * @return {@link com.g1.dcg.stage.ValidationResults} if valid - success, otherwise returns invalid.
     */
    ValidationResults validate();

    /**
     * Gets the column expression
     *
     * @return The SQL expression.
     */
    String getColumnExpression();
}
