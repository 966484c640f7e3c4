// Stand-in for the host platform's persistence API: stores, finds and queries entities.
package com.pb.spectrum.api.persistence;

import com.pb.spectrum.api.persistence.query.Select;
import com.pb.spectrum.api.persistence.query.StatementBuilder;

public interface EntityManager {

    void registerEntity(Class<?> entityClass);

    void persist(Object entity) throws PersistenceException;

    <T> T find(Class<T> entityClass, Object id) throws PersistenceException;

    void remove(Class<?> entityClass, Object id) throws PersistenceException;

    StatementBuilder createStatementBuilder();

    <T> Query<T> createQuery(Select select) throws PersistenceException;
}
