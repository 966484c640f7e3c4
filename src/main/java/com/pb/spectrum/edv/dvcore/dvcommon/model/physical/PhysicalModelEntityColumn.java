/*
 * Describes one column of a physical entity as a persistable node: its name and source name, the
 * owning entity's name and source name as plain strings, three type names, size fields and flags.
 * Each getter returns the stored value and each setter overwrites it without checks, so every
 * wrapper-typed field may be null unless a default is given below.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.physical;

import com.pb.spectrum.api.metadata.model.EntityItemColumnMetadata;
import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.Index;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;

import java.util.Map;

/**
 * This carries the definition of the entity attributes.
 *
 */
@NodeEntity
@Index(fields = "name")
public class PhysicalModelEntityColumn {
    /**
     * Marked autoGenerate = true, and this class has no getter or setter for it, so code here
     * never reads or writes it.
     */
    @Id(autoGenerate = true)
    private String idColumn;
    @Property
    private String name;
    /**
     * The owner is recorded by name, not by reference, so calling setName on a PhysicalModelEntity
     * does not change this value.
     */
    @Property
    private String parentEntityName;
    @Property
    private String parentEntityNameInSource;
    @Property
    private String modelName;
    /**
     * Three separate type names are kept side by side; nothing here converts between them, so each
     * must be set on its own.
     */
    @Property
    private String nativeType;
    @Property
    private String runtimeType;
    @Property
    private String spectrumType;
    /**
     * Starts as null, unlike updatable and searchable, so isPrimaryKey returns null until set, and
     * unboxing that null throws NullPointerException.
     */
    @Property
    private Boolean isPrimaryKey;
    /**
     * Defaults to true, as does searchable, so a column built without these setters reports both
     * flags as true; passing null to a setter clears that default.
     */
    @Property
    private Boolean updatable = true;
    @Property
    private Boolean searchable = true;
    @Property
    private String nameInSource;
    /**
     * Length, scale and precision are nullable Integers with no range checks; ones that are never
     * set stay null rather than 0.
     */
    @Property
    private Integer length;
    @Property
    private Integer scale;
    @Property
    private Integer precision;
    /**
     * No default, so autoIncremented and currency are null until set.
     */
    @Property
    private Boolean autoIncremented;
    @Property
    private Boolean currency;
    /**
     * Uses the NullType enum from EntityItemColumnMetadata, so only that enum's constants or null
     * can be stored.
     */
    @Property
    private EntityItemColumnMetadata.NullType nullType;
    @Property
    private String defaultValue;
    @Property
    private String annotations;
    @Property
    private Integer radix;
    @Property
    private Integer charOctetLength;
    /**
     * Explicitly null, unlike the entity's list fields, so callers must check for null before
     * adding entries.
     */
    @Property
    private Map<String, String> columnProperties = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentEntityName() {
        return parentEntityName;
    }

    public void setParentEntityName(String parentEntityName) {
        this.parentEntityName = parentEntityName;
    }

    public String getParentEntityNameInSource() {
        return parentEntityNameInSource;
    }

    public void setParentEntityNameInSource(String parentEntityNameInSource) {
        this.parentEntityNameInSource = parentEntityNameInSource;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getNativeType() {
        return nativeType;
    }

    public void setNativeType(String nativeType) {
        this.nativeType = nativeType;
    }

    public String getRuntimeType() {
        return runtimeType;
    }

    public void setRuntimeType(String runtimeType) {
        this.runtimeType = runtimeType;
    }

    public String getSpectrumType() {
        return spectrumType;
    }

    public void setSpectrumType(String spectrumType) {
        this.spectrumType = spectrumType;
    }

    public Boolean isPrimaryKey() {
        return isPrimaryKey;
    }

    /**
     * The parameter drops the is prefix but still writes the isPrimaryKey field, which is read
     * back through isPrimaryKey as a Boolean.
     */
    public void setPrimaryKey(Boolean primaryKey) {
        isPrimaryKey = primaryKey;
    }

    public Boolean isUpdatable() {
        return updatable;
    }

    public void setUpdatable(Boolean updatable) {
        this.updatable = updatable;
    }

    public Boolean isSearchable() {
        return searchable;
    }

    public void setSearchable(Boolean searchable) {
        this.searchable = searchable;
    }

    public String getNameInSource() {
        return nameInSource;
    }

    public void setNameInSource(String nameInSource) {
        this.nameInSource = nameInSource;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public Integer getScale() {
        return scale;
    }

    public void setScale(Integer scale) {
        this.scale = scale;
    }

    public Integer getPrecision() {
        return precision;
    }

    public void setPrecision(Integer precision) {
        this.precision = precision;
    }

    /**
     * Uses the get prefix, unlike isUpdatable and isSearchable; both styles return the wrapper and
     * may return null.
     */
    public Boolean getAutoIncremented() {
        return autoIncremented;
    }

    public void setAutoIncremented(Boolean autoIncremented) {
        this.autoIncremented = autoIncremented;
    }

    public Boolean getCurrency() {
        return currency;
    }

    public void setCurrency(Boolean currency) {
        this.currency = currency;
    }

    public EntityItemColumnMetadata.NullType getNullType() {
        return nullType;
    }

    public void setNullType(EntityItemColumnMetadata.NullType nullType) {
        this.nullType = nullType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getAnnotations() {
        return annotations;
    }

    public void setAnnotations(String annotations) {
        this.annotations = annotations;
    }

    public Integer getRadix() {
        return radix;
    }

    public void setRadix(Integer radix) {
        this.radix = radix;
    }

    public Integer getCharOctetLength() {
        return charOctetLength;
    }

    public void setCharOctetLength(Integer charOctetLength) {
        this.charOctetLength = charOctetLength;
    }

    public Map<String, String> getColumnProperties() {
        return columnProperties;
    }

    public void setColumnProperties(Map<String, String> columnProperties) {
        this.columnProperties = columnProperties;
    }
}
