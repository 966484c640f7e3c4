// Stand-in for the host platform's API: names an entity of a data source, with its properties.
package com.pb.spectrum.api.metadata.model;

import java.io.Serializable;
import java.util.Map;

public class EntityInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private Map<String, String> entityProperties;

    public EntityInfo() { }

    public EntityInfo(String name) {
        this.name = name;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public Map<String, String> getEntityProperties() { return entityProperties; }
    public void setEntityProperties(Map<String, String> entityProperties) { this.entityProperties = entityProperties; }
}
