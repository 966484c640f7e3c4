/*
 * Runs the deployment status manager on an InMemoryEntityManager, which must be set and followed
 * by initialize before any call. Statuses are stored per virtual data store name, and
 * listDeployedVirtualDataStores returns only the names whose status is Deployed.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.persistence.virtualdatastore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.pb.spectrum.api.persistence.InMemoryEntityManager;
import com.pb.spectrum.edv.dvcore.dvcommon.datastore.virtualdatastore.DeployStatus;

import java.util.List;

import org.junit.jupiter.api.Test;

class VirtualDataStoreDeploymentStatusEntityManagerTest {

    @Test
    void recordsListsAndRemovesDeploymentStatus() throws Exception {
        VirtualDataStoreDeploymentStatusEntityManager manager = new VirtualDataStoreDeploymentStatusEntityManager();
        manager.setEntityManager(new InMemoryEntityManager());
        manager.initialize();

        manager.persistDeploymentStatus(new VirtualDataStoreDeploymentStatusEntity("sales", DeployStatus.Deployed, "deployed"));
        manager.persistDeploymentStatus(new VirtualDataStoreDeploymentStatusEntity("crm", DeployStatus.Failed, "no connection"));
        assertEquals("no connection", manager.getDeploymentStatus("crm").getStatusDescription());
        assertEquals(2, manager.listDeploymentStatus().size());
        // crm failed, so only sales counts as deployed even though both statuses are stored.
        assertEquals(List.of("sales"), manager.listDeployedVirtualDataStores());

        manager.persistDeploymentStatus(new VirtualDataStoreDeploymentStatusEntity("crm", DeployStatus.Deployed, "redeployed"));
        // Persisting crm again with Deployed status puts it in the deployed list, after sales.
        assertEquals(List.of("sales", "crm"), manager.listDeployedVirtualDataStores());

        manager.removeDeploymentStatus("sales");
        // Once removed, a name's lookup gives null rather than an exception.
        assertNull(manager.getDeploymentStatus("sales"));
        assertEquals(List.of("crm"), manager.listDeployedVirtualDataStores());
    }
}
