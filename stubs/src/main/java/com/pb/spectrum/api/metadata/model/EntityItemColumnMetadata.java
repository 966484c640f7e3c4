// Stand-in for the host platform's API: the metadata of a column of an entity.
package com.pb.spectrum.api.metadata.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pb.spectrum.api.metadata.model.entity.EntityItemColumn;

import java.io.Serializable;
import java.util.Map;

public class EntityItemColumnMetadata implements EntityItemColumn, Serializable {
    private static final long serialVersionUID = 1L;

    public enum NullType { NoNulls, Nullable, Unknown }

    private String name;
    private String nameInSource;
    private String nativeType;
    private String runtimeType;
    private String platformType;
    private Map<String, String> columnProperties;
    private Integer precision;
    private Integer length;
    private Integer scale;
    private Boolean autoIncremented;
    private Boolean currency;
    private Boolean updatable;
    private Integer radix;
    private String defaultValue;
    private String annotations;
    private Integer charOctetLength;

    @Override
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getNameInSource() { return nameInSource; }
    public void setNameInSource(String nameInSource) { this.nameInSource = nameInSource; }

    @Override
    public String getNativeType() { return nativeType; }
    public void setNativeType(String nativeType) { this.nativeType = nativeType; }

    @Override
    public String getRuntimeType() { return runtimeType; }
    public void setRuntimeType(String runtimeType) { this.runtimeType = runtimeType; }

    @Override
    public String getSpectrumType() { return platformType; }
    public void setSpectrumType(String platformType) { this.platformType = platformType; }

    public Map<String, String> getColumnProperties() { return columnProperties; }
    public void setColumnProperties(Map<String, String> columnProperties) { this.columnProperties = columnProperties; }

    public Integer getPrecision() { return precision; }
    public void setPrecision(Integer precision) { this.precision = precision; }

    public Integer getLength() { return length; }
    public void setLength(Integer length) { this.length = length; }

    public Integer getScale() { return scale; }
    public void setScale(Integer scale) { this.scale = scale; }

    public Boolean getAutoIncremented() { return autoIncremented; }
    public void setAutoIncremented(Boolean autoIncremented) { this.autoIncremented = autoIncremented; }

    public Boolean getCurrency() { return currency; }
    public void setCurrency(Boolean currency) { this.currency = currency; }

    @JsonProperty("updatable")
    public Boolean isUpdatable() { return updatable; }
    public void setUpdatable(Boolean updatable) { this.updatable = updatable; }

    public Integer getRadix() { return radix; }
    public void setRadix(Integer radix) { this.radix = radix; }

    public String getDefaultValue() { return defaultValue; }
    public void setDefaultValue(String defaultValue) { this.defaultValue = defaultValue; }

    public String getAnnotations() { return annotations; }
    public void setAnnotations(String annotations) { this.annotations = annotations; }

    public Integer getCharOctetLength() { return charOctetLength; }
    public void setCharOctetLength(Integer charOctetLength) { this.charOctetLength = charOctetLength; }
}
