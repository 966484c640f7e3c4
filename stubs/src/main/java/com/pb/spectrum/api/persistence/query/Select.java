// Stand-in for the host platform's persistence API: a select of one entity class, with its conditions.
package com.pb.spectrum.api.persistence.query;

import java.util.ArrayList;
import java.util.List;

public class Select {

    private final Class<?> entityClass;
    private final List<Condition> conditions = new ArrayList<>();

    Select(Class<?> entityClass) {
        this.entityClass = entityClass;
    }

    public Select where(Condition condition) {
        conditions.add(condition);
        return this;
    }

    public Class<?> getEntityClass() { return entityClass; }

    public List<Condition> getConditions() { return conditions; }

    /**
     * A field whose value must equal the given one.
     */
    public static class Condition {
        private final String field;
        private final Object value;

        Condition(String field, Object value) {
            this.field = field;
            this.value = value;
        }

        public String getField() { return field; }

        public Object getValue() { return value; }
    }
}
