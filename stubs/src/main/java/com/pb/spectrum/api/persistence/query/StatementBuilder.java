// Stand-in for the host platform's persistence API: builds select statements and their conditions.
package com.pb.spectrum.api.persistence.query;

public class StatementBuilder {

    public Select select(Class<?> entityClass) {
        return new Select(entityClass);
    }

    public static Select.Condition eq(String field, Object value) {
        return new Select.Condition(field, value);
    }
}
