/*
 * Wraps a persistence EntityManager to store, look up, remove and query deployment-status records
 * of virtual data stores. The EntityManager must be injected through the setter, and initialize
 * must then register the entity class before any other method runs, because every method goes
 * through that one shared manager. Writes run inside Spring transactions. Reads query directly,
 * either loading every record or only those marked Deployed and reducing them to names.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.persistence.virtualdatastore;

import com.pb.spectrum.api.persistence.EntityManager;
import com.pb.spectrum.api.persistence.PersistenceException;
import com.pb.spectrum.api.persistence.Query;
import com.pb.spectrum.api.persistence.query.Select;
import com.pb.spectrum.api.persistence.query.StatementBuilder;
import com.pb.spectrum.edv.dvcore.dvcommon.datastore.virtualdatastore.DeployStatus;

import java.util.ArrayList;
import java.util.List;

public class VirtualDataStoreDeploymentStatusEntityManager {
    private EntityManager entityManager;

    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    public void initialize() {
        entityManager.registerEntity(VirtualDataStoreDeploymentStatusEntity.class);
    }

    @org.springframework.transaction.annotation.Transactional
    public void persistDeploymentStatus(VirtualDataStoreDeploymentStatusEntity vdsDeploymentStatus) throws PersistenceException {
        entityManager.persist(vdsDeploymentStatus);
    }

    /**
     * Looks the record up by its identifier field, the virtual data store name.
     */
    public VirtualDataStoreDeploymentStatusEntity getDeploymentStatus(String vdsName) throws PersistenceException {
        return entityManager.find(VirtualDataStoreDeploymentStatusEntity.class, vdsName);
    }

    @org.springframework.transaction.annotation.Transactional
    public void removeDeploymentStatus(String vdsName) throws PersistenceException {
        entityManager.remove(VirtualDataStoreDeploymentStatusEntity.class, vdsName);
    }

    /**
     * Builds a select over the entity class with no where clause, so records of every status are
     * returned.
     */
    public List<VirtualDataStoreDeploymentStatusEntity> listDeploymentStatus() throws PersistenceException {
        StatementBuilder statementBuilder = entityManager.createStatementBuilder();
        Select select = statementBuilder.select(VirtualDataStoreDeploymentStatusEntity.class);
        Query<VirtualDataStoreDeploymentStatusEntity> query = entityManager.createQuery(select);
        return query.execute().asList();
    }

    public List<String> listDeployedVirtualDataStores() throws PersistenceException {
        List<String> vdsNames = new ArrayList<String>();
        StatementBuilder statementBuilder = entityManager.createStatementBuilder();
        // The status property is compared with the string form of the Deployed constant rather
        // than the enum value. The cast is needed because where returns a broader statement type
        // than Select.
        Select select = (Select) statementBuilder.select(VirtualDataStoreDeploymentStatusEntity.class)
                                        .where(StatementBuilder.eq("status", DeployStatus.Deployed.toString()));
        Query<VirtualDataStoreDeploymentStatusEntity> query = entityManager.createQuery(select);
        // Only the names are collected; when no record is Deployed the result is an empty list.
        for (VirtualDataStoreDeploymentStatusEntity deploymentStatusEntity : query.execute().asList()) {
            vdsNames.add(deploymentStatusEntity.getVdsName());
        }
        return vdsNames;
    }
}
