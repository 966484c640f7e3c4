// Working replacement for the host platform's persistence service: keeps the entities of each
// registered class in memory, by the value of the field marked @Id.
package com.pb.spectrum.api.persistence;

import com.pb.spectrum.api.persistence.query.Select;
import com.pb.spectrum.api.persistence.query.StatementBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InMemoryEntityManager implements EntityManager {

    private final Map<Class<?>, Map<Object, Object>> entitiesByClass = new HashMap<>();

    @Override
    public void registerEntity(Class<?> entityClass) {
        entitiesByClass.putIfAbsent(entityClass, new LinkedHashMap<>());
    }

    @Override
    public void persist(Object entity) throws PersistenceException {
        Map<Object, Object> entities = entities(entity.getClass());
        for (Field field : entity.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(Id.class)) {
                entities.put(fieldValue(entity, field.getName()), entity);
                return;
            }
        }
        throw new PersistenceException("No @Id field on " + entity.getClass().getName());
    }

    @Override
    public <T> T find(Class<T> entityClass, Object id) throws PersistenceException {
        return entityClass.cast(entities(entityClass).get(id));
    }

    @Override
    public void remove(Class<?> entityClass, Object id) throws PersistenceException {
        entities(entityClass).remove(id);
    }

    @Override
    public StatementBuilder createStatementBuilder() {
        return new StatementBuilder();
    }

    /**
     * Each condition keeps the entities whose field, in its string form, equals the condition's
     * value in its string form; an enum reads as its name.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> Query<T> createQuery(Select select) throws PersistenceException {
        Map<Object, Object> entities = entities(select.getEntityClass());
        return () -> {
            List<T> matches = new ArrayList<>();
            for (Object entity : entities.values()) {
                boolean matched = true;
                for (Select.Condition condition : select.getConditions()) {
                    matched &= String.valueOf(fieldValue(entity, condition.getField())).equals(String.valueOf(condition.getValue()));
                }
                if (matched) {
                    matches.add((T) entity);
                }
            }
            return () -> matches;
        };
    }

    private Map<Object, Object> entities(Class<?> entityClass) throws PersistenceException {
        Map<Object, Object> entities = entitiesByClass.get(entityClass);
        if (entities == null) {
            throw new PersistenceException("Entity class not registered: " + entityClass.getName());
        }
        return entities;
    }

    private static Object fieldValue(Object entity, String fieldName) throws PersistenceException {
        try {
            Field field = entity.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(entity);
        } catch (ReflectiveOperationException e) {
            throw new PersistenceException("No field " + fieldName + " on " + entity.getClass().getName());
        }
    }
}
